/*
 * Collects card details and creates a Payjp card token after the payment system has verified the
 * order data, then passes the token ID on for result verification. getVerifyPaymentData obtains
 * the signed PAY_DATA. doPayJpPayment parses it as JSON for the public key, redirect scheme and
 * merchant account, initialises Payjp, and posts code 999 to the static handler, which shows
 * PayJpDialogFragment. Confirming the dialog calls verify3DInfo, which builds a token from the
 * dialog fields plus the card number and phone held in Common. An unverified token starts the 3-D
 * Secure flow; otherwise payRequest posts code 777 so the handler calls
 * verifyPayJpPaymentDataResult with the token ID. Most failure branches post code 888 and then
 * report through PaymentCommon.onPaymentError.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.entity.PayJpEntity;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.VerifyDataCallBack;
import com.zalroria.pay.view.PayJpDialogFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import jp.velnelin.android.Payjp;
import jp.velnelin.android.PayjpConfiguration;
import jp.velnelin.android.PayjpTokenParam;
import jp.velnelin.android.Task;
import jp.velnelin.android.exception.PayjpApiException;
import jp.velnelin.android.exception.PayjpCardException;
import jp.velnelin.android.exception.PayjpRateLimitException;
import jp.velnelin.android.model.ThreeDSecureStatus;
import jp.velnelin.android.model.Token;
import jp.velnelin.android.model.TokenId;

/**
 * PayJp 支付
 */
public class PayJpPayment extends BasePayment {

    public static volatile PayJpPayment mInstance;
    /**
     * Static and replaced by every constructor call, so the static payRequest and all callbacks
     * post to the handler of the most recently created instance.
     */
    public static PayJpPayment.MyHandler myHandler;
    private Activity mAct;

