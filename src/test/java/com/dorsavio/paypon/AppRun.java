package com.dorsavio.paypon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.okhttp.RetrofitServiceManager;
import com.dorsavio.paypon.utils.RequestDataCom;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

import stubs.StandIns;

/** Runs the app as it starts: the stand-in servers, then MainActivity; waits for what arrives from other threads. */
public final class AppRun {

    /**
     * Starts the stand-ins and MainActivity, waits until the home screen shows its texts and no request of the start
     * runs any more (a refused one logs in or registers again), then logs in once more, alone.
     */
    public static MainActivity start() throws Exception {
        StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dispatcher requests = ((OkHttpClient) field(RetrofitServiceManager.getInstance(), "okHttpClient")).dispatcher();
        int[] quietRounds = {0};
        waitFor(() -> screen(activity) != null && !homeText(activity).isEmpty()
                && (quietRounds[0] = requests.runningCallsCount() == 0 ? quietRounds[0] + 1 : 0) >= 5);
        // two logins of the start may answer out of order, leaving the app the token the server replaced
        boolean[] loggedIn = {false};
        RequestDataCom.onLogin((success, data) -> loggedIn[0] = success);
        waitFor(() -> loggedIn[0]);
        return activity;
    }

    private static String homeText(MainActivity activity) {
        TextView text = activity.findViewById(R.id.txt_home_scan_name);
        return text == null ? "" : text.getText().toString();
    }

    /** The fragment shown in ft_fragment. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ft_fragment);
    }

    /** Idles the main looper until the condition holds (network replies come on other threads); 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A field of the object or of a superclass, private or not (a screen's binding and view model). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** The texts of every TextView in the view's tree, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
