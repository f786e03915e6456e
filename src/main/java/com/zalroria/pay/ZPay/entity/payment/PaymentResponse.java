package com.zalroria.pay.ZPay.entity.payment;

import com.zalroria.pay.entity.VerifyDataEntity;

/**
 * The payment server's reply {code, msg, data, sign}; sign covers the sorted k=v pairs of data.
 */
public class PaymentResponse extends VerifyDataEntity {
    private String msg;
    private String sign;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
