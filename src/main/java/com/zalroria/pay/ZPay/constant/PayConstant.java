/*
 * Builds payment-server endpoint URLs by joining a base address with a fixed path. Each method
 * reads ZalroriaSDK's test flag at call time to choose the test or release base, so
 * ZalroriaSDK.init must have run before any of them is called.
 */
package com.zalroria.pay.ZPay.constant;

import com.zalroria.pay.ZPay.ZalroriaSDK;

public class PayConstant {

    /**
     * Retry limit for status polling in PaymentSystemUtil: the counter starts at 0, so an unpaid
     * payment gets the initial check plus five retries before it ends as timeout.
     */
    public static final int MAX_RETRY_TIMES = 5;

    private static final String PAYMENT_TEST_URL = "http://pay-test.example:90/";

    private static final String VERIFY = "v1/charge/verify";
    private static final String CONFIRM = "v1/charge/confirm";
    private static final String PAYJP_CONFIRM = "v1/charge/payjp_pay_confirm";
    private static final String GOOGLE_CONFIRM = "v1/charge/google_apple_pay_confirm";
    private static final String RESULT = "v1/charge/pay_result";

    public static String verifyUrl() {
        return ZalroriaSDK.get().isTestService()
                ? PAYMENT_TEST_URL + VERIFY
                : PAYMENT_RELEASE_URL + VERIFY;
    }

    public static String confirmUrl() {
        return ZalroriaSDK.get().isTestService()
                ? PAYMENT_TEST_URL + CONFIRM
                : PAYMENT_RELEASE_URL + CONFIRM;
    }

    public static String payJpConfirmUrl() {
        return ZalroriaSDK.get().isTestService()
                ? PAYMENT_TEST_URL + PAYJP_CONFIRM
                : PAYMENT_RELEASE_URL + PAYJP_CONFIRM;
    }

    public static String googleConfirmUrl() {
        return ZalroriaSDK.get().isTestService()
                ? PAYMENT_TEST_URL + GOOGLE_CONFIRM
                : PAYMENT_RELEASE_URL + GOOGLE_CONFIRM;
    }

    public static String resultUrl() {
        return ZalroriaSDK.get().isTestService()
                ? PAYMENT_TEST_URL + RESULT
                : PAYMENT_RELEASE_URL + RESULT;
    }

    private static final String PAYMENT_RELEASE_URL = "http://pay-release.example:21008/";
}
