/*
 * Declares the layout's views that have ids, plus the dialog variable of its data binding; the
 * generated Impl subclass keeps them in sync.
 */
package com.zalroria.pay.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.view.PayJpErrorDialogFragment;

/**
 * Binding for payjp_error_dialog_fragment_alert: the message text bound to dialog.message, and the
 * confirm button.
 */
public abstract class PayjpErrorDialogFragmentAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final Space topSpace;

    @Bindable
    protected PayJpErrorDialogFragment mDialog;

    /**
     * _localFieldCount is the number of observables the binding can track; the Impl passes 1, for
     * dialog.message.
     */
    protected PayjpErrorDialogFragmentAlertBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView confirmBtn, TextView messageTv, Space topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.messageTv = messageTv;
        this.topSpace = topSpace;
    }

    /**
     * Implementations store the dialog, mark it dirty and request a rebind.
     */
    public abstract void setDialog(@Nullable PayJpErrorDialogFragment dialog);

    @Nullable
    public PayJpErrorDialogFragment getDialog() {
        return mDialog;
    }
}
