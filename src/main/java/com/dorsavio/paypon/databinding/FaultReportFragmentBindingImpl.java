/*
 * Implements the fault report binding by keeping a bitmask of what changed and applying only the
 * affected view updates on the next rebind. setViewModel and the observable-field callbacks
 * reached through onFieldChange set bits and lead to a rebind. executeBindings takes and clears
 * the mask under the lock, reads the view model's three string fields and two click commands, and
 * pushes them to the views. Two inverse listeners run the other way: they copy text from the
 * description edit text and the submit text view back into the view model. Every read or write of
 * the mask is synchronized on the binding.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.FaultReportViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FaultReportFragmentBindingImpl extends FaultReportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have ids but no binding expressions fixed slots 6 to 12 of the
        // bindings array. Slots 0 to 5 hold the root and the views with expressions, as the
        // constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 6);
        sViewsWithIds.put(R.id.rlt_goods_title, 7);
        sViewsWithIds.put(R.id.img_usage_logo, 8);
        sViewsWithIds.put(R.id.slv_fault_submit, 9);
        sViewsWithIds.put(R.id.rv_fault_describe, 10);
        sViewsWithIds.put(R.id.rlt_fault_submit_describe, 11);
        sViewsWithIds.put(R.id.rv_fault_picture, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLinearLayout;
    @NonNull
    private final android.widget.EditText describeEditText;
    /**
     * Runs when the edit text's content changes, once executeBindings has attached it on the
     * initial pass. It writes the text into viewModel.mTxtDescribe only when the model and that
     * field are both non-null; otherwise the edit is not copied anywhere.
     */
    private InverseBindingListener describeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTxtDescribe.get()
            //         is viewModel.mTxtDescribe.set(text)
            String describeEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(describeEditText);
            FaultReportViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> mTxtDescribe = null;
            if ((viewModel != null) && ((mTxtDescribe = viewModel.mTxtDescribe) != null)) {
                mTxtDescribe.set(describeEditTextandroidTextAttrChanged);
            }
        }
    };
    /**
     * Same pattern for the submit TextView, feeding mTxtSubmit. Setting that field reaches
     * onFieldChange with local id 2, which flags bit 0x4.
     */
    private InverseBindingListener submitBtnTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTxtSubmit.get()
            //         is viewModel.mTxtSubmit.set(text)
            String submitBtnTextAttrChanged = TextViewBindingAdapter.getTextString(txtFaultSubmitBtn);
            FaultReportViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> mTxtSubmit = null;
            if ((viewModel != null) && ((mTxtSubmit = viewModel.mTxtSubmit) != null)) {
                mTxtSubmit.set(submitBtnTextAttrChanged);
            }
        }
    };
    // Bits: 0x1 mTxtTitle, 0x2 mTxtDescribe, 0x4 mTxtSubmit, 0x8 viewModel, 0x10 initial binding
    private long mDirtyFlags = -1L;

    public FaultReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which mapBindings fills from the
        // root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FaultReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 is the number of tracked observable fields, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3,
                (android.view.View) bindings[6],
                (android.widget.ImageView) bindings[8],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.ScrollView) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2]);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once these views have been collected into the bindings array.
        this.boundLinearLayout.setTag(null);
        this.describeEditText = (android.widget.EditText) bindings[3];
        this.describeEditText.setTag(null);
        this.rltFaultSubmitBtn.setTag(null);
        this.rltTitle.setTag(null);
        this.txtFaultSubmitBtn.setTag(null);
        this.txtScanTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all views and attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10 is needed: every mask tested in executeBindings (0x1f, 0x18, 0x19,
            // 0x1a, 0x1c, 0x10) contains it, so every section runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the mask starts with before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((FaultReportViewModel) variable);
        }
        else {
            // Any other variable id is ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaultReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes every value that depends on the model be read again, because each of
            // the masks 0x18, 0x19, 0x1a and 0x1c contains it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for mTxtTitle, 1 for
        // mTxtDescribe, 2 for mTxtSubmit. Other ids return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtDescribe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtSubmit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports; only that change
        // marks bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtDescribe(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtDescribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtSubmit(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtDescribe = null;
        java.lang.String viewModelMTxtTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtSubmit = null;
        java.lang.String viewModelMTxtTitleGetEmToSt = null;
        FaultReportViewModel viewModel = mViewModel;
        java.lang.String txtDescribe = null;
        java.lang.String viewModelMTxtSubmitGet = null;
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelSubmitOnClickCommand = null;
        // 0x1f covers every bit. If none is set, nothing is read, and because each later mask is a
        // subset of it, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The click commands depend only on the model reference, so they are read again only
            // after a model change or on the initial pass.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                {
                    // read viewModel.mTxtTitle
                    viewModelMTxtTitle = null;
                    if (viewModel != null) {
                        viewModelMTxtTitle = viewModel.mTxtTitle;
                    }
                    // Registration runs even when the field is null, so slot 0 stops observing a
                    // replaced field and follows the current one.
                    updateRegistration(0, viewModelMTxtTitle);
                    if (viewModelMTxtTitle != null) {
                        viewModelMTxtTitleGet = viewModelMTxtTitle.get();
                    }
                    // String.valueOf turns a null title into the text "null". With no model, or a
                    // title never set, the title view shows those four letters instead of
                    // receiving null.
                    viewModelMTxtTitleGetEmToSt = String.valueOf(viewModelMTxtTitleGet);
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                {
                    // read viewModel.mTxtDescribe
                    viewModelMTxtDescribe = null;
                    if (viewModel != null) {
                        viewModelMTxtDescribe = viewModel.mTxtDescribe;
                    }
                    updateRegistration(1, viewModelMTxtDescribe);
                    if (viewModelMTxtDescribe != null) {
                        // Unlike the title, a null description is passed to the view as is.
                        txtDescribe = viewModelMTxtDescribe.get();
                    }
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                {
                    // read viewModel.mTxtSubmit
                    viewModelMTxtSubmit = null;
                    if (viewModel != null) {
                        viewModelMTxtSubmit = viewModel.mTxtSubmit;
                    }
                    updateRegistration(2, viewModelMTxtSubmit);
                    if (viewModelMTxtSubmit != null) {
                        viewModelMTxtSubmitGet = viewModelMTxtSubmit.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: editing the description sets only bit 0x2. 0x2 & 0x1a is non-zero, so this
            // update runs, while the sections tested with 0x18, 0x19 and 0x1c are skipped.
            TextViewBindingAdapter.setText(this.describeEditText, txtDescribe);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // two-way binding listeners are attached only once
            TextViewBindingAdapter.setTextWatcher(this.describeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, describeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtFaultSubmitBtn, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, submitBtnTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no view model, both commands arrive here as null.
            ViewAdapter.onClickCommand(this.rltFaultSubmitBtn, viewModelSubmitOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.txtFaultSubmitBtn, viewModelMTxtSubmitGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitleGetEmToSt);
        }
    }
}
