/*
 * Lists the payment channels with the lowercase names that PaymentSystemUtil compares against an
 * order's channel string to pick confirm URLs and result handling.
 */
package com.zalroria.pay.ZPay.constant;

public enum PayChannel {

    WECHAT("wechat"),
    ALIPAY("alipay"),
    RAKUTEN_PAY("rakuten"),
    AU_PAY("aupay"),
    PAY_PAY("paypay"),
    PAY_JP("payjp"),
    STRIPE("stripe"),
    GOOGLE_PAY("google")
    ;

    private final String channelName;

    PayChannel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
