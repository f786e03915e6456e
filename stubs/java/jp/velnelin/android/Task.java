// Stand-in for the card library's Task: a call to the card service that ends in the given error, delivered on the
// main thread.
package jp.velnelin.android;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Throwable error;

    public Task(Throwable error) {
        this.error = error;
    }

    public void enqueue(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(Throwable throwable);
    }
}
