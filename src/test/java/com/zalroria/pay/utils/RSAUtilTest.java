package com.zalroria.pay.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.zalroria.pay.constant.Common;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RSAUtilTest {
    private static String publicKey;
    private static String privateKey;

    @BeforeClass
    public static void keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    @Test
    public void payloadsLongerThanOneBlockAreEncryptedBlockByBlock() throws Exception {
        byte[] payload = new byte[300];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        // keys may be written with line breaks, as BleCommon's is
        String wrappedKey = publicKey.substring(0, 64) + "\n" + publicKey.substring(64);
        byte[] cipher = RSAUtil.encryptByPublicKey(payload, wrappedKey);
        // 117 + 117 + 66 bytes of plain text give three 128-byte blocks
        assertEquals(3 * 128, cipher.length);
        assertArrayEquals(payload, RSAUtil.decryptByPrivateKey(cipher, privateKey));
    }

    @Test
    public void theSortedSignStringIsSignedAndATamperedSignatureFails() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", "2.0.0");
        params.put("channel", "alipay");
        params.put("nonce_str", "");
        params.put("merchant_order_code", "A1");
        String data = Common.SortByKey(params);
        assertEquals("channel=alipay&merchant_order_code=A1&version=2.0.0", data);

        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        String sign = RSAUtil.sign(bytes, privateKey);
        assertTrue(RSAUtil.verify(bytes, publicKey, sign));
        assertFalse(RSAUtil.verify("channel=alipay&merchant_order_code=A2&version=2.0.0".getBytes(StandardCharsets.UTF_8), publicKey, sign));
        byte[] tampered = Base64.decode(sign, Base64.DEFAULT);
        tampered[0] ^= 1;
        assertFalse(RSAUtil.verify(bytes, publicKey, Base64.encodeToString(tampered, Base64.NO_WRAP)));
    }
}
