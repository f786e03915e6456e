/*
 * Returns the display height in pixels from the system resources, so no Context is needed.
 */
package com.dorsavio.paypon.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
