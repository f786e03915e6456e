/*
 * Defines string keys for the supported payment methods and a fixed lookup from each key to an
 * Android app package name. The class only holds constants: its private constructor blocks
 * instances.
 */
package com.dorsavio.paypon.manager;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class PaymentMethodManager {

    public static final String WE_CHAT = "wechat";
    public static final String ALI_PAY = "alipay";
    public static final String LINE = "line";
    public static final String PAYPAY = "paypay";
    public static final String APPLE = "apple";
    public static final String STRIPE_APPLE = "stripe_apple";
    public static final String AU_PAY = "aupay";
    public static final String RAKUTEN = "rakuten";

    /**
     * Filled once by the anonymous subclass's instance initializer when the class loads. The apple
     * and stripe_apple keys map to their own key strings rather than to an app package.
     */
    public static final Map<String, String> PAY_APP_PACKAGE = new ArrayMap<String, String>() {
        {
            put(WE_CHAT, "com.tencent.mm");
            put(ALI_PAY, "com.eg.android.AlipayGphone");
            put(LINE, "jp.naver.line.android");
            put(PAYPAY, "jp.ne.paypay.android.app");
            put(APPLE, "apple");
            put(STRIPE_APPLE, "stripe_apple");
            put(AU_PAY, "jp.auone.wallet");
            put(RAKUTEN, "jp.co.rakuten.pay");
        }
    };
    private PaymentMethodManager() {

    }

}
