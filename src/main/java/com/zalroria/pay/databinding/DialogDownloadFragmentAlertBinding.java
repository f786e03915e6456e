/*
 * Declares the data-binding base for the download alert layout: it holds the message and progress
 * text views and the bound DownloadAlertDialogFragment variable. Static factories either inflate
 * the layout or bind a view that is already inflated, and every one of them ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The binding library then
 * returns the concrete subclass. setDialog is left abstract, so that subclass decides how a new
 * dialog triggers a rebind.
 */
package com.zalroria.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.R;
import com.zalroria.pay.view.DownloadAlertDialogFragment;

public abstract class DialogDownloadFragmentAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtProgress;

    /**
     * Variable the layout binds against; the subclass writes it in setDialog and reads it at the
     * start of each binding pass.
     */
    @Bindable
    protected DownloadAlertDialogFragment mDialog;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
     * slot per ObservableField it reads from the dialog.
     */
    protected DialogDownloadFragmentAlertBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtMsg, TextView txtProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMsg = txtMsg;
        this.txtProgress = txtProgress;
    }

    public abstract void setDialog(@Nullable DownloadAlertDialogFragment dialog);

    @Nullable
    public DownloadAlertDialogFragment getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogDownloadFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflation, so with attachToRoot true the inflated
        // view is added to root.
        return ViewDataBinding.<DialogDownloadFragmentAlertBinding>inflateInternal(inflater, R.layout.dialog_download_fragment_alert, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDownloadFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the root's layout params are not resolved against a container and nothing is
        // attached.
        return ViewDataBinding.<DialogDownloadFragmentAlertBinding>inflateInternal(inflater, R.layout.dialog_download_fragment_alert, null, false, component);
    }

    @NonNull
    public static DialogDownloadFragmentAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadFragmentAlertBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast works because the library picks
        // the class registered for that layout id.
        return (DialogDownloadFragmentAlertBinding)bind(component, view, R.layout.dialog_download_fragment_alert);
    }
}
