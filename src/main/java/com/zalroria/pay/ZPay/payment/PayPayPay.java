/*
 * Starts a PayPay payment by opening the invokeInfo URI from PaypayPayParams with an ACTION_VIEW
 * intent on the top activity. The result arrives separately, when onPayPayPayResponse is called
 * with a code and message. That method reports to the listener kept by the latest pay call. So pay
 * must come first, and a new pay replaces the earlier listener.
 */
package com.zalroria.pay.ZPay.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.entity.params.PaypayPayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.util.ActivityUtils;

/**
 * payPayPay 钱包
 */
public class PayPayPay implements IPayProcessor {


    public static volatile PayPayPay sInstance;

    /**
     * Listener from the most recent pay call. It is not cleared after delivery, so a second
     * response would reach it too.
     */
    private OnPayResultListener mListener;

    public static PayPayPay getInstance() {
        if (sInstance == null) {
            synchronized (PayPayPay.class) {
                if (sInstance == null) {
                    sInstance = new PayPayPay();
                }
            }
        }
        return sInstance;
    }

    private PayPayPay() {
    }

    /***
     * payPayPay支付
     */
    public void pay(PayParams payParams, OnPayResultListener listener) {
        if(payParams instanceof PaypayPayParams){
            PaypayPayParams paypayPayParams = (PaypayPayParams) payParams;
            Activity activity = ActivityUtils.getInstance().getTopActivity();

            if(activity == null){
                listener.onPayResult(new PayResult(-1, "no activity", null));
                return;
            }
            // Stored before the wallet app is opened so the later response has a target.
            mListener = listener;
            // The invokeInfo string is parsed directly as the URI to view.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paypayPayParams.getInvokeInfo()));
            activity.startActivity(intent);
        }else{
            listener.onPayResult(new PayResult(-1, "params error", null));
        }
    }

    /**
     * Wraps the code and message in a PayResult with no data map. It is ignored if pay has not
     * stored a listener.
     */
    public void onPayPayPayResponse(int code, String result) {
        if (mListener != null) mListener.onPayResult(new PayResult(code, result, null));
    }
}
