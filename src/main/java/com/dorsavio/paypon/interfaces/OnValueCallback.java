/*
 * Groups generic single-method callbacks taking one, two or three values, so each can be a lambda;
 * nested interfaces are implicitly public and static.
 */
package com.dorsavio.paypon.interfaces;

public interface OnValueCallback {

    @FunctionalInterface
    interface ValueCallback<T> {
        void call(T value);
    }

    @FunctionalInterface
    interface Value2Callback<T1, T2> {
        void call(T1 value1, T2 value2);
    }

    @FunctionalInterface
    interface Value3Callback<T1, T2, T3> {
        void call(T1 value1, T2 value2, T3 value3);
    }

}
