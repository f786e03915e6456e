/*
 * Implements the About screen binding by keeping a bit set of stale inputs in mDirtyFlags. When
 * the data binding runtime calls executeBindings, it pushes the view model's four observable
 * strings into text views and its two click commands into clickable layouts. Changes arrive two
 * ways: setViewModel marks the whole model stale, while onFieldChange marks one ObservableField
 * stale once updateRegistration has subscribed to it. Each input owns one bit, as listed in the
 * flag mapping at the end, and each view update runs only when its own bit, the model bit or the
 * invalidate-all bit is set. After construction every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavio.paypon.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array (slots
     * 7 to 13); slots 0 to 6 are views carrying expressions, which mapBindings finds through their
     * layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 7);
        sViewsWithIds.put(R.id.rlt_about_title, 8);
        sViewsWithIds.put(R.id.img_about_arrow_back, 9);
        sViewsWithIds.put(R.id.txt_about_title_name, 10);
        sViewsWithIds.put(R.id.rlt_title_icon, 11);
        sViewsWithIds.put(R.id.img_icon, 12);
        sViewsWithIds.put(R.id.bottom_space, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20, which
     * still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indexes 0 to 13, from the inflated tree, and the
        // private constructor casts each slot into a typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches updateRegistration ids 0 to 3 in executeBindings; slot 3 becomes
        // rltAboutVersion, and slots 2, 4 and 5 become txtAboutVersion, txtVersionStr and
        // txtVersionVal.
        super(bindingComponent, root, 4
            , (android.widget.Space) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tags mapBindings used to find these expression-driven views, now that
        // each one is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rltAboutVersion.setTag(null);
        this.txtAboutVersion.setTag(null);
        this.txtVersionStr.setTag(null);
        this.txtVersionVal.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds the
        // existing binding.
        setRootTag(root);
        // Schedules the first full pass so every bound view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, and every mask in executeBindings includes 0x20, so the next
                // pass refreshes all views and re-reads the model.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.AboutViewModel ViewModel) {
        // The reference is stored before flagging, so the next pass reads the new model; bit 0x10
        // then reruns all five update branches, since each of their masks contains it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners that variable 3 changed, then requests a rebind, which the
        // runtime schedules rather than running at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCopyright((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMVersionVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMStrUpdate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMServiceVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelMCopyright(androidx.databinding.ObservableField<java.lang.String> ViewModelMCopyright, int fieldId) {
        // Any other fieldId is ignored and returns false, so it leaves mDirtyFlags unchanged and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMVersionVal(androidx.databinding.ObservableField<java.lang.String> ViewModelMVersionVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMStrUpdate(androidx.databinding.ObservableField<java.lang.String> ViewModelMStrUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMServiceVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelMServiceVersion, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMCopyrightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCopyright = null;
        com.dorsavio.paypon.model.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelMVersionValGet = null;
        java.lang.String viewModelMStrUpdateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVersionVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStrUpdate = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMServiceVersion = null;
        java.lang.String viewModelMServiceVersionGet = null;
        java.lang.String copyrightText = null;
        java.lang.String versionValText = null;
        java.lang.String strUpdateText = null;
        java.lang.String serviceVersionText = null;

        // 0x3f is the union of all six bits; when none is set, no value is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                // A null model leaves both commands null, and those nulls are still passed to the
                // click adapter below.
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.versionOnClickCommand
                    viewModelVersionOnClickCommand = viewModel.versionOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCopyright
                    viewModelMCopyright = viewModel.mCopyright;
                }
                // Subscribes slot 0 to the current mCopyright field and drops any earlier
                // subscription in that slot, so a replaced model or field leaves one listener; a
                // null field just unregisters.
                updateRegistration(0, viewModelMCopyright);

                if (viewModelMCopyright != null) {
                    // read viewModel.mCopyright.get()
                    viewModelMCopyrightGet = viewModelMCopyright.get();
                }
                // String.valueOf turns a null model, field or value into the text "null", which
                // the view then shows.
                copyrightText = java.lang.String.valueOf(viewModelMCopyrightGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mVersionVal
                    viewModelMVersionVal = viewModel.mVersionVal;
                }
                // Slot 1 follows mVersionVal, so its later set calls reach
                // onChangeViewModelMVersionVal and bit 0x2.
                updateRegistration(1, viewModelMVersionVal);

                if (viewModelMVersionVal != null) {
                    // read viewModel.mVersionVal.get()
                    viewModelMVersionValGet = viewModelMVersionVal.get();
                }
                versionValText = java.lang.String.valueOf(viewModelMVersionValGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mStrUpdate
                    viewModelMStrUpdate = viewModel.mStrUpdate;
                }
                // Slot 2 follows mStrUpdate, so its later changes set bit 0x4.
                updateRegistration(2, viewModelMStrUpdate);

                if (viewModelMStrUpdate != null) {
                    // read viewModel.mStrUpdate.get()
                    viewModelMStrUpdateGet = viewModelMStrUpdate.get();
                }
                strUpdateText = java.lang.String.valueOf(viewModelMStrUpdateGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mServiceVersion
                    viewModelMServiceVersion = viewModel.mServiceVersion;
                }
                // Slot 3 follows mServiceVersion, so its later changes set bit 0x8.
                updateRegistration(3, viewModelMServiceVersion);

                if (viewModelMServiceVersion != null) {
                    // read viewModel.mServiceVersion.get()
                    viewModelMServiceVersionGet = viewModelMServiceVersion.get();
                }
                serviceVersionText = java.lang.String.valueOf(viewModelMServiceVersionGet);
            }
        }
        // Click commands depend only on the model itself (0x10) or a full invalidation (0x20),
        // never on the observable fields.
        if ((dirtyFlags & 0x30L) != 0) {

            // The slot 1 layout gets the back command and rltAboutVersion gets the version
            // command; the false argument goes unchanged to the library adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltAboutVersion, viewModelVersionOnClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, copyrightText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // txtAboutVersion shows mVersionVal, txtVersionStr shows mStrUpdate and txtVersionVal
            // shows mServiceVersion, each gated by its own bit plus the model and invalidate-all
            // bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAboutVersion, versionValText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersionStr, strUpdateText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersionVal, serviceVersionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mCopyright
        flag 1 (0x2L): viewModel.mVersionVal
        flag 2 (0x4L): viewModel.mStrUpdate
        flag 3 (0x8L): viewModel.mServiceVersion
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
