/*
 * One Robolectric test of ZalroriaSDK.startPay as the Google Pay path calls it: the order JSON is
 * parsed into an OrderPayEntity and also passed raw, with GoogleStrategy as the strategy. Success
 * adds "paid" and an error adds its message to one list, so the single entry shows which end was
 * reached.
 */
package com.zalroria.pay.ZPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavio.paypon.AppRun;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.gson.GsonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        StandIns.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void startPay() {
        // nanoTime keeps the order code new for each call.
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
        // Exactly one entry, the cancel message, so the success runnable never ran.
        assertEquals(List.of("取消谷歌支付"), errors);
        // The Google Pay fragment is removed once the flow ends.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GooglePayFragment"));
    }
}
