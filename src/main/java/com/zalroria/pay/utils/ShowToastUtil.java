/*
 * Logs a message under BLE-SDK and puts it in ACache under "zsl". It shows a toast only when not
 * release and Common.SHOW_TOAST is set.
 */
package com.zalroria.pay.utils;

import android.util.Log;
import android.widget.Toast;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.http.UrlUtils;

public class ShowToastUtil {

    public static void showMsg(String msg) {
        Log.i("BLE-SDK", msg);
        ACache.get(Common.mContext).put("zsl", msg);
        if (!UrlUtils.isRelease && Common.SHOW_TOAST) {
            Toast.makeText(Common.mContext, msg, Toast.LENGTH_LONG).show();
        }
    }
}
