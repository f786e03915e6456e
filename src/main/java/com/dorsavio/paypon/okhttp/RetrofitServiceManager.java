/*
 * Builds, once per process, the OkHttp client and the Retrofit instance behind the customer API,
 * and exposes the ApiServer made from them. Each request first passes an interceptor that adds
 * content headers plus a Signature and a Customer-Id read from Constant at send time. It then
 * passes a logging interceptor and is subject to fixed timeouts and the IPv4-first resolver. The
 * base URL is fixed from the build's debug flag when the class loads. A transformer for scheduling
 * any Observable is offered alongside.
 */
package com.dorsavio.paypon.okhttp;

import com.dorsavio.paypon.BuildConfig;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.LoggerInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitServiceManager {
    /**
     * volatile is what makes the double-checked lock in getInstance hand other threads a fully
     * built instance.
     */
    private static volatile RetrofitServiceManager retrofitServiceManager = null;
    private final Retrofit retrofit;
    private final OkHttpClient okHttpClient;

    /**
     * All three timeouts are in seconds: 10 to connect, 30 to write and 30 to read.
     */
    private static final int DEFAULT_CONNECT_TIME = 10;
    private static final int DEFAULT_WRITE_TIME = 30;
    private static final int DEFAULT_READ_TIME = 30;

    private ApiServer apiServer;

    //发布正式参数
    public static boolean isRelease = !BuildConfig.IS_DEBUG_URL;
    public static String RELEASE_HOST = "service.release.example";
    public static String RELEASE_PORT = "20044";

    //测试
    public static String HOST = "api.test.example";
    public static String PORT = "90"; //测试90
    //多媒体
    public static final String BASE_MULTIMEDIA_URL = "http://media.test.example:90/";
    /**
     * With the debug flag set, HOST and PORT are chosen; otherwise the release pair is. This is
     * read once at class load, so reassigning HOST, PORT or the release fields later changes
     * neither these fields nor BASE_URL.
     */
    public static String BASE_HOST = BuildConfig.IS_DEBUG_URL ?HOST :RELEASE_HOST;
    public static String BASE_PORT = BuildConfig.IS_DEBUG_URL ?PORT :RELEASE_PORT;

    /**
     * Ends with a slash, which Retrofit's baseUrl requires; the relative paths in ApiServer
     * resolve against it.
     */
    public static final String BASE_URL = "http://" + BASE_HOST + ":" + BASE_PORT + "/";


    private RetrofitServiceManager() {
        //设置公共请求头
        Interceptor addQueryParameterInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The URL is rebuilt unchanged. The header values are read from Constant on every
                // request, so a token or customer id set after login applies to later calls
                // without rebuilding the client.
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                        .build();
                    requestBuilder
                            .url(modifiedUrl)
                            .method(originalRequest.method(), originalRequest.body())
                            .addHeader("Content-Type", "application/json")
                            .addHeader("charset", "UTF-8")
                            .addHeader("Signature", Constant.getToken())
                            .addHeader("Customer-Id", String.valueOf(Constant.getCustomerId()));
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        // Interceptors run in the order they are added, so the logger sees each request after
        // these headers have been added.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(addQueryParameterInterceptor)
                .addInterceptor(new LoggerInterceptor())
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(BASE_URL)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        //创建以上配置好参数的网络请求服务
        apiServer = create(ApiServer.class);
    }

    //获取基类的网络请求
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    //获取自定义的网络请求服务
    public ApiServer getApiService() {
        return apiServer;
    }

    //建议使用单例模式，控制资源
    public static RetrofitServiceManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building its own client.
        if (retrofitServiceManager == null) {
            synchronized (RetrofitServiceManager.class) {
                if (retrofitServiceManager == null) {
                    retrofitServiceManager = new RetrofitServiceManager();
                }
            }
        }
        return retrofitServiceManager;
    }

    /**
     * Unlike setSubscribe in HttpRetrofit, this also moves disposal onto the io scheduler; it is
     * applied with compose.
     */
    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
