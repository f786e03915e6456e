/*
 * Runs Google Pay for GooglePayParams by attaching GooglePayFragment to the top activity's support
 * fragment manager. It then turns the fragment's success or failure callback into a PayResult.
 * Success carries code 0 with the payment method id in the result map. Failure carries -1 with the
 * fragment's error text.
 */
package com.zalroria.pay.ZPay.payment;

import androidx.fragment.app.FragmentActivity;

import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.GooglePayParams;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.payment.google.GooglePayFragment;
import com.zalroria.pay.ZPay.util.ActivityUtils;

import java.util.Map;

/**
 * 谷歌支付
 */
public class GooglePay implements IPayProcessor {

    private static volatile GooglePay INSTANCE;



    public static GooglePay getInstance() {
        if(INSTANCE == null) {
            synchronized (GooglePay.class) {
                if(INSTANCE == null) {
                    INSTANCE = new GooglePay();
                }
            }
        }
        return INSTANCE;
    }

    private GooglePay(){

    }

    @Override
    public void pay(PayParams payParams, OnPayResultListener listener) {
        if(payParams instanceof GooglePayParams){
            GooglePayParams googlePayParams = (GooglePayParams) payParams;
            // The top activity is cast to FragmentActivity because the fragment needs a support
            // fragment manager. The null check below still works, since casting null gives null.
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getInstance().getTopActivity();
            if(activity == null){
                listener.onPayResult(new PayResult(-1, "no activity", null));
                return;
            }

            // The listener is not stored on the singleton. Each launch captures it in its own
            // anonymous callback, so concurrent launches keep their own listeners.
            GooglePayFragment.launch(activity.getSupportFragmentManager(), googlePayParams, new GooglePayFragment.GooglePayCallback() {
                @Override
                public void onGooglePaySuccess(String paymentMethodId) {
                    // Map.of rejects null values, so paymentMethodId must be non-null for the
                    // success result to be built.
                    listener.onPayResult(new PayResult(0, "success", Map.of("paymentMethodId", paymentMethodId)));
                }

                @Override
                public void onGooglePayFailed(String error) {
                    listener.onPayResult(new PayResult(-1, error, null));
                }
            });

        }else{
            // Any params that are not GooglePayParams end here with code -1, and no fragment is
            // launched.
            listener.onPayResult(new PayResult(-1, "params type error", null));
        }

    }

}
