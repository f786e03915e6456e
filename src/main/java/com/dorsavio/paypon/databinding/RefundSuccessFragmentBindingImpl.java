/*
 * Keeps refund_success_fragment in step with a RefundSuccessViewModel through dirty bits in
 * mDirtyFlags. setViewModel sets 0x8, and the three observed strings mTxtTitle, mTxtOk and mTxtMsg
 * set 0x1, 0x2 and 0x4 when they change. Each change requests a rebind. executeBindings then takes
 * and clears the mask, rereads only what its bits cover, re-registers those observables, and
 * writes three TextViews and two click commands.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class RefundSuccessFragmentBindingImpl extends RefundSuccessFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the four id-only views slots 6 to 9, after the six tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.fake_status_bar_view, 6);
        sViewsWithIds.put(R.id.rlt_success_title, 7);
        sViewsWithIds.put(R.id.img_usage_logo, 8);
        sViewsWithIds.put(R.id.img_pay_status, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public RefundSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots from the view tree, using tags for bound views and
        // sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RefundSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 3 observer slots, matching updateRegistration ids 0 to 2. Slot 3 becomes
        // txtRefundPriceVal and slot 5 becomes txtHome.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the six bound views once they are placed.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rltTitle.setTag(null);
        this.txtHome.setTag(null);
        this.txtRefundPriceVal.setTag(null);
        this.txtScanTitle.setTag(null);
        setRootTag(root);
        // Follows the all-ones field initializer, so the first pending mask is just the
        // full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings checks, so setting only this bit refreshes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means work that executeBindings has not yet done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.RefundSuccessViewModel) variable);
        }
        else {
            // Any id other than 3 is not taken and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorsavio.paypon.model.RefundSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass reread both commands and all three observables from the new
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is mTxtTitle, slot 1 is mTxtOk and slot 2 is mTxtMsg, matching the ids passed to
        // updateRegistration.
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
    // fieldId 0: the whole field changed
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        // Only a whole-value change marks 0x1; other fieldIds schedule nothing.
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
            // Swaps the mask for zero in one locked step, so changes that arrive mid-pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        java.lang.String viewModelMTxtTitle = null;
        com.dorsavio.paypon.model.RefundSuccessViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtMsg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkOnClickCommand = null;
        java.lang.String viewModelMTxtOk = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle1 = null;
        java.lang.String viewModelMTxtMsg1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtOk1 = null;

        // 0x1f spans all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is the model bit plus the full-refresh bit; the commands are not observed, so
            // nothing else reloads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.okOnClickCommand
                        viewModelOkOnClickCommand = viewModel.okOnClickCommand;
                    }
            }
            // 0x19 adds the mTxtTitle bit. For example, a mTxtMsg change alone gives 0x4 & 0x19 =
            // 0, so the title is not reread.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtTitle
                        viewModelMTxtTitle1 = viewModel.mTxtTitle;
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the model
                    // or field is null.
                    updateRegistration(0, viewModelMTxtTitle1);


                    if (viewModelMTxtTitle1 != null) {
                        // read viewModel.mTxtTitle.get()
                        viewModelMTxtTitle = viewModelMTxtTitle1.get();
                    }
                    // A null value becomes the text "null" here.
                    viewModelMTxtTitle = java.lang.String.valueOf(viewModelMTxtTitle);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtOk
                        viewModelMTxtOk1 = viewModel.mTxtOk;
                    }
                    updateRegistration(1, viewModelMTxtOk1);


                    if (viewModelMTxtOk1 != null) {
                        // read viewModel.mTxtOk.get()
                        viewModelMTxtOk = viewModelMTxtOk1.get();
                    }
                    viewModelMTxtOk = java.lang.String.valueOf(viewModelMTxtOk);
            }
            // 0x1c adds the mTxtMsg bit and follows the same read, register and convert steps.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtMsg
                        viewModelMTxtMsg = viewModel.mTxtMsg;
                    }
                    updateRegistration(2, viewModelMTxtMsg);


                    if (viewModelMTxtMsg != null) {
                        // read viewModel.mTxtMsg.get()
                        viewModelMTxtMsg1 = viewModelMTxtMsg.get();
                    }
                    viewModelMTxtMsg1 = java.lang.String.valueOf(viewModelMTxtMsg1);
            }
        }
        // The ok command goes to the slot 4 layout and the back command to rltTitle, only when the
        // model changed or everything is refreshed.
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOkOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mTxtOk is shown in txtHome.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHome, viewModelMTxtOk);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mTxtMsg is shown in txtRefundPriceVal; setText skips the write when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefundPriceVal, viewModelMTxtMsg1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // txtScanTitle shows mTxtTitle under mask 0x19.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitle);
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
