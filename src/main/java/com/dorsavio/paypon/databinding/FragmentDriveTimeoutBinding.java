/*
 * Declares the typed binding for the fragment_drive_timeout layout. It holds the three views found
 * by id and the NewDriveFailViewModel variable, and it offers inflate and bind entry points that
 * return it. The generated subclass supplies setViewModel and the update logic.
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
import com.dorsavio.paypon.model.NewDriveFailViewModel;

public abstract class FragmentDriveTimeoutBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final RelativeLayout rltGoodsTitle;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * This is read through getViewModel and written only by the subclass's setViewModel, which also
   * marks the binding dirty.
   */
  @Bindable
  protected NewDriveFailViewModel mViewModel;

  /**
   * The subclass passes in the views it has already mapped from the layout, along with how many
   * observable fields it watches.
   */
  protected FragmentDriveTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, RelativeLayout rltGoodsTitle, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.rltGoodsTitle = rltGoodsTitle;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable NewDriveFailViewModel viewModel);

  @Nullable
  public NewDriveFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDriveTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component; the deprecated overload below takes a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriveTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_drive_timeout and builds the binding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentDriveTimeoutBinding>inflateInternal(inflater, R.layout.fragment_drive_timeout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriveTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriveTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view stands alone until the caller
    // attaches it.
    return ViewDataBinding.<FragmentDriveTimeoutBinding>inflateInternal(inflater, R.layout.fragment_drive_timeout, null, false, component);
  }

  @NonNull
  public static FragmentDriveTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriveTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_drive_timeout, and casts the result to
    // this type.
    return (FragmentDriveTimeoutBinding)bind(component, view, R.layout.fragment_drive_timeout);
  }
}
