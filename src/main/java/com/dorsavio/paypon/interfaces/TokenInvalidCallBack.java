/*
 * Callback invoked with a single boolean success flag.
 */
package com.dorsavio.paypon.interfaces;

public interface TokenInvalidCallBack {
    void getTokenCallBack(boolean isSuccess);
}
