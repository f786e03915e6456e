/*
 * Binds the drive-timeout fragment's views to a NewDriveFailViewModel. It records pending changes
 * as bits in mDirtyFlags and applies only the flagged ones in executeBindings. The view-model
 * setter and the listeners on the title, ok and message fields set bits and request a rebind. The
 * rebind pass snapshots the bits, re-reads those values and writes them to three text views and to
 * the ok view's click command. The constructor maps the views first and then calls invalidateAll
 * to schedule the initial full bind.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class FragmentDriveTimeoutBindingImpl extends FragmentDriveTimeoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views known only by id take slots 4 and 5 of the six-slot array, and tagged views fill
        // slots 0 to 3.
        sViewsWithIds.put(R.id.fake_status_bar_view, 4);
        sViewsWithIds.put(R.id.rlt_goods_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentDriveTimeoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns views by slot; the casts in the next constructor
        // rely on these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDriveTimeoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable-field slots: 0 for the title, 1 for the ok text and 2 for the message.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags served only to find these views, so they are reset once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtScanTitle.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, because the scheduled bind writes to all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes bit 0x10, so setting it alone forces a
                // complete rebind. The plain assignment also drops the all-ones initial flag
                // value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means recorded changes are still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 names the view model, and setViewModel notifies with that same id. For any other id
        // the method reports false, and an object of the wrong class fails the cast.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.NewDriveFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorsavio.paypon.model.NewDriveFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x8 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, swapping the view
            // model refreshes the command and re-registers all three field listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch key is the slot number used with updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtOk((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        // fieldId 0 is what an ObservableField sends when its value is set. A true result makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtOk(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtOk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change raised mid-pass
            // stays set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkOnClickCommand = null;
        com.dorsavio.paypon.model.NewDriveFailViewModel viewModel = mViewModel;
        java.lang.String viewModelMTxtOkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtMsg = null;
        java.lang.String viewModelMTxtTitleGet_0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtOk = null;
        java.lang.String viewModelMTxtMsgGet = null;

        // 0x1f covers every bit; if no bit is set, the reads are all skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.okOnClickCommand
                        viewModelOkOnClickCommand = viewModel.okOnClickCommand;
                    }
            }
            // For example, when only the message changes the flags are 0x4, which matches 0x1c but
            // not 0x19, 0x1a or 0x18. So only mboundView2 is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtTitle
                        viewModelMTxtTitle = viewModel.mTxtTitle;
                    }
                    // Slot 0 now listens to the current view model's title field; any earlier
                    // field in that slot is dropped, and null leaves the slot empty.
                    updateRegistration(0, viewModelMTxtTitle);


                    if (viewModelMTxtTitle != null) {
                        // read viewModel.mTxtTitle.get()
                        viewModelMTxtTitleGet = viewModelMTxtTitle.get();
                    }
                // A null title becomes the string "null" here; the ok and message values are not
                // converted and stay null.
                viewModelMTxtTitleGet_0 = java.lang.String.valueOf(viewModelMTxtTitleGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtOk
                        viewModelMTxtOk = viewModel.mTxtOk;
                    }
                    updateRegistration(1, viewModelMTxtOk);


                    if (viewModelMTxtOk != null) {
                        // read viewModel.mTxtOk.get()
                        viewModelMTxtOkGet = viewModelMTxtOk.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtMsg
                        viewModelMTxtMsg = viewModel.mTxtMsg;
                    }
                    updateRegistration(2, viewModelMTxtMsg);


                    if (viewModelMTxtMsg != null) {
                        // read viewModel.mTxtMsg.get()
                        viewModelMTxtMsgGet = viewModelMTxtMsg.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The message goes to mboundView2; mboundView3 gets both the ok text and the command.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMTxtMsgGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMTxtOkGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes okOnClickCommand, which stays null without a view model, to the mvvmhabit
            // onClickCommand adapter for mboundView3.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOkOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitleGet_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTxtTitle
        flag 1 (0x2L): viewModel.mTxtOk
        flag 2 (0x4L): viewModel.mTxtMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
