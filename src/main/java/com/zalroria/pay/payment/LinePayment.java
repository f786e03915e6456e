/*
 * Runs a payment in two steps: the payment system first verifies signed, encoded order data, and
 * then the payment URL it returns is opened as a VIEW intent from the stored Activity.
 * getVerifyPaymentData drives the flow. PaymentCommon encrypts and signs the data and sends it,
 * and its callback decrypts and checks the reply. Only a reply whose IS_SIGN entry is true reaches
 * doLinePayment; each other branch in that method logs and reports "Payment exception!" through
 * PaymentCommon.onPaymentError. The Activity sits in a static field that getInstance overwrites,
 * so callers should call getInstance with their current Activity before starting a payment.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.interfaces.VerifyDataCallBack;

import java.util.Map;

/**
 * Line支付
 */
public class LinePayment extends BasePayment {

    /**
     * Static, so it is shared by the singleton; holds the Activity passed to the latest getInstance
     * call.
     */
    private static Activity mAct;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    public static volatile LinePayment mInstance;

    /**
     * Double-checked locking over the volatile field; later calls return the existing instance and
     * store their activity argument on it.
     */
    public static LinePayment getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (LinePayment.class) {
                if (mInstance == null) {
                    mInstance = new LinePayment(activity);
                }
            }
        }
        // Runs on every call, not just the first, so the stored Activity always follows the latest
        // caller. The constructor's own assignment only matters on the very first call.
        mAct = activity;
        return mInstance;
    }

    /**
     * Get the Activity onto LinePayment
     *
     * @param activity 当前Activity
     */
    private LinePayment(Activity activity) {
        mAct = activity;
    }

    /**
     * 请求支付系统验证支付数据，验证通过后调起Line支付
     */
    public void getVerifyPaymentData() {
        // A null map means encryption or signing produced nothing. That case goes to the else
        // branch and reports an error without sending any request.
        Map<String, String> maps = PaymentCommon.encryptSignData();
        if (maps != null) {
            String signResult = maps.get("SIGN_RESULT");
            String encodeData = maps.get("ENCODE_DATA");
            Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:" + signResult + "---encodeData:" + encodeData);

            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        String decryptResult = PaymentCommon.decryptData(data);
                        Map<String, Object> maps1 = PaymentCommon.verifyData(decryptResult);
                        // verifyData must put a Boolean under IS_SIGN, because the next line casts
                        // and unboxes it directly inside the callback.
                        Object isSign = maps1.get("IS_SIGN");
                        if ((Boolean) isSign) {
                            // PAY_DATA holds the URI string that doLinePayment hands to launchUri.
                            String payJpData = (String) maps1.get("PAY_DATA");
                            Log.i("PAY-SDK", "调起Line——PAY的支付数据---" + payJpData);
                            doLinePayment(payJpData);
                        } else {
                            //本地验证支付数据返回结果未通过
                            Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                            PaymentCommon.onPaymentError("Payment exception!");
                        }
                    } else {
                        //验证支付数据返回结果为空
                        Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                }

                @Override
                public void failure(String msg) {
                    //支付系统请求返回异常信息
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
     * Line支付
     */
    public void doLinePayment(String paymentUrl) {
        // The launch runs on a new background thread. Any exception from parsing or startActivity,
        // such as no installed app handling the URI, is caught there and reported as a payment
        // error instead of propagating.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("PAY-SDK", "doLinePayment");
                    // Reads the static mAct when the thread runs, not when the Runnable is built.
                    // A getInstance call made in between therefore changes which Activity launches
                    // the intent.
                    launchUri(mAct, paymentUrl);
                } catch (Exception e) {
                    //调起支付APP异常
                    Log.i("PAY-SDK", "doLinePayment---Exception:" + e);
                    PaymentCommon.onPaymentError("Payment exception!");
                }

            }
        };
        new Thread(myRunnable).start();
    }

    /**
     * 调用支付APP
     */
    private void launchUri(Activity activity, String uriString) {
        Log.i("PAY-SDK", "调起支付APP---launchUri()");
        // Uri.parse does not validate the string. On the doLinePayment path, a bad URI surfaces as
        // an exception from startActivity and is caught by the caller's try block.
        Uri uri = Uri.parse(uriString);
        Intent vIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(vIntent);
    }


    /**
     * 提示是否跳转到应用商城去安装Line
     */
    private void confirmLineInstall(Activity activity) {
        // The dialog cannot be dismissed by back press or an outside touch, so the user must pick
        // one of the two buttons. The positive button opens a market: URI through the same
        // launchUri, here on the UI thread and outside any try block.
        new AlertDialog.Builder(activity)
                .setTitle("Line Pay")
                .setMessage("confirm")
                .setCancelable(false)
                .setPositiveButton("install)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到应用商城去安装Line
                        launchUri(activity, "market://details?id=jp.naver.line.android");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).show();

    }

}
