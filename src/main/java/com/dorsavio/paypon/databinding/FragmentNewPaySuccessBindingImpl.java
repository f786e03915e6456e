/*
 * Keeps the widgets of the pay-success layout in step with a NewPaySuccessViewModel, which
 * supplies five ObservableField<String> texts and one BindingCommand. Setting the view model, or a
 * change notice from any registered field, sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and writes only the affected values into the
 * views. Bits 0–4 track the five fields in the order of their listener slots, bit 5 (0x20) a new
 * view model and bit 6 (0x40) a full invalidation. Every mask tested in executeBindings includes
 * 0x60, so either of the last two refreshes all views.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.NewPaySuccessViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentNewPaySuccessBindingImpl extends FragmentNewPaySuccessBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that have ids but no expressions into fixed slots 7–11 of the bindings
        // array; slots 0–6 hold the views that expressions write to or that the base class
        // exposes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 7);
        sViewsWithIds.put(R.id.rlt_success_title, 8);
        sViewsWithIds.put(R.id.txt_scan_title, 9);
        sViewsWithIds.put(R.id.img_usage_logo, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
    }
    /**
     * Views written only by this class, kept by their slot indexes 0, 2, 3, 4 and 6; those indexes
     * decide which view gets which field in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * The array size of 12 covers slots 0–11, which the private constructor reads.
     */
    public FragmentNewPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one listener slot per observable field registered in
        // executeBindings; it must match the cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Each view's tag is reset to null once the view has been taken from the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rltTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a field change, a new view model or an invalidation, means
        // executeBindings still has work to do.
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
        if (3 == variableId) {
            setViewModel((NewPaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x20, which every mask in executeBindings includes, so all five texts and the
     * command are read again and each listener slot is moved to the new model's fields; a null
     * model clears every text.
     */
    public void setViewModel(@Nullable NewPaySuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtBack((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMCountDownTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMTxtSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; the next four handlers do the same for
     * bits 0x2, 0x4, 0x8 and 0x10, and all of them return false for other ids without touching the
     * flags.
     */
    private boolean onChangeViewModelMTxtBack(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCountDownTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountDownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtBackGet = null;
        com.dorsavio.paypon.model.NewPaySuccessViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtBack = null;
        java.lang.String viewModelMTxtTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountDownTime = null;
        java.lang.String viewModelMTxtInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;
        java.lang.String viewModelMCountDownTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtSecond = null;
        java.lang.String viewModelMTxtSecondGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        // 0x7f covers all seven bits; with none set, nothing from the view model is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The command is a plain field with no listener, so it is read again only for a new
            // view model or a full invalidation (0x60).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtBack
                        viewModelMTxtBack = viewModel.mTxtBack;
                    }
                    // Runs even when the field is null, so slot 0 always listens to the field of
                    // the current view model and not to one from a previous model.
                    updateRegistration(0, viewModelMTxtBack);


                    // A null view model or a null field leaves the text null, and that null is
                    // still written to the view below.
                    if (viewModelMTxtBack != null) {
                        // read viewModel.mTxtBack.get()
                        viewModelMTxtBackGet = viewModelMTxtBack.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtTitle
                        viewModelMTxtTitle = viewModel.mTxtTitle;
                    }
                    updateRegistration(1, viewModelMTxtTitle);


                    if (viewModelMTxtTitle != null) {
                        // read viewModel.mTxtTitle.get()
                        viewModelMTxtTitleGet = viewModelMTxtTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtInfo
                        viewModelMTxtInfo = viewModel.mTxtInfo;
                    }
                    updateRegistration(2, viewModelMTxtInfo);


                    if (viewModelMTxtInfo != null) {
                        // read viewModel.mTxtInfo.get()
                        viewModelMTxtInfoGet = viewModelMTxtInfo.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCountDownTime
                        viewModelMCountDownTime = viewModel.mCountDownTime;
                    }
                    updateRegistration(3, viewModelMCountDownTime);


                    if (viewModelMCountDownTime != null) {
                        // read viewModel.mCountDownTime.get()
                        viewModelMCountDownTimeGet = viewModelMCountDownTime.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtSecond
                        viewModelMTxtSecond = viewModel.mTxtSecond;
                    }
                    updateRegistration(4, viewModelMTxtSecond);


                    if (viewModelMTxtSecond != null) {
                        // read viewModel.mTxtSecond.get()
                        viewModelMTxtSecondGet = viewModelMTxtSecond.get();
                    }
            }
        }
        // Example: if only mTxtTitle fired, the flags are 0x2; 0x2 & 0x62 is nonzero, so
        // mboundView2 is updated, while 0x2 & 0x61, 0x64, 0x68, 0x70 and 0x60 are all zero and the
        // other views are left alone.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMTxtTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMTxtInfoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMTxtBackGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // mboundView4 and rltTitle are both given the same backOnClickCommand, which is null
            // when there is no view model.
            ViewAdapter.onClickCommand(this.mboundView4, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMTxtSecondGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvTime is the base-class view taken from slot 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelMCountDownTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTxtBack
        flag 1 (0x2L): viewModel.mTxtTitle
        flag 2 (0x4L): viewModel.mTxtInfo
        flag 3 (0x8L): viewModel.mCountDownTime
        flag 4 (0x10L): viewModel.mTxtSecond
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
