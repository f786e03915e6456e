/*
 * Asks the payment system to verify signed order data and, when the decrypted reply passes the
 * local IS_SIGN check, opens the returned PAY_DATA URI with an ACTION_VIEW intent from the stored
 * Activity on a background thread. Every failure branch logs and reports "Payment exception!"
 * through PaymentCommon.onPaymentError: missing encrypted data, an empty or unsigned reply, a
 * request failure or a launch exception. Call getInstance with the current Activity before
 * getVerifyPaymentData, because the launch uses the static Activity it stores.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.interfaces.VerifyDataCallBack;

import java.util.Map;

/**
 * Pay支付
 */
public class PayPayment extends BasePayment {

    /**
     * Static and replaced on every getInstance call, so it holds the most recent Activity.
     */
    private static Activity mAct;
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance.
     */
    public static volatile PayPayment mInstance;

    /**
     * Double-checked locking on the volatile mInstance; the activity argument replaces the stored
     * Activity on every call.
     */
    public static PayPayment getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (PayPayment.class) {
                if (mInstance == null) {
                    mInstance = new PayPayment(activity);
                }
            }
        }
        mAct = activity;
        return mInstance;
    }

    /**
     * Get the Activity onto PayPayment
     *
     * @param activity 当前Activity
     */
    private PayPayment(Activity activity) {
        mAct = activity;
    }

    /**
     * 请求支付系统验证支付数据，验证通过后调起支付APP
     */
    public void getVerifyPaymentData() {
        Map<String, String> maps = PaymentCommon.encryptSignData();
        if (maps != null) {
            String signResult = maps.get("SIGN_RESULT");
            String encodeData = maps.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);

            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String data) {
                    // Logs the raw reply before the empty check; string concatenation turns a null
                    // reply into the text "null".
                    Log.i("PAY-SDK", "请求到的支付系统验证支付数据---" + data);
                    if (!TextUtils.isEmpty(data)) {
                        String decryptResult = PaymentCommon.decryptData(data);
                        Map<String, Object> maps1 = PaymentCommon.verifyData(decryptResult);
                        Object isSign = maps1.get("IS_SIGN");
                        // verifyData must put a Boolean under IS_SIGN for this cast. PAY_DATA is
                        // the URI string passed on for launching.
                        if ((Boolean) isSign) {
                            String payData = (String) maps1.get("PAY_DATA");
                            Log.i("PAY-SDK", "调起PAY——PAY的支付数据---" + payData);
                            doPayPayment(payData);
                        } else {
                            //本地验证支付数据返回结果未通过
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } else {
                        //验证支付数据返回结果为空
                        Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                }

                @Override
                public void failure(String msg) {
                    //支付系统请求返回异常信息
                    Log.i("PAY-SDK", "支付系统验证支付数据异常---" + msg);
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            });
        } else {
            Log.i("PAY-SDK", "加密和编码的数据为---NULL");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }


    /**
     * Pay支付
     */
    public void doPayPayment(String paymentUrl) {
        // The launch happens on a new thread. Exceptions from startActivity, such as no installed
        // app handling the URI, are caught there, logged only as SYSTEM_UNKNOWN_ERROR without the
        // exception details, and reported as a payment error.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // mAct is read when the thread runs, so the intent starts from whichever
                    // Activity the latest getInstance call stored.
                    launchUri(mAct, paymentUrl);
                } catch (Exception e) {
                    Log.i("PAY-SDK", "SYSTEM_UNKNOWN_ERROR");
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            }
        };
        new Thread(myRunnable).start();
    }

    /**
     * 调用支付APP
     */
    private void launchUri(Activity activity, String uriString) {
        Log.i("PAY-SDK", "launchUri");
        Uri uri = Uri.parse(uriString);
        Intent vIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(vIntent);
    }

}
