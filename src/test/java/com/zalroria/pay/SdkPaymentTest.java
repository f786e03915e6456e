/*
 * Robolectric tests of the first-generation payment path: SdkManager.onPayment called for each
 * channel against the server that StandIns.start sets up. The @Before method registers one
 * PaymentCallBack that writes each resultStatus as "payStatus,action,msg" and each failure as its
 * message into results, and result() takes the oldest entry, so every expected answer is read in
 * order. Channels that hand off to a provider's app are checked through the next started
 * activity's intent, then through SdkManager.broadcastReceiver, which stands for the user's return
 * and yields the polled result.
 */
package com.zalroria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.application.MyApplication;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.payment.BasePayment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StandIns;

/** Gen-1 payments: SdkManager.onPayment as PaymentListFragment calls it, against the stand-in SDK server. */
@RunWith(RobolectricTestRunner.class)
public class SdkPaymentTest {
    /**
     * Static, so the counter keeps rising across the test instances JUnit creates; joined with the
     * time, it keeps order codes distinct.
     */
    private static final AtomicInteger ORDERS = new AtomicInteger();
    private final List<String> results = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        StandIns.start();
        // BasePayment.mWxApi is static; clearing it keeps a WeChat API created in one test from
        // being seen by the next.
        BasePayment.mWxApi = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @Override
            public void resultStatus(int payStatus, int action, String msg) {
                // For example, payStatus 1, action 0 and an empty message give "1,0,".
                results.add(payStatus + "," + action + "," + msg);
            }

