/*
 * One message in a support thread. The id and is_user_message fields are boxed Integers, so an
 * absent value reads as null rather than 0, and unboxing it throws.
 */
package com.teldetro.coloringbook.model;

public class Message {

    private Integer id;
    private String message;
    private Integer is_user_message;
    private String created_at;

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getIs_user_message() {
        return is_user_message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
