/*
 * Posts one message to a given Handler from a short-lived background thread. The what, arg, msg
 * and val values travel in the message's data Bundle under those keys, not in the message's own
 * fields.
 */
package com.dorsavio.paypon.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * <pre>
 *     desc   : 封装使用message传递参数控制UI,形式统一
 * </pre>
 */
public class MyHandlerUtils {
    public static void  onThread(final Handler myHandler, final int what, final int arg, final String msg, final String val) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (myHandler != null) {
                    // Preparing a looper and quitting it before loop() makes loop() return at
                    // once, so the thread ends right after sending.
                    Looper.prepare();
                    Message message = Message.obtain();
                    Bundle b = new Bundle();// 存放数据
                    b.putInt("what", what);
                    b.putInt("arg", arg);
                    b.putString("msg", msg);
                    b.putString("val", val);

                    message.setData(b);

                    myHandler.sendMessage(message);
                    Looper.myLooper().quit();
                    Looper.loop();
                }
            }
        };
        new Thread(r).start();
    }
}
