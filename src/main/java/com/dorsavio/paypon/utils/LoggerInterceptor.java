/*
 * OkHttp interceptor that logs each request's method and URL and then forwards it down the chain.
 * It then logs the response code, URL and full body text and returns the response unchanged.
 */
package com.dorsavio.paypon.utils;

import com.zhouyou.http.utils.HttpUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 打印日志信息的拦截器
 */
public class LoggerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.i("zsl", "request-" + request.method() + " url：" + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long end = System.nanoTime();
        long t = TimeUnit.NANOSECONDS.toMillis(end - start);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Loading the whole body into the source's buffer lets it be read here while it stays
        // available to whoever reads the response next.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = HttpUtil.UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // Uses the charset named in Content-Type, or UTF-8 when none is named; an
                // unsupported name leaves charset at UTF-8.
                charset = contentType.charset(HttpUtil.UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading from a clone leaves the original buffer's bytes in place for the caller.
        String result = buffer.clone().readString(charset);
        LogUtils.i("zsl", "respond: code:" + response.code() + " url：" + response.request().url() + "\n" + "Response: " + result);
        return response;
    }
}
