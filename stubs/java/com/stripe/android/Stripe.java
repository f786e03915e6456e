// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): the Stripe API cannot be
// reached from here, so every call answers with an error and no payment is seen.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentIntent;

import java.io.IOException;

public class Stripe {

    public Stripe(Context context, String publishableKey) {
    }

    public void retrievePaymentIntent(String clientSecret, ApiResultCallback<PaymentIntent> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new IOException("Stripe API is not reachable")));
    }
}
