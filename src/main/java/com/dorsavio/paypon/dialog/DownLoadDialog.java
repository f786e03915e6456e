/*
 * Shows a non-cancellable dialog whose progress text can be changed while it is open. createDialog
 * inflates the layout into a new dialog and stores it and its text view in static fields.
 * setMessage, showDialog and dismissDialog all go through those static fields, so they do nothing
 * before createDialog and always act on the dialog created last.
 */
package com.dorsavio.paypon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorsavio.paypon.R;

import me.goldze.mvvmhabit.utils.StringUtils;

public class DownLoadDialog extends Dialog {

    private static DownLoadDialog dialog;

    private static TextView txtProgress;

    private Context mContext;

    public DownLoadDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public DownLoadDialog createDialog() {
        dialog = new DownLoadDialog(mContext, R.style.MyDialog);
        dialog.setContentView(R.layout.download_dialog);
        txtProgress = (TextView) dialog.findViewById(R.id.txt_progress);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public DownLoadDialog setMessage(String message) {
        if(txtProgress != null) {
            // An empty message, as judged by StringUtils.isEmpty, keeps the previous text instead
            // of blanking it.
            if(StringUtils.isEmpty(message)) {
                return this;
            }
            txtProgress.setText(message);
        }
        return this;
    }

    public void showDialog() {
        if(dialog != null)
            dialog.show();
    }

    public void dismissDialog() {
        if(dialog != null)
            dialog.dismiss();
    }
}