            @Override
            public void failure(String msg) {
                results.add(msg);
            }
        });
    }

    /** Pays a new order as PaymentListFragment does (the order JSON of the backend as track2); returns its code. */
    private String pay(String type) {
        String order = "SDK" + System.currentTimeMillis() + ORDERS.incrementAndGet();
        // The JSON goes in as the order data; the order code appears in it twice, once as is and
        // once after "TR" as the trade code.
        String json = "{\"channel\":\"" + type + "\",\"payment_kind\":\"" + type + "\",\"merchant_id\":\"M001\","
                + "\"provider_store_id\":\"S001\",\"merchant_order_code\":\"" + order + "\",\"trade_code\":\"TR" + order
                + "\",\"zalroria_token\":\"tok\",\"amount\":300}";
        SdkManager.onPayment(activity, order, "S001", "M001", type, 300, json,
                activity.findViewById(android.R.id.content), RPaymentResultActivity.class);
        return order;
    }

    private String result() throws InterruptedException {
        AppRun.waitFor(() -> !results.isEmpty());
        // remove(0) consumes the entry, so each call returns the next answer and a surplus answer
        // would shift every later check.
        return results.remove(0);
    }

    @Test
    public void channelsAnsweredInsideTheSdkReportThroughTheCallback() throws Exception {
        // Each row is a channel and its first expected answer; "0,0," means payStatus 0, action 0
        // and an empty message.
        String[][] rows = {
                // Alipay: verified, then the stand-in PayTask answers cancelled (6001): unpaid at once, no poll
                {"alipay", "0,0,"},
                // Google Pay (Wallet): this device is not ready to pay, so it stops before verifying
                {"google", "Payment exception!"},
                {"cash", "Invalid parameter"},
        };
        for (String[] row : rows) {
            pay(row[0]);
            // The channel name is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], result());
        }
    }

    @Test
    public void providerAppsOpenWithTheVerifiedDataAndTheReturnBroadcastConfirmsAndPolls() throws Exception {
        Object[][] rows = {
                // type, payType of the broadcast sent when the user comes back, order paid at the server
                {"line", 3, false}, {"paypay", 7, true}, {"aupay", 10, true}, {"rakuten", 11, true},
        };
        for (Object[] row : rows) {
            String order = pay((String) row[0]);
            // the link, deeplink or transaction id handed to the provider's app came from the verify reply
            String opened = opened().toUri(0);
            assertTrue(opened, opened.contains(order));
            returnAndPoll(order, (Integer) row[1], (Boolean) row[2]);
            // StandIns.confirmed returns the channel that confirmed the order, so this proves the
            // confirm call ran for this order.
            assertEquals(row[0], StandIns.confirmed(order));
        }
    }

    @Test
    public void wechatPaysWithTheRegisteredAppIdAndItsAnswerOnlyPolls() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // An installed package named com.tencent.mm lets the SDK find WeChat on the device.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        // With an empty app id the first payment stops at the registration check.
        Common.setWxAppId("");
        pay("wechat");
        assertEquals("Please register wechat APPID in application first", result());

        SdkManager.registerWxAppId(MyApplication.WX_APP_ID);
        String order = pay("wechat");
        // The prepayId extra is "wx" followed by the order code, taken from the server's reply.
        assertEquals("wx" + order, opened().getStringExtra("prepayId"));
        returnAndPoll(order, 1, true);
        // Null shows that the WeChat return only polls and confirms nothing.
        assertNull(StandIns.confirmed(order));
    }

    /** The next activity started, by the SDK's worker threads. */
    private Intent opened() throws InterruptedException {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals; assigning inside the condition keeps the intent that ended the wait.
        Intent[] opened = new Intent[1];
        AppRun.waitFor(() -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        return opened[0];
    }

    /** The user comes back from the provider's app: the app's broadcast of payType, then the polled result. */
    private void returnAndPoll(String order, int payType, boolean paid) throws InterruptedException {
        if (paid) {
            // Marked paid before the receiver is made, since the poll it triggers must already see
            // the paid state.
            StandIns.setPaid(order);
        }
        BroadcastReceiver receiver = SdkManager.broadcastReceiver(activity, "", payType);
        // paid: the MAC of the machine last connected goes with it
        assertEquals(payType + "", paid ? "1,1," + Common.getMacAddress() : "1,0,", result());
        // Unregistering leaves the next row's receiver as the only one listening.
        activity.unregisterReceiver(receiver);
    }

    @Test
    public void stripeWindowClosedByTheUserReportsTheCancelTextOfTheLanguageMap() throws Exception {
        SdkManager.languageChange(Map.of("KEY_CANCEL", "Payment cancelled"));
        // Clearing the static window lets the wait below see only the window opened for this
        // order.
        Common.stripeWindow = null;
        String order = pay("stripe");
        AppRun.waitFor(() -> Common.stripeWindow != null && Common.stripeWindow.isShowing());
        View window = Common.stripeWindow.getContentView();
        AppRun.waitFor(() -> shadowOf((WebView) window.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        // The WebView loads the Stripe page for this order code.
        assertEquals("http://pay-release.example:21008/stripe/" + order,
                shadowOf((WebView) window.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Closing the window through its back control reports the KEY_CANCEL text from the map set
        // above.
        window.findViewById(R.id.rlt_stripe_back).performClick();
        assertEquals("Payment cancelled", result());
    }

    @Test
    public void payJpCardDialogChecksTheEntryAndAFailedTokenReachesTheCallback() throws Exception {
        pay("payjp");
        AppRun.waitFor(() -> dialog("PayJpDialogFragment") != null);
        View card = dialog("PayJpDialogFragment");
        card.findViewById(R.id.tv_phone).performClick();
        // The first row leaves every field empty, the second uses month 13, the third leaves the
        // phone empty; each expects its own error message.
        String[][] entries = {
                // card, month, year, cvc, name, phone: the error shown
                {"", "", "", "", "", "", "カード番号を入力してください。"},
                {"4242424242424242", "13", "30", "123", "TARO", "9012345678", "正しい有効期限を入力してください。"},
                {"4242424242424242", "12", "30", "123", "TARO", "", "追加情報を入力してください。"},
        };
        // Column order matches the entry rows; the email field is not set in this test.
        int[] fields = {R.id.edt_card, R.id.edt_month, R.id.edt_year, R.id.edt_cvc, R.id.edt_name, R.id.edt_phone};
        for (String[] entry : entries) {
            for (int i = 0; i < fields.length; i++) {
                ((EditText) card.findViewById(fields[i])).setText(entry[i]);
            }
            card.findViewById(R.id.rlt_pay).performClick();
            AppRun.waitFor(() -> dialog("PayJpErrorDialogFragment") != null);
            View error = dialog("PayJpErrorDialogFragment");
            assertEquals(entry[6], ((TextView) error.findViewById(R.id.message_tv)).getText().toString());
            // The error dialog is dismissed and its removal awaited, so the next entry's wait
            // cannot find the old one.
            error.findViewById(R.id.confirm_btn).performClick();
            AppRun.waitFor(() -> dialog("PayJpErrorDialogFragment") == null);
        }
        ((EditText) card.findViewById(R.id.edt_phone)).setText("9012345678");
        card.findViewById(R.id.rlt_pay).performClick();
        // the card stand-in cannot reach its service: createToken fails
        assertEquals("問題が発生しました。", result());
        // After the failure the card dialog is gone.
        assertNull(dialog("PayJpDialogFragment"));
    }

    /** The view of the dialog fragment shown under this tag, or null. */
    private View dialog(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }
}
