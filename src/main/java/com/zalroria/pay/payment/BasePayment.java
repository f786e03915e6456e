/*
 * Handles payment results through shared static state. Each verify or confirm entry point builds a
 * result string through Common, signs it with the app's private key and RSA-encrypts it with the
 * public key. It stores both in Constant.StrConstant.SIGN_DATA and ENCODE_DATA and hands them to a
 * worker that posts them to the server on a new thread. Server replies are decrypted and
 * signature-checked through PaymentCommon, then polled until the status reads paid or the retries
 * run out. Every outcome ends in onPaymentResult, which first queues a window dismissal on
 * myHandler and then reports the result or starts the drive command.
 */
package com.zalroria.pay.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.http.MyHttpClient;
import com.zalroria.pay.http.UrlUtils;
import com.zalroria.pay.interfaces.MyPayCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.utils.ACache;
import com.zalroria.pay.utils.KeyUtil;
import com.zalroria.pay.utils.RSAUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class BasePayment {
    /**
     * Created lazily by registerToWX and then reused; stays null until a non-empty WeChat app id
     * is seen.
     */
    public static IWXAPI mWxApi;
    public static MyPayCallback myPayCallback;
    /**
     * Receiver for resultStatus and failureMsg; when it is null those calls only clear the payment
     * type.
     */
    public static PaymentCallBack paymentCallBack;

    /**
     * Built when the class initializes, so it is bound to the looper of the thread that first
     * touches BasePayment, and messages sent to it are handled there rather than on the
     * verification worker threads.
     */
    public static MyHandler myHandler = new MyHandler(Looper.myLooper(), Common.mContext);
    public static void setMyPayCallback(MyPayCallback myPayCallback1) {
        myPayCallback = myPayCallback1;
    }

    /**
     * Returns true whenever a WeChat app id is configured, including when mWxApi already existed
     * from an earlier call, and returns false without touching mWxApi when the id is empty.
     */
    public static boolean registerToWX(Context context) {
        if (!TextUtils.isEmpty(Common.getWxAppId())) {
            // This guard limits creation and registration to the first call that sees a valid app
            // id; later calls reuse the same object.
            if (mWxApi == null) {
                Log.i("PAY-SDK", "开始注册微信支付");
                mWxApi = WXAPIFactory.createWXAPI(context, Common.getWxAppId(), false);
                // 将应用的appId注册到微信
                mWxApi.registerApp(Common.getWxAppId());
            }
            Log.i("PAY-SDK", "微信支付注册成功的");
            return true;
        } else {
            Log.i("PAY-SDK", "未发现有效的WX_APP_ID");
            return false;
        }
    }

    /**
     * Holds the last decrypted reply from verifyPaymentResult in a static, so the failure texts
     * written to ACache, including the one in the catch block, can include it; every verification
     * thread writes to it.
     */
    public static String decryptData = "";

    /**
     * Starts a fresh verification at attempt 0 for the given order. It records the order code,
     * signs and encrypts the result string, then hands off to verifyPaymentResult, which returns
     * at once because the work runs on its own thread. Any failure while building the payload is
     * stored under ORDER_ERROR with suffix 3 and reported as a failed payment.
     */
    public static void verifyPaymentDataResult(String orderCode, String merchantId, String version) {
        try {
            Common.setOrderCode(orderCode);
            // The same plaintext is both signed with the private key and encrypted with the public
            // key, and the ciphertext is Base64-encoded with NO_WRAP so the form value carries no
            // line breaks.
            String signData = Common.signPayResultData(Constant.StrConstant.PAYMENT_TYPE, orderCode, version);
            // 使用自己的私钥签名
            Constant.StrConstant.SIGN_DATA = RSAUtil.sign(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPrivateKey());
            // 使用公钥加密
            Constant.StrConstant.ENCODE_DATA = Base64.encodeToString(RSAUtil.encryptByPublicKey(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPublicKey()), Base64.NO_WRAP);
            verifyPaymentResult(Constant.StrConstant.SIGN_DATA, Constant.StrConstant.ENCODE_DATA, merchantId, 0);
        } catch (Exception e) {
            e.printStackTrace();
            ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "3", "异常：" + e.toString());
            onPaymentResult(0);
        }
    }


    //新版google支付
    public static void verifyGooglePaymentDataResult(String orderCode, String signResultData, int verify) {
        try {
            Common.setOrderCode(orderCode);
            // Uses the Google result data as the payload and Common.VERSION as the version. The
            // caller's verify value becomes the starting attempt count, so passing 3 or more
            // allows only one server check before failure is reported.
            String signData = Common.signPayJpPayResultData(signResultData, orderCode, Common.VERSION);
            // 使用自己的私钥签名
            Constant.StrConstant.SIGN_DATA = RSAUtil.sign(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPrivateKey());
            // 使用公钥加密
            Constant.StrConstant.ENCODE_DATA = Base64.encodeToString(RSAUtil.encryptByPublicKey(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPublicKey()), Base64.NO_WRAP);

            // The merchant id comes from the shared Constant.StrConstant.MERCHANT_ID rather than
            // from a parameter.
            verifyGooglePaymentResult(Constant.StrConstant.SIGN_DATA, Constant.StrConstant.ENCODE_DATA, Constant.StrConstant.MERCHANT_ID, verify);
        } catch (Exception e) {
            e.printStackTrace();
            // Payload failures on this path are reported but not recorded in ACache.
            onPaymentResult(0);
        }
    }



    /**
     * 验证支付结果数据
     *
     * @param signData
     * @param encryptData
     * @param verifyNum   验证次数
     */
    public static void verifyPaymentResult(final String signData, final String encryptData, final String merchantId, final int verifyNum) {
        Log.i("PAY-SDK", "verifyPaymentResult---" + verifyNum);

        // Each attempt runs on a new thread; a retry sleeps 2 s on the current worker and then
        // calls this method again, which starts another thread. Trace: verifyNum 0, 1 and 2 each
        // retry, and at 3 failure is reported, so there are four requests with about 6 s of sleep
        // between them.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking POST to the payment result endpoint; an empty reply is reported as
                    // failure at once, without retrying.
                    String data = MyHttpClient.postFormSync(UrlUtils.Action.PAY_RESULT, signData, encryptData, merchantId);
                    if (!TextUtils.isEmpty(data)) {
                        decryptData = PaymentCommon.decryptData(data);
                        // IS_SIGN must be true. A reply whose signature check fails is reported as
                        // failed at once, with no retry, and a missing key fails unboxing and ends
                        // in the catch block.
                        if ((Boolean) PaymentCommon.verifyData(decryptData).get("IS_SIGN")) {
                            JSONObject jsonObject = new JSONObject(decryptData);
                            String code = jsonObject.getString("code");
                            // Only a code equal to REQUEST_RESULT_STATE reaches the status check;
                            // any other code is treated as still pending and retried the same way
                            // as an unpaid status.
                            if (code.equals(Constant.StrConstant.REQUEST_RESULT_STATE)) {
                                String dataStr = jsonObject.getString("data");
                                JSONObject object = new JSONObject(dataStr);
                                String status = object.getString("status");
                                // Only the exact string paid counts as success; any other status
                                // is polled again.
                                if (status.equals("paid")) {
                                    // 支付成功
                                    onPaymentResult(1);
                                } else {
                                    // 支付未知， 走验证
                                    if (verifyNum < 3) {
                                        Thread.sleep(2000);
                                        verifyPaymentResult(signData, encryptData, merchantId, verifyNum + 1);
                                    } else {
                                        // 次数大于3次，回调支付失败
                                        onPaymentResult(0);
                                        // Suffix 4 marks failures raised inside the verification
                                        // thread, and the stored text carries the last decrypted
                                        // reply.
                                        ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "4", "验证失败啊：" + decryptData);
                                    }
                                }
                            } else {
                                // 支付未知， 走验证
                                if (verifyNum < 3) {
                                    Thread.sleep(2000);
                                    verifyPaymentResult(signData, encryptData, merchantId, verifyNum + 1);
                                } else {
                                    // 次数大于3次，回调支付失败
                                    onPaymentResult(0);
                                    ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "4", "3次验证失败：" + decryptData);
                                }
                            }
                        } else {
                            // 数据不安全，回调支付失败
                            onPaymentResult(0);
                            ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "4", "验证数据失败：" + decryptData);
                        }
                    } else {
                        onPaymentResult(0);
                    }
                } catch (Exception e) {
                    // Network errors, JSON parse errors, missing keys and an interrupted sleep all
                    // end here as a failed payment, with the exception and the last reply stored
                    // under suffix 4.
                    e.printStackTrace();
                    onPaymentResult(0);
                    ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "4", "异常：" + e.toString() + "  data : " + decryptData);
                }
            }
        };
        new Thread(run).start();


    }


    /**
     * 验证google支付结果数据
     *
     * @param signData
     * @param encryptData
     * @param verifyNum   验证次数
     */
    public static void verifyGooglePaymentResult(final String signData, final String encryptData, final String merchantId, final int verifyNum) {
        Log.i("PAY-SDK", "verifyPaymentResult---" + verifyNum);

        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("PAY-SDK", "支付结果验证：---signData:"+signData+"---encryptData:"+encryptData+"---merchantId:"+merchantId);
                    String data = MyHttpClient.postFormSync(UrlUtils.Action.GOOGLE_PAY_CONFIRM, signData, encryptData, merchantId);
                    if (!TextUtils.isEmpty(data)) {
                        // This local hides the static decryptData, so the Google path never
                        // updates the shared field and writes no ACache records; otherwise it
                        // follows the same polling rules as verifyPaymentResult against the Google
                        // confirm endpoint.
                        String decryptData = PaymentCommon.decryptData(data);
                        Log.i("PAY-SDK", "verifyPaymentResult返回数据："+decryptData);
                        if ((Boolean) PaymentCommon.verifyData(decryptData).get("IS_SIGN")) {
                            JSONObject jsonObject = new JSONObject(decryptData);
                            String code = jsonObject.getString("code");
                            if (Constant.StrConstant.REQUEST_RESULT_STATE.equals(code)) {

                                String dataStr = jsonObject.getString("data");
                                JSONObject object = new JSONObject(dataStr);
                                String status = object.getString("status");
                                if (status.equals("paid")) {
                                    // 支付成功
                                    Common.PAYJP_PAYMENT_STATUS = 1;
                                    onPaymentResult(Common.PAYJP_PAYMENT_STATUS);
                                } else {
                                    // 支付未知， 走验证
                                    if (verifyNum < 3) {
                                        Thread.sleep(2000);
                                        verifyGooglePaymentResult(signData, encryptData, merchantId, verifyNum + 1);
                                    } else {
                                        onPaymentResult(0);
                                    }
                                }
                            } else {
                                // 支付未知， 走验证
                                if (verifyNum < 3) {
                                    Thread.sleep(2000);
                                    verifyGooglePaymentResult(signData, encryptData, merchantId, verifyNum + 1);
                                } else {
                                    onPaymentResult(0);
                                }
                            }
                        } else {
                            // 数据不安全，回调支付失败
                            onPaymentResult(0);
                        }
                    } else {
                        onPaymentResult(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onPaymentResult(0);
                }
            }
        };
        new Thread(run).start();


    }

    /**
     * 支付成功
     */
    public static void onConfirmPayment(String orderCode, String merchantId, String version) {
        // Builds the payload the same way as verifyPaymentDataResult but goes through
        // onConfirmResult, so the server is notified of the payment first and only then polled.
        // Payload failures are stored under suffix 1.
        try {
            // 支付成功，设置订单号
            Common.setOrderCode(orderCode);
            String signData = Common.signPayResultData(Constant.StrConstant.PAYMENT_TYPE, orderCode, version);
            // 使用自己的私钥签名
            Constant.StrConstant.SIGN_DATA = RSAUtil.sign(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPrivateKey());
            // 使用公钥加密
            Constant.StrConstant.ENCODE_DATA = Base64.encodeToString(RSAUtil.encryptByPublicKey(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPublicKey()), Base64.NO_WRAP);
            onConfirmResult(Constant.StrConstant.SIGN_DATA, Constant.StrConstant.ENCODE_DATA, merchantId);
        } catch (Exception e) {
            e.printStackTrace();
            ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "1", "异常：" + e.toString());
            onPaymentResult(0);
        }
    }

    /**
     * 通知数据发送成功
     *
     * @param signData
     * @param encryptData
     * @param merchantId
     */
    public static void onConfirmResult(final String signData, final String encryptData, final String merchantId) {

        // The notification reply is ignored. Whether the POST succeeds or throws, the thread goes
        // on to verifyPaymentDataResult, which re-signs a new payload from the order code and
        // merchant id held in Constant.StrConstant and from Common.VERSION.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("PAY-SDK", "通知收款：---signData:"+signData+"---encryptData:"+encryptData+"---merchantId:"+merchantId);
                    MyHttpClient.postFormSync(UrlUtils.Action.CONFIRM_RESULT, signData, encryptData, merchantId);
                    verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                } catch (Exception e) {
                    e.printStackTrace();
                    verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                }
            }
        };
        new Thread(run).start();
    }

    /**
     * An instance method, unlike the static entry points. It builds the payload from the PayJp
     * result data and the given version, then hands it to verifyPayJpPaymentResult starting at
     * attempt 0.
     */
    public void verifyPayJpPaymentDataResult(String orderCode, String merchantId, String version, String resultData) {

        try {
            Common.setOrderCode(orderCode);
            String signData = Common.signPayJpPayResultData(resultData, orderCode, version);
            // 使用自己的私钥签名
            Constant.StrConstant.SIGN_DATA = RSAUtil.sign(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPrivateKey());
            // 使用公钥加密
            Constant.StrConstant.ENCODE_DATA = Base64.encodeToString(RSAUtil.encryptByPublicKey(signData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPublicKey()), Base64.NO_WRAP);
            verifyPayJpPaymentResult( Constant.StrConstant.SIGN_DATA, Constant.StrConstant.ENCODE_DATA, merchantId, 0);

        } catch (Exception e) {
            e.printStackTrace();
            onPaymentResult(0);
        }

    }

    /**
     * 验证PayJp支付结果数据
     *
     * @param signData
     * @param encryptData
     * @param verifyNum   验证次数
     */
    public void verifyPayJpPaymentResult(final String signData, final String encryptData, final String merchantId, final int verifyNum) {
        Log.i("PAY-SDK", "verifyPaymentResult---" + verifyNum);

        // Posts the payload once to the PayJp confirm endpoint and ignores both the reply and
        // verifyNum. Status polling is delegated to verifyPaymentDataResult, which signs a new
        // payload from the shared order code, merchant id and Common.VERSION. Only an exception
        // from the POST itself reports failure directly.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("PAY-SDK", "支付结果验证：---signData:"+signData+"---encryptData:"+encryptData+"---merchantId:"+merchantId);
                    MyHttpClient.postFormSync(UrlUtils.Action.PAYJP_PAY_CONFIRM, signData, encryptData, merchantId);
                    verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                } catch (Exception e) {
                    e.printStackTrace();
                    onPaymentResult(0);
                }
            }
        };
        new Thread(run).start();


    }

    /**
     * The final step for every path, with temp 1 for success and 0 for failure. The window
     * dismissal is queued first, whatever happens after it. The type comes from the current
     * PAYMENT_TYPE and stays 0 if that lookup throws, and the catch block still reports it.
     */
    private static void onPaymentResult(int temp) {
        dismissWindow();
        int type = 0;
        try {
            Log.i("PAY-SDK", "PAYMENT_RESULT---" + temp);
            type = Common.getPaymentStatus(Constant.StrConstant.PAYMENT_TYPE);
            // Suffix 5 records every final outcome, success or failure, together with the resolved
            // type.
            ACache.get(Common.mContext).put(Constant.ORDER_ERROR + "5", "sdk支付结果：" + type + "..." + temp);
            if (temp == 1) {
                // 如果车辆联动调用启动,蓝牙锁启用
                if (!(Constant.BLE_ENABLE_STATE)) {
                    PaymentCommon.onPaymentResult(type, temp, "");
                } else {
                    // 支付成功，启动车辆
                    Common.setOrderPayState(true);
                    String packageName = Common.mContext.getPackageName();
                    // When the package name is a value in PAY_AND_DRIVE_APP_PACKAGE_MAP, the drive
                    // command for the order's sensor is requested instead of a PaymentCommon
                    // result call.
                    if (Constant.PAY_AND_DRIVE_APP_PACKAGE_MAP.containsValue(packageName)) {
                        // 开启了车辆联动
                        BleCommon.getDriveCommandByOrderCode(Common.getSensorId(), Common.getOrderCode());
                    } else {
                        PaymentCommon.onPaymentResult(type, temp, Common.getMacAddress());
                    }
                }

            } else {
                PaymentCommon.onPaymentResult(type, temp, "");
            }
        } catch (Exception e) {
            // If the success branch throws, even after setOrderPayState, the result is still
            // reported, with an empty address.
            PaymentCommon.onPaymentResult(type, temp, "");
        }
    }

    /**
     * Code 123 is the only case MyHandler acts on; it closes whichever PayJp and Stripe windows
     * exist.
     */
    public static void dismissWindow() {
       Common.onThread(myHandler, 123, 0, "");
    }



    /**
     * Clears PAYMENT_TYPE before forwarding, so the type is reset even when no callback is
     * registered.
     */
    public static void resultStatus(int paymentType, int code, String msg) {
        Constant.StrConstant.PAYMENT_TYPE = "";
        if (paymentCallBack != null) {
            paymentCallBack.resultStatus(paymentType, code, msg);
        }
    }

    /**
     * Like resultStatus, resets the payment type whether or not a callback is set.
     */
    public static void failureMsg(String msg) {
        Constant.StrConstant.PAYMENT_TYPE = "";
        if (paymentCallBack != null) {
            paymentCallBack.failure(msg);
        }

    }

    /**
     * Holds the context weakly, so a queued message does not keep it alive. Once the context is
     * collected, the handler drops every pending message and ignores the current one.
     */
    static class MyHandler extends Handler {
        private final WeakReference<Context> mReference;
        public MyHandler(Looper looper, Context context) {
            super(looper);
            mReference = new WeakReference<>(context);
        }
        @Override
        public void handleMessage(Message msg) {//当handler接收到消息时，运行
            // The action code is read from the message's data bundle under the key what, not from
            // msg.what, so senders must put it there; a missing key yields 0, which matches no
            // case.
            int what = msg.getData().getInt("what");
            msg.getData().getInt("arg");
            msg.getData().getString("msg");

            Context context = mReference.get();
            if (context == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (what) {
                case 123: //支付窗口隐藏
                    // Each window is null-checked on its own, so only the windows that were
                    // created are closed.
                    if (Common.payJpWindow != null) {
                        Common.payJpWindow.dismiss();
                    }
                    if (Common.stripeWindow != null) {
                        Common.stripeWindow.dismiss();
                    }

                    break;
            }
        }
    }
}
