/*
 * Holds the string fields of a payment order reply: app and deeplink values, store, channel and
 * merchant identifiers, payment kind, result and trade code. Every field is a String with a plain
 * getter and setter. Nothing is parsed, validated or derived here, so callers must interpret the
 * result and codes themselves.
 */
package com.dorsavio.paypon.entity;

public class OrderPayEntity {

    private String app;
    /**
     * Stored exactly as set, with no check that it is a well-formed link.
     */
    private String deeplink;
    private String provider_store_id;
    private String channel;
    /**
     * Token value kept as an opaque String and not transformed in this class.
     */
    private String zalroria_token;
    private String merchant_id;
    private String merchant_order_code;
    private String payment_kind;
    /**
     * Free-form string; this class defines no constants to compare it against.
     */
    private String result;
    private String trade_code;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getProvider_store_id() {
        return provider_store_id;
    }

    public void setProvider_store_id(String provider_store_id) {
        this.provider_store_id = provider_store_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getZalroria_token() {
        return zalroria_token;
    }

    public void setZalroria_token(String zalroria_token) {
        this.zalroria_token = zalroria_token;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_order_code() {
        return merchant_order_code;
    }

    public void setMerchant_order_code(String merchant_order_code) {
        this.merchant_order_code = merchant_order_code;
    }

    public String getPayment_kind() {
        return payment_kind;
    }

    public void setPayment_kind(String payment_kind) {
        this.payment_kind = payment_kind;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTrade_code() {
        return trade_code;
    }

    public void setTrade_code(String trade_code) {
        this.trade_code = trade_code;
    }
}
