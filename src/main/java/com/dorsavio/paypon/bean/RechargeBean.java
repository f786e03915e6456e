/*
 * Holds a recharge response: an int status, error code and message, and a payload with an order
 * number and a numeric recharge status.
 */
package com.dorsavio.paypon.bean;

public class RechargeBean {

    /**
     * Stored as an int status, separate from the recharge_status inside the payload.
     */
    private int is_success;
    /**
     * error_code and error_msg are null unless they are set.
     */
    private String error_code;
    private String error_msg;
    private ResponseDataBean response_data;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        /**
         * order_no is a string and is null until it is set.
         */
        private String order_no;
        /**
         * recharge_status is a primitive int, so an absent value reads as 0; its codes are not
         * defined in this class.
         */
        private int recharge_status;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getRecharge_status() {
            return recharge_status;
        }

        public void setRecharge_status(int recharge_status) {
            this.recharge_status = recharge_status;
        }
    }
}
