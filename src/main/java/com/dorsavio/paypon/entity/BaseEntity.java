package com.dorsavio.paypon.entity;

/**
 * The reply envelope most endpoints return. response_data stays untyped: callers serialise it
 * again and parse it into the bean they expect.
 */
public class BaseEntity {

    private boolean is_success;
    private String error_code;
    private Object response_data;

    public boolean getIs_success() {
        return is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public Object getResponse_data() {
        return response_data;
    }
}
