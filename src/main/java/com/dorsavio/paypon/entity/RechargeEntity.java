/*
 * Carries an order number and a status code from a reply. The status is boxed, so a missing value
 * is null, and its codes are not defined here.
 */
package com.dorsavio.paypon.entity;

public class RechargeEntity {
    //回復訂單編號
    private String order_no;
    //回復充值狀態代碼
    private Integer recharge_status;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Integer getRecharge_status() {
        return recharge_status;
    }

    public void setRecharge_status(Integer recharge_status) {
        this.recharge_status = recharge_status;
    }
}
