/*
 * Gives typed access to eight id-carrying views of R.layout.refund_success_fragment and to the
 * RefundSuccessViewModel they display. Instances come from the inflate or bind factories, which
 * pass the refund_success_fragment layout id to ViewDataBinding. The subclass's setViewModel then
 * connects the model and schedules a rebind.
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
import com.dorsavio.paypon.model.RefundSuccessViewModel;

public abstract class RefundSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgPayStatus;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltSuccessTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtRefundPriceVal;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Null until setViewModel runs, which is why getViewModel is marked nullable.
   */
  @Bindable
  protected RefundSuccessViewModel mViewModel;

  /**
   * Keeps the views found by the subclass. _localFieldCount sizes the observer slots that
   * updateRegistration later fills.
   */
  protected RefundSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fakeStatusBarView, ImageView imgPayStatus, ImageView imgUsageLogo,
      RelativeLayout rltSuccessTitle, RelativeLayout rltTitle, TextView txtHome,
      TextView txtRefundPriceVal, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgPayStatus = imgPayStatus;
    this.imgUsageLogo = imgUsageLogo;
    this.rltSuccessTitle = rltSuccessTitle;
    this.rltTitle = rltTitle;
    this.txtHome = txtHome;
    this.txtRefundPriceVal = txtRefundPriceVal;
    this.txtScanTitle = txtScanTitle;
  }

  /**
   * The subclass stores the model and marks it dirty, so the views catch up on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable RefundSuccessViewModel viewModel);

  @Nullable
  public RefundSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component; the deprecated overloads accept an explicit
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates refund_success_fragment and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<RefundSuccessFragmentBinding>inflateInternal(inflater, R.layout.refund_success_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static RefundSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<RefundSuccessFragmentBinding>inflateInternal(inflater, R.layout.refund_success_fragment, null, false, component);
  }

  @NonNull
  public static RefundSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the data binding mapper builds for this view.
    return (RefundSuccessFragmentBinding)bind(component, view, R.layout.refund_success_fragment);
  }
}
