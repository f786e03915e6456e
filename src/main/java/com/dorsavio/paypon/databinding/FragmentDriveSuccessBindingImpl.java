/*
 * Keeps the views of the drive-success fragment in step with a NewDriveSuccessViewModel by
 * tracking what changed as bits in mDirtyFlags and applying only those changes in executeBindings.
 * setViewModel and the three field-change callbacks each set a bit and ask for a rebind.
 * executeBindings copies and clears the bits under a lock, re-reads the affected view-model
 * values, and writes them to the views. Writing goes to the title, message and ok text views and
 * to the ok view's click command. The constructor must finish mapping the views before
 * invalidateAll schedules the first full bind.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

public class FragmentDriveSuccessBindingImpl extends FragmentDriveSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views found only by id go to slots 4 and 5 of the six-slot bindings array. Slots
        // 0 to 3 are filled from views that carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 4);
        sViewsWithIds.put(R.id.rlt_goods_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentDriveSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the views indexed by slot,
        // so the casts in the private constructor depend on this slot numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDriveSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding can watch. It matches the
        // registration slots 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only to locate these views during mapping; clearing them frees each
        // view's tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtScanTitle.setTag(null);
        setRootTag(root);
        // Runs last, so that the first bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask that executeBindings tests, so this one bit
                // causes a full rebind. Assigning it, rather than OR-ing it in, also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id passed to notifyPropertyChanged below.
        // Other ids return false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.NewDriveSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorsavio.paypon.model.NewDriveSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model causes
            // the command and all three fields to be re-read and their listeners re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration: 0 is the
        // title, 1 is the ok text and 2 is the message.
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
    private boolean onChangeViewModelMTxtTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtTitle, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set. Returning true lets the base
        // class schedule a rebind, and any other fieldId is ignored.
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
            // The flags are copied and reset in a single locked step, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTxtTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkOnClickCommand = null;
        com.dorsavio.paypon.model.NewDriveSuccessViewModel viewModel = mViewModel;
        java.lang.String viewModelMTxtOkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtMsg = null;
        java.lang.String viewModelMTxtTitleGet_0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtOk = null;
        java.lang.String viewModelMTxtMsgGet = null;

        // 0x1f is the union of all five bits; if none are set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.okOnClickCommand
                        viewModelOkOnClickCommand = viewModel.okOnClickCommand;
                    }
            }
            // Worked example: a title change alone gives flags 0x1. Then 0x1 & 0x19 is non-zero,
            // while 0x1 masked with 0x18, 0x1a or 0x1c is zero, so only the title is re-read and
            // only txtScanTitle is updated.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtTitle
                        viewModelMTxtTitle = viewModel.mTxtTitle;
                    }
                    // This replaces the listener held in slot 0, so the current view model's field
                    // is watched and the previous one is no longer watched. A null field just
                    // clears the slot.
                    updateRegistration(0, viewModelMTxtTitle);


                    if (viewModelMTxtTitle != null) {
                        // read viewModel.mTxtTitle.get()
                        viewModelMTxtTitleGet = viewModelMTxtTitle.get();
                    }
                // valueOf(Object) turns a null title into the text "null", whereas the ok and
                // message values below reach their views as null.
                viewModelMTxtTitleGet_0 = java.lang.String.valueOf(viewModelMTxtTitleGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtOk
                        viewModelMTxtOk = viewModel.mTxtOk;
                    }
                    updateRegistration(1, viewModelMTxtOk);


                    if (viewModelMTxtOk != null) {
                        // read viewModel.mTxtOk.get()
                        viewModelMTxtOkGet = viewModelMTxtOk.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTxtMsg
                        viewModelMTxtMsg = viewModel.mTxtMsg;
                    }
                    updateRegistration(2, viewModelMTxtMsg);


                    if (viewModelMTxtMsg != null) {
                        // read viewModel.mTxtMsg.get()
                        viewModelMTxtMsgGet = viewModelMTxtMsg.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView2 shows the message. mboundView3 both shows the ok text and carries the
            // click command.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMTxtMsgGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMTxtOkGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands okOnClickCommand for mboundView3 to the mvvmhabit onClickCommand adapter. A
            // null command is passed through when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOkOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, viewModelMTxtTitleGet_0);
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
