/*
 * Declares the data-binding holder for the fragment_drive_success layout, exposing three views and
 * a bindable NewDriveSuccessViewModel. Every inflate and bind overload ends in ViewDataBinding
 * with this layout's id, and DataBindingUtil's default component is supplied when the caller gives
 * none. Storing the model and scheduling rebinds are left to the concrete subclass through the
 * abstract setViewModel. getViewModel only returns the stored field.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.NewDriveSuccessViewModel;

public abstract class FragmentDriveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final RelativeLayout rltGoodsTitle;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Holds the model most recently given to setViewModel, and stays null until one is given.
   */
  @Bindable
  protected NewDriveSuccessViewModel mViewModel;

  protected FragmentDriveSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fakeStatusBarView, RelativeLayout rltGoodsTitle,
      TextView txtScanTitle) {
    // The local field count passed up tells the base class how many observable fields the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.rltGoodsTitle = rltGoodsTitle;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable NewDriveSuccessViewModel viewModel);

  @Nullable
  public NewDriveSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated tree its layout params even when attachToRoot is false; with
    // attachToRoot true, the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriveSuccessBinding>inflateInternal(inflater, R.layout.fragment_drive_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result is a detached tree.
    return ViewDataBinding.<FragmentDriveSuccessBinding>inflateInternal(inflater, R.layout.fragment_drive_success, null, false, component);
  }

  public static FragmentDriveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_drive_success, because the runtime resolves the binding
    // class from the layout id passed here.
    return (FragmentDriveSuccessBinding)bind(component, view, R.layout.fragment_drive_success);
  }
}
