/*
 * Turns Base64 key text into RSA key objects, then signs and verifies data with SHA-256 or
 * encrypts with a public key and decrypts with a private key. Both cipher directions go through
 * doFinal, which cuts the data into blocks no larger than the padding allows and joins the
 * outputs.
 */
package com.zalroria.pay.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with Base64 keys: SHA256withRSA signatures, PKCS#1 v1.5 encryption block by block
 * (key bytes - 11 bytes of plain text per block, key bytes of cipher text per block).
 */
public class RSAUtil {
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";

    public static String sign(byte[] data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(getPrivateKey(privateKey));
        signature.update(data);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(getPublicKey(publicKey));
        signature.update(data);
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = getPublicKey(publicKey);
        // For a 2048-bit key keyBytes is 256, so plain text goes in 245-byte blocks: 600 bytes
        // become blocks of 245, 245 and 110, and come out as 768 bytes.
        return doFinal(Cipher.ENCRYPT_MODE, key, data, keyBytes(key) - 11);
    }

    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        PrivateKey key = getPrivateKey(privateKey);
        // Cipher text is read in whole key-length blocks, so its length is expected to be a
        // multiple of keyBytes; each block gives back at most keyBytes - 11 plain bytes.
        return doFinal(Cipher.DECRYPT_MODE, key, data, keyBytes(key));
    }

    private static byte[] doFinal(int mode, Key key, byte[] data, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One Cipher serves every block because doFinal returns it to its initialised state; empty
        // data skips the loop and gives an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }

    private static int keyBytes(Key key) {
        // Rounds the modulus bit length up to whole bytes, for example (2048 + 7) / 8 = 256.
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static PublicKey getPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    private static PrivateKey getPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }
}
