/*
 * Keeps the pay-success screen's views in step with a PaySuccessViewModel: four observable strings
 * feed four text views, and three click commands are attached to three layouts. Pending work is
 * recorded as bits in mDirtyFlags by setViewModel, invalidateAll or the listeners reached through
 * onFieldChange, and each of these then asks the base class for a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the view-model members whose bits are set, and
 * pushes them to the views. The flag mapping at the end of the class says which bit stands for
 * which source.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.PaySuccessViewModel;

public class PaySuccessFragmentBindingImpl extends PaySuccessFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, with their slot in the bindings
    // array; slots 0 to 7 are filled from the layout's binding tags instead, and mapBindings
    // allocates 12 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fake_status_bar_view, 8);
    sViewsWithIds.put(R.id.rlt_success_title, 9);
    sViewsWithIds.put(R.id.img_usage_logo, 10);
    sViewsWithIds.put(R.id.iv_icon, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final RelativeLayout mboundView4;

  @NonNull
  private final RelativeLayout mboundView6;

  /**
   * Bit set of pending updates, laid out as in the flag mapping at the end; it starts with every
   * bit set, but the constructor's invalidateAll narrows it to 0x20 before any binding runs.
   */
  private long mDirtyFlags = -1L;
  public PaySuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array indexed by binding slot, which
    // the private constructor unpacks by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PaySuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable slots, ids 0 to 3, matching the cases handled in
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the binding markers left by the layout, so these views can hold
    // ordinary tags afterwards.
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.rltTitle.setTag(null);
    this.txtPaySuccessGsBack.setTag(null);
    this.txtPaySuccessGsPay.setTag(null);
    this.txtScanTitle.setTag(null);
    // Marks the root so that a later bind call on the same view finds this binding instead of
    // creating another.
    setRootTag(root);
    // Schedules the first full pass so every bound view gets a value even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs because 0x20 alone passes every mask tested in
        // executeBindings, so one full pass is scheduled whatever bits were set before.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 3, the view model, is handled here; any other id is ignored and reported by
    // returning false.
    boolean variableSet = true;
    // variable id 3: viewModel
    if (3 == variableId) {
      setViewModel((PaySuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PaySuccessViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 makes the next pass re-read the click commands and all four strings, and move the
      // listeners onto the new view model's fields.
      mDirtyFlags |= 0x10L;
    }
    // Lets observers of this binding's view-model property hear about the swap before the rebind
    // is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 2 is
    // mTxtInfo; a true result tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMTxtHome((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMTxtTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMTxtInfo((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelMTxtAgain((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMTxtHome(ObservableField<String> ViewModelMTxtHome, int fieldId) {
    // field id 0: the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMTxtTitle(ObservableField<String> ViewModelMTxtTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMTxtInfo(ObservableField<String> ViewModelMTxtInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMTxtAgain(ObservableField<String> ViewModelMTxtAgain, int fieldId) {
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
    // Takes the snapshot and clears the bits under the lock, so a change that lands while the
    // views are being updated sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMTxtHomeGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAgainOnClickCommand = null;
    java.lang.String viewModelMTxtInfoGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtAgain = null;
    java.lang.String viewModelMTxtTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;
    java.lang.String viewModelMTxtAgainGet = null;
    com.dorsavio.paypon.model.PaySuccessViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtHome = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHomeOnClickCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtTitle = null;

    // 0x3f is the union of all six flags; with none of them set there is nothing to read.
    if ((dirtyFlags & 0x3fL) != 0) {


      // The click commands depend only on the view-model reference, so they are re-read for bits
      // 0x10 or 0x20 and not for string changes.
      if ((dirtyFlags & 0x30L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel
        com.dorsavio.paypon.model.PaySuccessViewModel viewModel_1 = mViewModel;



        viewModelJavaLangObjectNull = (viewModel_1) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelAgainOnClickCommand = viewModel_1.againOnClickCommand;
          viewModelBackOnClickCommand = viewModel_1.backOnClickCommand;
          viewModelHomeOnClickCommand = viewModel_1.homeOnClickCommand;
        }
      }
      // Example: if only mTxtHome changed, dirtyFlags is 0x1; 0x1 & 0x31 is non-zero while 0x30,
      // 0x32, 0x34 and 0x38 all mask to zero, so only this block and its setText run.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.mTxtHome
          viewModelMTxtHome = viewModel.mTxtHome;
        }
        // Registers the listener for slot 0 on the current field, replacing any listener on a
        // previous field; with a null field, slot 0 is left without a listener.
        updateRegistration(0, viewModelMTxtHome);


        if (viewModelMTxtHome != null) {
          // read viewModel.mTxtHome.get()
          viewModelMTxtHomeGet = viewModelMTxtHome.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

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
      if ((dirtyFlags & 0x34L) != 0) {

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
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.mTxtAgain
          viewModelMTxtAgain = viewModel.mTxtAgain;
        }
        updateRegistration(3, viewModelMTxtAgain);


        if (viewModelMTxtAgain != null) {
          // read viewModel.mTxtAgain.get()
          viewModelMTxtAgainGet = viewModelMTxtAgain.get();
        }
      }
    }
    // Each write uses the same mask as the block that read its value, so a view is written only
    // when its value was re-read in this pass.
    if ((dirtyFlags & 0x34L) != 0) {

      // When the view model, the field or its value is null, the string stays null and
      // String.valueOf turns it into the text "null".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(viewModelMTxtInfoGet));
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // When the view model is null, all three commands stay null and are passed on as such.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAgainOnClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelHomeOnClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaySuccessGsBack, java.lang.String.valueOf(viewModelMTxtHomeGet));
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaySuccessGsPay, java.lang.String.valueOf(viewModelMTxtAgainGet));
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, java.lang.String.valueOf(viewModelMTxtTitleGet));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.mTxtHome
      flag 1 (0x2L): viewModel.mTxtTitle
      flag 2 (0x4L): viewModel.mTxtInfo
      flag 3 (0x8L): viewModel.mTxtAgain
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
