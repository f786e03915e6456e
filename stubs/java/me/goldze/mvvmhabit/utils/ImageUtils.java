// Stand-in for MVVMHabit's ImageUtils: compresses a picture to a JPEG in the cache on an IO thread, result on the main thread.
package me.goldze.mvvmhabit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Subsamples by powers of two until the longer side is at most 1280 px (3000 px: 4, giving 750),
 * saves a quality-80 JPEG in the cache, and only logs failures.
 */
public class ImageUtils {
    private static final int MAX_SIDE = 1280;

    public static void compressWithRx(String filePath, Consumer<File> onCompressed) {
        Observable.fromCallable(() -> compress(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCompressed, e -> Log.e("ImageUtils", "compress failed: " + filePath, e));
    }

    private static File compress(String filePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        File file = File.createTempFile("compress_", ".jpg", BaseApplication.getInstance().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
