package com.zalroria.pay.interfaces;

/**
 * The app's payment callback: resultStatus(payStatus, action, msg) and failure(msg) of MyPayCallback.
 */
public interface PaymentCallBack extends MyPayCallback {
}
