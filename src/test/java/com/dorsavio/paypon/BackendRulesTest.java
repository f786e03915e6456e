/*
 * Drives the running app against the StandIns servers to check how it follows the backend: an
 * order stays unpaid until marked paid, the refund screen fills only for paid orders, history
 * pages orders ten at a time with their states, a request encrypted with the wrong server key
 * fails, and a rejected token or unknown customer leads to a new login or registration. Each test
 * starts with a freshly registered, logged-in customer, creates orders through the app's own
 * request and marks them paid through StandIns.
 */
package com.dorsavio.paypon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RecordActivity;
import com.dorsavio.paypon.databinding.ActivityRecordBinding;
import com.dorsavio.paypon.databinding.HomeFragmentBinding;
import com.dorsavio.paypon.databinding.PaymentListFragmentBinding;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.fragment.RefundFragment;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.model.RecordViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

/** The backend's rules as the app meets them: orders and their states, refunds, paging, keys and tokens. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    /** Creates an order at machine 101 through the app's own request, as the payment list does; its order code. */
    private static String createOrder(MainActivity activity) throws Exception {
        // The order is created for the machine held in Constant, so the id is set first.
        Constant.setMachineId(101);
        String[] answer = AppRun.request(callBack -> RequestDataCom.onOrderCodeAndPaymentData(activity, "payjp", 300, callBack));
        assertEquals("true", answer[0]);
        // The reply's data is JSON; its merchant_order_code is what later steps put into
        // Constant.setOrderCode.
        return new JSONObject(answer[1]).getString("merchant_order_code");
    }

    @Test
    public void anOrderStaysUnpaidUntilThePaymentServerHasItPaid() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        // The payment list is shown so its binding, and through it the view model, can be reached.
        AppRun.show(activity, new PaymentListFragment());
        String order = createOrder(activity);
        Constant.setOrderCode(order);

        // The order is not yet paid at the server, so asking for its result sends the app to
        // PayFailFragment.
        AppRun.<PaymentListFragmentBinding>binding(activity).getViewModel().getPaymentResult();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof PayFailFragment);

        StandIns.setPaid(order);
        String[] paid = AppRun.request(callBack -> RequestDataCom.onPaymentResult(activity, callBack));
        assertEquals("true", paid[0]);
        assertTrue(new JSONObject(paid[1]).getBoolean("order_payment_status"));
    }

    @Test
    public void refundShowsThePaidGoodsAndAnUnpaidOrderIsNotRefunded() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        String paid = createOrder(activity);
        String unpaid = createOrder(activity);
        StandIns.setPaid(paid);

        Constant.setOrderCode(paid);
        AppRun.show(activity, new RefundFragment());
        View screen = AppRun.screen(activity).requireView();
        // The refund screen loads for the order code in Constant; the price reaches its text only
        // after the reply arrives, so the test waits for 300 from createOrder.
        AppRun.waitFor(() -> AppRun.text(screen, R.id.txt_refund_price_val).equals("300円"));
        assertEquals("Animal Capsule", AppRun.text(screen, R.id.txt_refund_name_val));

        Constant.setOrderCode(unpaid);
        AppRun.show(activity, new RefundFragment());
        View refused = AppRun.screen(activity).requireView();
        // With no goods to show, the test takes the shared gifLayout turning GONE as the end of
        // the screen's request; both texts must then still be empty.
        AppRun.waitFor(() -> Constant.gifLayout.getVisibility() == View.GONE);
        assertEquals("", AppRun.text(refused, R.id.txt_refund_name_val));
        assertEquals("", AppRun.text(refused, R.id.txt_refund_price_val));
    }

    @Test
    public void historyListsTheCustomersOrdersTenAtATimeWithTheirStates() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            orders.add(createOrder(activity));
        }
        // Orders 11 and 10 are the two newest; 10 is then refunded, so the first page holds one
        // paid, one refunded and then unpaid orders.
        StandIns.setPaid(orders.get(11));
        StandIns.setPaid(orders.get(10));
        Constant.setOrderCode(orders.get(10));
        assertEquals("true", AppRun.request(callBack -> RequestDataCom.onRefundResult(activity, callBack))[0]);

        AppRun.tapMenu(activity, R.id.rlt_record);
        // Robolectric records the intent without opening RecordActivity, so the test builds the
        // activity from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        RecordActivity history = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        RecordViewModel model = ((ActivityRecordBinding) DataBindingUtil.getBinding(((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        RecyclerView list = history.findViewById(R.id.recy_notice_list);
        // Ten is one page of the twelve orders; at least three laid-out rows are needed for the
        // getChildAt checks below.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() >= 3);

        // newest first: the paid one, the refunded one, then orders never paid
        assertEquals(orders.get(11), AppRun.text(list.getChildAt(0), R.id.txt_order_code));
        assertEquals("決済成功", AppRun.text(list.getChildAt(0), R.id.txt_status));
        assertEquals("返金", AppRun.text(list.getChildAt(1), R.id.txt_status));
        assertEquals("決済失敗", AppRun.text(list.getChildAt(2), R.id.txt_status));
        assertEquals(12, (int) model.noticeTotal.get());

        pullUp(history, list);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // After the second page the oldest order, created first, is last of the twelve.
        assertEquals(orders.get(0), model.mRecordList.get(11).getOrder_code());
        pullUp(history, list);
        // A second pull finds nothing beyond twelve, so after the looper idles the count is
        // unchanged and loadNum is still 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(1, (int) model.loadNum.get());
    }

    /** The user's pull at the end of the list. */
    private static void pullUp(RecordActivity history, RecyclerView list) throws InterruptedException {
        // Scrolling to the last row puts the list at its end, and idling lets it lay out before
        // the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = history.findViewById(R.id.smart_refresh);
        long now = SystemClock.uptimeMillis();
        // A press at y 400 dragged to y 100, a 300-pixel upward pull, then released; all three
        // events share one time stamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    @Test
    public void aScannedCodeGetsItsMachineAndARequestTheServerCannotDecryptFailsAsAnyFailedRequest() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        HomeViewModel home = AppRun.<HomeFragmentBinding>binding(activity).getViewModel();
        Constant.setQRCode("QRC-000000001-1-HN");
        Constant.setMachineId(0);
        // The server key is kept so finally can put it back for the later requests and tests.
        String serverKey = System.getProperty("paypon.server.publicKey");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // A freshly generated 1024-bit public key replaces the server's, so requests encrypted
        // with it cannot be decrypted at the server.
        System.setProperty("paypon.server.publicKey", Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP));
        try {
            home.requestMacAddress();
            // The failed request must end as any failed one does: its toast shown, gifLayout
            // hidden and no machine id stored.
            AppRun.waitFor(() -> "デバイス情報の取得に失敗しました".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, Constant.gifLayout.getVisibility());
            assertEquals(0, Constant.getMachineId());
        } finally {
            System.setProperty("paypon.server.publicKey", serverKey);
        }

        // With the right key back, the same code resolves to machine 101, and its goods, price and
        // sensor id are stored in Constant.
        home.requestMacAddress();
        AppRun.waitFor(() -> Constant.getMachineId() == 101);
        assertEquals("Animal Capsule", Constant.getGoodsName());
        assertEquals(300, Constant.getDrivePrice());
        assertEquals("SN0001", Constant.getSensorId());
    }

    @Test
    public void anInvalidTokenLogsInAgainAndAnUnknownCustomerRegistersAgain() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        int customer = Constant.getCustomerId();

        Constant.setToken("expired");
        // With a token the server rejects, the call fails and the app logs in again on its own;
        // the wait covers that background login.
        assertEquals("false", AppRun.request(callBack -> RequestDataCom.onPayMethods(activity, callBack))[0]);
        AppRun.waitFor(() -> !Constant.getToken().equals("expired") && Constant.getLoginStatus());
        assertEquals("true", AppRun.request(callBack -> RequestDataCom.onPayMethods(activity, callBack))[0]);

        String token = Constant.getToken();
        // An id the backend does not know makes the app register again; the backend gives back the
        // original customer id with a new token.
        Constant.setCustomerId(99999);
        assertEquals("false", AppRun.request(callBack -> RequestDataCom.onPayMethods(activity, callBack))[0]);
        AppRun.waitFor(() -> Constant.getCustomerId() == customer && !Constant.getToken().equals(token));
        assertTrue(Constant.getRegisterStatus());
        assertEquals("true", AppRun.request(callBack -> RequestDataCom.onPayMethods(activity, callBack))[0]);
    }
}
