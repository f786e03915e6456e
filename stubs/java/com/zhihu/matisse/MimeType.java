// Stand-in for Matisse's MimeType: the MIME type a picker asks for.
package com.zhihu.matisse;

public class MimeType {
    public static String ofImage() {
        return "image/*";
    }
}
