/*
 * Launches a Rakuten Pay payment through the Rakuten Pay SDK and maps the outcome to a PayResult.
 * getInstance(Class) must run first to record which activity receives the SDK result. Until then,
 * the no-argument getInstance throws. pay builds a payment request with a result PendingIntent
 * aimed at that activity, starts the SDK's intent and keeps the listener. The result is reported
 * only when onRakutenPayResponse is called with the intent that activity received.
 */
package com.zalroria.pay.ZPay.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.entity.params.RakutenPayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.util.ActivityUtils;

import jp.co.rakuten.pay.sdk.RPayClient;
import jp.co.rakuten.pay.sdk.RPayHelper;
import jp.co.rakuten.pay.sdk.RPayPaymentRequest;
import jp.co.rakuten.pay.sdk.RPayPaymentResult;

/**
 * 日本乐天支付
 */
public class RakutenPay implements IPayProcessor {


    /**
     * Set once by the first getInstance(Class) call. The no-argument getInstance only reads it.
     */
    public static volatile RakutenPay sInstance;

    // 支付结果页面
    private final Class<? extends Activity> resultActivity;

    /**
     * Listener from the latest pay call, read by onRakutenPayResponse.
     */
    private OnPayResultListener mListener;

    /**
     * Only the first call's resultActivity takes effect. Later calls return the existing instance
     * and ignore their argument.
     */
    public static RakutenPay getInstance(Class<? extends Activity> resultActivity) {
        if (sInstance == null) {
            synchronized (RakutenPay.class) {
                if (sInstance == null) {
                    sInstance = new RakutenPay(resultActivity);
                }
            }
        }
        return sInstance;
    }

    /**
     * Throws IllegalStateException unless getInstance(Class) has already created the singleton.
     */
    public static RakutenPay getInstance() {
        if(sInstance == null){
            throw new IllegalStateException("RakutenPay not initialized");
        }
        return sInstance;
    }

    /**
     * Stores the activity class that the SDK's result PendingIntent targets. A null value makes
     * every pay call fail with "no pay result activity".
     */
    public RakutenPay(Class<? extends Activity> resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public void pay(PayParams payParams, OnPayResultListener listener) {
        if(payParams instanceof RakutenPayParams){
            RakutenPayParams paymentRequest = (RakutenPayParams) payParams;
            Activity activity = ActivityUtils.getInstance().getTopActivity();
            if(activity == null){
                listener.onPayResult(new PayResult(-1, "no activity", null));
                return;
            }
            if(resultActivity == null){
                listener.onPayResult(new PayResult(-1, "no pay result activity", null));
                return;
            }
            // Stored before the SDK flow starts so the response handler can reach it. A later pay
            // call replaces it.
            mListener = listener;
            // 创建接收结果的 PendingIntent
            PendingIntent resultPendingIntent = RPayHelper.newResultPendingIntent(activity, resultActivity);

            // The gateway code and transaction id come straight from the params. The PendingIntent
            // tells the SDK where to deliver the result.
            RPayPaymentRequest payRequest = new RPayPaymentRequest.Builder()
                    .gatewayCode(paymentRequest.getGatewayCode())
                    .transactionId(paymentRequest.getTransactionId())
                    .resultIntent(resultPendingIntent)
                    .build();

            // The client is built from the top activity for this one request.
            RPayClient payClient = new RPayClient.Builder(activity)
                    .build();

            // The SDK builds the intent that opens its payment flow, and the top activity starts
            // it.
            Intent intent = payClient.newRPayIntent(payRequest);
            activity.startActivity(intent);

        }else{
            listener.onPayResult(new PayResult(-1, "params error", null));
        }
    }

    /**
     * Returns without reporting anything if the intent is null or no pay call has stored a
     * listener.
     */
    public void onRakutenPayResponse(Intent intent) {
        if(intent == null){
            return;
        }
        if(mListener == null){
            return;
        }
        // 处理支付响应结果
        RPayPaymentResult paymentResult = RPayPaymentResult.fromIntent(intent);
        paymentResult.getGatewayCode();
        paymentResult.getTransactionId();
        // Only the payment result and the response code feed the PayResult. The values from the
        // other getters are discarded.
        int payResult = paymentResult.getPaymentResult();
        String responseCode = paymentResult.getResponseCode();
        paymentResult.getTimestamp();
        paymentResult.getSignature();
        // 1 becomes code 0 (success) and 0 becomes -2 (cancel). Any other value becomes -1 with
        // the SDK response code in the message: for example, responseCode "X" gives "err=X".
        switch (payResult) {
            case 1:
                // 支付成功
                mListener.onPayResult(new PayResult(0, "success", null));
                break;
            case 0:
                // 用户取消支付
                mListener.onPayResult(new PayResult(-2, "cancel", null));
                break;
            default:
                // 支付失败
                mListener.onPayResult(new PayResult(-1, "err=" + responseCode, null));
                break;
        }
    }
}
