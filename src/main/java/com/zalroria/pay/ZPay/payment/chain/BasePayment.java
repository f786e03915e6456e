/*
 * Wraps PaymentSystemUtil's callback-based verify and confirm calls as RxJava Observables whose
 * types fit PayChains.chain. In each emitter, the callback's success flag picks the signal: true
 * emits a value, and false emits an error carrying the callback's data as its message.
 */
package com.zalroria.pay.ZPay.payment.chain;

import com.zalroria.pay.ZPay.constant.PaymentSystemUtil;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;

import io.reactivex.Observable;

public abstract class BasePayment {

    public Observable<String> payVerify(OrderPayEntity payEntity, String paymentMethodId) {
        return Observable.create(emitter ->
                PaymentSystemUtil.verifyPayment(payEntity, paymentMethodId,
                        (success, data) -> {
                            if (success) {
                                emitter.onNext(data);
                            } else {
                                emitter.onError(new RuntimeException(data));
                            }
                        }));
    }

    public Observable<Boolean> payConfirm(String payId) {
        return Observable.create(emitter ->
                PaymentSystemUtil.confirmPayment(payId, (success, data) -> {
                    if (success) {
                        // Only true is ever emitted. A failed confirmation arrives as an error,
                        // never as false.
                        emitter.onNext(true);
                    } else {
                        emitter.onError(new RuntimeException(data));
                    }
                }));
    }
}
