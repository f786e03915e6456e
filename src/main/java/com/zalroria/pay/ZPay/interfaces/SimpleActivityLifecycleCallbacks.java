/*
 * Makes every ActivityLifecycleCallbacks method a default no-op, so an implementation passed to
 * Application.registerActivityLifecycleCallbacks overrides only the events it handles. With no
 * abstract method left, it cannot be written as a lambda; an anonymous or named class is needed.
 */
package com.zalroria.pay.ZPay.interfaces;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * ActivityLifecycleCallbacks with no-op defaults, so a caller overrides only what it needs.
 */
public interface SimpleActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
