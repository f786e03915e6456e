/*
 * Static helpers to query, show, hide and restyle a window's status and navigation bars, each with
 * an Activity overload that forwards to the Activity's window. Visibility checks read the decor
 * view's root insets. The height getters switch the window to edge-to-edge and put a one-shot
 * insets listener on the decor view that reports through the callback and consumes the insets.
 * Show and hide calls use the platform WindowInsetsController from API R and the androidx compat
 * controller below it, and hiding lets a swipe reveal the bars. calculateSystemBarHeight instead
 * measures view positions after briefly making the content's first child fit the system windows.
 */
package com.dorsavio.paypon.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dorsavio.paypon.interfaces.OnValueCallback;

import java.util.Optional;

/**
 * 系统栏
 */
public final class SystemBarUtils {


    private SystemBarUtils() {
        // No instance
    }


    /**
     * 判断状态栏是否可见
     */
    public static boolean isStatusBarVisible(Activity activity) {
        return isStatusBarVisible(activity.getWindow());
    }

    /**
     * 判断状态栏是否可见
     */
    public static boolean isStatusBarVisible(Window window) {
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(window.getDecorView());

        // Before the decor view is attached there are no root insets, and the bar is then reported
        // as visible.
        return Optional.ofNullable(rootWindowInsets)
                .map(i -> i.isVisible(WindowInsetsCompat.Type.statusBars()))
                .orElse(true);
    }

    /**
     * 判断导航栏是否可见
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        return isNavigationBarVisible(activity.getWindow());
    }

    /**
     * 判断导航栏是否可见
     */
    public static boolean isNavigationBarVisible(Window window) {
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(window.getDecorView());

        // Same rule as the status bar check: no root insets yet means visible.
        return Optional.ofNullable(rootWindowInsets)
                .map(i -> i.isVisible(WindowInsetsCompat.Type.navigationBars()))
                .orElse(true);
    }

    /**
     * 获取系统状态栏高度
     */
    public static void getStatusBarHeight(Activity activity, OnValueCallback.ValueCallback<Integer> callback) {
        getStatusBarHeight(activity.getWindow(), callback);
    }

    /**
     * 获取系统状态栏高度
     */
    public static void getStatusBarHeight(Window window, OnValueCallback.ValueCallback<Integer> callback) {
        // Not undone afterwards, so the window stays laid out behind its bars after the height is
        // reported.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decorView = window.getDecorView();

        // Replaces any decor listener, including one still waiting from another height request
        // here, so only this request's callback can run.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, compat) -> {
            // A dispatch within AntiShakeUtils' interval of the last one passes the insets on
            // untouched, and the listener stays for a later dispatch.
            if (AntiShakeUtils.isInvalidClick(decorView)) return compat;

            // The listener removes itself before reporting, so the callback fires once per
            // request.
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null);

            // Ignoring visibility gives the bar's full height even while it is hidden, rather than
            // 0.
            int height = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top;

            if (callback != null) callback.call(height);

            // CONSUMED stops this dispatch from passing the insets on to child views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * 获取系统导航栏高度
     */
    public static void getNavigationBarHeight(Activity activity, OnValueCallback.ValueCallback<Integer> callback) {
        getNavigationBarHeight(activity.getWindow(), callback);
    }

