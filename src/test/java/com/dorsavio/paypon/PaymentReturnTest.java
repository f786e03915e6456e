package com.dorsavio.paypon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalroria.pay.SdkJoinsTest;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.PaySDK;
import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.AuPayParams;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.entity.params.PaypayPayParams;
import com.zalroria.pay.ZPay.entity.params.RakutenPayParams;
import com.zalroria.pay.ZPay.entity.params.WechatParams;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.PaymentCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.StandIns;

/** Payment results coming back into the app (WeChat, Rakuten Pay, the wallets' return) and where they go. */
@RunWith(RobolectricTestRunner.class)
// the same shadows as SdkJoinsTest, so that both classes share one sandbox
@Config(shadows = {PaymentReturnTest.ShadowWXAPIFactory.class, SdkJoinsTest.ShadowTokenBuilder.class})
public class PaymentReturnTest {

    @Test
    public void weChatResultEndsPayAndConfirmsBeforeDestroy() throws Exception {
        List<Integer> actions = paidOrder("WX-0001", "wechat");
        List<PayResult> results = new ArrayList<>();
        PaySDK.get().pay(GsonUtils.fromJson("{}", WechatParams.class), results::add);
        ActivityController<WXPayEntryActivity> entry =
                Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", 0)).create();
        assertEquals(Common.getWxAppId(), ShadowWXAPIFactory.appId);
        assertEquals(0, results.get(0).code);
        confirmedBeforeDestroy(entry, actions);
    }

    @Test
    public void rakutenResultEndsPayAndConfirmsBeforeDestroy() throws Exception {
        AppRun.start();
        List<Integer> actions = paidOrder("RP-0001", "rakuten");
        List<PayResult> results = new ArrayList<>();
        PaySDK.get().pay(new RakutenPayParams.Builder().gatewayCode("rpay").transactionId("RP1").build(), results::add);
        PendingIntent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("result_intent");
        ActivityController<RPaymentResultActivity> entry = Robolectric.buildActivity(RPaymentResultActivity.class,
                shadowOf(back).getSavedIntent().putExtra("payment_result", 1)).create();
        assertEquals(0, results.get(0).code);
        confirmedBeforeDestroy(entry, actions);
    }

    @Test
    public void walletReturnEndsPayPayAndAuPay() throws Exception {
        StandIns.start();
        com.zalroria.pay.constant.Constant.IS_CONFIRM = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PaymentListFragment list = new PaymentListFragment();
        Constant.onSwitchFragment(main.get(), list, R.id.ft_fragment);
        AppRun.waitFor(list::isResumed);
        PaymentListViewModel model = new ViewModelProvider(list).get(PaymentListViewModel.class);
        assertEquals(0, walletRoundTrip(main, model, "paypay", new PaypayPayParams.Builder().invokeInfo("paypay://pay?k=1").build()));
        assertEquals(0, walletRoundTrip(main, model, "aupay", new AuPayParams.Builder().invokeInfo("aupay://pay?k=2").build()));
    }

    /** Pays through PaySDK, which opens the wallet app; the user comes back to the payment list. */
    private static int walletRoundTrip(ActivityController<MainActivity> main, PaymentListViewModel model, String type,
                                       PayParams params) {
        List<PayResult> results = new ArrayList<>();
        model.paymentType.set(type);
        PaySDK.get().pay(params, results::add);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().startsWith(type));
        assertTrue(results.isEmpty());
        main.pause().stop().restart().resume();
        return results.get(0).code;
    }

    /** The order the SDK confirms after a successful return, paid at the billing stand-in; collects the callback's action codes. */
    private static List<Integer> paidOrder(String order, String type) throws Exception {
        StandIns.start();
        StandIns.setPaid(order);
        com.zalroria.pay.constant.Constant.StrConstant.ORDER_CODE = order;
        com.zalroria.pay.constant.Constant.StrConstant.PAYMENT_TYPE = type;
        com.zalroria.pay.constant.Constant.IS_CONFIRM = true;
        List<Integer> actions = new CopyOnWriteArrayList<>();
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @Override
            public void resultStatus(int payResultCode, int actionResultCode, String desc) {
                actions.add(actionResultCode);
            }

            @Override
            public void failure(String desc) {
                actions.add(-1);
            }
        });
        return actions;
    }

    /** finish() leaves pause, stop and destroy to the system, which runs them as later main-thread messages. */
    private static void confirmedBeforeDestroy(ActivityController<?> entry, List<Integer> actions) throws Exception {
        assertTrue(entry.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(com.zalroria.pay.constant.Constant.IS_CONFIRM);
        entry.pause().stop().destroy();
        AppRun.waitFor(() -> !actions.isEmpty());
        assertEquals(List.of(1), actions);
    }

    /** Records the app id the WeChat API of the entry activity is built with. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        static String appId;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String id) {
            appId = id;
            return WXAPIFactory.createWXAPI(context, id, false);
        }
    }
}
