package com.zalroria.pay.entity;

/**
 * A server reply {code, data}; code "0000" is success.
 */
public class VerifyDataEntity {
    private String code;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
