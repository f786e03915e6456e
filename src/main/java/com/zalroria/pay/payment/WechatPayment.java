/*
 * Starts a WeChat Pay payment from server-verified order data. getVerifyPaymentData signs the
 * order, requests verification, decrypts and checks the reply, and parses the PAY_DATA JSON into a
 * map. onPay then builds a PayReq from that map on a new thread and sends it through mWxApi.
 * Failures at each step are reported through PaymentCommon.onPaymentError, and the outcome of the
 * sent request is not handled here.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.VerifyDataCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：WechatPayment支付
 */
public class WechatPayment extends BasePayment {

    /**
     * Static, so the single instance shares whatever activity was last passed to getInstance.
     */
    private static Activity mAct = null;
    public static volatile WechatPayment mInstance = null;

    private WechatPayment(Activity activity) {

        mAct = activity;
    }

    public static WechatPayment getInstance(Activity activity) {

        // Double-checked lazy creation under the class lock. Nothing thread-bound is built, so no
        // Looper is needed on the calling thread.
        if (mInstance == null) {
            synchronized (WechatPayment.class) {
                if (mInstance == null) {
                    mInstance = new WechatPayment(activity);
                }
            }
        }
        // Replaced on every call, so the most recent caller's activity is kept.
        mAct = activity;
        return mInstance;
    }

    //获取预验证信息
    public void getVerifyPaymentData() {

        // Null means signing failed, and no request is sent.
        Map<String, String> signMap = PaymentCommon.encryptSignData();
        if (signMap != null) {
            final String signResult = signMap.get("SIGN_RESULT");
            final String encodeData = signMap.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);
            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String json) {

                    if (!TextUtils.isEmpty(json)) {
                        String data = PaymentCommon.decryptData(json);
                        Map<String, Object> verifyMap = PaymentCommon.verifyData(data);
                        // Only a passing IS_SIGN check lets PAY_DATA through. An empty PAY_DATA or
                        // JSON that fails to parse is reported as an error instead of reaching
                        // onPay.
                        boolean isPass = (boolean) verifyMap.get("IS_SIGN");
                        if (isPass) {
                            String payData = (String) verifyMap.get("PAY_DATA");
                            if (!TextUtils.isEmpty(payData)) {
                                try {
                                    // Gson fills a raw HashMap, so a non-string JSON value only
                                    // fails when onPay reads it. That exception is caught there
                                    // and reported.
                                    Map<String, String> wechatMap = GsonUtils.fromJson(payData, HashMap.class);
                                    Log.i("PAY-SDK", "调起ALI——PAY的支付数据---" + payData);
                                    onPay(wechatMap);
                                } catch (Exception e) {
                                    Log.i("PAY-SDK", "支付数据异常---" + payData);
                                    PaymentCommon.onPaymentError("Payment exception!");
                                }
                            } else {
                                Log.i("PAY-SDK", "本地支付数据返回结果---NULL");
                                PaymentCommon.onPaymentError("Payment exception!");
                            }
                        } else {
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } else {
                        Log.i("PAY-SDK", "验证支付数据接口返回结果失败---");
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
     * Runs on a background thread. mWxApi comes from the base class and must be registered
     * beforehand; otherwise an error asking for registration is reported.
     */
    private void onPay(final Map<String, String> mMap) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                try {
                    PayReq request = new PayReq();
                    // Keys are the lowercase names from the verified JSON. A missing key leaves
                    // that field null, and the request is still sent.
                    request.appId = mMap.get("appid");
                    request.partnerId = mMap.get("partnerid");
                    request.prepayId = mMap.get("prepayid");
                    request.packageValue = mMap.get("package");
                    request.nonceStr = mMap.get("noncestr");
                    request.timeStamp = mMap.get("timestamp");
                    request.sign = mMap.get("sign");
                    if (mWxApi != null) {
                        Log.i("PAY-SDK", "调起微信支付");
                        mWxApi.sendReq(request);
                    } else {
                        Log.i("PAY-SDK", "微信支付未注册");
                        PaymentCommon.onPaymentError("Please register wechat APPID in application first");
                    }
                } catch (Exception e) {
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            }
        };
        // Starts a new thread on each call; nothing waits for it or tracks it.
        new Thread(payRunnable).start();
    }
}
