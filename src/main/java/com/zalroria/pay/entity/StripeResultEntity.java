package com.zalroria.pay.entity;

/**
 * What the Stripe page hands to the JS bridge; code "0000" is success.
 */
public class StripeResultEntity {
    private String code;

    public String getCode() {
        return code;
    }
}
