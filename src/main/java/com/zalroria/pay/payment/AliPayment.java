/*
 * Runs an Alipay payment through a singleton in stages. First the order data is signed and
 * encrypted and sent to the payment system for checking. The decrypted reply's signature is then
 * checked locally, and only after that is the Alipay SDK's payV2 run on a background thread. Its
 * result status is posted to a Handler, which sets Common.ALI_PAYMENT_STATUS and then either calls
 * verifyPaymentDataResult or reports the result directly. Each failure branch reports through
 * PaymentCommon.onPaymentError.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.interfaces.VerifyDataCallBack;
import com.zalroria.pay.payment.ali.PayResult;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayment extends BasePayment {
    /**
     * Shared singleton; mAct and myHandler are static too, so every caller sees the Activity and
     * Handler set by the latest getInstance call.
     */
    public static AliPayment mInstance;
    private static Activity mAct;
    public static MyHandler myHandler;

    /**
     * Later calls return the existing instance and switch it to act, keeping the first call's
     * Looper.
     */
    public static AliPayment getInstance(Activity act) {
        if (mInstance == null) {
            synchronized (AliPayment.class) {
                if (mInstance == null) {
                    mInstance = new AliPayment(act);
                }
            }
        }
        synchronized (AliPayment.class) {
            if (mAct != act) {
                mAct = act;
                // Rebuilding the Handler points its weak reference at the new Activity, so results
                // reach the current caller; the old Handler's Looper is reused.
                myHandler = new MyHandler(myHandler.getLooper(), act);
            }
        }
        return mInstance;
    }

    private AliPayment(Activity act) {
        mAct = act;
        // Looper.myLooper() is the constructing thread's Looper, so the first getInstance call
        // decides which thread later handles results.
        myHandler = new MyHandler(Looper.myLooper(), mAct);
    }

    public void getVerifyPaymentData() {
        // The map carries the signed result under SIGN_RESULT and the encoded order data under
        // ENCODE_DATA; a null map ends the flow with an error.
        Map<String, String> map = PaymentCommon.encryptSignData();
        if (null != map) {
            String signResult = map.get("SIGN_RESULT");
            String encodeData = map.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);

            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String resultMsg) {
                    if (!TextUtils.isEmpty(resultMsg)) {
                        String decryptedResult = PaymentCommon.decryptData(resultMsg);
                        // 验签通过后调用支付提供商支付方法
                        Map<String, Object> resultMap = PaymentCommon.verifyData(decryptedResult);
                        // IS_SIGN tells whether verifyData accepted the decrypted reply, and
                        // PAY_DATA then holds the order string passed to Alipay.
                        boolean isSign = (boolean) resultMap.get("IS_SIGN");
                        if (isSign) {
                            String aliPaymentData = (String) resultMap.get("PAY_DATA");
                            Log.i("PAY-SDK", "调起ALI——PAY的支付数据---" + aliPaymentData);
                            getAliPaymentResult(mAct, aliPaymentData);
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

    // 调用支付宝支付
    public void getAliPaymentResult(final Activity act, final String aliPaymentData) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and its status is
        // posted to myHandler instead of being handled here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(act);
                    Log.i("PAY-SDK", "支付宝---调起支付，支付数据：" + aliPaymentData);
                    Map<String, String> result = alipay.payV2(aliPaymentData, true);

                    Log.i("PAY-SDK", "支付宝---支付返回结果" + result);

                    PayResult payResult = new PayResult(result);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // handleMessage acts only on a what of 5 read from the message's data bundle,
                    // with the status under the msg key.
                    Common.onThread(myHandler, 5, 0, resultStatus);

                } catch (Exception e) {
                    Log.i("PAY-SDK", "支付宝异常信息---" + e);
                    // This runs on the pay thread, so the error callback is invoked off the
                    // Handler's thread.
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // payThread线程通过handler通知主线程
    static class MyHandler extends Handler {

        /**
         * Weak reference so a pending result does not keep a closed Activity alive.
         */
        private final WeakReference<Activity> mReference;

        // 在构造函数中传入需要持有的 Activity实例
        public MyHandler(Looper mainLooper, Activity activity) {
            super(mainLooper);
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.getData().getInt("what");
            msg.getData().getInt("arg");
            String strMsg = msg.getData().getString("msg");

            final Activity activity = mReference.get();
            // Once the Activity is gone or closing, queued messages are dropped and the result is
            // never reported.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null);
                return;
            }

            if (what == 5) {
                try {
                    Log.i("PAY-SDK", "支付宝---支付结果状态" + strMsg);
                    // Only ALI_PAY_RESULT counts as paid; any other status sets ALI_PAYMENT_STATUS
                    // to 0 and reports it with code 0 and an empty message.
                    if (strMsg.equals(Constant.StrConstant.ALI_PAY_RESULT)) {
                        Common.ALI_PAYMENT_STATUS = 1;
                        verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    } else {
                        Common.ALI_PAYMENT_STATUS = 0;
                        PaymentCommon.onPaymentResult(Common.ALI_PAYMENT_STATUS, 0, "");
                    }
                } catch (Exception e) {
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            }

        }
    }

}
