/*
 * Groups generic RxJava contracts for paying with a request, verifying an order with an auth code,
 * and confirming a verify request. Each returns an Observable so calls can be chained.
 */
package com.zalroria.pay.ZPay.interfaces;

import com.zalroria.pay.ZPay.entity.OrderPayEntity;

import io.reactivex.Observable;

public interface OnPayCallback {

    interface PayApi<P,R> {
        Observable<R> pay(P payRequest);
    }

    interface VerifyApi<T> {
        Observable<T> verify(OrderPayEntity payEntity, String authCode);
    }

    interface ConfirmApi<R> {
        Observable<Boolean> confirm(R verifyRequest);
    }
}
