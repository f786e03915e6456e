package com.zalroria.pay.entity;

import com.zalroria.pay.ZPay.entity.payment.PaymentResponse;

/**
 * The payment server's signed reply, as the Gen-1 payments read it.
 */
public class VerifySignEntity extends PaymentResponse {
}
