/*
 * Builds an update prompt from view binding in the MyDialog style. The setters return the dialog,
 * so calls can be chained before show(), and button clicks are passed to the listener when one is
 * set.
 */
package com.dorsavio.paypon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.UpdateApkDialogLayoutBinding;

/**
 * The "new version" dialog (update_apk_dialog_layout): title, message and one or two buttons.
 */
public class UpdateApkDialog extends Dialog {
    private final UpdateApkDialogLayoutBinding binding;
    /**
     * May stay null; clicks then do nothing.
     */
    private OnClickBottomListener onClickBottomListener;

    public UpdateApkDialog(Context context) {
        super(context, R.style.MyDialog);
        binding = UpdateApkDialogLayoutBinding.inflate(LayoutInflater.from(context));
        // The inflated root, made with no parent, becomes the dialog's whole content.
        setContentView(binding.getRoot());
        // The listener is read at click time, so it can be set after construction or even after
        // show(). Neither click dismisses the dialog here.
        binding.positive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        binding.negtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public UpdateApkDialog setTitle(String title) {
        binding.title.setText(title);
        return this;
    }

    public UpdateApkDialog setMessage(String message) {
        binding.message.setText(message);
        return this;
    }

    public UpdateApkDialog setPositive(String positive) {
        binding.positive.setText(positive);
        return this;
    }

    public UpdateApkDialog setNegtive(String negtive) {
        binding.negtive.setText(negtive);
        return this;
    }

    /**
     * True shows the positive button alone.
     */
    public UpdateApkDialog setSingle(boolean single) {
        // GONE takes the negative button and the columnLine divider out of the layout; passing
        // false shows both again.
        binding.negtive.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.columnLine.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpdateApkDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * A click on positive calls onPositiveClick, and a click on negtive calls onNegtiveClick.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
