/*
 * Binds the fault layout by showing three observable strings from FaultViewModel (scan,
 * faultPrompt, title) and wiring the back and scan click commands to views. setViewModel,
 * invalidateAll and the field-change callbacks each set one bit in a shared dirty mask and request
 * a rebind. executeBindings takes and clears the mask under the lock and refreshes only the views
 * whose bits are set. updateRegistration keeps listeners on the current view model's fields, so
 * their changes return through onFieldChange as local ids 0 to 2.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavio.paypon.R;

public class FaultFragmentBindingImpl extends FaultFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs listed here belong to views with no expressions; mapBindings puts them in slots 6 to 9,
     * after the tagged views at slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 6);
        sViewsWithIds.put(R.id.rlt_goods_title, 7);
        sViewsWithIds.put(R.id.img_usage_logo, 8);
        sViewsWithIds.put(R.id.img_fault_prompt_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Like mboundView4, this view is reached only through its bindings slot; it displays the scan
     * text, while mboundView4 takes the scan click command.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public FaultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views 0 to 5 plus the four views from the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FaultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listenable fields are registered under local ids 0 to 2; the root layout in slot 0
        // is also exposed as rltBasic.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgFaultPromptTxt.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rltBasic.setTag(null);
        this.rltTitle.setTag(null);
        this.txtScanTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no view model set yet, each text shows the string
        // null from String.valueOf.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask executeBindings tests, so this single bit makes
                // all five sections run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a field bit set by a listener, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only accepted variable id; other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.FaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.FaultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is the view-model bit; together with 0x10 it forms the 0x18 mask that reloads
            // the click commands, and it is part of every field mask too.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the runtime a rebind is needed; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFaultPrompt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScan(androidx.databinding.ObservableField<java.lang.String> ViewModelScan, int fieldId) {
        // Only fieldId 0, the whole-field notification an ObservableField sends on set(), marks
        // the scan bit 0x1; the other two handlers do the same with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaultPrompt(androidx.databinding.ObservableField<java.lang.String> ViewModelFaultPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        // Taking and zeroing the mask in one locked step means a field change during the view
        // updates sets a new bit and causes a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelScan = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFaultPrompt = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanOnClickCommand = null;
        java.lang.String stringValueOfViewModelFaultPrompt = null;
        java.lang.String stringValueOfViewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelFaultPromptGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.dorsavio.paypon.model.FaultViewModel viewModel = mViewModel;
        java.lang.String viewModelScanGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScan = null;

        // Example: faultPrompt.set on the current view model gives mask 0x2, so only the 0x1a
        // tests pass and only imgFaultPromptTxt is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands are not observable, so they are re-read only on a new view model or a
            // full invalidation; a null view model leaves them null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.scanOnClickCommand
                        viewModelScanOnClickCommand = viewModel.scanOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scan
                        viewModelScan = viewModel.scan;
                    }
                    // Registering a null field removes the listener left on a previous view
                    // model's field.
                    updateRegistration(0, viewModelScan);


                    if (viewModelScan != null) {
                        // read viewModel.scan.get()
                        viewModelScanGet = viewModelScan.get();
                    }


                    // read String.valueOf(viewModel.scan.get())
                    stringValueOfViewModelScan = java.lang.String.valueOf(viewModelScanGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faultPrompt
                        viewModelFaultPrompt = viewModel.faultPrompt;
                    }
                    updateRegistration(1, viewModelFaultPrompt);


                    if (viewModelFaultPrompt != null) {
                        // read viewModel.faultPrompt.get()
                        viewModelFaultPromptGet = viewModelFaultPrompt.get();
                    }


                    // read String.valueOf(viewModel.faultPrompt.get())
                    stringValueOfViewModelFaultPrompt = java.lang.String.valueOf(viewModelFaultPromptGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }


                    // read String.valueOf(viewModel.title.get())
                    stringValueOfViewModelTitle = java.lang.String.valueOf(viewModelTitleGet);
            }
        }
        // Each write uses the same mask as the read that filled its value, so no view is written
        // with an unread null default.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgFaultPromptTxt, stringValueOfViewModelFaultPrompt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelScanOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfViewModelScan);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, stringValueOfViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scan
        flag 1 (0x2L): viewModel.faultPrompt
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
