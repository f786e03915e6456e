/*
 * Builds a non-cancellable message dialog with OK and cancel areas, an optional picture and detail
 * line, and reports presses through one callback. createDialog inflates the layout into a new
 * dialog, stores its views in static fields and wires their click handlers. The chained setters
 * then change those static views, so they act on whichever dialog was created last and do nothing
 * before createDialog. The listener is static as well, so every instance shares it.
 */
package com.dorsavio.paypon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavio.paypon.R;

public class MyDialog extends Dialog {

    private Context mContext;
    private static ImageView img_close;
    private static ImageView mImgPic;
    private static TextView mTxtMsg;
    private static TextView mTxtMsgDetail;
    private static TextView mTxtCancel;
    private static TextView mTxtOk;
    private static RelativeLayout mRltOk;
    private static RelativeLayout mRltCancel;

    public MyDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public MyDialog createDialog() {
        MyDialog dialog = new MyDialog(mContext, R.style.MyDialog);
        dialog.setContentView(R.layout.my_dialog);
        img_close = (ImageView) dialog.findViewById(R.id.img_close);
        img_close.setVisibility(View.GONE);
        mImgPic = (ImageView) dialog.findViewById(R.id.img_pic);
        mTxtMsg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
        mTxtMsgDetail = (TextView) dialog.findViewById(R.id.txt_dialog_detail);
        mTxtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        mTxtOk = (TextView) dialog.findViewById(R.id.txt_ok);
        mRltOk = (RelativeLayout) dialog.findViewById(R.id.rlt_dialog_ok);
        mRltCancel = (RelativeLayout) dialog.findViewById(R.id.rlt_dialog_cancel);

        // These calls must follow the lookups above, because each wiring method skips a view that
        // is still null and would leave that button without a handler.
        onOkClick();
        onCancelClick();
        onCloseClick();

        // The dialog stays up until calling code dismisses it, because the button handlers only
        // report the click and never close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * All four texts are replaced together, so changing one means passing the others again.
     */
    public MyDialog setTextMsg(String msg, String msg_detail, String cancelBtn, String okBtn) {
        if(mTxtMsg != null)
            mTxtMsg.setText(msg);
        if(mTxtMsgDetail != null)
            mTxtMsgDetail.setText(msg_detail);
        if(mTxtCancel != null)
            mTxtCancel.setText(cancelBtn);
        if(mTxtOk != null)
            mTxtOk.setText(okBtn);
        return this;
    }

    public MyDialog showMsgDetail(boolean flag) {
        if(mTxtMsgDetail != null) {
            if(flag)
                mTxtMsgDetail.setVisibility(View.VISIBLE);
            else
                mTxtMsgDetail.setVisibility(View.GONE);
        }
        return this;
    }

    public MyDialog showImage(boolean flag) {
        if(mImgPic != null) {
            if(flag)
                mImgPic.setVisibility(View.VISIBLE);
            else
                mImgPic.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * true hides the cancel area and leaves only OK, which is the opposite sense to showImage and
     * showMsgDetail, where true shows the view.
     */
    public MyDialog singleButton(boolean flag) {
        if(mRltCancel != null) {
            if(flag)
                mRltCancel.setVisibility(View.GONE);
            else
                mRltCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Applies the resource as the view's background, not its image source; an exception is printed
     * and swallowed, so the chain still returns this.
     */
    public MyDialog setImage(int resId) {
        try {
            if(mImgPic != null) {
                mImgPic.setBackgroundResource(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * type is 1 for the OK area and 2 for either the cancel area or the close icon, so those two
     * presses cannot be told apart.
     */
    public interface OnClickListener {
        void onBtnClick(int type);
    }

    private static OnClickListener onClickListener;

    public void onOkClick() {
        if (null != mRltOk) {
            mRltOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickListener) {
                        onClickListener.onBtnClick(1);
                    }
                }
            });
        }
    }

    public void onCancelClick() {
        if (null != mRltCancel) {
            mRltCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickListener) {
                        onClickListener.onBtnClick(2);
                    }
                }
            });
        }
    }

    public void onCloseClick() {
        if(null != img_close) {
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != onClickListener) {
                        onClickListener.onBtnClick(2);
                    }
                }
            });
        }
    }

    /**
     * Writes the static field, so the listener applies to every dialog, even one created by
     * another instance; passing null silences all buttons.
     */
    public void setOnClickListener(OnClickListener listener) {
        MyDialog.onClickListener = listener;
    }

}
