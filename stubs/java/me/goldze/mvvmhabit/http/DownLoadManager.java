// Stand-in for MVVMHabit's DownLoadManager: downloads a URL through OkHttp into the callback's file, reporting on the main thread.
package me.goldze.mvvmhabit.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls onStart on the caller's thread, then streams the URL's body through one shared OkHttp
 * client into destFileDir/destFileName in 8 KB chunks; progress, onSuccess plus onCompleted, or
 * onError (network failure or non-2xx) are posted to the main thread.
 */
public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void load(String downUrl, final ProgressCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        client.newCall(new Request.Builder().url(downUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + downUrl);
                    }
                    File dir = new File(callBack.destFileDir);
                    dir.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, callBack.destFileName))) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long progress = done;
                            main.post(() -> callBack.progress(progress, total));
                        }
                    }
                    main.post(() -> {
                        callBack.onSuccess(body);
                        callBack.onCompleted();
                    });
                } catch (IOException e) {
                    main.post(() -> callBack.onError(e));
                }
            }
        });
    }
}
