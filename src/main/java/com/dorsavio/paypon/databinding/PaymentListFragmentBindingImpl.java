/*
 * Keeps the payment-list screen in step with a PaymentListViewModel: two observable strings feed
 * the point and title text views, and a back command is attached to the title layout.
 * setViewModel, invalidateAll and the field listeners record pending work as bits in mDirtyFlags
 * and then request a rebind. executeBindings snapshots and clears those bits and refreshes only
 * the views whose sources are flagged. The adapter setter stores its value and sets no bit.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class PaymentListFragmentBindingImpl extends PaymentListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lists id-only views with binding slots 4 to 7; slots 0 to 3 come from the layout's binding
    // tags, for 8 slots in all.
    sViewsWithIds.put(R.id.fake_status_bar_view, 4);
    sViewsWithIds.put(R.id.rlt_home_title, 5);
    sViewsWithIds.put(R.id.img_usage_logo, 6);
    sViewsWithIds.put(R.id.rv_pay_methods_list, 7);
  }

  /**
   * Pending-update bits as in the flag mapping below; bit 0x4 is not in that mapping, so none of
   * the masks include it.
   */
  private long mDirtyFlags = -1L;
  public PaymentListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PaymentListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable slots: 0 for point and 1 for title, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.lytBasic.setTag(null);
    this.rltTitle.setTag(null);
    this.txtPoint.setTag(null);
    this.txtScanTitle.setTag(null);
    setRootTag(root);
    // Runs a full first pass so the texts and the back command are set even before a view model
    // arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone passes every mask in executeBindings, so overwriting the earlier bits still
        // schedules a complete refresh.
        mDirtyFlags = 0x10L;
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
    // Ids 1 and 3 map to the adapter and the view model; any other id is ignored and returns
    // false.
    boolean variableSet = true;
    // variable id 1: adapter, 3: viewModel
    if (1 == variableId) {
      setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
    }
    else if (3 == variableId) {
      setViewModel((PaymentListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
    // Unlike setViewModel, this sets no dirty bit and requests no rebind.
    this.mAdapter = Adapter;
  }
  public void setViewModel(@Nullable PaymentListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 makes the next pass re-read the back command and both strings, and move the listeners
      // onto the new view model's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers are those passed to updateRegistration: 0 is point and 1 is title; a true
    // result asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPoint((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPoint(ObservableField<String> ViewModelPoint, int fieldId) {
    // field id 0: the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change that arrives during the view updates sets a new
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPointGet = null;
    java.lang.String viewModelTitleGet = null;
    com.dorsavio.paypon.model.PaymentListViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPoint = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // 0x1b joins every flag in use: 0x1, 0x2, 0x8 and 0x10.
    if ((dirtyFlags & 0x1bL) != 0) {


      if ((dirtyFlags & 0x18L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelBackOnClickCommand = viewModel.backOnClickCommand;
        }
      }
      // Example: if only title changed, dirtyFlags is 0x2; 0x2 & 0x18 and 0x2 & 0x19 are zero
      // while 0x2 & 0x1a is not, so only the title is re-read and txtScanTitle rewritten.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.point
          viewModelPoint = viewModel.point;
        }
        // Moves the slot-0 listener onto the current point field; a null field leaves slot 0
        // without a listener.
        updateRegistration(0, viewModelPoint);


        if (viewModelPoint != null) {
          // read viewModel.point.get()
          viewModelPointGet = viewModelPoint.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltTitle, viewModelBackOnClickCommand, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // With a null view model, field or value, String.valueOf shows the text "null".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPoint, java.lang.String.valueOf(viewModelPointGet));
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, java.lang.String.valueOf(viewModelTitleGet));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.point
      flag 1 (0x2L): viewModel.title
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
