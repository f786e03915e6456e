/*
 * Starts an AU wallet payment by opening the invokeInfo URI from AuPayParams with an ACTION_VIEW
 * intent on the top activity. The result does not come back through pay. Instead, the listener is
 * stored in the singleton and fired later, when onAuPayResponse is called with a code and message.
 * So pay must run before onAuPayResponse, and each new pay call replaces the previous listener.
 */
package com.zalroria.pay.ZPay.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.AuPayParams;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.util.ActivityUtils;

/**
 * AU 钱包
 */
public class AuPay implements IPayProcessor {


    public static volatile AuPay sInstance;

    /**
     * Listener from the most recent pay call. It is not cleared after a response, so a repeated
     * onAuPayResponse reaches it again.
     */
    private OnPayResultListener mListener;

    public static AuPay getInstance() {
        if (sInstance == null) {
            synchronized (AuPay.class) {
                if (sInstance == null) {
                    sInstance = new AuPay();
                }
            }
        }
        return sInstance;
    }

    private AuPay() {
    }

    /***
     * aupay支付
     */
    public void pay(PayParams payParams, OnPayResultListener listener) {
        if(payParams instanceof AuPayParams){
            AuPayParams auPayParams = (AuPayParams) payParams;
            Activity activity = ActivityUtils.getInstance().getTopActivity();

            if(activity == null){
                listener.onPayResult(new PayResult(-1, "no activity", null));
                return;
            }
            // Stored before the wallet is opened so the later response can find it.
            mListener = listener;
            // The invokeInfo string is used as-is as the URI for whatever app handles ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(auPayParams.getInvokeInfo()));
            activity.startActivity(intent);
        }else{
            listener.onPayResult(new PayResult(-1, "params error", null));
        }
    }

    /**
     * Forwards an externally received code and message to the stored listener, with no result map.
     * It does nothing if no pay call has stored a listener yet.
     */
    public void onAuPayResponse(int code, String result) {
        if (mListener != null) mListener.onPayResult(new PayResult(code, result, null));
    }
}
