/*
 * Contract that each payment channel implements: it takes channel-specific params and reports the
 * outcome through a listener.
 */
package com.zalroria.pay.ZPay.interfaces;

import com.zalroria.pay.ZPay.entity.params.PayParams;

/**
 * 支付处理接口
 */
public interface IPayProcessor {
    void pay(PayParams payParams, OnPayResultListener listener);
}
