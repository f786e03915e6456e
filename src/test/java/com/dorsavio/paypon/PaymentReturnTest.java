/*
 * Checks that a payment answered by another app or page ends in the right place: PaySDK's pay
 * callback gets the result, the SDK confirms the order before the entry activity is destroyed, and
 * a failed answer while MainActivity is stopped shows PayFailFragment on its return. The card's
 * 3-D Secure path runs through MainActivity's activity result, with shadows replacing the card
 * service, the verifier and its result. paidOrder prepares each test by marking the order paid at
 * StandIns and setting the SDK's static order state.
 */
package com.dorsavio.paypon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalroria.pay.SdkJoinsTest;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.PaySDK;
import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.RakutenPayParams;
import com.zalroria.pay.ZPay.entity.params.WechatParams;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.PaymentCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.velnelin.android.Task;
import jp.velnelin.android.model.Card;
import jp.velnelin.android.model.ThreeDSecureStatus;
import jp.velnelin.android.model.Token;
import jp.velnelin.android.model.TokenId;
import jp.velnelin.android.verifier.PayjpVerifier;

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

/** Payment results coming back into the app (WeChat, Rakuten Pay, the card's 3-D Secure) and where they go. */
@RunWith(RobolectricTestRunner.class)
// the same shadows as SdkJoinsTest, so that both classes share one sandbox
@Config(shadows = {PaymentReturnTest.ShadowWXAPIFactory.class, SdkJoinsTest.ShadowTokenBuilder.class})
public class PaymentReturnTest {

    @Test
    public void weChatResultEndsPayAndConfirmsBeforeDestroy() throws Exception {
        // paidOrder runs before pay so the SDK's order code, type and confirm flag are set when
        // the result arrives.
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
        // The SDK starts an outside activity carrying a result_intent PendingIntent; the test
        // reads the intent saved in it, as the answering app would fire it, and adds
        // payment_result 1.
        PendingIntent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("result_intent");
        ActivityController<RPaymentResultActivity> entry = Robolectric.buildActivity(RPaymentResultActivity.class,
                shadowOf(back).getSavedIntent().putExtra("payment_result", 1)).create();
        assertEquals(0, results.get(0).code);
        confirmedBeforeDestroy(entry, actions);
    }

    @Test
    public void aWeChatOrRakutenFailureAnsweredWhileTheAppIsStoppedShowsThePaymentFailedScreenOnItsReturn() throws Exception {
        MainActivity activity = AppRun.start();
        // WeChat's cancel (errCode -2) and Rakuten Pay's result without a payment, each answered from its app
        for (Class<? extends Activity> answer : List.of(WXPayEntryActivity.class, RPaymentResultActivity.class)) {
            // The screen before each answer is kept, so the second round needs a newly shown
            // PayFailFragment and not the one the first round left.
            Fragment before = AppRun.screen(activity);
            // The answering activity runs from create to destroy entirely while MainActivity is
            // stopped; the wait starts only after comeBack has restarted and resumed it.
            AppRun.comeBack(() -> Robolectric.buildActivity(answer, new Intent().putExtra("errCode", -2))
                    .create().pause().stop().destroy());
            AppRun.waitFor(() -> AppRun.screen(activity) != before && AppRun.screen(activity) instanceof PayFailFragment);
        }
    }

    @Test
    @Config(shadows = {ShadowCardService.class, ShadowVerifier.class, ShadowThreeDSecureResult.class})
    public void cardThreeDSecureReturnsToMainActivityWhichConfirmsTheTokenOrFails() throws Exception {
        MainActivity activity = AppRun.start();
        List<Integer> actions = paidOrder("PJ-0002", "payjp");
        // Only PJ-0002 is paid at StandIns; PJ-0001 goes through the card dialog and 3-D Secure
        // but is then refused.
        payByCard(activity, "PJ-0001");
        ShadowThreeDSecureResult.verified = false;
        // ShadowThreeDSecureResult reports failure, so MainActivity shows PayFailFragment and no
        // token is confirmed for the order.
        shadowOf(activity).callOnActivityResult(10, Activity.RESULT_CANCELED, null);
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof PayFailFragment);
        assertNull(StandIns.confirmed("PJ-0001"));

