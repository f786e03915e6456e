/*
 * Lazily created single instance that wraps activity launches: plain launches with optional
 * extras, launches that wait for a result, and handing a bundle back to the caller before
 * finishing.
 */
package com.dorsavio.paypon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <pre>
 *     desc   : 封装startActivity,startActivityForResult快捷毁掉方法
 * </pre>
 */
public class IntentUtils {
    public static IntentUtils instence;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static IntentUtils getInstence() {
        if (instence == null) {
            instence = new IntentUtils();
        }
        return instence;
    }

    private IntentUtils() {
    }


    public void intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets the launch work from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startActivityForResult(Activity activity, Class<?> cls, int requestCode){
        startActivityForResult(activity, cls, requestCode, null);
    }

    public void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        // The three-argument overload passes null here, so extras are attached only when a bundle
        // is given.
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public void setResult(Activity activity, Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The third argument is sent as the result code. The activity finishes right after, so the
        // caller receives the bundle in its result callback.
        activity.setResult(requestCode, intent);
        activity.finish();
    }
}
