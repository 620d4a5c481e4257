package com.teldetro.coloringbook.model;

/**
 * A home-screen slide. link is a category id as text; image_url is a path under
 * meta.base_slider_image_url.
 */
public class Slider {

    private String name;
    private String link;
    private String image_url;
    private int is_counter;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_counter() {
        return is_counter;
    }
}
