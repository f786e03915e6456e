/*
 * Implements the pay_fail_fragment binding: it ties views captured at construction to a
 * PayFailViewModel and keeps them in step with four observable string fields and two click
 * commands. Changes arrive through setViewModel and onFieldChange, which set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Each observable field is listened to under its own local id, 0 to 3,
 * and re-registered on every pass that re-reads it. Every method that touches mDirtyFlags does so
 * under the instance lock.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class PayFailFragmentBindingImpl extends PayFailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four id-only views to slots 7 to 10 of the array mapBindings fills; the constructor
     * reads slots 0 to 6 for the remaining views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views at slots 5 and 6 have no public field and are bound only here: slot 5 receives the
     * home click command and slot 6 the home text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 7);
        sViewsWithIds.put(R.id.rlt_success_title, 8);
        sViewsWithIds.put(R.id.img_usage_logo, 9);
        sViewsWithIds.put(R.id.img_pay_status, 10);
    }

    /**
     * Bit layout: 0x1 mTxtHome, 0x2 mTxtStatus, 0x4 mTxtTitle, 0x8 mTxtInfo, 0x10 viewModel, 0x20
     * full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PayFailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the indices 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PayFailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable fields registered under local ids 0 to 3 in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rltTitle.setTag(null);
        this.txtPayInfo.setTag(null);
        this.txtPayStatus.setTag(null);
        this.txtScanTitle.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view even though no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set alone; every mask tested in executeBindings includes it, so all of
                // its branches run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x20 left by invalidateAll, means executeBindings has work to
            // do.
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
            setViewModel((com.dorsavio.paypon.model.PayFailViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller learns the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.PayFailViewModel ViewModel) {
        // The model is stored before 0x10 is raised, so the next executeBindings reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask, so a new view model refreshes all four texts and both
            // click commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; ids outside 0 to 3 are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtHome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMTxtInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the all-properties notice an ObservableField sends when its value is set; other
     * ids leave the flags alone and return false, so no rebind is requested.
     */
    private boolean onChangeViewModelMTxtHome(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtHome, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for mTxtStatus, raising 0x2 so that only txtPayStatus is refreshed.
     */
    private boolean onChangeViewModelMTxtStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for mTxtTitle, raising 0x4 so that only txtScanTitle is refreshed.
     */
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for mTxtInfo, raising 0x8 so that only txtPayInfo is refreshed.
     */
    private boolean onChangeViewModelMTxtInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock; changes that arrive while the views update
        // set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtHomeGet = null;
        java.lang.String viewModelMTxtStatusGet = null;
        java.lang.String viewModelMTxtTitleGet = null;
        com.dorsavio.paypon.model.PayFailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtHome = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand backOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand homeOnClickCommand = null;
        java.lang.String viewModelMTxtInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;

        // 0x3f covers all six bits; when none is set, the four field reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: a change to mTxtStatus leaves the flags at 0x2, so only the 0x32 block
                // and the txtPayStatus setText run, because 0x2 & 0x31 and 0x2 & 0x30 are both
                // zero.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mTxtHome
                            viewModelMTxtHome = viewModel.mTxtHome;
                        }
                        // Registers local id 0 on whichever field object the model holds now, or
                        // drops the listener when that object is null.
                        updateRegistration(0, viewModelMTxtHome);

                        // A null model, field or value reaches String.valueOf below as null and
                        // becomes the text "null", not an empty string.
                        if (viewModelMTxtHome != null) {
                            // read viewModel.mTxtHome.get()
                            viewModelMTxtHomeGet = viewModelMTxtHome.get();
                        }


                        // read String.valueOf(viewModel.mTxtHome.get())
                        viewModelMTxtHomeGet = String.valueOf(viewModelMTxtHomeGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mTxtStatus
                            viewModelMTxtStatus = viewModel.mTxtStatus;
                        }
                        updateRegistration(1, viewModelMTxtStatus);

                        if (viewModelMTxtStatus != null) {
                            // read viewModel.mTxtStatus.get()
                            viewModelMTxtStatusGet = viewModelMTxtStatus.get();
                        }


                        // read String.valueOf(viewModel.mTxtStatus.get())
                        viewModelMTxtStatusGet = String.valueOf(viewModelMTxtStatusGet);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mTxtTitle
                            viewModelMTxtTitle = viewModel.mTxtTitle;
                        }
                        updateRegistration(2, viewModelMTxtTitle);

                        if (viewModelMTxtTitle != null) {
                            // read viewModel.mTxtTitle.get()
                            viewModelMTxtTitleGet = viewModelMTxtTitle.get();
                        }


                        // read String.valueOf(viewModel.mTxtTitle.get())
                        viewModelMTxtTitleGet = String.valueOf(viewModelMTxtTitleGet);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mTxtInfo
                            viewModelMTxtInfo = viewModel.mTxtInfo;
                        }
                        updateRegistration(3, viewModelMTxtInfo);

                        if (viewModelMTxtInfo != null) {
                            // read viewModel.mTxtInfo.get()
                            viewModelMTxtInfoGet = viewModelMTxtInfo.get();
                        }


                        // read String.valueOf(viewModel.mTxtInfo.get())
                        viewModelMTxtInfoGet = String.valueOf(viewModelMTxtInfoGet);
                }
        }
        // The click commands are re-read only for a new model or a full invalidation, since they
        // are plain fields with no listener.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    backOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.homeOnClickCommand
                    homeOnClickCommand = viewModel.homeOnClickCommand;
                }

                // With a null model both commands are null and are passed to the click adapter as
                // null.
                ViewAdapter.onClickCommand(this.mboundView5, homeOnClickCommand, false);

                ViewAdapter.onClickCommand(this.rltTitle, backOnClickCommand, false);
        }
        // Each setText uses the same mask as its read above, so a view is touched only when its
        // value was just recomputed.
        if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMTxtHomeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayInfo, viewModelMTxtInfoGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayStatus, viewModelMTxtStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitleGet);
        }
    }
}
