/*
 * Holds a payment response: a boolean success flag and a nested payload with three string fields.
 * Unlike CompleteBean and most other responses in this package, is_success here is a boolean
 * rather than an int.
 */
package com.dorsavio.paypon.bean;

public class ALiPayBean {

    /**
     * This is a primitive boolean, so it reads false when it has never been set.
     */
    private boolean is_success;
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

    /**
     * Carries the payment string in alipay plus two separate order identifiers, order_code and
     * ksher_order_no. Each field is null until it is set.
     */
    public static class ResponseDataBean {

        private String alipay;
        private String order_code;
        private String ksher_order_no;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getKsher_order_no() {
            return ksher_order_no;
        }

        public void setKsher_order_no(String ksher_order_no) {
            this.ksher_order_no = ksher_order_no;
        }
    }
}
