/*
 * Holds a refund reply: a success flag, an error code and a nested bean with a goods name and an
 * amount. Every field is mutable and set without checks. response_data stays null until it is set,
 * so a reader must check it before calling its getters.
 */
package com.dorsavio.paypon.entity;

public class RefundEntity {

    private boolean is_success;
    private String error_code;
    private ResponseDataBean response_data;

    /**
     * Named isIs_success because the boolean field itself is named is_success.
     */
    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private String goods_name;
        private int amount;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
