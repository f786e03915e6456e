package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.databinding.GoodsInfoFragmentBinding;
import com.dorsavio.paypon.databinding.PaymentListFragmentBinding;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewDriveSuccessFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.dorsavio.paypon.wxapi.WXPayEntryActivity;
import com.zalroria.pay.constant.Common;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Phone;
import stubs.StandIns;

/** From the scan to the capsule: the usage agreement, paying, the drive and the wait for the capsule. */
@RunWith(RobolectricTestRunner.class)
public class PayAndDispenseTest {

    @Test
    public void theUsageAgreementIsStoredAndItsScanReachesTheGoods() throws Exception {
        MainActivity activity = AppRun.start();
        Phone.ready();
        // Clearing the agreement and the goods id first means the later asserts prove that the
        // check button stored the agreement and that the scan set the goods id.
        Constant.setAgreeUsage(false);
        Constant.setGoodsId(0);
        activity.findViewById(R.id.rlt_home_scan).performClick();
        // The check button appears only once the agreement screen shows, which happens after
        // tapping scan while the agreement flag is false.
        AppRun.waitFor(() -> activity.findViewById(R.id.check_bt) != null);
        activity.findViewById(R.id.check_bt).performClick();
        assertTrue(Constant.getAgreeUsage());
        activity.findViewById(R.id.rlt_usage_read).performClick();
        Phone.scan(activity, "QRC-000000001-1-HN");
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof GoodsInfoFragment);
        // the status query went out with this machine's goods
        assertEquals(501, Constant.getGoodsId());
    }

    @Test
    public void everyMethodTheListOffersCreatesItsOrderAndAnUnpaidAnswerEndsOnThePaymentFailedScreen() throws Exception {
        // Every payment package is installed before the app starts; the method list itself is
        // asserted below.
        MainActivity activity = toPaymentList("QRC-000000001-1-HN", "com.tencent.mm", "com.eg.android.AlipayGphone",
                "jp.naver.line.android", "jp.ne.paypay.android.app", "jp.auone.wallet", "jp.co.rakuten.pay");
        PaymentListViewModel payment = AppRun.<PaymentListFragmentBinding>binding(activity).getViewModel();
        // the list comes from the backend after the screen shows
        AppRun.waitFor(() -> payment.mPayMethods != null);
        // A copy taken once, so the loop's bound and its labels stay fixed while the screens are
        // rebuilt.
        List<String> methods = new ArrayList<>(payment.mPayMethods);
        assertEquals(List.of("payjp", "paypay", "line", "aupay", "rakuten", "alipay", "wechat", "stripe", "google"), methods);
        // Each pass goes from the list to a method, then to the failure screen, and back to the
        // list for the next row.
        for (int i = 0; i < methods.size(); i++) {
            RecyclerView list = activity.findViewById(R.id.rv_pay_methods_list);
            // An effectively final copy of the index for the lambdas below.
            int row = i;
            // The list is shown again on every pass, so the loop waits until the adapter holds all
            // the methods and at least one row is laid out.
            AppRun.waitFor(() -> list.getAdapter().getItemCount() == methods.size() && list.getChildCount() > 0);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // rows further down are scrolled into view first.
            list.scrollToPosition(row);
            AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            answerUnpaid(activity, methods.get(i));
            AppRun.runUntil(() -> AppRun.screen(activity) instanceof PayFailFragment);
            // The order record is looked up by the order code the tap just created; it must carry
            // this method's type and the price of 300.
            OrderRecord record = Constant.mDbController.searchByWhere(Constant.getOrderCode());
            assertEquals(methods.get(i), record.getPayment_type());
            assertEquals(300, record.getPayment_amount());
            // The title bar on the failure screen leads back to the payment list.
            activity.findViewById(R.id.rlt_title).performClick();
            AppRun.waitFor(() -> AppRun.screen(activity) instanceof PaymentListFragment);
        }
    }

    /** What the user meets after tapping the method, answered as the provider stand-ins do: not paid. */
    private static void answerUnpaid(MainActivity activity, String method) throws InterruptedException {
        // The switch works on the method key from the list; any key not listed here, including
        // alipay and google, falls to default and needs no action.
        switch (method) {
            case "payjp":
                AppRun.payByCard(activity);
                break;
            case "paypay":
            case "line":
            case "aupay":
                // For these three deep-link methods the opened intent's data string starts with
                // the key itself; for example "line" matches a data string that begins with
                // "line". comeBack then returns to the app.
                opened(intent -> intent.getDataString() != null && intent.getDataString().startsWith(method));
                AppRun.comeBack();
                break;
            case "rakuten":
                // This method's app is found by package; its "result_intent" PendingIntent wraps
                // the intent that the result activity is started with.
                PendingIntent back = opened(intent -> "jp.co.rakuten.pay".equals(intent.getPackage())).getParcelableExtra("result_intent");
                // the result activity finishes at once; the system then destroys it
                Robolectric.buildActivity(RPaymentResultActivity.class, shadowOf(back).getSavedIntent()).create().pause().stop().destroy();
                break;
            case "wechat":
                opened(intent -> "com.tencent.mm".equals(intent.getPackage()));
                // The entry activity is launched directly with an errCode of -2 as the unpaid
                // answer.
                Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", -2)).create().pause().stop().destroy();
                break;
            case "stripe":
                // The card-entry popup is a static field in Common and is set and shown
                // asynchronously, so the helper waits for both before it taps the popup's back
                // view.
                AppRun.waitFor(() -> Common.stripeWindow != null && Common.stripeWindow.isShowing());
                Common.stripeWindow.getContentView().findViewById(R.id.rlt_stripe_back).performClick();
                break;
            default:
                // Alipay and Google Pay answer inside the app: cancelled
        }
    }

    /** The next activity the app started that matches (the SDK starts them on its worker threads, after the BLE query). */
    private static Intent opened(Predicate<Intent> match) throws InterruptedException {
        // A one-element array lets the lambda keep the match between polls.
        Intent[] opened = new Intent[1];
        AppRun.runUntil(() -> {
            // getNextStartedActivity pops one queued intent per poll and returns null when the
            // queue is empty.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents that do not match are popped and dropped, so a later call cannot find them;
            // polling stops at the first match.
            opened[0] = next != null && match.test(next) ? next : opened[0];
            return opened[0] != null;
        });
        return opened[0];
    }

    @Test
    public void aPaidOrderDrivesTheMachineAndItsCapsuleDrops() throws Exception {
        MainActivity activity = payWithPayPay("QRC-000000001-1-HN");
        // Returning from the wallet app starts the payment check.
        AppRun.comeBack();
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewPaySuccessFragment);
        OrderRecord record = Constant.mDbController.searchByWhere(Constant.getOrderCode());
        assertEquals("PAID", record.getOrder_status());
        // The stored record must be both PAID and flagged as having started the machine.
        assertTrue(record.getIs_machine_start());
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewDriveSuccessFragment);
        // The first page of the order history, ten entries; element 1 of the answer is the JSON
        // body.
        JSONArray orders = new JSONObject(AppRun.request(callBack -> RequestDataCom.onOrderHistory(activity, 0, 10, callBack))[1])
                .getJSONArray("list_order");
        // The newest order heads the list, and it must be this one, with the status the backend
        // reports for it.
        assertEquals(Constant.getOrderCode(), orders.getJSONObject(0).getString("order_code"));
        assertEquals(3, orders.getJSONObject(0).getInt("customer_order_status"));
    }

    @Test
    public void aCapsuleThatDoesNotDropEndsTheWaitAfterAMinute() throws Exception {
        // The test name states that the capsule of this machine does not drop.
        MainActivity activity = payWithPayPay("QRC-000000006-1-HN");
        AppRun.comeBack();
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewPaySuccessFragment);
        // Moves the main looper's clock on by a minute, so delayed tasks such as the wait's
        // timeout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof DriveFailTimeOutFragment);
        // The timeout screen shows the current order code.
        assertTrue(screenText(AppRun.screen(activity).requireView()).contains(Constant.getOrderCode()));
    }

    /** Scans the machine with the payment apps installed, agrees to the goods and waits for the payment methods. */
    static MainActivity toPaymentList(String qrCode, String... paymentApps) throws Exception {
        // Each package is registered with the shadow PackageManager before the app starts.
        for (String paymentApp : paymentApps) {
            PackageInfo app = new PackageInfo();
            app.packageName = paymentApp;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        MainActivity activity = AppRun.start();
        Phone.ready();
        // With the agreement already stored, the scan goes on without the agreement screen seen in
        // the first test.
        Constant.setAgreeUsage(true);
        activity.findViewById(R.id.rlt_home_scan).performClick();
        Phone.scan(activity, qrCode);
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof GoodsInfoFragment);
        // The OK command is executed directly rather than by tapping a view.
        AppRun.<GoodsInfoFragmentBinding>binding(activity).getViewModel().okOnClickCommand.execute();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof PaymentListFragment);
        return activity;
    }

    /** Taps the payment method with this label once the list shows it. */
    static void tap(MainActivity activity, String label) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_pay_methods_list);
        View[] item = new View[1];
        AppRun.waitFor(() -> {
            // Only rows that are laid out are searched; the row's joined text must equal the label
            // exactly, and if several rows match, the last one is kept.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (screenText(list.getChildAt(i)).equals(label)) {
                    item[0] = list.getChildAt(i);
                }
            }
            return item[0] != null;
        });
        item[0].performClick();
    }

    /** Pays at the machine with PayPay: the app opens the PayPay app on the order and the user pays there. */
    static MainActivity payWithPayPay(String qrCode) throws Exception {
        MainActivity activity = toPaymentList(qrCode, "jp.ne.paypay.android.app");
        tap(activity, "PayPay");
        // String.valueOf turns null data into "null", so intents without data fail the match
        // instead of throwing.
        Intent wallet = opened(intent -> String.valueOf(intent.getData()).startsWith("paypay"));
        String order = Constant.getOrderCode();
        // The deep link carries the new order code as its link key.
        assertEquals("paypay://payment?link_key=" + order, wallet.getDataString());
        // Before payment the local record is still in the CREATE state.
        assertEquals("CREATE", Constant.mDbController.searchByWhere(order).getOrder_status());
        StandIns.setPaid(order);
        return activity;
    }

    /** The texts a view shows, joined. */
    static String screenText(View view) {
        // A TextView ends the recursion with its own text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Children are visited depth first and joined without separators; a view that is neither a
        // TextView nor a ViewGroup adds nothing. For example, a row holding the TextView "PayPay"
        // and an image yields "PayPay".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(screenText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
