package com.zalroria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.ZPay.constant.PaymentSystemUtil;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.gson.FastJsonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.StandIns;

/** The SDK's own code against the payment server: signed and encrypted requests, verified and decrypted replies. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServerWireTest {

    /** An order the backend created for the app's customer: the JSON the app hands to the SDK. */
    private static String createdOrder(MainActivity activity, String channel) throws Exception {
        // The order request is made for machine 101.
        Constant.setMachineId(101);
        // Element 0 is the success flag as a string, element 1 the order JSON.
        String[] answer = AppRun.request(callBack -> RequestDataCom.onOrderCodeAndPaymentData(activity, channel, 300, callBack));
        assertEquals("true", answer[0]);
        return answer[1];
    }

    /** How many of the SDK's logged payment-server replies said the order is unpaid. */
    private static long unpaidReplies() {
        // Counts logged replies that carry an unpaid status, one per poll seen.
        return ShadowLog.getLogsForTag("PAY-SDK").stream().filter(log -> log.msg.contains("\"status\":\"unpaid\"")).count();
    }

    @Test
    public void verifyHandsOutTheChannelDataAndConfirmWaitsForThePayment() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        String json = createdOrder(activity, "alipay");
        OrderPayEntity order = FastJsonUtils.fromJson(json, OrderPayEntity.class);
        // A thread-safe list, so appends from whatever thread the SDK answers on are seen by the
        // waits.
        List<String> answers = new CopyOnWriteArrayList<>();

        PaymentSystemUtil.verifyPayment(order, json, (success, data) -> answers.add(success + " " + data));
        AppRun.waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0).startsWith("true "));
        assertEquals("out_trade_no=" + order.getMerchant_order_code() + "&subject=capsule",
                new JSONObject(answers.get(0).substring(5)).getString("order_str"));

        PaymentSystemUtil.confirmPayment("2088000000000001", (success, data) -> answers.add(success + " " + data));
        // Two unpaid replies show that confirmation polls instead of answering at once.
        AppRun.waitFor(() -> unpaidReplies() == 2);
        // While the order stays unpaid, confirmation adds no answer.
        assertEquals(1, answers.size());
        StandIns.setPaid(order.getMerchant_order_code());
        AppRun.waitFor(() -> answers.size() == 2);
        // Once the order is paid, the poll ends with a single success answer.
        assertEquals("true success", answers.get(1));
    }
}
