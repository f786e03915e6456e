/*
 * Loading dialog with a single message line, created by showDialog with the LoadDialog style and
 * load_dialog_layout.
 */
package com.dorsavio.paypon.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorsavio.paypon.R;

/**
 * <pre>
 *     desc   : 封装加载中提示样式
 * </pre>
 */
public class PageLoadDialog  extends Dialog {
    private Context context ;

    public PageLoadDialog(Context context) {
        super(context);
        this.context = context ;
    }

    public PageLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context ;
    }

    /**
     * Returns the dialog without showing it. The caller must call show() and later dismiss(),
     * since back presses and outside taps cannot close it.
     */
    public static PageLoadDialog showDialog(Context mContext, String msg){
        PageLoadDialog mLoadingDialog = new PageLoadDialog(mContext, R.style.LoadDialog);
        mLoadingDialog.setContentView(R.layout.load_dialog_layout);
        mLoadingDialog.setCancelable(false);//可否手动关闭
        mLoadingDialog.setCanceledOnTouchOutside(false);
        TextView tvText = mLoadingDialog.findViewById(R.id.tvText);
        tvText.setText(msg);
        return mLoadingDialog;
    }
}
