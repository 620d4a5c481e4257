/*
 * Holds one template group as the server sends it: id, name, image path, a template count and the
 * group's templates, readable only through getters.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

/**
 * A template group. image_url is a path under meta.base_template_group_image_url.
 */
public class Category {

    private int id;
    private String name;
    private String image_url;
    private int template_number_of_category;
    /**
     * Nothing here keeps this list's size equal to template_number_of_category.
     */
    private List<Template> templates;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getTemplate_number_of_category() {
        return template_number_of_category;
    }

    public List<Template> getTemplates() {
        return templates;
    }
}
