/*
 * Runs app-wide setup once, when the process starts, in a fixed order: general SDK and local
 * storage setup, then crash handling, then payment SDK configuration and activity tracking. The
 * payment configuration reads the static RetrofitServiceManager.isRelease flag, so the value that
 * flag holds when onCreate runs decides which service the SDK targets. After setup, every activity
 * that is created or destroyed is passed to the ActivityUtils singleton.
 */
package com.dorsavio.paypon.application;

import android.app.Activity;
import android.os.Bundle;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.okhttp.RetrofitServiceManager;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.LogUtils;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.constant.PayConfig;
import com.zalroria.pay.ZPay.interfaces.SimpleActivityLifecycleCallbacks;
import com.zalroria.pay.ZPay.util.ActivityUtils;
import com.zalroria.pay.constant.Common;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class MyApplication extends BaseApplication {
    /**
     * The same constant goes to both PayConfig.wxAppId and SdkManager.registerWxAppId, so changing
     * it here updates both registrations.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // initData runs before initPaySdk, so SdkManager.init has already been called when
        // ZalroriaSDK.init runs.
        initData();
        initCrash();
        initPaySdk();
    }

    private void initPaySdk() {
        // testService gets the inverse of isRelease. For example, a non-release build (isRelease
        // false) passes true here.
        ZalroriaSDK.init(this, PayConfig.create().testService(!RetrofitServiceManager.isRelease).
                wxAppId(WX_APP_ID).
                rakutenResultActivity(RPaymentResultActivity.class).
                build());
        // Activity tracking is registered inside initPaySdk, so taking out the payment SDK setup
        // would also remove the tracking.
        initActivityLifecycleCallbacks();
    }

    private void initActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.i("lifecycle onCreate :" + activity.getClass().getSimpleName());
                // Each created activity is added to ActivityUtils. The matching removal in
                // onActivityDestroyed keeps the two calls paired per activity.
                ActivityUtils.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.i("lifecycle onDestroy :" + activity.getClass().getSimpleName());
                // Without this removal, ActivityUtils would keep references to activities that are
                // already destroyed.
                ActivityUtils.getInstance().removeActivity(activity);
            }

        });
    }

    private void initData() {
        SdkManager.init(this, "paypon", true);
        // This flag is set right after SdkManager.init, so it takes effect before anything else in
        // this setup runs.
        Common.SHOW_TOAST = false;
        SdkManager.registerWxAppId(WX_APP_ID);
        // Both calls are made only for their effects with the application context; their return
        // values are discarded.
        Constant.getDbController(this);
        Constant.getSharedUtil(this);

    }

    private void initCrash() {
        // Logging is switched on before the crash handler is configured.
        KLog.init(true);
        // Sets crash handling to silent background mode, with error details hidden and a restart
        // button shown. At least 2000 ms must pass between crashes, and MainActivity is used as
        // both the restart and the error screen.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(false)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.paypon)
                .restartActivity(MainActivity.class)
                .errorActivity(MainActivity.class)
                .apply();
    }

    /**
     * Returns the constant false, so every caller takes the non-Google-Play branch.
     */
    public static boolean isGooglePlayChannel() {
        return false;
    }
}