        payByCard(activity, "PJ-0002");
        ShadowThreeDSecureResult.verified = true;
        // Now the result is a success, so the card service's token is confirmed for PJ-0002 and
        // the callback gets action code 1.
        shadowOf(activity).callOnActivityResult(10, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> !actions.isEmpty());
        assertEquals("tok_3ds", StandIns.confirmed("PJ-0002"));
        assertEquals(List.of(1), actions);
    }

    /** Pays the order in the SDK's card dialog, as the payment list starts it; the card's 3-D Secure flow starts. */
    private static void payByCard(MainActivity activity, String order) throws InterruptedException {
        // Cleared so the wait below sees the token of this payment, not of an earlier one.
        ShadowVerifier.tokenId = null;
        // The SDK opens its card dialog on this activity; AppRun.payByCard fills and submits it.
        SdkManager.onPayment(activity, order, "S1", "M1", "payjp", 300, "{}", activity.getWindow().getDecorView());
        AppRun.payByCard(activity);
        AppRun.waitFor(() -> ShadowVerifier.tokenId != null);
        assertEquals("tok_3ds", ShadowVerifier.tokenId);
        // The flow must start on MainActivity so that the 3-D Secure result comes back to its
        // onActivityResult.
        assertSame(activity, ShadowVerifier.activity);
    }

    /** The order the SDK confirms after a successful return, paid at the billing stand-in; collects the callback's action codes. */
    private static List<Integer> paidOrder(String order, String type) throws Exception {
        StandIns.start();
        StandIns.setPaid(order);
        com.zalroria.pay.constant.Constant.StrConstant.ORDER_CODE = order;
        com.zalroria.pay.constant.Constant.StrConstant.PAYMENT_TYPE = type;
        // IS_CONFIRM starts true; confirmedBeforeDestroy expects it false once the entry
        // activity's pending messages have run.
        com.zalroria.pay.constant.Constant.IS_CONFIRM = true;
        // Copy-on-write, as the callback may add from another thread while the test thread polls
        // the list.
        List<Integer> actions = new CopyOnWriteArrayList<>();
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @Override
            public void resultStatus(int payResultCode, int actionResultCode, String desc) {
                actions.add(actionResultCode);
            }

            @Override
            public void failure(String desc) {
                // -1 marks a failure, so it can never pass the List.of(1) checks.
                actions.add(-1);
            }
        });
        return actions;
    }

    /** finish() leaves pause, stop and destroy to the system, which runs them as later main-thread messages. */
    private static void confirmedBeforeDestroy(ActivityController<?> entry, List<Integer> actions) throws Exception {
        // The entry activity has already called finish() during create.
        assertTrue(entry.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the messages queued on the main looper; the flag must already be false here,
        // before pause, stop and destroy.
        assertFalse(com.zalroria.pay.constant.Constant.IS_CONFIRM);
        entry.pause().stop().destroy();
        AppRun.waitFor(() -> !actions.isEmpty());
        assertEquals(List.of(1), actions);
    }

    /** The card service, which the card library stand-in cannot reach, as it answers a card that needs 3-D Secure. */
    @Implements(Task.class)
    public static class ShadowCardService {
        @Implementation
        @SuppressWarnings("unchecked")
        protected void enqueue(Task.Callback callback) {
            // A card whose 3-D Secure status is UNVERIFIED, which the test relies on to start the
            // verifier's flow.
            Card card = new Card(null, null, "4242", null, 4, 2030, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, ThreeDSecureStatus.UNVERIFIED, "card");
            // Posted to the main looper so the token arrives later on the main thread, as an
            // asynchronous reply would.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Token("tok_3ds", card)));
        }
    }

    /** Records where the 3-D Secure flow starts (the stand-in opens no page). */
    @Implements(PayjpVerifier.class)
    public static class ShadowVerifier {
        /**
         * Static, so payByCard reads what the last call recorded, and it resets tokenId first.
         */
        static String tokenId;
        static Activity activity;

        @Implementation
        protected void startThreeDSecureFlow(TokenId id, Activity on) {
            tokenId = id.id;
            activity = on;
        }
    }

    /** The user's answer on the 3-D Secure page. */
    @Implements(PayjpVerifier.ThreeDSecureResult.class)
    public static class ShadowThreeDSecureResult {
        /**
         * Set by the test before each activity result; decides what isSuccess returns.
         */
        static boolean verified;

        @Implementation
        protected boolean isSuccess() {
            return verified;
        }
    }

    /** Records the app id the WeChat API of the entry activity is built with. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        static String appId;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String id) {
            appId = id;
            // Records the id, then builds the API with the three-argument overload, which this
            // shadow does not replace.
            return WXAPIFactory.createWXAPI(context, id, false);
        }
    }
}
