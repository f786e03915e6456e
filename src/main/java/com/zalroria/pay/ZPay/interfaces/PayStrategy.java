/*
 * Contract that turns an invoke-info string into an Observable emitting a string result.
 */
package com.zalroria.pay.ZPay.interfaces;

import io.reactivex.Observable;

/**
 * 支付接口
 */
public interface PayStrategy {

    Observable<String> pay(String invokeInfo);
}
