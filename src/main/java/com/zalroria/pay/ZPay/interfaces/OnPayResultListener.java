/*
 * Single-method callback through which processors hand a PayResult back to the caller.
 */
package com.zalroria.pay.ZPay.interfaces;

import com.zalroria.pay.ZPay.entity.PayResult;

public interface OnPayResultListener {
    void onPayResult(PayResult payResult);
}
