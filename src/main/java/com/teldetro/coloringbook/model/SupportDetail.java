/*
 * One support thread: its id, name, open state, creation time, expiry flag, read flag and
 * messages. The boxed Integer fields read as null when absent. The primitive is_expired field
 * reads as false when absent.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class SupportDetail {

    private Integer id;
    private String name;
    /**
     * An Integer rather than a boolean, so callers choose which values mean open. A missing value
     * is null.
     */
    private Integer is_open;
    private String created_at;
    private boolean is_expired;

    public boolean isExpired() {
        return is_expired;
    }

    /**
     * A list of the Message model from this package. It is null when absent, not empty.
     */
    private List<Message> messages;

    /**
     * Only the value 1 counts as read; a missing is_client_read counts as unread.
     */
    public boolean isClientRead() {
        return Integer.valueOf(1).equals(is_client_read);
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
