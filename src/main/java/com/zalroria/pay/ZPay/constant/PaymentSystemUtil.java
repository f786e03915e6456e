/*
 * Talks to the payment server for the verify, confirm and result steps, sending signed, encrypted
 * requests and checking the signature on each response. verifyPayment builds a PaymentRequest and
 * keeps it, with the merchant id, in static fields. confirmPayment reuses that stored request, so
 * it must follow a verifyPayment call and acts on the order verified last. All network work runs
 * on one background thread, where follow-up result lookups and status polls are queued from inside
 * a running task, and every outcome reaches the caller's callback on that thread.
 */
package com.zalroria.pay.ZPay.constant;

import android.text.TextUtils;
import android.util.Base64;

import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.ZPay.entity.payment.PaymentRequest;
import com.zalroria.pay.ZPay.entity.payment.PaymentResponse;
import com.zalroria.pay.ZPay.interfaces.OnValueCallback;
import com.zalroria.pay.ZPay.util.SignUtil;
import com.zalroria.pay.gson.FastJsonUtils;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.http.MyHttpClient;
import com.zalroria.pay.utils.KeyUtil;
import com.zalroria.pay.utils.LogUtils;
import com.zalroria.pay.utils.RSAUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class PaymentSystemUtil {

    private static String merchantId;
    private static PaymentRequest tempRequest;
    /**
     * Single thread, so requests run one at a time in submission order, and a poll's one-second
     * sleep delays every request queued behind it.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void verifyPayment(OrderPayEntity entity, String paymentData, OnValueCallback.Value2Callback<Boolean, String> callback) {
        tempRequest = new PaymentRequest();
        tempRequest.channel = entity.getChannel();
        tempRequest.merchantOrderCode = entity.getMerchant_order_code();
        tempRequest.providerStoreId = entity.getProvider_store_id();
        tempRequest.paymentData = paymentData;
        tempRequest.packageName = ZalroriaSDK.getApp().getPackageName();
        merchantId= entity.getMerchant_id();
        requestPaymentSystem(PayConstant.verifyUrl(), merchantId, tempRequest, callback);
    }

    public static void confirmPayment(String providerOrderCode, OnValueCallback.Value2Callback<Boolean, String> callback) {
        // Only type and token change, so channel, order code, payment data and package name stay
        // those set by verifyPayment.
        tempRequest.type = PaymentRequest.Type.CONFIRM;
        tempRequest.token = providerOrderCode;

        String url;
        if (PayChannel.PAY_JP.getChannelName().equals(tempRequest.channel)) {
            url = PayConstant.payJpConfirmUrl();
        }
        else if (PayChannel.GOOGLE_PAY.getChannelName().equals(tempRequest.channel)) {
            url = PayConstant.googleConfirmUrl();
        }
        else {
            url = PayConstant.confirmUrl();
        }
        requestPaymentSystem(url, merchantId, tempRequest, callback);
    }

    private static void requestPaymentSystem(String url, String merchantId, PaymentRequest request, OnValueCallback.Value2Callback<Boolean, String> callback) {
        // Each entry call creates a fresh counter, so the result lookup started after a non-Google
        // confirm gets its own full set of retries.
        requestPaymentSystem(url, merchantId, request, callback, new AtomicInteger(0));
    }

    private static void requestPaymentSystem(String url, String merchantId, PaymentRequest request, OnValueCallback.Value2Callback<Boolean, String> callback, AtomicInteger atomicInteger) {
        EXECUTOR.execute(() -> {
            try {
                // The same plain string is signed with the private key and encrypted with the
                // public key; the server receives the signature, the Base64 ciphertext and the
                // merchant id.
                String data = request.toSignString();
                LogUtils.i("payment request:" + data);
                String sign = RSAUtil.sign(data.getBytes(), KeyUtil.getPrivateKey());
                byte[] payData = data.getBytes();
                byte[] encryptBytes = RSAUtil.encryptByPublicKey(payData, KeyUtil.getPublicKey());
                String response = MyHttpClient.postFormSync(url, sign, Base64.encodeToString(encryptBytes, Base64.NO_WRAP), merchantId);
                // An empty or null response fails at once, with no retry.
                if (TextUtils.isEmpty(response)) {
                    requestResultFail(callback, "service not response");
                    return;
                }
                // The response is Base64-decoded and then decrypted with the private key before
                // being parsed.
                byte[] decrypt = RSAUtil.decryptByPrivateKey(Base64.decode(response, Base64.NO_WRAP), KeyUtil.getPrivateKey());
                String dec = new String(decrypt, StandardCharsets.UTF_8);
                LogUtils.i("payment url: " + url + "\npayment response:" + dec);
                PaymentResponse paymentResponse = FastJsonUtils.fromJson(dec, PaymentResponse.class);

                // The data object is serialized and parsed back into a map, then sorted by key
                // through a TreeMap, so buildQuery sees the fields in a fixed order before the
                // signature check.
                String dataString = GsonUtils.toJson(paymentResponse.getData());
                Map dataMap = FastJsonUtils.fromJson(dataString, HashMap.class);
                String query = request.buildQuery(new TreeMap<>(dataMap));
                boolean verify = SignUtil.verify(query, paymentResponse.getSign());

                if (!verify) {
                    requestResultFail(callback, "response sign verify fail");
                    return;
                }
                // Only code 0000 counts as success; any other code fails with the server's
                // message.
                if (paymentResponse.getCode().equals("0000")) {
                    switch (request.type) {
                        case VERIFY:
                            // verify
                            requestResultOk(callback, dataString);
                            break;
                        case CONFIRM:
                            // For Google Pay the confirm response itself is checked for the paid
                            // status and polled again at the confirm URL; every other channel
                            // switches the request to RESULT and queries the result URL.
                            if (PayChannel.GOOGLE_PAY.getChannelName().equals(request.channel)) {
                                checkPayResult(url, merchantId, request, callback, atomicInteger, paymentResponse);
                            } else {
                                request.type = PaymentRequest.Type.RESULT;
                                requestPaymentSystem(PayConstant.resultUrl(), merchantId, request, callback);
                            }
                            break;
                        case RESULT:
                            // url here is the result URL this request was sent to, so retries
                            // query it again.
                            checkPayResult(url, merchantId, request, callback, atomicInteger, paymentResponse);
                            break;
                    }
                    return;
                }
                requestResultFail(callback, paymentResponse.getMsg());

            } catch (Exception e) {
                // Any exception thrown during the round trip or in checkPayResult ends in a
                // failure callback instead of leaving the executor task.
                requestResultFail(callback, "payment exception:" + e);
            }

        });
    }

    /**
     * 检测支付回调结果
     */
    private static void checkPayResult(String url, String merchantId, PaymentRequest request, OnValueCallback.Value2Callback<Boolean, String> callback, AtomicInteger atomicInteger, PaymentResponse paymentResponse) throws Exception {
        // getString throws when status is missing, and the catch in requestPaymentSystem turns
        // that into a payment exception failure.
        JSONObject jsonObject = new JSONObject(paymentResponse.getData().toString());
        String status = jsonObject.getString("status");
        if (status.equals("paid")) {
            requestResultOk(callback, "success");
        } else {
            // getAndIncrement returns the count before increasing it, so values 0 to 4 allow a
            // retry: at most five retries follow the first check, one second apart, and a sixth
            // unpaid status gives timeout.
            if (atomicInteger != null && atomicInteger.getAndIncrement() < PayConstant.MAX_RETRY_TIMES) {
                Thread.sleep(1000);
                requestPaymentSystem(url, merchantId, request, callback, atomicInteger);
            } else {
                requestResultFail(callback, "timeout");
            }
        }
    }

    private static void requestResultOk(OnValueCallback.Value2Callback<Boolean, String> callback, String data) {
        callback.call(true, data);
    }

    private static void requestResultFail(OnValueCallback.Value2Callback<Boolean, String> callback, String message) {
        callback.call(false, message);
    }

    private PaymentSystemUtil() {
    }
}
