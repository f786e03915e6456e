/*
 * Runs a Stripe payment inside an in-app WebView popup. getVerifyPaymentData signs the order data,
 * sends it for server verification, decrypts and checks the reply, then posts message 0 to
 * MyHandler, which opens the popup and loads the returned URL. The page reports its outcome
 * through the JavaScript bridge, which posts message 2. The handler then either sets the Stripe
 * status and runs verifyPaymentDataResult, or dismisses the popup and reports an error. The
 * activity, anchor view and handler are static and shared by the single instance, so getInstance
 * must be called with the current activity before getVerifyPaymentData.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalroria.pay.R;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.entity.StripeResultEntity;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.VerifyDataCallBack;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 功能描述：StripePayment支付
 */
public class StripePayment extends BasePayment {

    /**
     * Current host activity. It is replaced whenever getInstance receives a different one, and the
     * handler uses it to inflate the popup.
     */
    private static Activity mAct = null;
    /**
     * Anchor view for showAtLocation. It is set only by getVerifyPaymentData, so the popup cannot
     * be shown before that call.
     */
    private static View mView = null;
    public static volatile StripePayment mInstance = null;

    /**
     * Receives both the open-window (0) and result (2) messages. It runs on the Looper of
     * whichever thread last created it, in the constructor or in getInstance.
     */
    public static MyHandler myHandler;

    /**
     * Binds the handler to the calling thread's Looper, so the caller needs one (normally the main
     * thread) or the Handler cannot be built.
     */
    private StripePayment(Activity activity) {

        mAct = activity;
        myHandler = new MyHandler(Looper.myLooper(), mAct);
    }

    public static StripePayment getInstance(Activity activity) {

        // Double-checked lazy creation under the class lock; mInstance is volatile so other
        // threads see a fully constructed object.
        if (mInstance == null) {
            synchronized (StripePayment.class) {
                if (mInstance == null) {
                    mInstance = new StripePayment(activity);
                }
            }
        }
        // A different activity gets a fresh handler weakly holding it; the old handler would
        // otherwise drop every message once its own activity had finished.
        if (mAct != activity) {
            mAct = activity;
            myHandler = mInstance.new MyHandler(Looper.myLooper(), activity);
        }
        return mInstance;
    }

    //获取预验证信息
    public void getVerifyPaymentData(View view) {

        // The view is stored first because the popup is opened later from the handler, after the
        // asynchronous verification returns.
        mView = view;
        Map<String, String> signMap = PaymentCommon.encryptSignData();
        // A null map means signing failed, and the flow stops with an error report before any
        // network request.
        if (signMap != null) {
            final String signResult = signMap.get("SIGN_RESULT");
            final String encodeData = signMap.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);
            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String json) {
                    Log.i("PAY-SDK", "请求到的支付系统验证支付数据---" + json);
                    // Only a non-empty reply is decrypted, and the IS_SIGN flag of the
                    // verification map decides whether PAY_DATA, used as the page URL, is passed
                    // on.
                    if (!TextUtils.isEmpty(json)) {
                        String data = PaymentCommon.decryptData(json);
                        Map<String, Object> verifyMap = PaymentCommon.verifyData(data);
                        boolean isPass = (boolean) verifyMap.get("IS_SIGN");
                        if (isPass) {
                            String payData = (String) verifyMap.get("PAY_DATA");
                            Log.i("PAY-SDK", "调起Stripe的支付数据---" + payData);
                            // 0：打开Stripe支付窗口
                            Common.onThread(myHandler, 0, 0, payData);
                        } else {
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            // Each failure branch ends with the same generic error report and
                            // never opens the window.
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } else {
                        Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                }

                @Override
                public void failure(String msg) {
                    Log.i("PAY-SDK", "支付系统验证支付数据异常---" + msg);
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            });

        } else {
            Log.i("PAY-SDK", "加密和编码的数据为---NULL");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }

