/*
 * Checks that SystemBarUtils hands the status and navigation bar heights to their callbacks when
 * window insets are dispatched on the decor view, and that a request made right after another is
 * passed over by a dispatch within the interval and answered by the next one.
 */
package com.dorsavio.paypon.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SystemBarUtilsTest {

    @Test
    public void aHeightRequestRightAfterAnotherGetsItsHeightFromTheNextDispatch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build();
        List<Integer> heights = new ArrayList<>();
        SystemBarUtils.getStatusBarHeight(activity, heights::add);
        // The first dispatch delivers the status bar's top inset of 24.
        ViewCompat.dispatchApplyWindowInsets(decorView, insets);
        SystemBarUtils.getNavigationBarHeight(activity, heights::add);
        // the same instant: within the interval, so this dispatch is passed on
        ViewCompat.dispatchApplyWindowInsets(decorView, insets);
        // 600 ms is enough to pass the interval, so the next dispatch delivers the bottom inset of
        // 48.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        ViewCompat.dispatchApplyWindowInsets(decorView, insets);
        // Each callback received exactly one value, in request order: 24, then 48.
        assertEquals(List.of(24, 48), heights);
    }
}
