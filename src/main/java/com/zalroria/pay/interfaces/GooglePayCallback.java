/*
 * Callback for a Google Pay request, receiving payment data, an error, or a resolvable exception
 * that needs user confirmation.
 */
package com.zalroria.pay.interfaces;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.wallet.PaymentData;

public interface GooglePayCallback {
    public void onPaymentDataReady(PaymentData paymentData);

    public void onError(Exception e);

    void onUserConfirmationRequired(ResolvableApiException resolvableApiException);
}
