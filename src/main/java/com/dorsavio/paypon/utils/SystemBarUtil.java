/*
 * Static helpers that set status and navigation bar colors and icon shades, and size views from
 * window insets. The color setters branch on the SDK level: below VANILLA_ICE_CREAM they set a bar
 * color, from it on they only change contrast enforcement, and then each sets light or dark icons
 * through the androidx insets controller. topInset and bottomInset install an insets listener that
 * resizes a view to the status bar or navigation bar and returns the insets unchanged.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class SystemBarUtil {

    //设置导航栏背景为白色
    public static void setNavigationBarBackgroundColorWhite(final Window window) {
        // From VANILLA_ICE_CREAM on no bar color is set here; only the system contrast scrim is
        // turned off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                // Below O_MR1 the bar gets a fully transparent color instead of white.
                window.setNavigationBarColor(Color.argb(0, 0, 0, 0));
            } else {
                window.setNavigationBarColor(Color.WHITE);
            }
        } else {
            window.setNavigationBarContrastEnforced(false);
        }
        // true asks for dark navigation icons, to suit the light background set above.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
    }

    /**
     * Mirrors the white variant: black bar below VANILLA_ICE_CREAM, contrast enforcement on from
     * it, and light icons.
     */
    public static void setNavigationBarBackgroundColorBlack(final Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setNavigationBarColor(Color.BLACK);
        } else {
            window.setNavigationBarContrastEnforced(true);
        }
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }

    public static void setStatusBarLightMode(final Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarContrastEnforced(false);
        }
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
    }

    // topPadding
    public static void topInset(final View rv) {
        ViewCompat.setOnApplyWindowInsetsListener(rv, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                v.getLayoutParams().height = bars.top;
                return insets;
            }
        });
    }

    // 底部高度 = 导航栏高度 + dpMargin
    public static void bottomInset(final View rv, int dpMargin) {
        ViewCompat.setOnApplyWindowInsetsListener(rv, (v, insets) -> {
            int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = navigationBarHeight + dp2px(rv.getContext(), dpMargin);
            v.setLayoutParams(layoutParams);
            return insets;
        });
    }

    /**
     * The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5 and then 4 px.
     */
    private static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
