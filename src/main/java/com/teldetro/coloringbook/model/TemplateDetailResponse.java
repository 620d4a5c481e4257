/*
 * Holds the list of templates returned under data. Nothing in the class assigns it.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class TemplateDetailResponse {

    private List<Template> data;

    public List<Template> getData() {
        return data;
    }
}
