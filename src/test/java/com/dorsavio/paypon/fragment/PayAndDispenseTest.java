package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.dorsavio.paypon.databinding.GoodsInfoFragmentBinding;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewDriveSuccessFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.payment.AliPayment;
import com.zalroria.pay.payment.PayPayment;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Phone;
import stubs.StandIns;

/** From the scan to the capsule: the usage agreement, paying, the drive and the wait for the capsule (jobs 5, 9-12). */
@RunWith(RobolectricTestRunner.class)
public class PayAndDispenseTest {

    @Test
    public void theUsageAgreementIsStoredAndItsScanReachesTheGoods() throws Exception {
        MainActivity activity = AppRun.start();
        Phone.ready();
        Constant.setAgreeUsage(false);
        Constant.setGoodsId(0);
        activity.findViewById(R.id.rlt_home_scan).performClick();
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
    public void payingCreatesTheOrderAndACancelledPaymentFails() throws Exception {
        MainActivity activity = toPaymentList("QRC-000000001-1-HN", "com.eg.android.AlipayGphone");
        tap(activity, "AliPay");
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof PayFailFragment);
        OrderRecord record = Constant.mDbController.searchByWhere(Constant.getOrderCode());
        assertEquals("alipay", record.getPayment_type());
        assertEquals(300, record.getPayment_amount());
        assertEquals("PENDING", record.getOrder_status());
    }

    @Test
    public void aPaidOrderDrivesTheMachineAndItsCapsuleDrops() throws Exception {
        MainActivity activity = payWithPayPay("QRC-000000001-1-HN");
        AppRun.comeBack();
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewPaySuccessFragment);
        OrderRecord record = Constant.mDbController.searchByWhere(Constant.getOrderCode());
        assertEquals("PAID", record.getOrder_status());
        assertTrue(record.getIs_machine_start());
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewDriveSuccessFragment);
        JSONArray orders = new JSONObject(AppRun.request(callBack -> RequestDataCom.onOrderHistory(activity, 0, 10, callBack))[1])
                .getJSONArray("list_order");
        assertEquals(Constant.getOrderCode(), orders.getJSONObject(0).getString("order_code"));
        assertEquals(3, orders.getJSONObject(0).getInt("customer_order_status"));
    }

    @Test
    public void aCapsuleThatDoesNotDropEndsTheWaitAfterAMinute() throws Exception {
        MainActivity activity = payWithPayPay("QRC-000000006-1-HN");
        AppRun.comeBack();
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewPaySuccessFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof DriveFailTimeOutFragment);
        assertTrue(screenText(AppRun.screen(activity).requireView()).contains(Constant.getOrderCode()));
    }

    /** Scans the machine with the payment app installed, agrees to the goods and waits for the payment methods. */
    static MainActivity toPaymentList(String qrCode, String paymentApp) throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = paymentApp;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        AliPayment.mInstance = null;
        PayPayment.mInstance = null;
        MainActivity activity = AppRun.start();
        Phone.ready();
        Constant.setAgreeUsage(true);
        activity.findViewById(R.id.rlt_home_scan).performClick();
        Phone.scan(activity, qrCode);
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof GoodsInfoFragment);
        AppRun.<GoodsInfoFragmentBinding>binding(activity).getViewModel().okOnClickCommand.execute();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof PaymentListFragment);
        return activity;
    }

    /** Taps the payment method with this label once the list shows it. */
    static void tap(MainActivity activity, String label) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_pay_methods_list);
        View[] item = new View[1];
        AppRun.waitFor(() -> {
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
        String[] wallet = {""};
        AppRun.runUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            wallet[0] = started == null ? wallet[0] : String.valueOf(started.getData());
            return wallet[0].startsWith("paypay");
        });
        String order = Constant.getOrderCode();
        assertEquals("paypay://payment?link_key=" + order, wallet[0]);
        assertEquals("CREATE", Constant.mDbController.searchByWhere(order).getOrder_status());
        StandIns.setPaid(order);
        return activity;
    }

    /** The texts a view shows, joined. */
    static String screenText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(screenText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
