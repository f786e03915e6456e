/*
 * Keeps the refund_fragment views in step with a RefundViewModel through a bitmask of dirty flags.
 * setViewModel and change callbacks from the model's six ObservableField<String> values set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under the
 * lock, rereads only the values whose bits are set, re-registers those observables, and pushes
 * strings to six TextViews and two click commands to two layouts. Bit 0x40 marks a new view model
 * and bit 0x80 a full invalidation, and either one refreshes everything.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class RefundFragmentBindingImpl extends RefundFragmentBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the five views that have an id but no binding expression fixed slots 9 to 13,
        // after the nine tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 9);
        sViewsWithIds.put(R.id.rlt_success_title, 10);
        sViewsWithIds.put(R.id.img_usage_logo, 11);
        sViewsWithIds.put(R.id.img_pay_status, 12);
        sViewsWithIds.put(R.id.rlt_goods_name, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 7 layout that receives the ok command. It has no id, so it is held privately next to
     * the root rather than exposed as a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public RefundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 14 slots: tagged views go to the index
        // in their tag, and id-only views go to the index from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RefundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 6 observer slots, one per ObservableField registered in executeBindings under
        // ids 0 to 5. The array slots are then handed over in the superclass parameter order, so
        // slot 12 becomes imgPayStatus and slot 2 becomes txtScanTitle.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read to place each bound view, leaving the
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rltTitle.setTag(null);
        this.txtHome.setTag(null);
        this.txtRefundName.setTag(null);
        this.txtRefundNameVal.setTag(null);
        this.txtRefundPrice.setTag(null);
        this.txtRefundPriceVal.setTag(null);
        this.txtScanTitle.setTag(null);
        // Stores this binding on the root view, which is how a later lookup or bind call on the
        // same view finds it.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting mask with the
        // single full-refresh bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the mask instead of OR-ing is enough, because 0x80 is inside every
                // mask executeBindings tests. The next pass therefore rereads every value and
                // re-registers all six fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet applied.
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
            setViewModel((com.dorsavio.paypon.model.RefundViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as false, so the caller knows this binding
            // did not take it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorsavio.paypon.model.RefundViewModel ViewModel) {
        // The field is written before the lock. Bit 0x40 then makes the next pass reread the two
        // commands and all six observables from the new model, or work from null if the model is
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Fires property id 3, the same id setVariable accepts, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 is mTxtGoodsNameVal and
        // slot 5 is mTxtPriceVal. Each handler turns a change into the matching dirty bit, from
        // 0x1 up to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtGoodsNameVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMTxtOk((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMTxtPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMTxtPriceVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports false, which asks for no rebind.
        return false;
    }
    // fieldId 0: the whole field changed
    private boolean onChangeViewModelMTxtGoodsNameVal(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtGoodsNameVal, int fieldId) {
        // Only a whole-value change sets bit 0x1; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtGoodsName(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtGoodsName, int fieldId) {
        // Same rule as above for mTxtGoodsName, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtOk(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtOk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtPrice, int fieldId) {
        // Same rule for mTxtPrice, bit 0x10; mTxtPriceVal uses 0x20 below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtPriceVal(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtPriceVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step. A change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtGoodsNameVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtGoodsName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        java.lang.String viewModelMTxtGoodsName1 = null;
        com.dorsavio.paypon.model.RefundViewModel viewModel = mViewModel;
        java.lang.String viewModelMTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtPriceVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtOk = null;
        java.lang.String viewModelMTxtPriceVal1 = null;
        java.lang.String viewModelMTxtOk1 = null;
        java.lang.String viewModelMTxtPrice1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtGoodsNameVal1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtPrice = null;

        // 0xff covers all eight bits. When none are set, nothing is read here.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full refresh, a new model, or a mTxtGoodsNameVal
            // change. For example, a mTxtPrice change alone leaves 0x10, and 0x10 & 0xc1 = 0, so
            // this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtGoodsNameVal
                        viewModelMTxtGoodsNameVal1 = viewModel.mTxtGoodsNameVal;
                    }
                    // Registers the current field in slot 0 and replaces any earlier one, so after
                    // a model swap the old field is no longer watched. A null argument only drops
                    // the listener.
                    updateRegistration(0, viewModelMTxtGoodsNameVal1);


                    if (viewModelMTxtGoodsNameVal1 != null) {
                        // read viewModel.mTxtGoodsNameVal.get()
                        viewModelMTxtGoodsNameVal = viewModelMTxtGoodsNameVal1.get();
                    }
                    // String.valueOf turns a null model, field or value into the text "null", and
                    // setText shows that text.
                    viewModelMTxtGoodsNameVal = java.lang.String.valueOf(viewModelMTxtGoodsNameVal);
            }
            // The commands are plain fields, not observables, so they are reread only on a new
            // model or a full refresh (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.okOnClickCommand
                        viewModelOkOnClickCommand = viewModel.okOnClickCommand;
                    }
            }
            // 0xc2 adds the mTxtGoodsName bit to 0xc0. The next four blocks follow the same
            // pattern with 0x4, 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtGoodsName
                        viewModelMTxtGoodsName = viewModel.mTxtGoodsName;
                    }
                    updateRegistration(1, viewModelMTxtGoodsName);


                    if (viewModelMTxtGoodsName != null) {
                        // read viewModel.mTxtGoodsName.get()
                        viewModelMTxtGoodsName1 = viewModelMTxtGoodsName.get();
                    }
                    viewModelMTxtGoodsName1 = java.lang.String.valueOf(viewModelMTxtGoodsName1);
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtTitle
                        viewModelMTxtTitle1 = viewModel.mTxtTitle;
                    }
                    updateRegistration(2, viewModelMTxtTitle1);


                    if (viewModelMTxtTitle1 != null) {
                        // read viewModel.mTxtTitle.get()
                        viewModelMTxtTitle = viewModelMTxtTitle1.get();
                    }
                    viewModelMTxtTitle = java.lang.String.valueOf(viewModelMTxtTitle);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtOk
                        viewModelMTxtOk = viewModel.mTxtOk;
                    }
                    updateRegistration(3, viewModelMTxtOk);


                    if (viewModelMTxtOk != null) {
                        // read viewModel.mTxtOk.get()
                        viewModelMTxtOk1 = viewModelMTxtOk.get();
                    }
                    viewModelMTxtOk1 = java.lang.String.valueOf(viewModelMTxtOk1);
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtPrice
                        viewModelMTxtPrice = viewModel.mTxtPrice;
                    }
                    updateRegistration(4, viewModelMTxtPrice);


                    if (viewModelMTxtPrice != null) {
                        // read viewModel.mTxtPrice.get()
                        viewModelMTxtPrice1 = viewModelMTxtPrice.get();
                    }
                    viewModelMTxtPrice1 = java.lang.String.valueOf(viewModelMTxtPrice1);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtPriceVal
                        viewModelMTxtPriceVal = viewModel.mTxtPriceVal;
                    }
                    updateRegistration(5, viewModelMTxtPriceVal);


                    if (viewModelMTxtPriceVal != null) {
                        // read viewModel.mTxtPriceVal.get()
                        viewModelMTxtPriceVal1 = viewModelMTxtPriceVal.get();
                    }
                    viewModelMTxtPriceVal1 = java.lang.String.valueOf(viewModelMTxtPriceVal1);
            }
        }
        // Views are written only after all values are read. Each setter tests the same mask as the
        // block that computed its value, so a view changes only when its own source, the model, or
        // everything changed.
        if ((dirtyFlags & 0xc0L) != 0) {

            // The ok command goes to the slot 7 layout and the back command to rltTitle.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOkOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mTxtOk feeds txtHome. TextViewBindingAdapter.setText leaves the view alone when the
            // new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHome, viewModelMTxtOk1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefundName, viewModelMTxtGoodsName1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // txtRefundName shows mTxtGoodsName and txtRefundNameVal shows mTxtGoodsNameVal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefundNameVal, viewModelMTxtGoodsNameVal);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefundPrice, viewModelMTxtPrice1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // txtRefundPrice shows mTxtPrice and txtRefundPriceVal shows mTxtPriceVal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefundPriceVal, viewModelMTxtPriceVal1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // txtScanTitle shows mTxtTitle, under mask 0xc4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTxtGoodsNameVal
        flag 1 (0x2L): viewModel.mTxtGoodsName
        flag 2 (0x4L): viewModel.mTxtTitle
        flag 3 (0x8L): viewModel.mTxtOk
        flag 4 (0x10L): viewModel.mTxtPrice
        flag 5 (0x20L): viewModel.mTxtPriceVal
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
