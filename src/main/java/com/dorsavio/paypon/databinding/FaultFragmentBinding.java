/*
 * Declares the typed handle for the fault screen layout: eight non-null views and a bindable
 * FaultViewModel slot, plus factories that inflate the layout or attach to an existing view. The
 * runtime behind inflateInternal and bind supplies the concrete subclass. That subclass fills the
 * views through the protected constructor and implements setViewModel to schedule the rebind that
 * copies view-model values into the views.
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
import com.dorsavio.paypon.model.FaultViewModel;

public abstract class FaultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgFaultPromptBg;

  /**
   * A TextView; the subclass writes the fault prompt text into it.
   */
  @NonNull
  public final TextView imgFaultPromptTxt;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltBasic;

  @NonNull
  public final RelativeLayout rltGoodsTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Set through the subclass's setViewModel, which also marks the binding dirty; getViewModel only
   * returns it.
   */
  @Bindable
  protected FaultViewModel mViewModel;

  protected FaultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgFaultPromptBg, TextView imgFaultPromptTxt,
      ImageView imgUsageLogo, RelativeLayout rltBasic, RelativeLayout rltGoodsTitle,
      RelativeLayout rltTitle, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgFaultPromptBg = imgFaultPromptBg;
    this.imgFaultPromptTxt = imgFaultPromptTxt;
    this.imgUsageLogo = imgUsageLogo;
    this.rltBasic = rltBasic;
    this.rltGoodsTitle = rltGoodsTitle;
    this.rltTitle = rltTitle;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setViewModel(@Nullable FaultViewModel viewModel);

  @Nullable
  public FaultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fault_fragment and returns the binding the runtime creates for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FaultFragmentBinding>inflateInternal(inflater, R.layout.fault_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaultFragmentBinding>inflateInternal(inflater, R.layout.fault_fragment, null, false, component);
  }

  public static FaultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fault_fragment layout id so the runtime binds the view as that layout.
    return (FaultFragmentBinding)bind(component, view, R.layout.fault_fragment);
  }
}
