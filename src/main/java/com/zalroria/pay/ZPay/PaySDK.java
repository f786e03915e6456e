/*
 * Routes a payment request to a processor chosen by its channel. The constructor builds the
 * channel-to-processor map once, from the PayConfig given to the first init call. pay looks up the
 * processor for the params' channel and hands it the params and listener. Until init has run, get
 * returns null; ZalroriaSDK's constructor makes that init call.
 */
package com.zalroria.pay.ZPay;

import android.util.ArrayMap;

import com.zalroria.pay.ZPay.constant.PayChannel;
import com.zalroria.pay.ZPay.constant.PayConfig;
import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.payment.AliPay;
import com.zalroria.pay.ZPay.payment.AuPay;
import com.zalroria.pay.ZPay.payment.GooglePay;
import com.zalroria.pay.ZPay.payment.PayPayPay;
import com.zalroria.pay.ZPay.payment.RakutenPay;
import com.zalroria.pay.ZPay.payment.StripePay;
import com.zalroria.pay.ZPay.payment.WeChatPay;

import java.util.Map;

/**
 * PaySDK入口
 */
public final class PaySDK {

    /**
     * volatile so the double-checked locking in init publishes a fully built instance to other
     * threads.
     */
    private static volatile PaySDK sInstance;
    private final Map<PayChannel, IPayProcessor> router = new ArrayMap<>();

    /**
     * 初始化
     *
     * @param payConfig PayConfig
     * @return PaySDK
     */
    public static PaySDK init(PayConfig payConfig) {
        // Only the first call builds the instance; a PayConfig passed to later calls is ignored
        // and the existing instance is returned.
        if (sInstance == null) {
            synchronized (PaySDK.class) {
                if (sInstance == null) {
                    sInstance = new PaySDK(payConfig);
                }
            }
        }
        return sInstance;
    }

    private PaySDK(PayConfig payConfig) {
        // PAY_JP gets no processor here, so a pay call for that channel takes the unknown-channel
        // branch below.
        router.put(PayChannel.WECHAT, WeChatPay.getInstance(payConfig.wxAppId()));
        router.put(PayChannel.ALIPAY, AliPay.getInstance());
        router.put(PayChannel.RAKUTEN_PAY, RakutenPay.getInstance(payConfig.rakutenResultActivity()));
        router.put(PayChannel.AU_PAY, AuPay.getInstance());
        router.put(PayChannel.PAY_PAY, PayPayPay.getInstance());
        router.put(PayChannel.STRIPE, StripePay.getInstance());
        router.put(PayChannel.GOOGLE_PAY, GooglePay.getInstance());
    }

    public static PaySDK get() {
        return sInstance;
    }

    /**
     * 支付入口
     * @param payParams payParams
     * @param listener  OnPayResultListener
     */
    public void pay(PayParams payParams, OnPayResultListener listener) {
        IPayProcessor processor = router.get(payParams.channel());
        if (processor == null) {
            // With no processor, the listener is answered synchronously with code -1; the
            // strategies in ZalroriaSDK treat every non-zero code as an error.
            listener.onPayResult(new PayResult(-1, "unknown PayChannel", null));
            return;
        }
        processor.pay(payParams, listener);
    }
}
