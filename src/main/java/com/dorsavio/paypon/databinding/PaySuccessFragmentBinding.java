/*
 * Declares the typed view handles and the view-model slot for the pay_success_fragment layout. It
 * also provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind path ends in ViewDataBinding, which supplies the
 * binding object for the layout id. Callers then assign the view model through setViewModel, which
 * a subclass must implement. The constructor fills the final view fields once.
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
import com.dorsavio.paypon.model.PaySuccessViewModel;

public abstract class PaySuccessFragmentBinding extends ViewDataBinding {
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
  public final TextView txtPaySuccessGsBack;

  @NonNull
  public final TextView txtPaySuccessGsPay;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Returned by getViewModel and read by the subclass when it pushes values into the views; in the
   * shown code only setViewModel writes it.
   */
  @Bindable
  protected PaySuccessViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners for; the view arguments are the views found in the inflated hierarchy.
   */
  protected PaySuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgUsageLogo, ImageView ivIcon,
      RelativeLayout rltSuccessTitle, RelativeLayout rltTitle, TextView txtPaySuccessGsBack,
      TextView txtPaySuccessGsPay, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgUsageLogo = imgUsageLogo;
    this.ivIcon = ivIcon;
    this.rltSuccessTitle = rltSuccessTitle;
    this.rltTitle = rltTitle;
    this.txtPaySuccessGsBack = txtPaySuccessGsBack;
    this.txtPaySuccessGsPay = txtPaySuccessGsPay;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable PaySuccessViewModel viewModel);

  @Nullable
  public PaySuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<PaySuccessFragmentBinding>inflateInternal(inflater, R.layout.pay_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<PaySuccessFragmentBinding>inflateInternal(inflater, R.layout.pay_success_fragment, null, false, component);
  }

  public static PaySuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaySuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pay_success_fragment layout; the cast assumes the binding
    // found for that layout id is of this type.
    return (PaySuccessFragmentBinding)bind(component, view, R.layout.pay_success_fragment);
  }
}
