/*
 * Holds one status string, reachable both as a public field and through its accessors.
 */
package com.zalroria.pay.ZPay.entity.payment;

public final class PayResultEntity {

    public String statue;

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }
}
