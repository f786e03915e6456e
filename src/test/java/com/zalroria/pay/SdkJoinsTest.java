/*
 * Robolectric tests that drive the payment SDK through SdkManager and ZalroriaSDK the way the
 * app's own screens call them, checking how the pieces meet rather than any one class alone. Each
 * test first registers callbacks that collect into thread-safe lists, then starts a payment or a
 * BLE command and waits on those lists, because the SDK answers from worker threads or the main
 * looper. ShadowTokenBuilder, installed through @Config, captures the four card arguments of
 * PayjpTokenParam.Builder in its static field card, which the first test reads and resets to null
 * between its two halves.
 */
package com.zalroria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.PaymentReturnTest;
import com.dorsavio.paypon.activity.MainActivity;
import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jp.velnelin.android.PayjpTokenParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import stubs.StandIns;

/** The SDK's parts joined as the app calls them: the card dialog, ZPay's verify, the NFC command, the callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PaymentReturnTest.ShadowWXAPIFactory.class, SdkJoinsTest.ShadowTokenBuilder.class})
public class SdkJoinsTest {

    @Test
    public void cardDialogFillsTheTokenRequestInItsSlots() throws Exception {
        MainActivity activity = AppRun.start();
        // The callback is registered before onPayment so its failures land in this list, which
        // also serves as the signal that the pay click has finished.
        List<String> failures = payCallback();
        // The "payjp" channel with an empty JSON object makes the SDK show the card form under the
        // tag PayJpDialogFragment.
        SdkManager.onPayment(activity, "PJ-0001", "S1", "M1", "payjp", 300, "{}", activity.getWindow().getDecorView());
        AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PayJpDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PayJpDialogFragment");
        // fields and values are parallel arrays matched by index, so they must keep the same
        // length and order.
        int[] fields = {R.id.edt_card, R.id.edt_month, R.id.edt_year, R.id.edt_cvc, R.id.edt_name, R.id.edt_email, R.id.edt_phone};
        String[] values = {"4242424242424242", "4", "30", "123", "TARO YAMADA", "taro@example.jp", "7700900123"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) dialog.requireView().findViewById(fields[i])).setText(values[i]);
        }
        dialog.requireView().findViewById(R.id.rlt_pay).performClick();
        // Any failure ends the wait; by then the click has gone through the token builder, so the
        // captured card can be checked.
        AppRun.waitFor(() -> !failures.isEmpty());
        // The month "4" arrives as "04" and the two-digit year "30" as "2030", so the dialog
        // normalises both before building the request; the name, email and phone are not among the
        // builder's four arguments.
        assertEquals(List.of("4242424242424242", "04", "2030", "123"), ShadowTokenBuilder.card);
        // the security code is not written to the preferences with the card's other details
        assertFalse(Common.sharedUtil.containKey("PAYJP_CVC"));
        // the SDK's own call that opens the card form hands the fields on the same way
        ShadowTokenBuilder.card = null;
        SdkManager.open(activity);
        AppRun.payByCard(activity);
        AppRun.waitFor(() -> ShadowTokenBuilder.card != null);
        // The same four values are expected here as from the dialog filled by hand.
        assertEquals(List.of("4242424242424242", "04", "2030", "123"), ShadowTokenBuilder.card);
    }

    @Test
    public void zPayVerifyAnswersOnceOnSuccessAndOnFailure() throws Exception {
        StandIns.start();
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Rx errors that no subscriber receives go to this list, and the last assertion requires
        // it to stay empty, so a second error after the first has been delivered would show up
        // there.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // The configured public key is saved so the finally block can restore it for later tests
        // that verify server replies.
        String serverKey = System.getProperty("zalroria.pay.publicKey");
        try {
            AtomicInteger strategyRuns = new AtomicInteger();
            // The first order is verified with the real key, so the strategy runs;
            // Observable.never keeps the payment pending, so neither the success nor the error
            // lambda fires.
            ZalroriaSDK.get().startPay(order("ZP-0001"), "{}", data -> {
                strategyRuns.incrementAndGet();
                return Observable.never();
            }, () -> { }, e -> { });
            // Waiting until the strategy has run shows that verification of the first order
            // completed.
            AppRun.waitFor(() -> strategyRuns.get() > 0);
            // a key the server's signature does not match: the reply fails its sign check
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            // The new key's X.509 encoding in Base64 replaces the property, so the next reply's
            // signature cannot match.
            System.setProperty("zalroria.pay.publicKey",
                    Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            // The second order fails verification, so its strategy never runs and errors receives
            // the failure.
            ZalroriaSDK.get().startPay(order("ZP-0002"), "{}", data -> Observable.never(), () -> { }, errors::add);
            AppRun.waitFor(() -> !errors.isEmpty());
            // The count stays at 1 because only the first order reached the strategy; exactly one
            // error shows the failure is reported once.
            assertEquals(1, strategyRuns.get());
            assertEquals(1, errors.size());
            assertTrue(undelivered.isEmpty());
        } finally {
            System.setProperty("zalroria.pay.publicKey", serverKey);
            // Passing null removes the handler, so the default Rx handling applies again in later
            // tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void callbacksReachWhatTheCallerRegistered() {
        List<String> events = bleCallback();
        // With the default adapter disabled, the connect attempt below cannot proceed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SdkManager.onConnectAndSendCommand("C0:10:00:00:00:01", new byte[] {1});
        // Runs main-looper tasks due within one second, so the callback posted by the SDK is
        // delivered before the assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Exactly one event is expected: a disconnected state and no exception message.
        assertEquals(List.of("connected false"), events);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = payCallback();
        // "not json" as the order data cannot be signed, so the SDK reports the failure text
        // instead of starting Alipay.
        SdkManager.onPayment(activity, "AL-0001", "S1", "M1", "alipay", 300, "not json", activity.getWindow().getDecorView());
        // contains rather than equals, since the list is only required to hold this message.
        assertTrue(failures.contains("Payment data signature encryption failed."));
    }

    // A minimal Alipay order with a channel, an order code and store and merchant ids; no amount
    // or token is set.
    private static OrderPayEntity order(String code) {
        OrderPayEntity entity = new OrderPayEntity();
        entity.setChannel("alipay");
        entity.setMerchant_order_code(code);
        entity.setProvider_store_id("S1");
        entity.setMerchant_id("M1");
        return entity;
    }

    /** Registers a payment callback as the app does; collects the failures. */
    private static List<String> payCallback() {
        // CopyOnWriteArrayList because the SDK adds from its own threads while the test thread
        // reads.
        List<String> failures = new CopyOnWriteArrayList<>();
        // resultStatus answers are dropped; only failure descriptions are kept.
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @Override
            public void resultStatus(int payResultCode, int actionResultCode, String desc) {
            }

            @Override
            public void failure(String desc) {
                failures.add(desc);
            }
        });
        return failures;
    }

    /** Registers a BLE callback as the app does; collects the connect states and exceptions. */
    private static List<String> bleCallback() {
        List<String> events = new CopyOnWriteArrayList<>();
        // Connect states and exception messages go into one list, so their relative order is kept.
        SdkManager.onBleCallback(new BleCallback() {
            @Override
            public void onConnectState(boolean isConnected) {
                events.add("connected " + isConnected);
            }

            @Override
            public void onWriteSuccess(byte[] data, int type) {
            }

            @Override
            public void onWriteStatus(boolean isSuccess, String commandType) {
            }

            @Override
            public void onDisconnect() {
            }

            @Override
            public void onException(String msg) {
                events.add(msg);
            }
        });
        return events;
    }

    /** Records the card fields a token request is built with (the card library stand-in keeps none). */
    @Implements(PayjpTokenParam.Builder.class)
    public static class ShadowTokenBuilder {
        /**
         * Written by the shadow constructor and read by the test; it stays null until a builder is
         * constructed.
         */
        static List<String> card;

        @Implementation
        protected void __constructor__(String number, String expMonth, String expYear, String cvc) {
            // List.of rejects null elements, so a null card argument would make this constructor
            // throw.
            card = List.of(number, expMonth, expYear, cvc);
        }
    }
}
