/*
 * Pairs a payload string with a boolean flag. The flag's accessors are isSign and setSign, so bean
 * tools name the property sign.
 */
package com.zalroria.pay.ZPay.entity.payment;

public final class PayVerifyEntity {

    public String payData;
    public boolean isSign;

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
