package com.teldetro.coloringbook.model;

import java.util.List;

/**
 * All fields are read-only. The Integer fields may be null.
 */
public class SupportDetail {

    private Integer id;
    private String name;
    private Integer is_open;
    private String created_at;
    private boolean is_expired;

    public boolean isExpired() {
        return is_expired;
    }

    private List<Message> messages;

    /**
     * Only the value 1 counts as read. A null is_client_read cannot be unboxed and throws
     * NullPointerException.
     */
    public boolean isClientRead() {
        return is_client_read == 1;
    }

    private Integer is_client_read;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getIs_open() {
        return is_open;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
