package com.zalroria.pay.ZPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavio.paypon.AppRun;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.gson.GsonUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.security.KeyPairGenerator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StandIns;

/** ZPay as PaymentListFragment.googlePay calls it: verify, the Google Pay strategy, then confirm. */
@RunWith(RobolectricTestRunner.class)
public class ZalroriaSDKTest {
    private final List<String> errors = new CopyOnWriteArrayList<>();
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        StandIns.start();
        // a second error of one chain cannot reach the subscriber; RxJava hands it here instead
        RxJavaPlugins.setErrorHandler(undelivered::add);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void startPay() {
        String order = "ZP" + System.nanoTime();
        String json = "{\"channel\":\"google\",\"payment_kind\":\"google\",\"merchant_id\":\"M001\",\"provider_store_id\":\"S001\","
                + "\"merchant_order_code\":\"" + order + "\",\"trade_code\":\"TR" + order + "\",\"zalroria_token\":\"tok\",\"amount\":300}";
        ZalroriaSDK.get().startPay(GsonUtils.fromJson(json, OrderPayEntity.class), json, ZalroriaSDK.GoogleStrategy.INSTANCE,
                () -> errors.add("paid"), e -> errors.add(e.getMessage()));
    }

    @Test
    public void googlePaySheetCancelledEndsInOnError() throws Exception {
        startPay();
        // verified, then the Stripe Google Pay stand-in ends Canceled
        AppRun.waitFor(() -> !errors.isEmpty());
        assertEquals(List.of("取消谷歌支付"), errors);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GooglePayFragment"));
    }

    @Test
    public void aVerifyTheServerRefusesEndsInOneOnError() throws Exception {
        // a server key setting that is not the server's: it cannot read the request, and its signed refusal
        // does not verify against this key
        String key = System.getProperty("zalroria.pay.publicKey");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        System.setProperty("zalroria.pay.publicKey",
                Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP));
        try {
            startPay();
            AppRun.waitFor(() -> !errors.isEmpty());
            Thread.sleep(300);
            AppRun.waitFor(() -> true);
        } finally {
            System.setProperty("zalroria.pay.publicKey", key);
        }
        assertEquals(List.of("response sign verify fail"), errors);
        assertEquals(List.of(), undelivered);
        // the strategy never ran
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GooglePayFragment"));
    }
}