    /**
     * 获取系统导航栏高度
     */
    public static void getNavigationBarHeight(Window window, OnValueCallback.ValueCallback<Integer> callback) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decorView = window.getDecorView();

        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, compat) -> {
            if (AntiShakeUtils.isInvalidClick(decorView)) return compat;

            ViewCompat.setOnApplyWindowInsetsListener(decorView, null);

            // The rotation picks the edge the navigation bar sits on: the right inset at
            // ROTATION_90, the left at ROTATION_270, otherwise the bottom. In landscape the value
            // is therefore the bar's width.
            int orientation = window.getWindowManager().getDefaultDisplay().getRotation();
            int height = 0;

            if (orientation == Surface.ROTATION_90) {
                height = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).right;
            } else if (orientation == Surface.ROTATION_270) {
                height = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).left;
            } else {
                height = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom;
            }

            if (callback != null) callback.call(height);

            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * 获取系统状态栏和导航栏高度
     */
    public static void getSystemBarHeight(Activity activity, OnValueCallback.Value2Callback<Integer, Integer> callback) {
        getSystemBarHeight(activity.getWindow(), callback);
    }

    /**
     * 获取系统状态栏和导航栏高度
     */
    public static void getSystemBarHeight(Window window, OnValueCallback.Value2Callback<Integer, Integer> callback) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decorView = window.getDecorView();

        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, compat) -> {
            if (AntiShakeUtils.isInvalidClick(decorView)) return compat;

            ViewCompat.setOnApplyWindowInsetsListener(decorView, null);

            int orientation = window.getWindowManager().getDefaultDisplay().getRotation();
            // The callback gets the status bar height first and the navigation bar size second,
            // found by the same rotation rule as getNavigationBarHeight.
            int height1 = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top;
            int height2 = 0;

            if (orientation == Surface.ROTATION_90) {
                height2 = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).right;
            } else if (orientation == Surface.ROTATION_270) {
                height2 = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).left;
            } else {
                height2 = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom;
            }

            if (callback != null) callback.call(height1, height2);

            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * 切换状态栏
     */
    public static void switchStatusBar(Activity activity, boolean show) {
        switchStatusBar(activity.getWindow(), show);
    }

    /**
     * 切换状态栏
     */
    public static void switchStatusBar(Window window, boolean show) {
        // From API P content may extend into the display cutout on short edges; this stays set
        // even when the bar is shown again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API R the platform controller is used and the method returns early; the compat
            // path below serves older versions.
            window.setDecorFitsSystemWindows(false);

            if (show) {
                window.getInsetsController().show(WindowInsets.Type.statusBars());
            } else {
                window.getInsetsController().hide(WindowInsets.Type.statusBars());
                // After hiding, a swipe from the screen edge brings the bar back for a while
                // without changing this hidden state.
                window.getInsetsController().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

            return;
        }

        // Below API R the same show or hide goes through the androidx compat controller.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());

        if (show) {
            controllerCompat.show(WindowInsetsCompat.Type.statusBars());
        } else {
            controllerCompat.hide(WindowInsetsCompat.Type.statusBars());
            controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * 状态栏字体变色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLight) {
        setStatusBarLightMode(activity.getWindow(), isLight);
    }

    /**
     * 状态栏字体变色
     *
     * @param isLight true：字体为黑色 false：字体为白色
     */
    public static void setStatusBarLightMode(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The mask limits the change to the light status bar flag; passing 0 clears just that
            // flag and leaves other appearance flags as they were.
            window.getInsetsController().setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

            return;
        }

        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
    }

    /**
     * 切换导航栏
     */
    public static void switchNavigationBar(Activity activity, boolean show) {
        switchNavigationBar(activity.getWindow(), show);
    }

    /**
     * 切换导航栏
     */
    public static void switchNavigationBar(Window window, boolean show) {
        // Unlike switchStatusBar, this does not change the cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);

            if (show) {
                window.getInsetsController().show(WindowInsets.Type.navigationBars());
            } else {
                window.getInsetsController().hide(WindowInsets.Type.navigationBars());
                window.getInsetsController().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

            return;
        }

        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());

        if (show) {
            controllerCompat.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            controllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
            controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * 设置导航栏字体变色
     */
    public static void setNavigationBarLightMode(Activity activity, boolean isLight) {
        setNavigationBarLightMode(activity.getWindow(), isLight);
    }

    /**
     * 设置导航栏字体变色
     */
    public static void setNavigationBarLightMode(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Masked like setStatusBarLightMode so only the light navigation bar flag changes.
            window.getInsetsController().setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);

            return;
        }

        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(isLight);

        // Only the compat path turns off contrast enforcement from API Q, so the system adds no
        // scrim behind the navigation icons; the API R branch above leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * 切换系统栏（状态栏和导航栏）
     */
    public static void switchSystemBar(Activity activity, boolean show) {
        switchSystemBar(activity.getWindow(), show);
    }

    /**
     * 切换系统栏（状态栏和导航栏）
     */
    public static void switchSystemBar(Window window, boolean show) {
        // Covers both bars at once; otherwise it follows the same cutout, API R and compat steps
        // as switchStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);

            if (show) {
                window.getInsetsController().show(WindowInsets.Type.systemBars());
            } else {
                window.getInsetsController().hide(WindowInsets.Type.systemBars());
                window.getInsetsController().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

            return;
        }

        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());

        if (show) {
            controllerCompat.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * 全屏显示
     */
    public static void fullScreen(Activity activity) {
        fullScreen(activity.getWindow());
    }

    /**
     * 全屏显示
     */
    public static void fullScreen(Window window) {
        // Does the same as switchSystemBar with show set to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            return;
        }

        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        controllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * 退出全屏显示
     */
    public static void exitFullScreen(Activity activity) {
        exitFullScreen(activity.getWindow());
    }

    /**
     * 退出全屏显示
     */
    public static void exitFullScreen(Window window) {
        // The cutout mode stays on short edges; only decor fitting and bar visibility are turned
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Fitting the decor again lays content out inside the bars once they are shown.
            window.setDecorFitsSystemWindows(true);
            window.getInsetsController().show(WindowInsets.Type.systemBars());

            return;
        }

        WindowCompat.setDecorFitsSystemWindows(window, true);

        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        controllerCompat.show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * 计算Android系统栏的高度, 包括顶部的状态栏, 和底部可能存在的导航栏
     *
     * @param activity         页面
     * @param decorContent     在其post回调中进行计算的View
     * @param nativeHeightView 页面原生内容区域, 其顶部位置作为状态栏高度返回
     * @param appView          页面底部布局, 屏幕高度减去其底部位置作为导航栏高度返回
     * @param callback         查询结果
     */
    public static void calculateSystemBarHeight(Activity activity, View decorContent, View nativeHeightView, View appView, OnValueCallback.Value2Callback<Integer, Integer> callback) {
        calculateSystemBarHeight(activity.getWindow(), decorContent, nativeHeightView, appView, callback);
    }

    /**
     * 计算Android系统栏的高度, 包括顶部的状态栏, 和底部可能存在的导航栏
     * <p>
     * 临时让android.R.id.content的第一个子布局适应系统栏, 布局完成后读取各View的位置, 再恢复该子布局
     * </p>
     *
     * @param window           window
     * @param decorContent     在其post回调中进行计算的View
     * @param nativeHeightView 页面原生内容区域, 其顶部位置作为状态栏高度返回
     * @param appView          页面底部布局, 屏幕高度减去其底部位置作为导航栏高度返回
     * @param callback         查询结果
     */
    public static void calculateSystemBarHeight(Window window, View decorContent, View nativeHeightView, View appView, OnValueCallback.Value2Callback<Integer, Integer> callback) {
        // Assumes android.R.id.content exists and is a ViewGroup; with no child the method returns
        // and the callback is never called.
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);

        if (content.getChildCount() == 0) return;

        View layout = content.getChildAt(0);

        // Fitting plus a fresh insets request makes the layout pad itself by the bars before the
        // positions are read.
        layout.setFitsSystemWindows(true);
        layout.requestApplyInsets();

        // Two nested posts run the reading after the layout's queued work and then after
        // decorContent's, once the new padding has been laid out. With a screen height of 2400,
        // nativeHeightView top at 80 and appView bottom at 2280, the callback gets 80 and 120.
        layout.post(() -> decorContent.post(() -> {
            int screenHeight = ScreenUtils.getScreenHeight();    // 屏幕高度
            int titlePosition = nativeHeightView.getTop();         // 状态栏高
            int bottomHeight = screenHeight - appView.getBottom();  // 导航栏高

            // 恢复
            layout.setFitsSystemWindows(false);
            // All relative padding is set to 0; padding the layout had before this call is not
            // kept.
            layout.setPaddingRelative(0, 0, 0, 0);

            if (callback != null) callback.call(titlePosition, bottomHeight);
        }));
    }

}
