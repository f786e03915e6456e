/*
 * Callback receiving a payment's code, status and message, or a failure text.
 */
package com.zalroria.pay.interfaces;

public interface MyPayCallback {
    public void resultStatus(int code, int status, String msg);

    public void failure(String e);
}
