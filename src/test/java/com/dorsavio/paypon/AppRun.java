package com.dorsavio.paypon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.StandIns;

/** Runs the app as it starts: the stand-in servers, then MainActivity; waits for what arrives from other threads. */
public final class AppRun {

    /** Starts the stand-ins and MainActivity, and waits until the home screen shows its texts. */
    public static MainActivity start() throws Exception {
        StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screen(activity) != null && !homeText(activity).isEmpty());
        return activity;
    }

    private static String homeText(MainActivity activity) {
        android.widget.TextView text = activity.findViewById(R.id.txt_home_scan_name);
        return text == null ? "" : text.getText().toString();
    }

    /** The fragment shown in ft_fragment. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ft_fragment);
    }

    /** Idles the main looper until the condition holds (network replies come on other threads); 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, Duration.ZERO);
    }

    /** As waitFor, while the app's clock runs with real time (timers and the BLE stack's delays fire). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition, Duration tick) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
