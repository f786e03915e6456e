/*
 * Gives the server base URL and the relative paths that MyHttpClient appends to it. The public
 * static flags are read on each call, so changing them affects later requests.
 */
package com.zalroria.pay.http;

/**
 * The SDK server: payment actions and BLE command actions, paths relative to the base URL.
 */
public class UrlUtils {
    /**
     * Public and writable by any code; true selects the release server.
     */
    public static boolean isRelease = true;
    // true: connect to the machine by its MAC address; false: scan for it first
    public static boolean isDirectConnect = true;

    public static String getBaseUrl() {
        // The base ends with a slash, so the action paths start without one: VERIFY_PAYMENT_DATA
        // yields the base plus v1/charge/verify.
        return isRelease ? "http://pay-release.example:21008/" : "http://pay-test.example:90/";
    }

    /**
     * The charge paths serve payments, and the ble paths serve the machine commands.
     */
    public static class Action {
        public static final String VERIFY_PAYMENT_DATA = "v1/charge/verify";
        public static final String CONFIRM_RESULT = "v1/charge/confirm";
        public static final String PAYJP_PAY_CONFIRM = "v1/charge/payjp_pay_confirm";
        public static final String GOOGLE_PAY_CONFIRM = "v1/charge/google_apple_pay_confirm";
        public static final String PAY_RESULT = "v1/charge/pay_result";
        public static final String BLE_COMMAND = "v1/ble/command";
        public static final String BLE_CONNECT = "v1/ble/connect";
        public static final String BLE_QUERY = "v1/ble/query";
        public static final String BLE_CONFIGURATION = "v1/ble/configuration";
        public static final String BLE_STATUS = "v1/ble/status";
        public static final String BLE_DRIVE = "v1/ble/drive";
        public static final String BLE_TEST_DRIVE = "v1/ble/test_drive";
        public static final String BLE_NFC = "v1/ble/nfc";
        public static final String LARGE_LAUNDRY_BLE_COMMAND = "v1/ble/large_laundry_command";
        public static final String LARGE_LAUNDRY_DRIVE_COMMAND = "v1/ble/large_laundry_drive_command";
    }
}
