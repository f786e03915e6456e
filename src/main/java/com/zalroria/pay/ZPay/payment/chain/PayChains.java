/*
 * Joins a verify Observable, an inner step fed by each verified value, and a confirm step into one
 * subscription, and returns its Disposable so the caller can cancel it.
 */
package com.zalroria.pay.ZPay.payment.chain;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class PayChains {

    public static <V, R> Disposable chain(Observable<V> verifyObservable,
                                          Function<V, Observable<R>> innerObservable,
                                          Function<R, Observable<Boolean>> confirmObservable,
                                          Action action,
                                          Consumer<Throwable> throwable) {
        // The verify work is subscribed on the io scheduler, while action and throwable run on the
        // Android main thread. action runs for each confirm emission without reading its Boolean,
        // and an error from any stage goes to throwable.
        return verifyObservable
                .subscribeOn(Schedulers.io())
                //调用内部逻辑为Observable提供数据
                .flatMap(innerObservable)
                //二次验证
                .flatMap(confirmObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> action.run(), throwable);
    }
}
