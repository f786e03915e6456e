/*
 * Static logging front end over android.util.Log. Every method does nothing unless isEnable is
 * true; isEnable starts as the inverse of RetrofitServiceManager.isRelease when the class loads.
 * Each level has one form that uses a shared default tag and one that takes its own tag.
 */
package com.dorsavio.paypon.utils;

import android.util.Log;

import com.dorsavio.paypon.okhttp.RetrofitServiceManager;

/**
 * 类说明：日志管理工具类
 */
public class LogUtils
{
    // 正式环境不打印
    public static boolean isEnable = !RetrofitServiceManager.isRelease;

    /**
     * Default tag for the one-argument methods until changeLog replaces it for all later calls.
     */
    private static String TAG = "zsl";

    public static void changeLog(String log,boolean flag){
        TAG = log;
    }

    public static void i(String string)
    {
        if(isEnable){
            Log.i(TAG, string);
        }
    }
    /**
     * The TAG parameter hides the static field, so the given tag applies to this message only;
     * every level follows the same pattern.
     */
    public static void i(String TAG,String string)
    {
        if(isEnable){
            Log.i(TAG, string);
        }
    }
    public static void v(String string)
    {
        if(isEnable){
            Log.v(TAG, string);
        }
    }
    public static void v(String TAG,String string)
    {
        if(isEnable){
            Log.v(TAG, string);
        }
    }
    public static void d(String string)
    {
        if(isEnable){
            Log.d(TAG, string);
        }
    }
    public static void d(String TAG,String string)
    {
        if(isEnable){
            Log.d(TAG, string);
        }
    }
    public static void w(String string)
    {
        if(isEnable){
            Log.w(TAG, string);
        }
    }
    public static void w(String TAG,String string)
    {
        if(isEnable){
            Log.w(TAG, string);
        }
    }
    public static void e(String string)
    {
        if(isEnable){
            Log.e(TAG, string);
        }
    }
    public static void e(String TAG,String string)
    {
        if(isEnable){
            Log.e(TAG, string);
        }
    }
}
