/*
 * Holds one page of order records: a total count and a list of per-order beans, each a mutable set
 * of fields with get/set pairs and no checks. total_count is stored apart from list_order, so
 * nothing here keeps it equal to the list's size. Unset int fields read 0 and unset strings read
 * null, so a 0 cannot be told apart from a value that was never set.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class RecordEntity {

    private int total_count;
    /**
     * Null until setList_order is called; the getter returns the same list object, so changes made
     * through it change this entity.
     */
    private List<ListOrderBean> list_order;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ListOrderBean> getList_order() {
        return list_order;
    }

    public void setList_order(List<ListOrderBean> list_order) {
        this.list_order = list_order;
    }

    /**
     * One order row; it is static, so it can be built without a RecordEntity instance.
     */
    public static class ListOrderBean {

        private String order_code;
        private String goods_name;
        private String payment_kind;
        /**
         * The times are kept as the strings they were set with; nothing here parses or compares
         * them.
         */
        private String jp_create_order_time;
        private String jp_refund_datetime;
        /**
         * The amounts are plain ints with no unit or sign checks; a refund_amount of 0 looks the
         * same whether no refund happened or the field was never set.
         */
        private int refund_amount;
        private int amount;
        private int order_status;
        private int gashapon_id;
        private String store_name;
        private String utc_create_order_time;
        private int customer_order_status;
        //本地展開狀態
        private boolean display;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPayment_kind() {
            return payment_kind;
        }

        public void setPayment_kind(String payment_kind) {
            this.payment_kind = payment_kind;
        }

        public String getJp_create_order_time() {
            return jp_create_order_time;
        }

        public void setJp_create_order_time(String jp_create_order_time) {
            this.jp_create_order_time = jp_create_order_time;
        }

        public String getJp_refund_datetime() {
            return jp_refund_datetime;
        }

        public void setJp_refund_datetime(String jp_refund_datetime) {
            this.jp_refund_datetime = jp_refund_datetime;
        }

        public int getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(int refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getGashapon_id() {
            return gashapon_id;
        }

        public void setGashapon_id(int gashapon_id) {
            this.gashapon_id = gashapon_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getUtc_create_order_time() {
            return utc_create_order_time;
        }

        public void setUtc_create_order_time(String utc_create_order_time) {
            this.utc_create_order_time = utc_create_order_time;
        }

        public int getCustomer_order_status() {
            return customer_order_status;
        }

        public void setCustomer_order_status(int customer_order_status) {
            this.customer_order_status = customer_order_status;
        }

        /**
         * Starts false on every new bean and changes only through setDisplay.
         */
        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }
    }
}
