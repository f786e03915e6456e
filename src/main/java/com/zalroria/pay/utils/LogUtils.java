/*
 * Writes an info-level message to Logcat under one fixed tag.
 */
package com.zalroria.pay.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("PAY-SDK", msg);
    }
}
