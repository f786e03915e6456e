package com.zalroria.pay.utils;

/**
 * Keys of the payment wire (Base64: PKCS#8 private, X.509 public), read from system properties.
 */
public class KeyUtil {
    // the app's private key: signs requests, decrypts replies
    public static String getPrivateKey() {
        return System.getProperty("zalroria.pay.privateKey", "");
    }

    // the payment server's public key: encrypts requests, verifies replies
    public static String getPublicKey() {
        return System.getProperty("zalroria.pay.publicKey", "");
    }
}