    public static PayJpPayment getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (PayJpPayment.class) {
                if (mInstance == null) {
                    mInstance = new PayJpPayment(activity);
                }
            }
        }
        return new PayJpPayment(activity);
    }

    /**
     * Get the Activity onto PayJpPayment
     *
     * @param activity 当前Activity
     */
    private PayJpPayment(Activity activity) {
        mAct = activity;
        // Looper.myLooper() is the looper of the thread running the constructor. Construction must
        // therefore happen on a thread that has a looper for messages, and the dialog shown from
        // them, to be handled there.
        myHandler = new MyHandler(Looper.myLooper(), activity);
    }

    /**
     * 请求支付系统验证支付数据，验证通过后初始化PayJp
     */
    public void getVerifyPaymentData(View view) {
        Map<String, String> maps = PaymentCommon.encryptSignData();
        if (maps != null) {
            String signResult = maps.get("SIGN_RESULT");
            String encodeData = maps.get("ENCODE_DATA");

            PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                @Override
                public void result(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        String decryptResult = PaymentCommon.decryptData(data);
                        Map<String, Object> maps1 = PaymentCommon.verifyData(decryptResult);
                        Object isSign = maps1.get("IS_SIGN");
                        // On a failed check, the PAY_DATA entry itself is passed as the error
                        // text, unlike the fixed message used on the other failure branches.
                        if ((Boolean) isSign) {
                            String payJpData = (String) maps1.get("PAY_DATA");
                            doPayJpPayment(payJpData);
                        } else {
                            //本地验证支付数据返回结果未通过
                            Common.onThread(myHandler, 888, 0, "");
                            PaymentCommon.onPaymentError((String) maps1.get("PAY_DATA"));
                        }
                    } else {
                        //验证支付数据返回结果为空
                        Common.onThread(myHandler, 888, 0, "");
                        PaymentCommon.onPaymentError("Payment exception!");
                    }
                }

                @Override
                public void failure(String msg) {
                    Common.onThread(myHandler, 888, 0, "");
                    PaymentCommon.onPaymentError("Payment exception!");
                }
            });
        } else {
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }

    public void doPayJpPayment(String data) {
        try {
            // A parse failure, a null entity or an error from Payjp.init all land in the catch
            // below, which posts 888 and reports a payment error.
            PayJpEntity payJpEntity = GsonUtils.fromJson(data, PayJpEntity.class);
            String pub_key = payJpEntity.getPub_key();
            String merchant_account = payJpEntity.getMerchant_account();
            String scheme = payJpEntity.getScheme();

            Payjp.init(new PayjpConfiguration.Builder(pub_key)
                .setThreeDSecureRedirectName(scheme)
                .build());

            // The dialog is shown through the handler rather than directly, so it appears on the
            // handler's looper whichever thread runs this method. The merchant account travels
            // only as the message text.
            Common.onThread(myHandler, 999, 0, merchant_account);

        } catch (Exception e) {
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("Payment exception!");
        }
    }

    class MyHandler extends Handler {
        private final WeakReference<Activity> mReference;

        public MyHandler(Looper looper, Activity activity) {
            super(looper);
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The code, argument and text are read from the message's data Bundle, not from
            // Message.what or Message.obj. Messages must therefore carry the keys what, arg and
            // msg in their data.
            int what = msg.getData().getInt("what");
            int arg = msg.getData().getInt("arg");
            String message = msg.getData().getString("msg");
            final Activity activity = mReference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.isDestroyed();
            }
            switch (what) {
                case 777:
                    // Sets the shared payment status flag to 1 before asking for verification of
                    // the token ID carried in message, using the order code, merchant ID and
                    // version constants.
                    Common.PAYJP_PAYMENT_STATUS = 1;
                    verifyPayJpPaymentDataResult(Constant.StrConstant.ORDER_CODE, Constant.StrConstant.MERCHANT_ID,
                            Common.VERSION, message);
                    break;
                case 999:
                    try {
                        PayJpDialogFragment.newInstance()
                            .setOnConfirmBtnClickListener((securityCode, month, year, name, email) -> verify3DInfo(month, year, securityCode, name, email))
                            .setOnCancelBtnClickListener(PaymentCommon::onPaymentError)
                            .show(((FragmentActivity) mAct).getSupportFragmentManager());

                    } catch (Exception exception) {
                        Log.i("PAY-SDK", String.valueOf(exception.getMessage()));
                        PaymentCommon.onPaymentError(exception.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void startPayJpUi(Activity activity) {
        PayJpDialogFragment.newInstance()
            .setOnConfirmBtnClickListener((securityCode, month, year, name, email) -> verify3DInfo(month, year, securityCode, name, email))
            .setOnCancelBtnClickListener(PaymentCommon::onPaymentError)
            .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private void verify3DInfo(String expMonth,String expYear,String cvc,String name,String email){
        // The card number and phone come from Common, not from the dialog. The dialog supplies the
        // expiry month and year, CVC, name and email; the email is sent only when it is non-empty.
        PayjpTokenParam.Builder tokenParamBuilder = new PayjpTokenParam.Builder(Common.getPayJpCard(), expMonth, expYear, cvc);
        tokenParamBuilder.threeDSecure(true);
        tokenParamBuilder.name(name);
        if (!TextUtils.isEmpty(email)) {
            tokenParamBuilder.email(email);
        }
        if (!TextUtils.isEmpty(Common.getPayJpPhone())) {
            // The phone is sent in international form. For example, country code 81 and number
            // 9012345678 become +819012345678. It is added only when a phone is stored.
            tokenParamBuilder.phone("+" + Common.getCountryPhoneCode() + Common.getPayJpPhone());
        }
        PayjpTokenParam tokenParam = tokenParamBuilder.build();
        Payjp.token().createToken(tokenParam).enqueue(new Task.Callback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // Only an UNVERIFIED 3-D Secure status starts the verification flow on mAct. Every
                // other status goes straight to payRequest with the token ID.
                if (token.getCard().getThreeDSecureStatus() == ThreeDSecureStatus.UNVERIFIED) {
                    Payjp.verifier().startThreeDSecureFlow(new TokenId(token.getId()), mAct);
                } else {
                    payRequest(token.getId());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("PAY-SDK", "3d secure fail:" + throwable.getMessage());
                Common.onThread(myHandler, 888, 0, "");
                PaymentCommon.onPaymentError("問題が発生しました。");
            }
        });

    }

    /**
     * Static, so it posts to whichever handler was created last. It only sends code 777 with the
     * token ID; case 777 in the handler does the actual verification request.
     */
    public static void payRequest(String tokenId){
        try {
            //通知Handler校验PayJp支付结果
            Common.onThread(myHandler, 777, 0, tokenId);
        } catch (PayjpCardException e) {
            e.printStackTrace();
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("カード情報に誤りがあります。");
        } catch (PayjpRateLimitException e) {
            e.printStackTrace();
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("混雑のため、一時的に利用が制限されています。時間を空けて再度お試し下さい。");
        } catch (PayjpApiException e) {
            e.printStackTrace();
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("カードの認証に問題が発生しました。");
        } catch (Exception e) {
            e.printStackTrace();
            Common.onThread(myHandler, 888, 0, "");
            PaymentCommon.onPaymentError("問題が発生しました。");
        }
    }
}
