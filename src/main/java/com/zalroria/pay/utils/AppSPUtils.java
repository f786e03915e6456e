/*
 * Reads and writes string values through SharedUtil for the application that ApplicationUtils
 * finds, so callers need no Context.
 */
package com.zalroria.pay.utils;

import com.zalroria.pay.ble.utils.ApplicationUtils;

/**
 * String values in the SDK's SharedPreferences file (SharedUtil).
 */
public class AppSPUtils {

    public static void putString(String key, String value) {
        SharedUtil.getSharedInstance(ApplicationUtils.getApplicationByReflect()).setValue(key, value);
    }

    public static String getString(String key) {
        // A key that was never set reads as the empty-string default.
        return (String) SharedUtil.getSharedInstance(ApplicationUtils.getApplicationByReflect()).getValue(key, "");
    }
}
