package com.dorsavio.paypon.entity;

/**
 * The reply envelope of paypon_query, where is_success is a number (1 on success).
 */
public class BasesEntity {

    private int is_success;
    private String error_code;
    private Object response_data;

    public int getIs_success() {
        return is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public Object getResponse_data() {
        return response_data;
    }
}
