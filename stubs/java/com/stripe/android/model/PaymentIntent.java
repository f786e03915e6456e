// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): a PaymentIntent as the
// Stripe API returns it.
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {
    private final Status status;
    private final String paymentMethodId;
    private final String lastErrorMessage;

    public PaymentIntent(Status status, String paymentMethodId, String lastErrorMessage) {
        this.status = status;
        this.paymentMethodId = paymentMethodId;
        this.lastErrorMessage = lastErrorMessage;
    }

    public Status getStatus() {
        return status;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getLastErrorMessage() {
        return lastErrorMessage;
    }
}
