// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): an API call's answer.
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
