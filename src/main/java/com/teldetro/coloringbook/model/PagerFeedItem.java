/*
 * Holds one intro page, set once in the constructor and read back through getters.
 */
package com.teldetro.coloringbook.model;

/**
 * One intro page: a background drawable and two texts.
 */
public class PagerFeedItem {

    /**
     * A drawable resource id; the item holds no image itself.
     */
    private int backgroundImage;
    private String headerText;
    private String detailText;

    public PagerFeedItem(int backgroundImage, String headerText, String detailText) {
        this.backgroundImage = backgroundImage;
        this.headerText = headerText;
        this.detailText = detailText;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getDetailText() {
        return detailText;
    }
}
