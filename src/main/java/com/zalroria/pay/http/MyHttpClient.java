/*
 * Sends a blocking form POST with sign, data and merchant_id and returns the body text; because it
 * is synchronous, it must run off the main thread.
 */
package com.zalroria.pay.http;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts the signed, encrypted form to a full URL or to an UrlUtils.Action path and returns the
     * reply body (Base64 ciphertext).
     */
    public static String postFormSync(String urlOrAction, String sign, String data, String merchantId) throws IOException {
        // Anything starting with http, https included, is used as is; "v1/ble/drive" becomes the
        // base URL plus that path.
        String url = urlOrAction.startsWith("http") ? urlOrAction : UrlUtils.getBaseUrl() + urlOrAction;
        FormBody body = new FormBody.Builder()
                .add("sign", sign)
                .add("data", data)
                .add("merchant_id", merchantId == null ? "" : merchantId)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }
}
