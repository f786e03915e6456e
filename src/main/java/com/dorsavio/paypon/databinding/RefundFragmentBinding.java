/*
 * Gives typed access to the views of R.layout.refund_fragment and to the RefundViewModel the
 * layout reads. Each public final field holds one view that has an id. mViewModel holds the
 * current model. Callers get an instance from one of the inflate or bind factories, which pass the
 * refund_fragment layout id to ViewDataBinding, and then hand it a model through setViewModel,
 * which the concrete subclass implements.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.RefundViewModel;

public abstract class RefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgPayStatus;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltGoodsName;

  @NonNull
  public final RelativeLayout rltSuccessTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtRefundName;

  @NonNull
  public final TextView txtRefundNameVal;

  @NonNull
  public final TextView txtRefundPrice;

  @NonNull
  public final TextView txtRefundPriceVal;

  @NonNull
  public final TextView txtScanTitle;

  @Bindable
  protected RefundViewModel mViewModel;

  /**
   * Stores views the subclass has already found. _localFieldCount tells ViewDataBinding how many
   * observer slots to reserve for the observables it later registers with updateRegistration.
   */
  protected RefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgPayStatus, ImageView imgUsageLogo,
      RelativeLayout rltGoodsName, RelativeLayout rltSuccessTitle, RelativeLayout rltTitle,
      TextView txtHome, TextView txtRefundName, TextView txtRefundNameVal, TextView txtRefundPrice,
      TextView txtRefundPriceVal, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgPayStatus = imgPayStatus;
    this.imgUsageLogo = imgUsageLogo;
    this.rltGoodsName = rltGoodsName;
    this.rltSuccessTitle = rltSuccessTitle;
    this.rltTitle = rltTitle;
    this.txtHome = txtHome;
    this.txtRefundName = txtRefundName;
    this.txtRefundNameVal = txtRefundNameVal;
    this.txtRefundPrice = txtRefundPrice;
    this.txtRefundPriceVal = txtRefundPriceVal;
    this.txtScanTitle = txtScanTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so views change on the
   * next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component; the deprecated overloads let a caller pass its
    // own component instead.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates refund_fragment, adds it to parent only when attachToParent is
    // true, and returns the binding tied to the new root.
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, R.layout.refund_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so its XML layout params are not resolved
    // against any parent.
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, R.layout.refund_fragment, null, false, component);
  }

  @NonNull
  public static RefundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this existing
    // view.
    return (RefundFragmentBinding)bind(component, view, R.layout.refund_fragment);
  }
}
