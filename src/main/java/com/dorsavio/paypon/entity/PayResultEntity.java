/*
 * Carries one nullable Boolean from a reply; isOrder_payment_status can return null, so unboxing
 * needs a check first.
 */
package com.dorsavio.paypon.entity;

public class PayResultEntity {
    //回复付款状态
    private Boolean order_payment_status;

    public Boolean isOrder_payment_status() {
        return order_payment_status;
    }

    public void setOrder_payment_status(Boolean order_payment_status) {
        this.order_payment_status = order_payment_status;
    }
}
