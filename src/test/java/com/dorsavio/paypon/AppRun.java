package com.dorsavio.paypon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.databinding.HomeFragmentBinding;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.okhttp.RetrofitServiceManager;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.SdkManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.StandIns;

/** Runs the app as it starts: the stand-in servers, then MainActivity; waits for what arrives from other threads. */
public final class AppRun {
    private static ActivityController<MainActivity> main;

    /**
     * Starts the stand-ins and MainActivity, waits until the home screen shows its texts and no request of the start
     * runs any more (a refused one logs in or registers again).
     */
    public static MainActivity start() throws Exception {
        StandIns.start();
        // the SDK's BLE link is static and outlives an earlier test's app: drop it, as a new process starts without it
        SdkManager.onBleDisconnect();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        Dispatcher requests = ((OkHttpClient) field(RetrofitServiceManager.getInstance(), "okHttpClient")).dispatcher();
        int[] quietRounds = {0};
        waitFor(() -> screen(activity) != null && !homeText(activity).isEmpty()
                && (quietRounds[0] = requests.runningCallsCount() == 0 ? quietRounds[0] + 1 : 0) >= 5);
        return activity;
    }

    /** The user leaves the app started last for another one (a payment app) and comes back to it. */
    public static void comeBack() throws InterruptedException {
        comeBack(() -> { });
    }

    /** What happens while the user is away: the other app answers into the stopped app, or the app's own work goes on. */
    public interface Away {
        void run() throws InterruptedException;
    }

    /** As comeBack(), while away happens. */
    public static void comeBack(Away away) throws InterruptedException {
        main.pause().stop();
        away.run();
        main.restart().resume();
    }

    private static String homeText(MainActivity activity) {
        TextView text = activity.findViewById(R.id.txt_home_scan_name);
        return text == null ? "" : text.getText().toString();
    }

    /** The fragment shown in ft_fragment. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ft_fragment);
    }

    /** The data binding of the screen shown in ft_fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(MainActivity activity) {
        return (T) DataBindingUtil.getBinding(screen(activity).requireView());
    }

    /** Puts a screen in ft_fragment as the app's own "home" and "back" buttons do, and waits for it; the screen. */
    public static <T extends Fragment> T show(MainActivity activity, T screen) throws InterruptedException {
        Constant.onSwitchFragment(activity, screen, R.id.ft_fragment);
        waitFor(() -> screen(activity) == screen);
        return screen;
    }

    /** Opens the home screen's menu (the command its menu button binds) and taps one of its items. */
    public static void tapMenu(MainActivity activity, int itemId) {
        HomeViewModel home = AppRun.<HomeFragmentBinding>binding(activity).getViewModel();
        home.menuOnClickCommand.execute();
        home.menuWindow.getContentView().findViewById(itemId).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /**
     * Starts for a customer the backend has just registered and logged in (the app's own calls), then waits until
     * the start's own requests, which may log in again, have settled on one token.
     */
    public static MainActivity startNewCustomer() throws Exception {
        StandIns.start();
        Constant.setUserAccount("");
        Constant.setCustomerId(0);
        request(RequestDataCom::onRegister);
        request(RequestDataCom::onLogin);
        MainActivity activity = start();
        String[] seen = {""};
        long[] since = {0};
        waitFor(() -> {
            String now = Constant.getCustomerId() + Constant.getToken();
            if (!now.equals(seen[0])) {
                seen[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
        return activity;
    }

    /** Runs a RequestDataCom call and waits for its answer: {success, data}. */
    public static String[] request(Consumer<ResultCallBack> call) throws InterruptedException {
        String[] answer = new String[2];
        call.accept((success, data) -> {
            answer[0] = String.valueOf(success);
            answer[1] = data;
        });
        waitFor(() -> answer[0] != null);
        return answer;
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

    /** Pays in the SDK's card dialog once it shows: a valid card with an email address, then the pay button. */
    public static void payByCard(FragmentActivity activity) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PayJpDialogFragment") != null);
        View card = activity.getSupportFragmentManager().findFragmentByTag("PayJpDialogFragment").requireView();
        int[] fields = {R.id.edt_card, R.id.edt_month, R.id.edt_year, R.id.edt_cvc, R.id.edt_name, R.id.edt_email};
        String[] values = {"4242424242424242", "4", "30", "123", "TARO YAMADA", "taro@example.jp"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) card.findViewById(fields[i])).setText(values[i]);
        }
        card.findViewById(R.id.rlt_pay).performClick();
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
