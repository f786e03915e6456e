/*
 * Holds a payment response with a boolean success flag. Its payload sits under reserve_data rather
 * than response_data, which is the only such case in this package.
 */
package com.dorsavio.paypon.bean;

public class PayPayBean {

    private ReserveDataBean reserve_data;
    /**
     * This is a boolean and defaults to false when unset.
     */
    private boolean is_success;

    public ReserveDataBean getReserve_data() {
        return reserve_data;
    }

    public void setReserve_data(ReserveDataBean reserve_data) {
        this.reserve_data = reserve_data;
    }

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    /**
     * The payload carries an app URL, a web URL and an order code, all as strings, and any of them
     * may be null.
     */
    public static class ReserveDataBean {

        /**
         * The two URL fields begin with a capital P, and their accessors keep that spelling, so
         * getPayPay_app_url reads PayPay_app_url.
         */
        private String PayPay_app_url;
        private String order_code;
        private String PayPay_web_url;

        public String getPayPay_app_url() {
            return PayPay_app_url;
        }

        public void setPayPay_app_url(String PayPay_app_url) {
            this.PayPay_app_url = PayPay_app_url;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPayPay_web_url() {
            return PayPay_web_url;
        }

        public void setPayPay_web_url(String PayPay_web_url) {
            this.PayPay_web_url = PayPay_web_url;
        }
    }
}
