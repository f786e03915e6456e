/*
 * Wraps one private SharedPreferences file named SHARED_DATA in a lazily created, process-wide
 * singleton that stores and reads values by key. setValue picks the typed put method from the
 * runtime class of the value and commits at once. getValue picks the getter from the runtime class
 * of the default, so the default chooses the stored type and is also the fallback. One Editor is
 * created in the constructor and reused by setValue, remove and clearAllValue, and each of them
 * commits straight away.
 */
package com.zalroria.pay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences的工具类
 */
public class SharedUtil {
    /**
     * Marked volatile so that the double-checked locking in getSharedInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile SharedUtil sharedUtil = null;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    // preference to file name
    private final String fileName = "SHARED_DATA";

    /**
     * Returns null only while no instance exists and ctx is null. After the first successful call
     * the ctx argument is ignored, so the first Context passed in is the one used.
     */
    public static SharedUtil getSharedInstance(Context ctx) {
        if (sharedUtil == null) {
            synchronized (SharedUtil.class) {
                if (sharedUtil == null) {
                    if (ctx == null) {
                        return null;
                    }
                    sharedUtil = new SharedUtil(ctx);
                }
            }
        }
        return sharedUtil;
    }

    /**
     * constructor method
     *
     * @param ctx
     */
    private SharedUtil(final Context ctx) {
        this.sharedPreferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The editor is obtained once and kept for the life of the object, and every write path
        // reuses it.
        this.editor = sharedPreferences.edit();
    }

    /**
     * 设置值
     *
     * @param key
     * @param object
     */
    public void setValue(String key, Object object) {
        // A null or empty key is dropped silently, and a null value writes nothing, so passing
        // null never deletes a key; remove does that.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor == null) {
            return;
        }
        if (object != null) {
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else {
                // Any other type is stored as its toString() text, e.g. a Double 1.5 becomes
                // "1.5", and it can then be read back only as a String.
                editor.putString(key, object.toString());
            }
            // commit() writes synchronously on the calling thread, and its boolean result is
            // discarded.
            editor.commit();
        }
    }

    /**
     * 获取值
     *
     * @param key
     * @param object
     */
    public Object getValue(String key, Object object) {
        if (key == null) {
            return null;
        }
        // The getter is chosen from the runtime type of the default, so a null default cannot
        // choose one and yields null.
        if (object == null) {
            return null;
        }
        try {
            if (object instanceof String) {
                return sharedPreferences.getString(key, (String) object);
            } else if (object instanceof Integer) {
                return sharedPreferences.getInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                return sharedPreferences.getBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                return sharedPreferences.getFloat(key, (Float) object);
            } else if (object instanceof Long) {
                return sharedPreferences.getLong(key, (Long) object);
            } else {
                // For a default of any other type, the stored value is read as a String and the
                // default is not used, so a missing key returns null.
                return sharedPreferences.getString(key, null);
            }
        } catch (Exception e) {
            // If the stored value has a different type than the default implies, e.g. an Integer
            // read with a String default, the getter throws ClassCastException and the default is
            // returned instead.
            return object;
        }
    }

    public void remove(String key) {
        if (editor == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除所有的value
     */
    public void clearAllValue() {
        if (editor == null) {
            return;
        }
        editor.clear();
        editor.commit();
    }

    /**
     * 是否存在
     *
     * @param key
     * @return
     */
    public Boolean containKey(String key) {
        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.contains(key);
    }

    /**
     * 获取所有的key-value
     * @return
     */
    public Map<String, ?> getAllKeyValue() {
        if (sharedPreferences == null) {
            return new HashMap<>();
        }
        return sharedPreferences.getAll();
    }

}
