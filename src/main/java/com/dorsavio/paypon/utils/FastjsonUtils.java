package com.dorsavio.paypon.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to bean and back with fastjson. Beans are filled through their setters.
 */
public class FastjsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
