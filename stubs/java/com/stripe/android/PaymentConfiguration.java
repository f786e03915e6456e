// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): publishable key set-up.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    public static void init(Context context, String publishableKey) {
    }
}
