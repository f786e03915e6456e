/*
 * Holds the values a Google Pay payment needs and reports GOOGLE_PAY as its channel: publishable
 * key, total price, country and currency codes, merchant name, client secret and an environment
 * flag. Every field is final and set once from Builder in the private constructor, so an instance
 * cannot change after build(). Under Gson only clientSecret is renamed, to client_secret; the
 * other fields keep their camelCase names as JSON keys.
 */
package com.zalroria.pay.ZPay.entity.params;

import com.google.gson.annotations.SerializedName;
import com.zalroria.pay.ZPay.constant.PayChannel;

import java.io.Serializable;

public class GooglePayParams extends PayParams implements Serializable {

    private final String publishableKey;
    /**
     * The price is kept as a string and passed through with no parsing or format check.
     */
    private final String totalPrice;
    private final String countryCode;
    private final String currencyCode;
    private final String merchantName;
    @SerializedName("client_secret")
    private final String clientSecret;
    /**
     * Copied from the builder, where it is 1 unless environmentProduction(int) is called; any int
     * is accepted without checking.
     */
    private final int environmentProduction;


    private GooglePayParams(Builder builder) {
        this.publishableKey = builder.publishableKey;
        this.totalPrice = builder.totalPrice;
        this.countryCode = builder.countryCode;
        this.currencyCode = builder.currencyCode;
        this.merchantName = builder.merchantName;
        this.clientSecret = builder.clientSecret;
        this.environmentProduction = builder.environmentProduction;
    }

    @Override
    public PayChannel channel() {
        return PayChannel.GOOGLE_PAY;
    }

    public int getEnvironmentProduction() {
        return environmentProduction;
    }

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

    /**
     * Each setter returns the same builder, so calls chain, and strings left unset stay null.
     * build() does not change the builder, so it can be reused, and each build() copies the values
     * current at that call.
     */
    public final static class Builder {

        private String publishableKey;
        private String totalPrice;
        private String countryCode;
        private String currencyCode;
        private String merchantName;
        private String clientSecret;
        private int environmentProduction = 1;

        public Builder publishableKey(String publishableKey) {
            this.publishableKey = publishableKey;
            return this;
        }

        public Builder totalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder currencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder merchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder clientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder environmentProduction(int environmentProduction) {
            this.environmentProduction = environmentProduction;
            return this;
        }

        public GooglePayParams build() {
            return new GooglePayParams(this);
        }
    }
}
