// Stand-in for Google Play services Wallet (not served): the payment data JSON a payment sheet returns in its result.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra("paymentData");
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
