/*
 * Holds the home screen's data: an icon string and lists of templates, slider items and counters.
 * No method in the class assigns these fields.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class HomeResponse {

    private String icon;
    private List<Template> templates;
    private List<Slider> slider;
    private List<Counter> counter;

    public String getIcon() {
        return icon;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public List<Counter> getCounter() {
        return counter;
    }
}
