package com.zalroria.pay.utils;

import java.io.File;

public class FileUtils {

    // 0 when the file does not exist
    public static long getFileSize(File file) {
        return file.length();
    }
}
