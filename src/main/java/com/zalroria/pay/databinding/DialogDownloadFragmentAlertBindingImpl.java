/*
 * Concrete binding for the download alert that tracks pending work in the mDirtyFlags bit mask:
 * 0x1 marks the dialog's progress field, 0x2 its message field, 0x4 the dialog variable and 0x8 a
 * full invalidation. Setters and field-change callbacks OR bits in under the object lock and a
 * rebind follows. executeBindings then takes and clears the mask in one step, re-reads only the
 * affected ObservableFields, re-registers listeners on them and pushes the strings into the two
 * TextViews.
 */
package com.zalroria.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.BR;

public class DialogDownloadFragmentAlertBindingImpl extends DialogDownloadFragmentAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed, so mapBindings finds the three views from their binding tags
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so a pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogDownloadFragmentAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the RelativeLayout root, 1 the message
        // text, 2 the progress text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDownloadFragmentAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes dialog.progress and slot 1 dialog.messageText, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.txtMsg.setTag(null);
        this.txtProgress.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first pass, which fills both text views from the current, initially null,
        // dialog.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings, 0xd and 0xe, so a full
                // invalidation rewrites both text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including one raised by a field callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.dialog; any other id returns false so the caller knows this layout lacks
        // that variable.
        if (BR.dialog == variableId) {
            setDialog((com.zalroria.pay.view.DownloadAlertDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zalroria.pay.view.DownloadAlertDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new dialog refreshes both texts and moves the
            // listeners to its fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the @Bindable dialog property that it changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 for
        // progress, 1 for messageText.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogProgress(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        // ObservableField reports a value change as BR._all; other ids leave the mask alone and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in mask 0xd, so a progress change rewrites txtProgress alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMessageText(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies only in mask 0xe, so a message change rewrites txtMsg alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock; a change arriving during the pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogProgressDialogProgress = null;
        com.zalroria.pay.view.DownloadAlertDialogFragment dialog = mDialog;
        java.lang.String dialogDialogProgress = null;
        java.lang.String dialogMessageTextDialogMessageText = null;
        androidx.databinding.ObservableField<java.lang.String> dialogProgress = null;
        androidx.databinding.ObservableField<java.lang.String> dialogMessageText = null;

        // 0xd = 0x8 | 0x4 | 0x1. Example: after setDialog only 0x4 is set; 0x4 & 0xd = 0x4, so
        // this block runs, and 0x4 & 0xe = 0x4 makes the message block run too.
        if ((dirtyFlags & 0xdL) != 0) {



                if (dialog != null) {
                    // read dialog.progress
                    dialogProgress = dialog.getProgress();
                }
                // Runs even when dialogProgress is null, so a listener on the previous dialog's
                // field is dropped; a non-null field's later set() calls arrive in onFieldChange
                // as slot 0.
                updateRegistration(0, dialogProgress);


                // With a null dialog or a null field the text stays null, and the TextView shows
                // nothing.
                if (dialogProgress != null) {
                    // read dialog.progress.get()
                    dialogDialogProgress = dialogProgress.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (dialog != null) {
                    // read dialog.messageText
                    dialogMessageText = dialog.getMessageText();
                }
                // Same registration for the message field, in slot 1.
                updateRegistration(1, dialogMessageText);


                if (dialogMessageText != null) {
                    // read dialog.messageText.get()
                    dialogMessageTextDialogMessageText = dialogMessageText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter skips the write when the text is unchanged, avoiding a needless
            // relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMsg, dialogMessageTextDialogMessageText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same 0xd mask as the read above, so the string written is the one
            // just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, dialogDialogProgress);
        }
    }
}
