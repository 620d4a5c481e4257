/*
 * Holds one selectable background: its resource id, a texture resource id and whether it is
 * currently picked.
 */
package com.teldetro.coloringbook.model;

public class BackgroundModel {

    private int resId;
    /**
     * Selection is stored on each item, so the caller must clear the flag on the previously chosen
     * background when another is picked.
     */
    private boolean isSelected;
    private int textureResId;

    public BackgroundModel(int resId, boolean isSelected, int textureResId) {
        this.resId = resId;
        this.isSelected = isSelected;
        this.textureResId = textureResId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTextureResId() {
        return textureResId;
    }

    public void setTextureResId(int textureResId) {
        this.textureResId = textureResId;
    }
}
