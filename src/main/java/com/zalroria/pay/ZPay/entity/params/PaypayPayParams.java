/*
 * Carries one invoke-info string for the PAY_PAY channel, written by Gson under the key
 * invoke_info. It is made only through Builder because the constructor is private, and it has no
 * setter.
 */
package com.zalroria.pay.ZPay.entity.params;

import com.google.gson.annotations.SerializedName;
import com.zalroria.pay.ZPay.constant.PayChannel;

public class PaypayPayParams extends PayParams {

    @SerializedName("invoke_info")
    private String invokeInfo;

    private PaypayPayParams(Builder builder) {
        invokeInfo = builder.invokeInfo;
    }

    public String getInvokeInfo() {
        return invokeInfo;
    }

    @Override
    public PayChannel channel() {
        return PayChannel.PAY_PAY;
    }

    public static final class Builder {

        @SerializedName("invoke_info")
        private String invokeInfo;

        public Builder invokeInfo(String invokeInfo) {
            this.invokeInfo = invokeInfo;
            return this;
        }

        /**
         * An unset invokeInfo stays null in the built object.
         */
        public PaypayPayParams build() {
            return new PaypayPayParams(this);
        }
    }
}
