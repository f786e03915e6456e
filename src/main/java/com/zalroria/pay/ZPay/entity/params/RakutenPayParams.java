/*
 * Carries a gateway code and a transaction id for the RAKUTEN_PAY channel. Both are final and
 * copied once from Builder through the private constructor. With no SerializedName annotations,
 * Gson would use the field names gatewayCode and transactionId as keys.
 */
package com.zalroria.pay.ZPay.entity.params;

import com.zalroria.pay.ZPay.constant.PayChannel;

public class RakutenPayParams extends PayParams {

    private final String gatewayCode;
    private final String transactionId;

    private RakutenPayParams(Builder builder) {
        this.gatewayCode = builder.gatewayCode;
        this.transactionId = builder.transactionId;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public PayChannel channel() {
        return PayChannel.RAKUTEN_PAY;
    }

    public final static class Builder {

        private String gatewayCode;
        private String transactionId;

        public Builder gatewayCode(String gatewayCode) {
            this.gatewayCode = gatewayCode;
            return this;
        }

        public Builder transactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * Fields not set on the builder are null in the result.
         */
        public RakutenPayParams build() {
            return new RakutenPayParams(this);
        }
    }
}
