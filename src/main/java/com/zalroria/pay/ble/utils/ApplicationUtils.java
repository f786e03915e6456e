/*
 * Finds the running Application through the hidden ActivityThread class by reflection, for code
 * that has no Context.
 */
package com.zalroria.pay.ble.utils;

import android.app.Application;

public class ApplicationUtils {

    // ActivityThread.currentApplication(), or null when it cannot be reached
    public static Application getApplicationByReflect() {
        try {
            // invoke gets null as its target because currentApplication is static.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
