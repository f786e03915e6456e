/*
 * Reads the PackageInfo of the app's own package on each call and exposes its version name and
 * version code. Both getters share one private lookup that turns NameNotFoundException into null,
 * and each getter maps that null to its default.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The installed app's version from the package manager: "" and 0 when it cannot be read.
 */
public class AppUpdateUtils {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The long version code is cast to int, which keeps only its low 32 bits.
        return info != null ? (int) PackageInfoCompat.getLongVersionCode(info) : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
