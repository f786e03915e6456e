// Stand-in for RxEasyHttp's HttpUtil: the UTF-8 charset.
package com.zhouyou.http.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
