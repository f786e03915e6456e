/*
 * Passes hex text to Common.hex2byte and returns its bytes.
 */
package com.zalroria.pay.utils;

import com.zalroria.pay.constant.Common;

public class DigitalTrans {

    public static byte[] hex2byte(String hex) {
        return Common.hex2byte(hex);
    }
}
