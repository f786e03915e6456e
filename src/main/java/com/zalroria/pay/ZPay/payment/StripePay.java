/*
 * Provides one process-wide StripePay, created lazily through double-checked locking on the
 * volatile sInstance field. The private constructor makes getInstance the only way to obtain it.
 */
package com.zalroria.pay.ZPay.payment;

import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;

/**
 * Stripe支付
 */
public class StripePay implements IPayProcessor {

    public static volatile StripePay sInstance;

    public static StripePay getInstance() {
        if (sInstance == null) {
            synchronized (StripePay.class) {
                if (sInstance == null) {
                    sInstance = new StripePay();
                }
            }
        }
        return sInstance;
    }


    private StripePay(){
        
    }

    @Override
    public void pay(PayParams payParams, OnPayResultListener listener) {
    }
}
