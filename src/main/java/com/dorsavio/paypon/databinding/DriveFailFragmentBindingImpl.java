/*
 * Binds the drive-fail layout by copying four observable strings from DriveFailViewModel into text
 * views and attaching three click commands to layout rows. A 64-bit dirty mask ties the parts
 * together: setViewModel, invalidateAll and the four field-change callbacks each OR in one bit and
 * request a rebind. executeBindings later takes and clears the mask under the lock and refreshes
 * only the views whose bits are set. updateRegistration keeps listeners on whichever
 * ObservableField instances the current view model holds, so a set() on one of them comes back
 * through onFieldChange as local field id 0 to 3.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavio.paypon.R;

public class DriveFailFragmentBindingImpl extends DriveFailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here have IDs but no expressions; mapBindings places them at slots 8 to 11,
     * after the tagged bound views at slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 8);
        sViewsWithIds.put(R.id.rlt_home_title, 9);
        sViewsWithIds.put(R.id.img_usage_logo, 10);
        sViewsWithIds.put(R.id.img_pay_status, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like mboundView0, this view is reached only through its slot in the bindings array; it shows
     * the refund text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public DriveFailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indices 0 to 7 come from binding tags in the layout, and 8 to 11 come from
        // the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DriveFailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable fields this binding can listen to, matching the
        // registration ids 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only to find the bound views, so each is cleared once the view sits
        // in the array.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rltAgain.setTag(null);
        this.rltRefund.setTag(null);
        this.rltTitle.setTag(null);
        this.txtPayInfo.setTag(null);
        this.txtPaySuccessGsBack.setTag(null);
        this.txtScanTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass even before a view model is set; with none set, each text
        // becomes the string null through String.valueOf.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x20 is enough, because every mask tested in executeBindings
                // includes it, so all six sections run.
                mDirtyFlags = 0x20L;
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
        // Id 3 is the only variable id this binding accepts; any other id returns false with
        // nothing changed, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.DriveFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.DriveFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model itself and is part of every section's mask, so a
            // replacement reloads all fields and commands and moves the listeners to the new
            // instance's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding that property 3 changed, before the rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here are the slots passed to updateRegistration; the returned flag tells
        // the runtime whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtRefund((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTxtRefund(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtRefund, int fieldId) {
        // Field id 0 is the whole-field notification an ObservableField sends from set(); only
        // that sets the refund bit 0x1, and the three handlers below do the same with 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtAgain(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change that arrives while views
        // are updating sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtRefundGet = null;
        com.dorsavio.paypon.model.DriveFailViewModel viewModel = mViewModel;
        java.lang.String viewModelMTxtInfoGet = null;
        java.lang.String stringValueOfViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefundOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAgainOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtRefund = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;
        java.lang.String stringValueOfViewModelMTxtAgain = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtAgain = null;
        java.lang.String viewModelMTxtAgainGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        // 0x3f covers all six bits; each inner test pairs one field bit with the view-model and
        // invalidate-all bits 0x30.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The commands are not observable, so they are re-read only on a new view model or a
            // full invalidation; with a null view model they stay null and are still handed to the
            // click adapter.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundOnClickCommand
                        viewModelRefundOnClickCommand = viewModel.refundOnClickCommand;
                        // read viewModel.againOnClickCommand
                        viewModelAgainOnClickCommand = viewModel.againOnClickCommand;
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    }
            }
            // Example: mTxtRefund.set on the current view model sets bit 0x1, so the mask is 0x1,
            // only this section and the setText on mboundView7 run, and the other views stay
            // untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtRefund
                        viewModelMTxtRefund = viewModel.mTxtRefund;
                    }
                    // Registering even when the field is null drops any listener left on the
                    // previous view model's field.
                    updateRegistration(0, viewModelMTxtRefund);


                    // A missing field or a null value reaches String.valueOf below and is shown as
                    // the text null, not as empty text.
                    if (viewModelMTxtRefund != null) {
                        // read viewModel.mTxtRefund.get()
                        viewModelMTxtRefundGet = viewModelMTxtRefund.get();
                    }


                    // read String.valueOf(viewModel.mTxtRefund.get())
                    viewModelMTxtRefundGet = java.lang.String.valueOf(viewModelMTxtRefundGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtInfo
                        viewModelMTxtInfo = viewModel.mTxtInfo;
                    }
                    updateRegistration(1, viewModelMTxtInfo);


                    if (viewModelMTxtInfo != null) {
                        // read viewModel.mTxtInfo.get()
                        viewModelMTxtInfoGet = viewModelMTxtInfo.get();
                    }


                    // read String.valueOf(viewModel.mTxtInfo.get())
                    viewModelMTxtInfoGet = java.lang.String.valueOf(viewModelMTxtInfoGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtAgain
                        viewModelMTxtAgain = viewModel.mTxtAgain;
                    }
                    updateRegistration(2, viewModelMTxtAgain);


                    if (viewModelMTxtAgain != null) {
                        // read viewModel.mTxtAgain.get()
                        viewModelMTxtAgainGet = viewModelMTxtAgain.get();
                    }


                    // read String.valueOf(viewModel.mTxtAgain.get())
                    stringValueOfViewModelMTxtAgain = java.lang.String.valueOf(viewModelMTxtAgainGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }


                    // read String.valueOf(viewModel.title.get())
                    stringValueOfViewModelTitle = java.lang.String.valueOf(viewModelTitleGet);
            }
        }
        // Views are written after all reads, each under the same mask as the read that filled its
        // value, so a skipped read never writes its null default.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMTxtRefundGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltAgain, viewModelAgainOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltRefund, viewModelRefundOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayInfo, viewModelMTxtInfoGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaySuccessGsBack, stringValueOfViewModelMTxtAgain);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, stringValueOfViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTxtRefund
        flag 1 (0x2L): viewModel.mTxtInfo
        flag 2 (0x4L): viewModel.mTxtAgain
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
