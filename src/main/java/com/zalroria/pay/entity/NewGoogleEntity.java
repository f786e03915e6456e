/*
 * Carries the Google Pay values of a verify reply; because it is Serializable, it can travel whole
 * in an Intent or Bundle.
 */
package com.zalroria.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Google Pay data of the verify reply (names as in GooglePayParams).
 */
public class NewGoogleEntity implements Serializable {
    private String publishableKey;
    /**
     * The amount stays text, exactly as it was sent.
     */
    private String totalPrice;
    private String countryCode;
    private String currencyCode;
    private String merchantName;
    /**
     * Only this key differs from its field name; the other fields match their camelCase JSON keys.
     */
    @SerializedName("client_secret")
    private String clientSecret;

    public String getPublishableKey() {
        return publishableKey;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
