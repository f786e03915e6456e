/*
 * Static helpers that share one default Gson instance to read JSON into a given class or into a
 * string-to-string map, and to write any object back to JSON text.
 */
package com.dorsavio.paypon.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String jsonString, Class<T> clz) {
        return gson.fromJson(jsonString, clz);
    }

    public static <T> T fronJsonToMap(String jsonString) {
        Type type=new TypeToken<Map<String,String>>() {}.getType();
        return gson.fromJson(jsonString, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