    /**
     * Builds a full-screen white popup over mView, wires its back button and dismiss listener,
     * then hands the embedded WebView to onShowStripe.
     */
    private void onStripeWindow(Activity activity, String payUrl) {

        View view_stripe = LayoutInflater.from(activity).inflate(R.layout.stripe_window, null);
        Common.stripeWindow = new PopupWindow(view_stripe, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        Common.stripeWindow.setBackgroundDrawable(dw);
        // Focusable with outside touches off, so only the back control or the system back key
        // closes it, and both run the dismiss listener below.
        Common.stripeWindow.setFocusable(true);
        Common.stripeWindow.setOutsideTouchable(false);
        Common.stripeWindow.setTouchable(true);
        Common.stripeWindow.setAnimationStyle(R.style.PopupWindow_Style);
        Common.stripeWindow.showAtLocation(mView, Gravity.CENTER | Gravity.CENTER, 0, 0);
        WebView mWebView = view_stripe.findViewById(R.id.web_view);
        RelativeLayout rlt_stripe_back = view_stripe.findViewById(R.id.rlt_stripe_back);
        rlt_stripe_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Common.stripeWindow != null) {
                    Common.stripeWindow.dismiss();
                }
            }
        });
        Common.stripeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // A dismissal while the payment status for the current type is not 1 is reported
                // as a cancellation.
                if (Common.getPaymentStatus(Constant.StrConstant.PAYMENT_TYPE) != 1) {
                    String payment_error = Common.mLanguageMap.get("KEY_CANCEL");
                    // Uses the localized KEY_CANCEL text when present and falls back to a built-in
                    // message when it is missing or empty.
                    if (TextUtils.isEmpty(payment_error)) {
                        payment_error = "お支払いをキャンセルしました。";
                    }
                    PaymentCommon.onPaymentError(payment_error);
                }
            }
        });

        onShowStripe(mWebView, payUrl);
    }

    /**
     * Sets the WebView up for a scaled, single-column page, registers the bridge as Paypon and
     * loads payUrl. Any exception during setup closes the popup and reports an error.
     */
    public void onShowStripe(WebView mWebView, String payUrl) {

        try {
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
            webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            webSetting.setDomStorageEnabled(true);
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setDisplayZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setLoadWithOverviewMode(true);

            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            //添加JS方法
            mWebView.addJavascriptInterface(new WebAppInterface(), "Paypon");
            //加载支付页面
            mWebView.post(new Runnable() {
                // Loading is posted to the view's queue, so it runs only after this method has
                // also installed the WebViewClient below.
                @Override
                public void run() {

                    mWebView.loadUrl(payUrl);
                }
            });
            //防止加载网页时调起系统浏览器
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Each navigation is reloaded in this same WebView and true marks it handled,
                    // so no external browser opens.
                    view.loadUrl(url);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PAY-SDK", "调起Stripe异常---" + e);
            if (Common.stripeWindow != null) {
                Common.stripeWindow.dismiss();
            }
            PaymentCommon.onPaymentError("Payment exception!");
        }

    }

    /**
     * Bridge object exposed to page scripts as Paypon; only methods annotated with
     * JavascriptInterface are callable from the page.
     */
    public class WebAppInterface {

        /**
         * Called by the page on a WebView background thread. It hands the result JSON to a new
         * thread that posts message 2, so parsing and UI work happen on the handler's thread.
         */
        @JavascriptInterface
        public void JstoAndroid(final String result) {

            class WebThread extends Thread {

                @Override
                public void run() {

                    super.run();
                    Log.i("PAY-SDK", "WebAppInterface：" + result);
                    // 2：Stripe支付结果
                    Common.onThread(myHandler, 2, 0, result);
                }
            }
            new WebThread().start();
        }
    }

    /**
     * Reads what, arg and msg from the message's data Bundle rather than Message.what, so only
     * messages built that way are dispatched.
     */
    class MyHandler extends Handler {

        private final WeakReference<Activity> mReference;

        public MyHandler(Looper looper, Activity activity) {

            super(looper);
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            int what = msg.getData().getInt("what");
            int arg = msg.getData().getInt("arg");
            String payData = msg.getData().getString("msg");

            Activity ref = mReference.get();
            // When the weakly held activity is gone or closing, all pending messages are dropped
            // so no popup is shown over a dead window.
            if (ref == null || ref.isFinishing() || ref.isDestroyed()) {
                this.removeCallbacksAndMessages(null);
                return;
            }

            switch (what) {
                case 0:
                    // Opens the window on mAct, the latest activity, with payData as the URL.
                    onStripeWindow(mAct, payData);
                    break;
                case 2:
                    try {
                        StripeResultEntity resultEntity = GsonUtils.fromJson(payData, StripeResultEntity.class);
                        Log.i("PAY-SDK", "Stripe---支付结果状态:" + payData);
                        // Success needs parsed JSON whose code equals REQUEST_RESULT_STATE. The
                        // status is then set to 1 and the order is checked through
                        // verifyPaymentDataResult; a null code throws and lands in the catch
                        // below.
                        if (resultEntity != null && resultEntity.getCode().equals(Constant.StrConstant.REQUEST_RESULT_STATE)) {
                            Common.STRIPE_PAYMENT_STATUS = 1;
                            verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                        } else {
                            if (Common.stripeWindow != null) {
                                Common.stripeWindow.dismiss();
                            }
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing code ends here and is handled like a failed
                        // result.
                        Log.i("PAY-SDK", "Stripe---支付结果异常状态:" + e);
                        if (Common.stripeWindow != null) {
                            Common.stripeWindow.dismiss();
                        }
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                    break;
            }
        }
    }
}
