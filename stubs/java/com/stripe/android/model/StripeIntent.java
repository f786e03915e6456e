// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served).
package com.stripe.android.model;

public interface StripeIntent {

    enum Status {
        Succeeded
    }
}
