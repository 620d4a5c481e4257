package com.teldetro.coloringbook.model;

/**
 * Write-only request body for a new support ticket.
 */
public class RequestForm {

    private String name;
    private String email;
    private String message;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
