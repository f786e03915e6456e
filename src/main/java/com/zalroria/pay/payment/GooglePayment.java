/*
 * Runs a Google Pay checkout in three asynchronous steps. isVerifySupportGoogle asks a
 * PaymentsClient whether Google Pay is ready, and getVerifyPaymentData fetches signed, encrypted
 * payment parameters from the server through PaymentCommon. payWithGoogle then builds a
 * PaymentDataRequest from those parameters and opens the payment sheet. The final outcome goes to
 * Common.googlePayCallback, while each earlier failure goes to PaymentCommon.onPaymentError with a
 * generic message.
 */
package com.zalroria.pay.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.entity.NewGoogleEntity;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.interfaces.VerifyDataCallBack;
import com.zalroria.pay.payment.google.GooglePaymentsUtil;

import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

public class GooglePayment extends BasePayment {
    /**
     * Static, so it is shared by the singleton and overwritten by every getInstance call;
     * isVerifySupportGoogle builds its client from whichever Activity was set last.
     */
    private static Activity mAct;

    public static volatile GooglePayment mInstance = null;

    private GooglePayment(Activity act) {
        mAct = act;
    }

    /**
     * Double-checked locking on a volatile field. The Activity from the latest call is kept.
     */
    public static GooglePayment getInstance(Activity act) {
        if (mInstance == null) {
            synchronized (GooglePayment.class) {
                if (mInstance == null) {
                    mInstance = new GooglePayment(act);
                }
            }
        }
        mAct = act;
        return mInstance;
    }

    /**
     * 验证google支持
     */
    public void isVerifySupportGoogle() {
        try {

            // The readiness JSON comes from GooglePaymentsUtil. An empty Optional or a request
            // that fails to parse ends the flow before any client is created.
            Optional<JSONObject> isReadyToPayJson = GooglePaymentsUtil.getIsReadyToPayRequest();
            if (!isReadyToPayJson.isPresent()) {
                PaymentCommon.onPaymentError( "Failed to initialize payment environment");
                return;
            }

            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
            if (request == null) {
                PaymentCommon.onPaymentError( "Failed to initialize payment data");
                return;
            }

            // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
            // OnCompleteListener to be triggered when the result of the call is known.
            PaymentsClient paymentsClient = GooglePaymentsUtil.createPaymentsClient(mAct);
            // The listener captures this client and passes it on to loadPaymentData, so the same
            // client serves both the readiness check and the payment sheet.
            Task<Boolean> task = paymentsClient.isReadyToPay(request);
            task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        // getResult rethrows the task's ApiException, which is caught below; a
                        // false result means Google Pay is not ready for this request and is
                        // reported as an error.
                        boolean result = task.getResult(ApiException.class);
                        if (result) {
                            getVerifyPaymentData(paymentsClient);
                        } else {
                            PaymentCommon.onPaymentError( "Payment exception!");
                        }
                    } catch (ApiException exception) {
                        exception.printStackTrace();
                        PaymentCommon.onPaymentError( "Payment exception!");
                    }
                }
            });
        } catch (Exception e) {
            PaymentCommon.onPaymentError( "Payment exception!");
        }
    }

    /**
     * google支付
     */
    public void getVerifyPaymentData(PaymentsClient paymentsClient) {
        try {
            // Null when PaymentCommon cannot build the signed request. Otherwise the signature
            // under SIGN_RESULT and the encrypted data under ENCODE_DATA are sent to fetch the
            // payment parameters.
            Map<String, String> encryptSignData = PaymentCommon.encryptSignData();
            if (null != encryptSignData) {
                String signResult = encryptSignData.get("SIGN_RESULT");
                String encodeData = encryptSignData.get("ENCODE_DATA");
                PaymentCommon.getVerifyPaymentData(signResult, encodeData, new VerifyDataCallBack() {
                    @Override
                    public void result(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            String decryptData = PaymentCommon.decryptData(result);
                            // 获取返回的数据是否正常
                            Map<String, Object> verifyData = PaymentCommon.verifyData(decryptData);
                            // Boolean.TRUE.equals treats a missing or null IS_SIGN as a failed
                            // check instead of throwing.
                            if (!Boolean.TRUE.equals(verifyData.get("IS_SIGN"))) {
                                PaymentCommon.onPaymentError( "Payment exception!");
                                return;
                            }
                            // PAY_DATA holds the JSON text that payWithGoogle parses into
                            // NewGoogleEntity.
                            String payData = (String) verifyData.get("PAY_DATA");
                            payWithGoogle(paymentsClient, payData);
                        } else {
                            PaymentCommon.onPaymentError( "Payment exception!");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        PaymentCommon.onPaymentError( "Payment exception!");
                    }
                });
            } else {
                PaymentCommon.onPaymentError( "Payment exception!");
            }
        } catch (Exception e) {
            PaymentCommon.onPaymentError( "Payment exception!");
        }
    }

    //显示google支付页面
    private void payWithGoogle(PaymentsClient paymentsClient, String json) {
        try {
            NewGoogleEntity payData = GsonUtils.fromJson(json, NewGoogleEntity.class);

            // Concatenating with an empty string turns the getter's value into text, whatever its
            // type.
            String publishableKey = "" + payData.getPublishableKey();
            String totalPrice = "" + payData.getTotalPrice();
            String countryCode = payData.getCountryCode();
            String currencyCode = payData.getCurrencyCode();
            String merchantName = payData.getMerchantName();

            // An empty country or currency falls back to JP or JPY on its own. For example, a
            // reply with an empty countryCode and currencyCode USD gives country JP and currency
            // USD.
            Optional<JSONObject> paymentDataRequestJson = GooglePaymentsUtil.getPaymentDataRequest(
                    totalPrice,
                    TextUtils.isEmpty(countryCode) ? "JP" : countryCode,
                    TextUtils.isEmpty(currencyCode) ? "JPY" : currencyCode, publishableKey, merchantName);
            if (paymentDataRequestJson.isEmpty()) {
                PaymentCommon.onPaymentError( "Payment exception!");
                return;
            }

            // loadPaymentData may show the UI asking the user to select a payment method;
            // the result is passed on to Common.googlePayCallback.
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            Task<PaymentData> paymentDataTask = paymentsClient.loadPaymentData(request);
            // A successful task hands the PaymentData to onPaymentDataReady. A
            // ResolvableApiException means the user must act in a resolution screen and goes to
            // onUserConfirmationRequired; any other outcome goes to onError with the task's
            // exception.
            paymentDataTask.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Common.googlePayCallback.onPaymentDataReady(task.getResult());
                } else {
                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        Common.googlePayCallback.onUserConfirmationRequired((ResolvableApiException) e);
                    } else {
                        Common.googlePayCallback.onError(e);
                    }
                }
            });

        } catch (Exception e) {
            PaymentCommon.onPaymentError( "Payment exception!");
        }
    }
}
