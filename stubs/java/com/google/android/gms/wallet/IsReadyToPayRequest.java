// Stand-in for Google Play services Wallet (not served): a readiness request.
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
