/*
 * A write-only body for posting a message text to the support thread whose id is support_id. It
 * has no getters.
 */
package com.teldetro.coloringbook.model;

public class NewMessage {
    private int support_id;
    private String message;

    public void setSupport_id(int support_id) {
        this.support_id = support_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
