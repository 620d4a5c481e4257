/*
 * Holds a list of Category items under data. No method in the class assigns it.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class CategoryResponse {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
