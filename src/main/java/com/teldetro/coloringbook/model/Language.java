/*
 * A read-only name and code pair for one language, used in Meta's languages list and user_language
 * field.
 */
package com.teldetro.coloringbook.model;

public class Language {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
