/*
 * Result wrapper with a success flag and a nested response that holds an integer pay status.
 */
package com.zalroria.pay.entity;

public class StripeEntity {

    private boolean is_success;
    /**
     * This is null until set, so callers must check it before calling getPay_status. is_success
     * defaults to false and pay_status to 0.
     */
    private ResponseDataBean response_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        private int pay_status;

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
    }
}
