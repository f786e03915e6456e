package com.dorsavio.paypon.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells a repeated event on the same view within a short interval from a new one.
 */
public class AntiShakeUtils {
    private static final long INTERVAL_TIME = 500;
    private static final Map<View, Long> LAST_TIME = new WeakHashMap<>();

    public static boolean isInvalidClick(View target) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_TIME.put(target, now);
        return last != null && now - last < INTERVAL_TIME;
    }
}
