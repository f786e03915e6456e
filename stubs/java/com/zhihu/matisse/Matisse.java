// Stand-in for Matisse: picks images through the system picker (and camera) for a fragment, and turns the result into file paths.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private final Fragment mFragment;

    private Matisse(Fragment fragment) {
        mFragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(String mimeType) {
        return new SelectionCreator(mFragment, mimeType);
    }

    /**
     * The paths of the images picked in the last selection started: picked content is copied to
     * the cache, a photo taken is its capture file. Filters apply, and at most maxSelectable are kept.
     */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse reads paths from the result intent alone; this stub needs the selection last
        // started in the process, and without one returns an empty list.
        SelectionCreator spec = SelectionCreator.sLastStarted;
        if (spec == null) {
            return new ArrayList<>();
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(copy(spec, uri));
        }
        if (uris.isEmpty() && spec.mCaptureFile != null && spec.mCaptureFile.length() > 0) {
            paths.add(spec.mCaptureFile.getPath());
        }
        List<String> result = new ArrayList<>();
        for (String path : paths) {
            // The system picker does not cap how many are picked, so extra picks are dropped here,
            // keeping the first maxSelectable.
            if (path != null && result.size() < spec.mMaxSelectable && accepted(spec, path)) {
                result.add(path);
            }
        }
        return result;
    }

    private static boolean accepted(SelectionCreator spec, String path) {
        for (Filter filter : spec.mFilters) {
            if (!filter.accept(path)) {
                return false;
            }
        }
        return true;
    }

    private static String copy(SelectionCreator spec, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            File file = File.createTempFile("matisse_", ".jpg", spec.mContext.getCacheDir());
            try (InputStream in = spec.mContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
