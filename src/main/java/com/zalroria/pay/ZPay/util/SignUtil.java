/*
 * Checks an RSA signature over the string's default-charset bytes against KeyUtil's public key,
 * and returns false instead of throwing.
 */
package com.zalroria.pay.ZPay.util;

import com.zalroria.pay.utils.KeyUtil;
import com.zalroria.pay.utils.RSAUtil;

public class SignUtil {

    public static boolean verify(String data, String sign) {
        try {
            return RSAUtil.verify(data.getBytes(), KeyUtil.getPublicKey(), sign);
        } catch (Exception e) {
            // verification errors count as an invalid signature
        }
        return false;
    }
}
