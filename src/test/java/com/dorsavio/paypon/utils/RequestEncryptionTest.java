package com.dorsavio.paypon.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every REST body is Base64(RSA(JSON)) under the server key that the setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestEncryptionTest {

    @Test
    public void requestBodyDecryptsBackToTheJsonSent() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        System.setProperty("paypon.server.publicKey", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        try {
            // the register request: its JSON is longer than one 117-byte RSA block
            HashMap<Object, Object> param = new HashMap<>();
            param.put("login_method", 1);
            param.put("user_account", "5f0c8a2e-7d1b-4c3a-9e6f-2b8d4a1c7e90");
            param.put("mobile_brand", "Pixel 8 Pro");
            param.put("phone_systems", 1);
            param.put("sys_version_code", "14");

            byte[] body = Base64.decode(Constant.onDataEncrypt(param), Base64.NO_WRAP);

            assertEquals(2 * 128, body.length);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            for (int offset = 0; offset < body.length; offset += 128) {
                json.write(cipher.doFinal(body, offset, 128));
            }
            JSONObject sent = new JSONObject(new String(json.toByteArray(), StandardCharsets.UTF_8));
            assertEquals(5, sent.length());
            assertEquals("5f0c8a2e-7d1b-4c3a-9e6f-2b8d4a1c7e90", sent.getString("user_account"));
            assertEquals(1, sent.getInt("login_method"));
            assertEquals("Pixel 8 Pro", sent.getString("mobile_brand"));
        } finally {
            System.clearProperty("paypon.server.publicKey");
        }
    }
}
