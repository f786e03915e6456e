/*
 * Holds numeric payment status and provider codes, plus the lowercase string names used for
 * providers.
 */
package com.zalroria.pay.constant;

public class PaymentType
{
    /**
     * Status codes and provider codes reuse the numbers 1 and 2, so the context decides which set
     * a value belongs to.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 0;
    public static final int STATUS_REFUND = 2;

    /**
     * Provider codes run from 1 to 11 with 4 unused.
     */
    public static final int WECHAT_PAY = 1;
    public static final int STRIPE_PAY = 2;
    public static final int LINE_PAY = 3;
    public static final int ALI_PAY = 5;
    public static final int GOOGLE_PAY = 6;
    public static final int PAY_PAY = 7;
    public static final int PAY_JP = 8;
    public static final int PAY_NFC = 9;
    public static final int AU_PAY = 10;
    public static final int R_PAY = 11;

    /**
     * The names match StrConstant's tags except the last three; RPAY's text is "rakuten".
     */
    public static final String WECHAT = "wechat";
    public static final String STRIPE = "stripe";
    public static final String ALI = "alipay";
    public static final String LINE = "line";
    public static final String GOOGLE = "google";
    public static final String PAYPAY = "paypay";
    public static final String PAYJP = "payjp";
    public static final String AUPAY = "aupay";
    public static final String NFC = "nfc";
    public static final String RPAY = "rakuten";
}
