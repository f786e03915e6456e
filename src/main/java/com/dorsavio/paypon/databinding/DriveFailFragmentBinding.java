/*
 * Declares the typed handle for the drive-fail screen layout: ten non-null view references plus a
 * bindable view-model slot, with static factories that either inflate the layout or attach to an
 * already inflated view. Every factory ends in the data-binding runtime, which supplies the
 * concrete subclass for the layout and passes the located views into the protected constructor.
 * setViewModel is left abstract so that subclass can mark its own dirty state and schedule the
 * rebind that copies view-model values into the views.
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
import com.dorsavio.paypon.model.DriveFailViewModel;

public abstract class DriveFailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgPayStatus;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltAgain;

  @NonNull
  public final RelativeLayout rltHomeTitle;

  @NonNull
  public final RelativeLayout rltRefund;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtPayInfo;

  @NonNull
  public final TextView txtPaySuccessGsBack;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Returned by getViewModel and written by the subclass's setViewModel, which also schedules the
   * rebind; assigning the field directly would not refresh any view.
   */
  @Bindable
  protected DriveFailViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount tells the
   * runtime how many observable sources it may register listeners for.
   */
  protected DriveFailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgPayStatus, ImageView imgUsageLogo,
      RelativeLayout rltAgain, RelativeLayout rltHomeTitle, RelativeLayout rltRefund,
      RelativeLayout rltTitle, TextView txtPayInfo, TextView txtPaySuccessGsBack,
      TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgPayStatus = imgPayStatus;
    this.imgUsageLogo = imgUsageLogo;
    this.rltAgain = rltAgain;
    this.rltHomeTitle = rltHomeTitle;
    this.rltRefund = rltRefund;
    this.rltTitle = rltTitle;
    this.txtPayInfo = txtPayInfo;
    this.txtPaySuccessGsBack = txtPaySuccessGsBack;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable DriveFailViewModel viewModel);

  @Nullable
  public DriveFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DriveFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so adapters configured through DataBindingUtil also
    // apply to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriveFailFragmentBinding>inflateInternal(inflater, R.layout.drive_fail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DriveFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return ViewDataBinding.<DriveFailFragmentBinding>inflateInternal(inflater, R.layout.drive_fail_fragment, null, false, component);
  }

  public static DriveFailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriveFailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriveFailFragmentBinding)bind(component, view, R.layout.drive_fail_fragment);
  }
}
