/*
 * Carries the order info string for the ALIPAY channel. Instances come only from Builder.build(),
 * since the constructor is private; orderInfo is copied once and has no setter.
 */
package com.zalroria.pay.ZPay.entity.params;

import com.google.gson.annotations.SerializedName;
import com.zalroria.pay.ZPay.constant.PayChannel;

/**
 * The pay params of alipay.
 */
public class AliPayParams extends PayParams {

    @SerializedName("orderInfo")
    private String orderInfo;

    private AliPayParams(Builder builder) {
        orderInfo = builder.orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    @Override
    public PayChannel channel() {
        return PayChannel.ALIPAY;
    }

    public static final class Builder {

        @SerializedName("orderInfo")
        private String orderInfo;

        public Builder orderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current value, which is null if
         * orderInfo was never set.
         */
        public AliPayParams build() {
            return new AliPayParams(this);
        }
    }
}
