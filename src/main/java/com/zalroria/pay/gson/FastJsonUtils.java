/*
 * Parses JSON text into an instance of the given class with fastjson.
 */
package com.zalroria.pay.gson;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    public static <T> T fromJson(String json, Class<T> clz) {
        return JSON.parseObject(json, clz);
    }
}
