/*
 * Callback reporting a success flag together with a string payload.
 */
package com.dorsavio.paypon.interfaces;

public interface ResultCallBack {
    void resultCallBack(boolean isSuccess, String data);
}
