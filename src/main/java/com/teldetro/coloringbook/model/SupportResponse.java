/*
 * Holds a list of support threads under data. Nothing in the class assigns it.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class SupportResponse {

    private List<SupportDetail> data;

    public List<SupportDetail> getData() {
        return data;
    }
}
