// Stand-in for the Rakuten Pay SDK (not served): a payment request.
package jp.co.rakuten.pay.sdk;

import android.app.PendingIntent;

/**
 * Immutable payment request; build() copies the Builder's gateway code, transaction id and result
 * PendingIntent, leaving unset ones null.
 */
public class RPayPaymentRequest {
    final String gatewayCode;
    final String transactionId;
    final PendingIntent resultIntent;

    private RPayPaymentRequest(Builder builder) {
        gatewayCode = builder.gatewayCode;
        transactionId = builder.transactionId;
        resultIntent = builder.resultIntent;
    }

    public static class Builder {
        private String gatewayCode;
        private String transactionId;
        private PendingIntent resultIntent;

        public Builder gatewayCode(String gatewayCode) {
            this.gatewayCode = gatewayCode;
            return this;
        }

        public Builder transactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder resultIntent(PendingIntent resultIntent) {
            this.resultIntent = resultIntent;
            return this;
        }

        public RPayPaymentRequest build() {
            return new RPayPaymentRequest(this);
        }
    }
}
