/*
 * Binds the scan screen's views to a ScanViewModel by tracking six dirty bits: four for the
 * observable strings scan, title, usage and agree, one for the model reference, and one set by
 * invalidateAll. setViewModel and the onChangeViewModel* listeners only set bits and request a
 * rebind. executeBindings later takes the bits, rereads only the affected model fields,
 * re-registers the four observables, and updates the four TextViews and the two click commands.
 * Every access to mDirtyFlags is made under the object's lock, because field-change callbacks can
 * set bits while a binding pass is consuming them.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class ScanFragmentBindingImpl extends ScanFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 7–13 of the bindings array.
     * Slots 0–6 are the root and the six views that carry expressions, which mapBindings finds
     * through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 7);
        sViewsWithIds.put(R.id.rlt_home_title, 8);
        sViewsWithIds.put(R.id.img_usage_logo, 9);
        sViewsWithIds.put(R.id.rlt_usage_solid_line_border, 10);
        sViewsWithIds.put(R.id.rlt_usage_dotted_line_border, 11);
        sViewsWithIds.put(R.id.rlt_argee, 12);
        sViewsWithIds.put(R.id.check_bt, 13);
    }

    /**
     * mapBindings walks the inflated tree and fills an array of 14 views, indexed as in
     * sViewsWithIds and the layout's binding tags.
     */
    public ScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are handed to the base constructor in its parameter order, not index order.
        // For example, bindings[0] is the root rltBasic, bindings[13] is checkBt and bindings[1]
        // is rltTitle.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the index tags that mapBindings read from the root and the six bound views.
        this.rltBasic.setTag(null);
        this.rltTitle.setTag(null);
        this.rltUsageRead.setTag(null);
        this.txtAgree.setTag(null);
        this.txtScanTitle.setTag(null);
        this.txtUsageDescribe.setTag(null);
        this.txtUsageRead.setTag(null);
        // Tags the root with this binding so that later bind(view) calls on the same root can find
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x20. Every mask in executeBindings includes 0x20,
                // so one pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Is true after construction, because the constructor's invalidateAll leaves 0x20 set until
     * the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the only one accepted. Any other id changes nothing and returns false so
     * the caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new model refreshes the
            // commands and all four texts.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own viewModel property before the views are
        // updated.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 scan, 1 title, 2
     * usage, 3 agree. A true result tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAgree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelScan(androidx.databinding.ObservableField<java.lang.String> ViewModelScan, int fieldId) {
        // Any other fieldId is ignored and returns false, so no bit is set and no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsage(androidx.databinding.ObservableField<java.lang.String> ViewModelUsage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgree(androidx.databinding.ObservableField<java.lang.String> ViewModelAgree, int fieldId) {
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
        // The bits are copied and zeroed together under the lock. A change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelScanGet = null;
        java.lang.String stringValueOfViewModelTitleGet = null;
        com.dorsavio.paypon.model.ScanViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelUsageGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanOnClickCommand = null;
        java.lang.String stringValueOfViewModelAgreeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        // Each mask is one field bit plus 0x30. For example, if only title changed, dirtyFlags is
        // 0x2. Then 0x2 & 0x30 is 0 and 0x2 & 0x31 is 0, but 0x2 & 0x32 is not 0, so only title is
        // reread and only txtScanTitle is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The commands are plain fields rather than observables, so they are read again only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand and viewModel.scanOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelScanOnClickCommand = viewModel.scanOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelScan = null;
                java.lang.String viewModelScanGet = null;
                if (viewModel != null) {
                    viewModelScan = viewModel.scan;
                }
                // Moves slot 0's change listener to the current scan observable, or drops it when
                // that is null. A replaced model's scan field then stops setting bit 0.
                updateRegistration(0, viewModelScan);
                if (viewModelScan != null) {
                    // read viewModel.scan.get()
                    viewModelScanGet = viewModelScan.get();
                }
                // String.valueOf on a null value yields the four-letter text "null". A missing
                // model or an unset field therefore puts that text into txtUsageRead, and the same
                // holds for the other three texts.
                stringValueOfViewModelScanGet = java.lang.String.valueOf(viewModelScanGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                java.lang.String viewModelTitleGet = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                stringValueOfViewModelTitleGet = java.lang.String.valueOf(viewModelTitleGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUsage = null;
                java.lang.String viewModelUsageGet = null;
                if (viewModel != null) {
                    viewModelUsage = viewModel.usage;
                }
                updateRegistration(2, viewModelUsage);
                if (viewModelUsage != null) {
                    // read viewModel.usage.get()
                    viewModelUsageGet = viewModelUsage.get();
                }
                stringValueOfViewModelUsageGet = java.lang.String.valueOf(viewModelUsageGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAgree = null;
                java.lang.String viewModelAgreeGet = null;
                if (viewModel != null) {
                    viewModelAgree = viewModel.agree;
                }
                updateRegistration(3, viewModelAgree);
                if (viewModelAgree != null) {
                    // read viewModel.agree.get()
                    viewModelAgreeGet = viewModelAgree.get();
                }
                stringValueOfViewModelAgreeGet = java.lang.String.valueOf(viewModelAgreeGet);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsageRead, stringValueOfViewModelScanGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both handlers are rebound together under mask 0x30. With a null model, null commands
            // are passed to the adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltUsageRead, viewModelScanOnClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgree, stringValueOfViewModelAgreeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, stringValueOfViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsageDescribe, stringValueOfViewModelUsageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scan
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.usage
        flag 3 (0x8L): viewModel.agree
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
