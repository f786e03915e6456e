/*
 * Binds the home screen layout to a HomeViewModel: two observable strings fill two TextViews, and
 * three click commands are attached to four views. Setting the view model, or a change in either
 * observed field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock and refreshes only the views whose mask overlaps them.
 * Each pass re-registers the field observers in slots 0 and 1, and onFieldChange routes callbacks
 * from those slots back to the matching flag.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to array slots 6 through 13. Slots 0 to 5
        // hold the views whose tags the constructor clears. The super call reads views back from
        // these same slots, so each id must stay paired with its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 6);
        sViewsWithIds.put(R.id.rlt_home_title, 7);
        sViewsWithIds.put(R.id.tv_test, 8);
        sViewsWithIds.put(R.id.img_home_breakdown, 9);
        sViewsWithIds.put(R.id.layout_pic, 10);
        sViewsWithIds.put(R.id.img_home_scan, 11);
        sViewsWithIds.put(R.id.tv_scan_tip, 12);
        sViewsWithIds.put(R.id.img_home_arrow_right, 13);
    }
    /**
     * Taken from slot 3, which the super call does not receive, so it is kept here;
     * executeBindings attaches the menu command to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, one slot for each index 0 to 13
        // that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the base class tracks, matching registration ids
        // 0 and 1 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views, so they no longer sit on
        // those views.
        this.imgHomeArrowDown.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rltBasic.setTag(null);
        this.rltHomeScan.setTag(null);
        this.txtHomeLanguage.setTag(null);
        this.txtHomeScanName.setTag(null);
        // Attaches this binding to the root view first; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which each mask in executeBindings (0xc, 0xd, 0xe) contains,
                // so one pass refreshes every text and click binding. Assigning instead of OR-ing
                // drops bits already pending, and every one of them is covered by flag 3 anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new view model or a field change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.HomeViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) falls inside all three masks in executeBindings. A new view model, or
            // null, therefore refreshes both texts, re-registers both field observers and rebinds
            // the click commands.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable id 3 changed, before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids here are the first argument of updateRegistration in executeBindings: 0 is the
        // language field and 1 the scan text. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScanText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelLanguage, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) lies only inside mask 0xd, so only the language text is rebound
                    // and the click commands are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanText(androidx.databinding.ObservableField<java.lang.String> ViewModelScanText, int fieldId) {
        // Same rule as the language handler, but flag 1 (0x2) lies only inside mask 0xe, so only
        // the scan name text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reading and zeroing the flags together under the lock means a change that arrives
            // while views are being updated sets fresh bits for a later pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLanguageGet = null;
        java.lang.String stringValueOfViewModelLanguage = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLanguageOnClickCommand = null;
        com.dorsavio.paypon.model.HomeViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenuOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanOnClickCommand = null;
        java.lang.String viewModelScanTextGet = null;
        java.lang.String stringValueOfViewModelScanText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLanguage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScanText = null;

        // 0xf covers all four flags, and the three inner masks then decide which values to read.
        // Example: a language change alone gives 0x1, so 0xd matches but 0xc and 0xe do not.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model the three commands stay null and are passed on as null
                // below.
                if (viewModel != null) {
                    // read viewModel.languageOnClickCommand
                    viewModelLanguageOnClickCommand = viewModel.languageOnClickCommand;
                    // read viewModel.menuOnClickCommand
                    viewModelMenuOnClickCommand = viewModel.menuOnClickCommand;
                    // read viewModel.scanOnClickCommand
                    viewModelScanOnClickCommand = viewModel.scanOnClickCommand;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.language
                        viewModelLanguage = viewModel.language;
                    }
                    // Runs even when the field is null, so slot 0 always follows whichever field
                    // the current view model holds, or none.
                    updateRegistration(0, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.language.get()
                        viewModelLanguageGet = viewModelLanguage.get();
                    }
                    // String.valueOf on a null reference yields the text "null". A missing view
                    // model or an unset field therefore shows that word, not empty text.
                    stringValueOfViewModelLanguage = java.lang.String.valueOf(viewModelLanguageGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scanText
                        viewModelScanText = viewModel.scanText;
                    }
                    // Same registration rule in slot 1, so scan text changes come back through
                    // onFieldChange case 1.
                    updateRegistration(1, viewModelScanText);


                    if (viewModelScanText != null) {
                        // read viewModel.scanText.get()
                        viewModelScanTextGet = viewModelScanText.get();
                    }
                    stringValueOfViewModelScanText = java.lang.String.valueOf(viewModelScanTextGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The language command goes to both the arrow image and the language text, so a click
            // on either runs it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgHomeArrowDown, viewModelLanguageOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelMenuOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltHomeScan, viewModelScanOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.txtHomeLanguage, viewModelLanguageOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHomeLanguage, stringValueOfViewModelLanguage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHomeScanName, stringValueOfViewModelScanText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.language
        flag 1 (0x2L): viewModel.scanText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
