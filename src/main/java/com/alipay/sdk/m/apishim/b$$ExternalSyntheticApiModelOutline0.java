/*
 * Static helpers that each construct one platform object (a resources loader, a media-session
 * remote-user record, a tracing-config builder, a delegate-last class loader) or call one
 * focus-related setter on a passed Material view; two methods have empty bodies.
 */
package com.alipay.sdk.m.apishim;

import android.content.res.loader.ResourcesLoader;
import android.media.session.MediaSessionManager;
import android.webkit.TracingConfig;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationBarItemView;

import dalvik.system.DelegateLastClassLoader;

public final class b$$ExternalSyntheticApiModelOutline0 {
    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    /**
     * Passes the package name, pid and uid through unchanged to the platform constructor.
     */
    public static MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static TracingConfig.Builder m_3() {
        return new TracingConfig.Builder();
    }

    public static DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void m_4() {
    }

    /**
     * Delegates straight to the view's setter, so a null instance throws NullPointerException.
     */
    public static void m(AppBarLayout instance, boolean isKeyboardNavigationCluster) {
        instance.setKeyboardNavigationCluster(isKeyboardNavigationCluster);
    }

    public static void m(NavigationBarItemView instance, boolean defaultFocusHighlightEnabled) {
        instance.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled);
    }

    public static void m$1() {
    }
}
