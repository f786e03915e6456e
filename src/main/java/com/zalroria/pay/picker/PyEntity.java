/*
 * Declares a type that exposes a single string value through getPinyin.
 */
package com.zalroria.pay.picker;

public interface PyEntity {
    String getPinyin();
}
