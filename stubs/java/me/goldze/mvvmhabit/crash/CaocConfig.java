// Stand-in for MVVMHabit's crash config (CustomActivityOnCrash): an uncaught-exception handler that reopens the configured activity.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import me.goldze.mvvmhabit.base.BaseApplication;

public class CaocConfig {
    /**
     * A crash while no activity is started ends the app without opening anything.
     */
    public static final int BACKGROUND_MODE_SILENT = 1;

    private int backgroundMode;
    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<? extends Activity> restartActivityClass;
    private Class<? extends Activity> errorActivityClass;
    private int startedActivities;

    private void install() {
        final Application app = BaseApplication.getInstance();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            public void onActivityStarted(Activity activity) { startedActivities++; }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { startedActivities--; }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            SharedPreferences prefs = app.getSharedPreferences("caoc_config", Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long lastCrash = prefs.getLong("last_crash_timestamp", 0);
            prefs.edit().putLong("last_crash_timestamp", now).commit();
            // CustomActivityOnCrash opens its own default error screen when no error activity is
            // set, and it passes the stack trace and config as intent extras. This stub opens the
            // restart activity instead, or nothing when neither is set, and passes no extras.
            Class<? extends Activity> target = errorActivityClass != null ? errorActivityClass : restartActivityClass;
            Log.e("CaocConfig", "App has crashed", throwable);
            if (target == null || now - lastCrash < minTimeBetweenCrashesMs) {
                // A crash loop: the system's own handler takes over.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            if (backgroundMode != BACKGROUND_MODE_SILENT || startedActivities > 0) {
                app.startActivity(new Intent(app, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // The library also finishes the last tracked activity and calls System.exit; this stub
            // only kills the process.
            Process.killProcess(Process.myPid());
        });
    }

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivityClass) {
            config.errorActivityClass = errorActivityClass;
            return this;
        }

        // The options below shape the original's own error screen, which this stand-in does not have:
        // the crash reopens the error (else restart) activity directly.
        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            return this;
        }

        public void apply() {
            if (config.enabled) {
                config.install();
            }
        }
    }
}
