/*
 * Entry point that holds the application reference and test-server flag, and drives one order's
 * payment. startPay hands PayChains a verify step built from the order and payment data, a channel
 * strategy, payConfirm, and the caller's success and error handlers. Each nested strategy parses
 * the payment data, calls PaySDK.get().pay, and turns the listener result into an Observable value
 * or error. init must run first, because the strategies, PayConstant and PaymentSystemUtil reach
 * the singleton or the application through the static getters.
 */
package com.zalroria.pay.ZPay;

import android.app.Application;

import com.zalroria.pay.ZPay.constant.PayConfig;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.ZPay.entity.params.GooglePayParams;
import com.zalroria.pay.ZPay.entity.params.WechatParams;
import com.zalroria.pay.ZPay.interfaces.PayStrategy;
import com.zalroria.pay.ZPay.payment.chain.BasePayment;
import com.zalroria.pay.ZPay.payment.chain.PayChains;
import com.zalroria.pay.entity.NewGoogleEntity;
import com.zalroria.pay.gson.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 支付SDK入口
 */
public class ZalroriaSDK extends BasePayment {

    private static volatile ZalroriaSDK sInstance;
    private final boolean testService;
    /**
     * Static and set only by the constructor, so getApp returns null until init has run once.
     */
    private static Application app;

    /**
     * 初始化
     *
     * @param application application
     * @param payConfig   payConfig
     */
    public static ZalroriaSDK init(Application application, PayConfig payConfig) {
        if (sInstance == null) {
            synchronized (ZalroriaSDK.class) {
                if (sInstance == null) {
                    sInstance = new ZalroriaSDK(application, payConfig);
                }
            }
        }
        return sInstance;
    }

    private ZalroriaSDK(Application application, PayConfig config) {
        app = application;
        testService = config.testService();
        // Initializes PaySDK with the same config, so the strategies' PaySDK.get() calls find an
        // instance once this constructor has run.
        PaySDK.init(config);
    }

    public static Application getApp() {
        return app;
    }

    public boolean isTestService() {
        return testService;
    }

    public static ZalroriaSDK get() {
        return sInstance;
    }

    public Disposable startPay(OrderPayEntity entity, String paymentData, PayStrategy strategy, Action onPaySuccess, Consumer<Throwable> onError) {
        // payVerify is called right away with the order and payment data, while the strategy and
        // payConfirm are passed as method references; both of those come from BasePayment or the
        // caller.
        return PayChains.chain(
                payVerify(entity, paymentData),
                strategy::pay,
                this::payConfirm,
                onPaySuccess,
                onError);
    }

    /**
     * 微信支付
     */
    public enum WechatStrategy implements PayStrategy {
        INSTANCE;

        @Override
        public Observable<String> pay(String paymentData) {
            return Observable.create(emitter -> {
                // paymentData is a JSON object whose invoke_data field is itself a JSON string, so
                // it is parsed twice: first into a map, then that field into WechatParams.
                Map map = (Map) GsonUtils.fronJsonToMap(paymentData);
                WechatParams params = GsonUtils.fromJson((String) map.get("invoke_data"), WechatParams.class);
                PaySDK.get().pay(params, result -> {
                    // Success emits an empty string because only the result code is read here; any
                    // non-zero code becomes an error carrying the result message.
                    if (result.code == 0) {
                        emitter.onNext("");
                    } else {
                        emitter.onError(new RuntimeException(result.message));
                    }
                });
            });
        }
    }

    /**
     * Google pay
     */
    public enum GoogleStrategy implements PayStrategy {
        INSTANCE;

        @Override
        public Observable<String> pay(String paymentData) {
            return Observable.create(emitter -> {
                NewGoogleEntity entity = GsonUtils.fromJson(paymentData, NewGoogleEntity.class);
                GooglePayParams params = new GooglePayParams.Builder()
                        .currencyCode(entity.getCurrencyCode())
                        .countryCode(entity.getCountryCode())
                        .merchantName(entity.getMerchantName())
                        .publishableKey(entity.getPublishableKey())
                        .clientSecret(entity.getClientSecret())
                        .build();
                // The PaySDK call is posted to the Android main thread instead of running on the
                // thread that subscribes to this Observable.
                AndroidSchedulers.mainThread().scheduleDirect(() -> PaySDK.get().pay(params, result -> {
                    if (result.code == 0) {
                        // On code 0 the emitted value is the paymentMethodId entry from the
                        // result's extras.
                        String token = result.extras.get("paymentMethodId");
                        emitter.onNext(token);
                    } else {
                        emitter.onError(new RuntimeException(result.message));
                    }
                }));
            });
        }
    }


}
