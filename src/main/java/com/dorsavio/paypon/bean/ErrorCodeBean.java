/*
 * Carries a single numeric error code, read and written through its getter and setter.
 */
package com.dorsavio.paypon.bean;

public class ErrorCodeBean {

    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
