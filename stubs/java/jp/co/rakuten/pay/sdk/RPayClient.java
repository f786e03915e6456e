// Stand-in for the Rakuten Pay SDK (not served): hands the request to the Rakuten Pay app, which is a billing service
// that is not present here; its result, if any comes, reads as cancel (RPayPaymentResult).
package jp.co.rakuten.pay.sdk;

import android.app.Activity;
import android.content.Intent;

public class RPayClient {

    private RPayClient() {
    }

    public Intent newRPayIntent(RPayPaymentRequest request) {
        return new Intent("jp.co.rakuten.pay.sdk.PAY")
                .setPackage("jp.co.rakuten.pay")
                .putExtra("gateway_code", request.gatewayCode)
                .putExtra("transaction_id", request.transactionId)
                .putExtra("result_intent", request.resultIntent);
    }

    public static class Builder {
        public Builder(Activity activity) {
        }

        public RPayClient build() {
            return new RPayClient();
        }
    }
}
