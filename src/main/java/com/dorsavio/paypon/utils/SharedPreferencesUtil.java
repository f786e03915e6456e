/*
 * Keeps key-value data in one private SharedPreferences file named "SHARED_DATA", reached through
 * a lazily created singleton, and picks the typed put or get call from the runtime class of the
 * value or default given. The first getSharedInstance call must pass a non-null Context, or it and
 * later calls return null. setValue, remove and clearAllValue all share one Editor made in the
 * constructor and commit after each change, while reads, key checks and getAllKeyValue go straight
 * to the SharedPreferences object.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtil {
    /**
     * Set once under the class lock by getSharedInstance; volatile so a thread that skips the lock
     * sees a fully built instance.
     */
    private static volatile SharedPreferencesUtil sharedPreferenceUtil;
    private final String fileName = "SHARED_DATA";
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    /**
     * The Editor is made once here and reused by every write, so a write commits whatever that
     * shared Editor holds.
     */
    private SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first call with a non-null context builds the instance; later calls ignore their
     * context, and a null context before that leaves the result null.
     */
    public static SharedPreferencesUtil getSharedInstance(Context context) {
        if (sharedPreferenceUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sharedPreferenceUtil == null && context != null) {
                    sharedPreferenceUtil = new SharedPreferencesUtil(context);
                }
            }
        }
        return sharedPreferenceUtil;
    }

    /**
     * An empty key or null value is dropped silently. A type outside the five handled ones is
     * stored as its toString text, so a Double 1.5 becomes the String "1.5" and must be read back
     * with a String default.
     */
    public void setValue(String key, Object value) {
        if (TextUtils.isEmpty(key) || (editor == null) || (value == null)) return;
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit blocks until the file is written, so the value is stored before this method
        // returns.
        editor.commit();
    }

    /**
     * The default's class picks the getter. If the key holds another type the getter throws, the
     * catch returns defaultValue: a key stored as "5" read with default 0 gives 0. A default of
     * any other class reads a String with null as fallback.
     */
    public Object getValue(String key, Object defaultValue) {
        if ((key == null) || (defaultValue == null)) return null;
        try {
            if (defaultValue instanceof String) {
                return sharedPreferences.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sharedPreferences.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sharedPreferences.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sharedPreferences.getLong(key, (Long) defaultValue);
            } else {
                return sharedPreferences.getString(key, null);
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void remove(String key) {
        if ((editor == null) || TextUtils.isEmpty(key)) return;
        editor.remove(key);
        editor.commit();
    }

    public void clearAllValue() {
        if (editor == null) return;
        editor.clear();
        editor.commit();
    }

    public Boolean containKey(String key) {
        if (sharedPreferences == null) return false;
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAllKeyValue() {
        if (sharedPreferences == null) return new HashMap<>();
        return sharedPreferences.getAll();
    }

}
