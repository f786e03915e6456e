package com.dorsavio.paypon.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorsavio.paypon.entity.BaseEntity;
import com.dorsavio.paypon.entity.LoginEntity;
import com.dorsavio.paypon.utils.FastjsonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** ApiServer's replies: raw text for the Observable&lt;String&gt; endpoints, Gson beans for the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyGsonConverterFactoryTest {
    private static final RequestBody BODY = RequestBody.create(MediaType.parse("application/json"), "x");

    private static ApiServer serverAnswering(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build();
        return new Retrofit.Builder().client(client).baseUrl("http://service.release.example:20044/")
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiServer.class);
    }

    @Test
    public void stringEndpointGetsTheBodyAsItCame() {
        String json = "{\"is_success\":true,\"error_code\":\"\",\"response_data\":[{\"language_id\":8,\"language_name\":\"日本語\"}]}";
        assertEquals(json, serverAnswering(json).getLanguageList(BODY).blockingFirst());
    }

    @Test
    public void beanEndpointDataParsesAgainAsRequestDataComReadsIt() {
        String data = "{\"token\":\"t-1\",\"customer_account\":\"acc\",\"customer_id\":1234567}";
        String json = "{\"is_success\":true,\"error_code\":\"\",\"response_data\":" + data + "}";
        BaseEntity entity = serverAnswering(json).onLogin(BODY).blockingFirst();

        assertTrue(entity.getIs_success());
        // handed on as it came (whole numbers stay whole), then read into the bean
        assertEquals(data, FastjsonUtils.toJson(entity.getResponse_data()));
        LoginEntity login = FastjsonUtils.fromJson(data, LoginEntity.class);
        assertEquals("t-1", login.getToken());
        assertEquals(1234567, login.getCustomer_id());
    }
}
