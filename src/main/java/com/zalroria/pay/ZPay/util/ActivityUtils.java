/*
 * Process-wide registry of Activities kept in insertion order, with the last entry treated as the
 * top of the stack. Entries change only through addActivity and removeActivity. The finish methods
 * call finish on matching entries and leave removal to whoever calls removeActivity. A second
 * group resolves a Context to its hosting Activity by unwrapping ContextWrapper layers and reading
 * the Activity behind a system DecorContext.
 */
package com.zalroria.pay.ZPay.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroria.pay.ZPay.ZalroriaSDK;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ActivityUtils {

    /**
     * Index 0 holds the oldest entry and the last index the newest, which the stack-style methods
     * below rely on.
     */
    private final List<Activity> mActivityList = new LinkedList<>();

    /**
     * Holder idiom: INSTANCE is created on the first call, and class initialisation guarantees it
     * is created only once.
     */
    public static ActivityUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ActivityUtils INSTANCE = new ActivityUtils();
    }

    private ActivityUtils() {
    }

    // ==================================================================================
    // ========================= 生命周期相关 ==================================
    // ==================================================================================

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // An Activity that is already present is ignored, so each one appears at most once and
        // keeps its original position.
        if (!mActivityList.isEmpty() && mActivityList.contains(activity)) return;
        mActivityList.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // An Activity that was never added is ignored.
        if (!mActivityList.isEmpty() && mActivityList.contains(activity)) {
            mActivityList.remove(activity);
        }
    }

    /**
     * 通过packageName和className判断该Activity能否被系统解析
     */
    @SuppressWarnings("unused")
    public boolean isActivityExists(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        PackageManager packageManager = ZalroriaSDK.getApp().getPackageManager();
        // True only when all three resolution checks find the component; any null or empty answer
        // gives false.
        return !(packageManager.resolveActivity(intent, 0) == null
                || intent.resolveActivity(packageManager) == null
                || packageManager.queryIntentActivities(intent, 0).size() == 0);
    }

    /**
     * 判断Activity集合中是否存在该类的Activity
     */
    @SuppressWarnings("unused")
    public boolean isActivityExistsInStack(@NonNull Class<? extends Activity> cls) {
        for (Activity activity : mActivityList) {
            // Exact class comparison, here and below, so subclasses of cls do not match.
            if (cls.equals(activity.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束传入的Activity
     */
    public void finishActivity(@Nullable Activity activity) {
        // Activities that are already finishing or destroyed are skipped, so the bulk finishers
        // below never finish one twice.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        activity.finish();
    }

    /**
     * 结束传入类对应的Activity
     */
    @SuppressWarnings("unused")
    public void finishActivity(@NonNull Class<? extends Activity> cls) {
        for (Activity activity : mActivityList) {
            if (cls.equals(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        for (Activity activity : mActivityList) {
            finishActivity(activity);
        }
    }

    /**
     * 按照指定类名找到对应的Activity，并结束掉集合中其他不是此类名的Activity
     */
    @SuppressWarnings("unused")
    public void finishOtherActivities(@NonNull Class<? extends Activity> destinationCls) {
        for (Activity activity : mActivityList) {
            if (!destinationCls.equals(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定Activity之上所有的Activities
     */
    @SuppressWarnings("unused")
    public void finishToActivity(@NonNull Class<? extends Activity> cls) {
        finishToActivity(cls, true);
    }

    /**
     * 结束指定Activity之上所有的Activities
     */
    @SuppressWarnings("unused")
    public void finishToActivity(@NonNull Class<? extends Activity> cls, boolean isIncludeSelf) {
        // Walks from newest to oldest, finishing each entry until it reaches the newest instance
        // of cls. For example, with [A, B, C, D] and cls B, D and C are finished, and B is
        // finished too only if isIncludeSelf is true. If cls is absent, every entry is finished.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (cls.equals(activity.getClass())) {
                if (isIncludeSelf) {
                    finishActivity(activity);
                }
                return;
            }
            finishActivity(activity);
        }
    }

    /**
     * 结束所有的Activity，仅保留栈顶的那个
     */
    public void finishAllActivitiesExceptNewest() {
        int activityListSize = mActivityList.size();
        if (activityListSize <= 1) return;
        // With [A, B, C], i runs 2, 1, 0. Index 2, the newest, is skipped, and B and A are
        // finished. Lists with zero or one entry have already returned.
        for (int i = activityListSize - 1; i >= 0; i--) {
            if (i != activityListSize - 1) {
                finishActivity(mActivityList.get(i));
            }
        }
    }

    /**
     * 获取栈顶的activity，先进后出原则
     */
    @Nullable
    public Activity getTopActivity() {
        Activity activity = null;
        if (!mActivityList.isEmpty()) {
            // Returns the most recently added entry whether or not it is still alive, and null
            // when the list is empty.
            activity = mActivityList.get(mActivityList.size() - 1);
        }
        return activity;
    }

    // ==================================================================================
    // ========================== context与Activity相关 ================================
    // ==================================================================================

    /**
     * 得到context对应的activity(因为有些context对应的找不到)
     */
    @Nullable
    public Activity getActivityByContext(@Nullable Context context) {
        if (context == null) return null;
        Activity activity = getActivityByContextInner(context);
        // Null covers both cases: no Activity was found, or the one found is finishing or
        // destroyed.
        if (!isActivityAlive(activity)) {
            return null;
        }
        return activity;
    }

    private Activity getActivityByContextInner(@Nullable Context context) {
        if (context == null) return null;
        List<Context> contextList = new ArrayList<>();
        // Each pass unwraps one ContextWrapper layer. A context that is not a ContextWrapper ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Activity activityFromDecorContext = getActivityFromDecorContext(context);
            if (null != activityFromDecorContext) return activityFromDecorContext;

            contextList.add(context);
            context = ((ContextWrapper) context).getBaseContext();
            if (context == null) return null;
            // contextList records the layers already visited, so a base-context chain that loops
            // back stops instead of spinning forever.
            if (contextList.contains(context)) break;
        }
        return null;
    }

    private Activity getActivityFromDecorContext(@Nullable Context context) {
        if (context == null) return null;
        // Matches the system DecorContext by class name and reads its mActivityContext field by
        // reflection. A missing or inaccessible field, or a cleared weak reference, yields null.
        if ("com.android.internal.policy.DecorContext".equals(context.getClass().getName())) {
            try {
                Field mActivityContext = context.getClass().getDeclaredField("mActivityContext");
                mActivityContext.setAccessible(true);
                Activity activity = ((WeakReference<Activity>) mActivityContext.get(context)).get();
                return activity;
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    /**
     * 判断context对应的并且存活的Activity是否存在
     */
    public boolean isActivityAlive(@Nullable Context context) {
        // getActivityByContext already filters out dead Activities, so this is true exactly when
        // the context resolves to a live one.
        return isActivityAlive(getActivityByContext(context));
    }

    /**
     * 判断Activity对象是否存活
     */
    public boolean isActivityAlive(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
