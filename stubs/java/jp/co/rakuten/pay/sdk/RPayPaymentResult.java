// Stand-in for the Rakuten Pay SDK (not served): the result the Rakuten Pay app puts in the result intent; without a
// payment result it reads as cancel (0), never as paid (1).
package jp.co.rakuten.pay.sdk;

import android.content.Intent;

public class RPayPaymentResult {
    private final Intent intent;

    private RPayPaymentResult(Intent intent) {
        this.intent = intent;
    }

    public static RPayPaymentResult fromIntent(Intent intent) {
        return new RPayPaymentResult(intent);
    }

    public String getGatewayCode() {
        return intent.getStringExtra("gateway_code");
    }

    public String getTransactionId() {
        return intent.getStringExtra("transaction_id");
    }

    public int getPaymentResult() {
        return intent.getIntExtra("payment_result", 0);
    }

    public String getResponseCode() {
        return intent.getStringExtra("response_code");
    }

    public String getTimestamp() {
        return intent.getStringExtra("timestamp");
    }

    public String getSignature() {
        return intent.getStringExtra("signature");
    }
}
