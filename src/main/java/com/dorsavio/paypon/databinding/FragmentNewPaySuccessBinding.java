/*
 * Declares the typed binding for the fragment_new_pay_success layout. It exposes seven views found
 * by id plus a NewPaySuccessViewModel variable, and it provides inflate and bind factories that
 * return this type. A generated subclass supplies setViewModel and applies the view model to the
 * views.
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
import com.dorsavio.paypon.model.NewPaySuccessViewModel;

public abstract class FragmentNewPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rltSuccessTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Exposed through getViewModel; only the subclass's setViewModel assigns it, and that setter
   * also flags a rebind.
   */
  @Bindable
  protected NewPaySuccessViewModel mViewModel;

  /**
   * The subclass resolves all seven views from the layout and passes them in together with its
   * observable-field count.
   */
  protected FragmentNewPaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fakeStatusBarView, ImageView imgUsageLogo, ImageView ivIcon,
      RelativeLayout rltSuccessTitle, RelativeLayout rltTitle, TextView tvTime,
      TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgUsageLogo = imgUsageLogo;
    this.ivIcon = ivIcon;
    this.rltSuccessTitle = rltSuccessTitle;
    this.rltTitle = rltTitle;
    this.tvTime = tvTime;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable NewPaySuccessViewModel viewModel);

  @Nullable
  public NewPaySuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil; the deprecated overload accepts
    // a component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_pay_success and returns its binding; whether
    // the view is added to root follows attachToRoot.
    return ViewDataBinding.<FragmentNewPaySuccessBinding>inflateInternal(inflater, R.layout.fragment_new_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller places the root view.
    return ViewDataBinding.<FragmentNewPaySuccessBinding>inflateInternal(inflater, R.layout.fragment_new_pay_success, null, false, component);
  }

  @NonNull
  public static FragmentNewPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_new_pay_success in a binding and casts the
    // result to this type.
    return (FragmentNewPaySuccessBinding)bind(component, view, R.layout.fragment_new_pay_success);
  }
}
