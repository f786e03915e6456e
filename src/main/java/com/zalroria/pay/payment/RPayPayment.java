/*
 * Starts a Rakuten Pay payment once the request round-trip in PaymentCommon succeeds. getInstance
 * returns one shared instance but replaces the stored Activity on every call. getVerifyPaymentData
 * signs and sends the order, then on the HTTP thread it decrypts and verifies the reply and passes
 * the gateway code and transaction id to doRPayment. doRPayment starts another thread that builds
 * an RPayPaymentRequest with a result PendingIntent and launches the payment Activity. Each
 * failure along the way is reported as "Payment exception!" through PaymentCommon.onPaymentError.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.interfaces.VerifyDataCallBack;

import java.util.Map;

import jp.co.rakuten.pay.sdk.RPayClient;
import jp.co.rakuten.pay.sdk.RPayHelper;
import jp.co.rakuten.pay.sdk.RPayPaymentRequest;

/**
 * @ClassName RPayPayment
 * @Description rakuten payment
 */
public class RPayPayment extends BasePayment {
    /**
     * Static, so the Activity passed on the latest call is held until the next call.
     */
    private static Activity mAct;
    public static volatile RPayPayment mInstance;

    /**
     * 单例获取对象
     *
     * @param act NOT NULL
     */
    public static RPayPayment getInstance(Activity act) {
        if (mInstance == null) {
            synchronized (RPayPayment.class) {
                if (mInstance == null) {
                    mInstance = new RPayPayment(act);
                }
            }
        }
        // The constructor stores the Activity only on first creation, so this line refreshes it on
        // every call.
        mAct = act;
        return mInstance;
    }

    private RPayPayment(Activity act) {
        mAct = act;
    }

    /**
     * 请求支付数据后，验证返回数据
     */
    public void getVerifyPaymentData() {
        // A null result means signing or encryption threw, and that failure has already been
        // reported inside encryptSignData.
        Map<String, String> encryptSignData =PaymentCommon.encryptSignData();
        if (encryptSignData != null) {
            String signResult = encryptSignData.get("SIGN_RESULT");
            String encodeData = encryptSignData.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---" + "signResult:" + signResult + "---encodeData:" + encodeData);
            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String feedback) {
                    Log.i("PAY-SDK", "请求到的支付系统验证支付数据---" + feedback);
                    if (!TextUtils.isEmpty(feedback)) {
                        // Runs on the thread started by PaymentCommon.getVerifyPaymentData, not on
                        // the UI thread.
                        String decodeData = PaymentCommon.decryptData(feedback);
                        Map<String, Object> verifyData = PaymentCommon.verifyData(decodeData);
                        // verifyData always sets IS_SIGN, so this unboxing cannot meet a missing
                        // key.
                        boolean verify = (boolean) verifyData.get("IS_SIGN");
                        if (verify) {
                            // These keys are filled only in verifyData's "rakuten" case, so any
                            // other PAYMENT_TYPE yields null here.
                            String gateway_code = (String) verifyData.get("GATEWAY_CODE");
                            String transaction_id = (String) verifyData.get("TRANSACTION_ID");
                            Log.i("PAY-SDK", "调起R——PAY的支付数据---" + gateway_code + " " + transaction_id);
                            doRPayment(gateway_code, transaction_id);
                        } else {
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } else {
                        Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                }

                @Override
                public void failure(String errMsg) {
                    Log.i("PAY-SDK", "支付系统验证支付数据异常---" + errMsg);
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            });
        } else {
            Log.i("PAY-SDK", "加密和编码的数据为---NULL");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }

    /**
     * 启动R-PAY
     */
    public void doRPayment(String gateway_code,String transaction_id) {
        // launchUri reads mAct when the thread runs, so a getInstance call in the meantime changes
        // which Activity is used.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception that launchUri does not handle itself is reported here as a
                    // payment error.
                    launchUri(mAct, gateway_code, transaction_id);
                } catch (Exception e) {
                    Log.i("PAY-SDK", "SYSTEM_UNKNOWN_ERROR");
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            }
        };
        new Thread(runnable).start();
    }

    private void launchUri(Activity act,String gateway_code,String transaction_id) {
        Log.i("PAY-SDK", "launchUri");
        // The payment result is delivered through this PendingIntent to Common.rPayClass.
        PendingIntent pendingIntent = RPayHelper.newResultPendingIntent(act, Common.rPayClass);
        RPayPaymentRequest request = new RPayPaymentRequest.Builder()
                .gatewayCode(gateway_code)
                .transactionId(transaction_id)
                .resultIntent(pendingIntent)
                .build();
        try {
            RPayClient payClient = new RPayClient.Builder(act).build();
            Intent intent = payClient.newRPayIntent(request);
            act.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.i("PAY-SDK", "SYSTEM_UNKNOWN_ERROR");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }
}
