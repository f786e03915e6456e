/*
 * Runs an Alipay payment for AliPayParams. It takes the current top activity and calls the Alipay
 * SDK PayTask.payV2 on a new background thread. It then returns to the UI thread and maps the
 * SDK's resultStatus into a PayResult. A wrong params type or a missing foreground activity is
 * reported at once with code -1, and no thread is started.
 */
package com.zalroria.pay.ZPay.payment;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.AliPayParams;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.zalroria.pay.ZPay.util.ActivityUtils;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPay implements IPayProcessor {

    /**
     * Created lazily in getInstance. It is volatile so the double-checked locking publishes a
     * fully built instance.
     */
    private static volatile AliPay sInstance;

    public static AliPay getInstance() {
        if (sInstance == null) {
            synchronized (AliPay.class) {
                if (sInstance == null) {
                    sInstance = new AliPay();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void pay(PayParams payParams, OnPayResultListener listener) {
        if(payParams instanceof AliPayParams){
            AliPayParams aliPayParams = (AliPayParams) payParams;
            Activity activity = ActivityUtils.getInstance().getTopActivity();
            if(activity == null){
                listener.onPayResult(new PayResult(-1, "no activity", null));
                return;
            }
            // payV2 is a blocking call, so it runs on its own thread and not on the caller's
            // thread.
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(aliPayParams.getOrderInfo(), true);
                // The listener is invoked on the UI thread through the activity captured before
                // the thread started.
                activity.runOnUiThread(()-> parse(result, listener));
            }).start();
        }else{
            listener.onPayResult(new PayResult(-1, "params error", null));
        }
    }

    private void parse(Map<String, String> aliPayResult, OnPayResultListener listener) {
        // Stays -1 (failure) for every status other than the two mapped below.
        int code = -1;
        String resultStatus = aliPayResult.get("resultStatus");
        // "9000" maps to 0 and "6001" maps to -2, the code the other processors use for cancel.
        // Any other status, for example "4000", keeps -1.
        switch (resultStatus){
            case "9000":
                code = 0;
                break;
            case "6001":
                code = -2;
                break;
            default:
                break;
        }
        // memo becomes the message, and the whole raw SDK map is kept as the result data.
        PayResult payResult = new PayResult(code, aliPayResult.get("memo"), aliPayResult);
        listener.onPayResult(payResult);
    }
}
