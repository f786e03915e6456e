/*
 * Keeps messageTv showing dialog.message. Setting the dialog or changing its message sets a dirty
 * bit and requests a rebind, and executeBindings then reads the current value and sets it on the
 * view. The message field is watched through observable slot 0, which follows whichever field the
 * dialog currently holds.
 */
package com.zalroria.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.BR;

public class PayjpErrorDialogFragmentAlertBindingImpl extends PayjpErrorDialogFragmentAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views found by id; the root and messageTv are found through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalroria.pay.R.id.top_space, 2);
        sViewsWithIds.put(com.zalroria.pay.R.id.confirm_btn, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1 dialog.message changed, 0x2 dialog replaced, 0x4 full invalidation
    private long mDirtyFlags = -1L;

    public PayjpErrorDialogFragmentAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 messageTv, 2 topSpace, 3 confirmBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayjpErrorDialogFragmentAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (Space) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the bound views.
        this.messageTv.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, but 0x4 lies inside the 0x7 mask, so the next pass
                // updates everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zalroria.pay.view.PayJpErrorDialogFragment) variable);
        }
        else {
            // Other variable ids are not handled here and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zalroria.pay.view.PayJpErrorDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks the dialog as replaced; the rebind then reads the new dialog's message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMessage(androidx.databinding.ObservableField<java.lang.String> DialogMessage, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set() on the message sets bit 0x1, and
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and resets the flags under the lock, so a change made during this
            // pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.zalroria.pay.view.PayJpErrorDialogFragment dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> dialogMessage = null;
        java.lang.String dialogMessageGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (dialog != null) {
                    // read dialog.message
                    dialogMessage = dialog.getMessage();
                }
                // Moves slot 0 to the current message field and stops watching the previous one;
                // passing null only unregisters.
                updateRegistration(0, dialogMessage);

                if (dialogMessage != null) {
                    // read dialog.message.get()
                    dialogMessageGet = dialogMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no dialog or no message field, the view gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, dialogMessageGet);
        }
    }
}
