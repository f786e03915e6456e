/*
 * Offers a newer app version in one of two ways. Builds on the Google Play channel show a
 * non-cancelable dialog that opens the store listing; other builds hand the version entity to
 * ApkUpdateManager to prepare a download. The dialog texts come from the localized string table,
 * with built-in Japanese fallbacks when a lookup is empty.
 */
package com.dorsavio.paypon.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.application.MyApplication;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.entity.AppVersionEntity;
import com.zalroria.pay.update.ApkUpdateManager;

import me.goldze.mvvmhabit.utils.StringUtils;

public class UpdateHelper {

    /**
     * No version comparison happens here; AboutViewModel.getVersion calls this only after it finds
     * a higher version code on the server.
     */
    public static void checkUpdate(Context context, AppVersionEntity entity) {
        if (MyApplication.isGooglePlayChannel()) {
            onAppGoogleUpdateDialog(context);
        } else {
            ApkUpdateManager apkUpdateManager = new ApkUpdateManager(context);
            apkUpdateManager.prepareDownload(entity);
        }
    }

    private static void onAppGoogleUpdateDialog(Context context) {
        // Inflated with a null root, so the view is attached only as the dialog's content.
        final View alertLayout = LayoutInflater.from(context).inflate(R.layout.my_one_btn_dialog, null, false);
        final android.app.AlertDialog dialogDetail = new android.app.AlertDialog.Builder(context).setView(alertLayout).create();

        // Page 1, positions 17 to 19 give the message, sub-message and button text; any of them
        // may be empty, which the fallbacks below cover.
        String txtInfo = Constant.getInternationalVal(1, 17);
        String txtSub = Constant.getInternationalVal(1, 18);
        String txtOk = Constant.getInternationalVal(1, 19);

        TextView txt_dialog_msg = alertLayout.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_msg_second = alertLayout.findViewById(R.id.txt_dialog_msg_second);
        TextView txt_ok = alertLayout.findViewById(R.id.txt_ok);
        ImageView img_close = alertLayout.findViewById(R.id.img_close);
        RelativeLayout rlt_dialog_ok = alertLayout.findViewById(R.id.rlt_dialog_ok);

        txt_dialog_msg.setText(StringUtils.isEmpty(txtInfo) ? "新しいバージョン" : txtInfo);
        txt_dialog_msg_second.setText(StringUtils.isEmpty(txtSub) ? "最新バージョンをダウンロードしますか？" : txtSub);
        txt_ok.setText(StringUtils.isEmpty(txtOk) ? "確認" : txtOk);
        // With the close icon hidden and the dialog non-cancelable, the OK area is the only
        // action. Its click opens the store but does not dismiss the dialog.
        img_close.setVisibility(View.INVISIBLE);
        rlt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorsavio.paypon"));
                // Limits the intent to the Play Store app; if no activity in that package handles
                // it, startActivity throws ActivityNotFoundException.
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
            }
        });

        dialogDetail.setCancelable(false);
        dialogDetail.show();
    }

}
