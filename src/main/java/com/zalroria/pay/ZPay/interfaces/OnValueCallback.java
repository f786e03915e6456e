/*
 * Holds functional interfaces for callbacks that take one, two or three values. Each declares one
 * method, so each can be written as a lambda.
 */
package com.zalroria.pay.ZPay.interfaces;

public interface OnValueCallback {
    @FunctionalInterface
    interface ValueCallback<T> {
        void call(T t);
    }

    @FunctionalInterface
    interface Value2Callback<T1, T2> {
        void call(T1 t1, T2 t2);
    }

    @FunctionalInterface
    interface Value3Callback<T1, T2, T3> {
        void call(T1 t1, T2 t2, T3 t3);
    }
}
