/*
 * Follows the same verify-then-pay flow as the Alipay path, but the checked payment data is a URI
 * opened with an ACTION_VIEW intent. The order data is signed and encrypted, sent to the payment
 * system, and the decrypted reply's signature is checked locally before launching. The launch uses
 * the Activity from the latest getInstance call. Each failure branch reports through
 * PaymentCommon.onPaymentError, with messages that differ between branches.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.interfaces.VerifyDataCallBack;

import java.util.Map;

public class AuPayment extends BasePayment {
    /**
     * volatile lets the double-checked null test see a fully built instance.
     */
    public static volatile AuPayment mInstance;
    private static Activity mAct;

    /**
     * The most recent Activity passed is kept and used to launch the payment.
     */
    public static AuPayment getInstance(Activity act) {
        if (mInstance == null) {
            synchronized (AuPayment.class) {
                if (mInstance == null) {
                    mInstance = new AuPayment(act);
                }
            }
        }
        // Set on every call outside the lock, so the launch uses whichever Activity called last.
        mAct = act;
        return mInstance;
    }

    private AuPayment(Activity act) {
        mAct = act;
    }

    public void getVerifyPaymentData() {
        Map<String, String> map = PaymentCommon.encryptSignData();
        // A null map skips the server request and reports an error.
        if (null != map) {
            String signResult = map.get("SIGN_RESULT");
            String encodeData = map.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);

            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String resultMsg) {
                    Log.i("PAY-SDK", "请求到的支付系统验证支付数据---" + resultMsg);
                    if (!TextUtils.isEmpty(resultMsg)) {
                        // 验签
                        String decryptedResult = PaymentCommon.decryptData(resultMsg);

                        Map<String, Object> resultMap = PaymentCommon.verifyData(decryptedResult);
                        // IS_SIGN tells whether verifyData accepted the decrypted reply; PAY_DATA
                        // then holds the URI to open.
                        boolean isSign = (boolean) resultMap.get("IS_SIGN");
                        if (isSign) {
                            String aliPaymentData = (String) resultMap.get("PAY_DATA");
                            Log.i("PAY-SDK", "调起PAY——PAY的支付数据---" + aliPaymentData);
                            doPayPayment(aliPaymentData);
                        } else {
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            PaymentCommon.onPaymentError("验支付数据返回结果未通过");
                        }

                    } else {
                        Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
                        PaymentCommon.onPaymentError("验证支付数据返回结果为");
                    }

                }

                @Override
                public void failure(String msg) {
                    Log.i("PAY-SDK", "支付系统验证支付数据异常---" + msg);
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            });
        } else {
            Log.i("PAY-SDK", "加密和编码的数据为---NULL");
            PaymentCommon.onPaymentError("Payment exception!");
        }

    }


    public void doPayPayment(final String paymentUrl) {

        // The launch runs on a new thread; any exception there, such as no app handling the URI,
        // becomes a payment error.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    launchUri(mAct, paymentUrl);
                } catch (Exception e) {
                    Log.i("PAY-SDK", "SYSTEM_UNKNOWN_ERROR");
                    PaymentCommon.onPaymentError("Payment exception!");
                }

            }
        };
        Thread paymentThread = new Thread(payRunnable);
        paymentThread.start();
    }

    private void launchUri(Activity context, String paymentUrl) {
        Log.i("PAY-SDK", "launchUri");
        Uri uri = Uri.parse(paymentUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Throws ActivityNotFoundException when no installed app can open the URI; the catch in
        // doPayPayment reports it.
        context.startActivity(intent);
    }

}
