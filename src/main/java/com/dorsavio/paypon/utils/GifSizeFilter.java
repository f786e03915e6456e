/*
 * Decides whether a picked file may be kept by reading only its bounds and MIME type, without
 * decoding pixels; the size limits apply only to GIFs.
 */
package com.dorsavio.paypon.utils;

import android.graphics.BitmapFactory;

import com.zhihu.matisse.filter.Filter;

import java.io.File;

/**
 * Refuses a GIF smaller than the minimum width or height, or larger than the maximum byte size.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a GIF is accepted, and so is an undecodable file, whose outMimeType
        // stays null.
        if (!"image/gif".equals(options.outMimeType)) {
            return true;
        }
        // With limits 320, 320 and 5 MB, a 400x300 GIF is refused because 300 < 320.
        return options.outWidth >= mMinWidth && options.outHeight >= mMinHeight && new File(path).length() <= mMaxSize;
    }
}
