/*
 * Models an order history as a total count alongside a list of order rows, each row a
 * ListOrderHistoryBean of payment details. Fields are plain and unvalidated and are read and
 * written only through their accessors.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class HistoryEntity {

    /**
     * Kept apart from the list, so the two can differ; no code here derives one from the other.
     */
    private int total_count;
    /**
     * Null until set, and the getter returns this same reference, so edits to the returned list
     * change this entity.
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

    /**
     * One order row. The pay date is carried twice, as the pay_datetime string and as numeric
     * month and day plus a pay_time string, and nothing here checks that they agree.
     */
    public static class ListOrderHistoryBean {

        private String order_no;
        private String pay_datetime;
        private int pay_month;
        private int pay_day;
        private String pay_time;
        /**
         * Whole-number amount in an int, with no currency or scaling applied here.
         */
        private int pay_amt;
        private String payment_kind;
        private String payment_channel;
        private String store_name;
        /**
         * Numeric status code whose values are not defined in this class; it reads 0 when unset.
         */
        private int order_status;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }
    }
}
