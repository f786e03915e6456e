/*
 * Holds a paged order-history response: an int status and error fields wrap a payload with a total
 * count and one list of history entries. Each entry has an order number, machine and store names,
 * an amount, a payment kind, and the payment time as a full string plus separate month, day and
 * time parts.
 */
package com.dorsavio.paypon.bean;

import java.util.List;

public class HistoryBean {

    /**
     * Stored as an int status code, not a boolean.
     */
    private int is_success;
    private ResponseDataBean response_data;
    private String error_code;
    private String error_msg;


    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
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

    public static class ResponseDataBean {

        /**
         * total_count and list_order_history are independent fields, and nothing here checks that
         * the count matches the list size.
         */
        private int total_count;
        /**
         * This is null until it is set, so code that loops over it must check for null first.
         */
        private List<ListOrderHistoryBean> list_order_history;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ListOrderHistoryBean> getList_order_history() {
            return list_order_history;
        }

        public void setList_order_history(List<ListOrderHistoryBean> list_order_history) {
            this.list_order_history = list_order_history;
        }

        public static class ListOrderHistoryBean {

            private String order_no;
            private String machine_name;
            /**
             * pay_datetime and the pay_month, pay_day and pay_time fields are stored side by side
             * and none is derived from another, so nothing here keeps them consistent.
             */
            private String pay_datetime;
            /**
             * pay_month and pay_day are primitive ints, so a missing value reads as 0, which is
             * not a valid month or day.
             */
            private int pay_month;
            private int pay_day;
            private String pay_time;
            /**
             * The amount is a plain int with no unit or scale defined here.
             */
            private int pay_amt;
            /**
             * payment_kind is kept as a raw string; no set of allowed values is enforced in this
             * class.
             */
            private String payment_kind;
            private String store_name;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getMachine_name() {
                return machine_name;
            }

            public void setMachine_name(String machine_name) {
                this.machine_name = machine_name;
            }

            public String getPay_datetime() {
                return pay_datetime;
            }

            public void setPay_datetime(String pay_datetime) {
                this.pay_datetime = pay_datetime;
            }

            public int getPay_month() {
                return pay_month;
            }

            public void setPay_month(int pay_month) {
                this.pay_month = pay_month;
            }

            public int getPay_day() {
                return pay_day;
            }

            public void setPay_day(int pay_day) {
                this.pay_day = pay_day;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public int getPay_amt() {
                return pay_amt;
            }

            public void setPay_amt(int pay_amt) {
                this.pay_amt = pay_amt;
            }

            public String getPayment_kind() {
                return payment_kind;
            }

            public void setPayment_kind(String payment_kind) {
                this.payment_kind = payment_kind;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
