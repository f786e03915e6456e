/*
 * Downloads an update APK into the app's external files folder and opens the system installer for
 * it, skipping the download when a large enough file is already there. prepareDownload derives the
 * names and paths and keeps them in fields; download, its progress callback and install read those
 * fields, so prepareDownload must run first. The expected total size is stored in shared
 * preferences under the file name. It is written during progress and read back to decide whether a
 * local file is complete.
 */
package com.zalroria.pay.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.entity.AppVersionEntity;
import com.zalroria.pay.utils.AppSPUtils;
import com.zalroria.pay.utils.FileUtils;
import com.zalroria.pay.utils.ToastUtils;
import com.zalroria.pay.view.DownloadAlertDialogFragment;

import java.io.File;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

public class ApkUpdateManager {
    private final Context mContext;
    /**
     * All four path fields stay null until prepareDownload sets them.
     */
    private String destFileName;
    private String fileName;
    private String apkSavePath;
    private String apkFilesDir;
    private DownloadAlertDialogFragment dialogFragment;

    public ApkUpdateManager(Context context) {
        mContext = context;
    }

    /**
     * @param fileName apk file name
     * @param size application file size
     */
    public void setApkTotalSize(String fileName, long size) {
        // The key is the name without ".apk", which is the same key getApkTotalSize reads.
        AppSPUtils.putString(fileName, String.valueOf(size));
    }

    /**
     * @param fileName apk file name
     * @return size
     */
    public long getApkTotalSize(String fileName) {
        String value = AppSPUtils.getString(fileName);
        // Returns 0 when nothing is stored; a stored value that is not numeric would make
        // parseLong throw.
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }


    /**
     * @param versionEntity apk file info
     */
    public void prepareDownload(AppVersionEntity versionEntity) {
        // For example, app name "pay" and version "1.2" give "pay_1.2", and destFileName then
        // becomes "pay_1.2.apk".
        fileName = versionEntity.getApp_name() + "_" +
                versionEntity.getVersion_name();
        destFileName = fileName + ".apk";
        apkFilesDir = (mContext.getExternalFilesDir("download") + File.separator + "apk");
        apkSavePath = apkFilesDir + File.separator +
                destFileName;
        File apkFile = new File(apkFilesDir, destFileName);
        long totalSize = getApkTotalSize(fileName);
        long currentSize = FileUtils.getFileSize(apkFile);
        // A non-empty file counts as complete when it is at least the stored size, or any size
        // when no size is stored (0). For example, 4,000,000 bytes on disk against a stored
        // 5,000,000 starts a new download.
        if (currentSize != 0 && currentSize >= totalSize) {
            install();
        } else {
            // The remote path is the version path and the same file name, joined with
            // File.separator.
            String apkPath = versionEntity.getVersion_path() + File.separator + destFileName;
            showDownloadDialog();
            download(apkPath);
        }
    }

    private void showDownloadDialog() {
        dialogFragment = DownloadAlertDialogFragment.newInstance();
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager());
        // The dialog cannot be cancelled, so it stays open until the download completes or fails.
        dialogFragment.setCancelable(false);
    }

    private void download(String apkPath) {
        // The callback is given apkFilesDir and destFileName, the same location install opens.
        DownLoadManager.getInstance().load(apkPath, new ProgressCallBack<ResponseBody>(
                apkFilesDir, destFileName) {
            @Override
            public void onStart() {
                //Start downloading
            }

            @Override
            public void onCompleted() {
                //Completed download
                dialogFragment.dismiss();
                // The dialog is dismissed before the installer starts.
                install();
            }

            @Override
            public void onError(Throwable e) {
                //Download failed
                dialogFragment.dismiss();
                // The toast is set up with Common.mContext, not the context passed to this
                // manager.
                ToastUtils.init(Common.mContext);
                ToastUtils.show("更新失敗。");
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                //File saved; the response body is not used
            }

            @Override
            public void progress(final long progress, final long total) {
                // For example, 2,500,000 of 10,000,000 bytes rounds to 25 percent.
                int percent = Math.round(progress * 100.0f / total);
                // The total is stored on every tick, so a later prepareDownload can compare a
                // partial file against it.
                setApkTotalSize(fileName, total);
                dialogFragment.setProgress(percent);
            }
        });
    }

    public void install() {
        // Needs prepareDownload to have set apkSavePath; otherwise the File constructor gets null
        // and throws.
        File file = new File(apkSavePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every other flag. The read grant lets the installer open the content
        // URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //Intent.FLAG_GRANT_READ_URI_PERMISSION: Temporary authorization to read URI
        Uri contentUri = FileProvider.getUriForFile(
                mContext,
                Common.getPackageName() + ".fileProvider",
                file
        );
        intent.setDataAndType(contentUri,
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

}
