package com.teldetro.coloringbook.model;

/**
 * Write-only request body.
 */
public class NewMessage {
    private int support_id;
    private String message;

    /**
     * Despite its name, this sets support_id.
     */
    public void setId(int id) {
        this.support_id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
