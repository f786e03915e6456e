/*
 * Declares the data-binding holder for the pay_fail_fragment layout: eight final view references,
 * a bindable PayFailViewModel and static factories. Every inflate and bind overload routes to
 * ViewDataBinding's inflateInternal or bind with the layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The view model is set through the abstract setViewModel, so
 * the subclass can mark its bindings for refresh.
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
import com.dorsavio.paypon.model.PayFailViewModel;

public abstract class PayFailFragmentBinding extends ViewDataBinding {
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
  public final TextView txtPayInfo;

  @NonNull
  public final TextView txtPayStatus;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Read by getViewModel and by the subclass when it evaluates bindings; set through setViewModel,
   * which accepts null.
   */
  @Bindable
  protected PayFailViewModel mViewModel;

  protected PayFailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgPayStatus, ImageView imgUsageLogo,
      RelativeLayout rltSuccessTitle, RelativeLayout rltTitle, TextView txtPayInfo,
      TextView txtPayStatus, TextView txtScanTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgPayStatus = imgPayStatus;
    this.imgUsageLogo = imgUsageLogo;
    this.rltSuccessTitle = rltSuccessTitle;
    this.rltTitle = rltTitle;
    this.txtPayInfo = txtPayInfo;
    this.txtPayStatus = txtPayStatus;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable PayFailViewModel viewModel);

  @Nullable
  public PayFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pay_fail_fragment and returns its binding, typed here through the
    // explicit generic argument.
    return ViewDataBinding.<PayFailFragmentBinding>inflateInternal(inflater, R.layout.pay_fail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false, so the root comes
    // back detached.
    return ViewDataBinding.<PayFailFragmentBinding>inflateInternal(inflater, R.layout.pay_fail_fragment, null, false, component);
  }

  public static PayFailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayFailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to pay_fail_fragment, and the result is cast to this abstract
    // type.
    return (PayFailFragmentBinding)bind(component, view, R.layout.pay_fail_fragment);
  }
}
