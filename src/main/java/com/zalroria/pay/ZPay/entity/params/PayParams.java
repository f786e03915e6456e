package com.zalroria.pay.ZPay.entity.params;

import com.zalroria.pay.ZPay.constant.PayChannel;

/**
 * The base pay params.
 */
public abstract class PayParams {

    /**
     * The channel constant {@see AliPayParams}{@see AuPayParams}
     */
    public abstract PayChannel channel();
}
