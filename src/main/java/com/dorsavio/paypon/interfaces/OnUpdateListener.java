package com.dorsavio.paypon.interfaces;

import java.io.File;
import java.io.Serializable;

/**
 * 升级监听
 */

public abstract class OnUpdateListener implements Serializable {
    /**
     * 更新包下载完毕
     * @param file  下载到本地的文件
     */
    public abstract void onSucceed(File file);

    /**
     * 更新包下载进度
     */
    public abstract void onProgress(int max, int current, float progress);

    /**
     * 更新包下载失败
     * @param message 错误信息
     */
    public abstract void onFailed(String message);

}
