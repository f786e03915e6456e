/*
 * Holds a response with a boolean success flag and a payload carrying one order code string.
 */
package com.dorsavio.paypon.bean;

public class OrderCodeBean {

    private ResponseDataBean response_data;
    /**
     * This is a boolean, not an int as in most responses here, and it defaults to false when
     * unset.
     */
    private boolean is_success;

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public static class ResponseDataBean {

        /**
         * The order code is null until it is set.
         */
        private String order_code;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }
    }
}
