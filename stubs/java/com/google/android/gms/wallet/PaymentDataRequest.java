// Stand-in for Google Play services Wallet (not served): a payment data request.
package com.google.android.gms.wallet;

public class PaymentDataRequest {

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
