/*
 * Declares the data-binding holder for the fault_report_fragment layout: eleven public view
 * fields, a bindable view model, and static factories. Every inflate variant ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind variant ends in
 * ViewDataBinding.bind; DataBindingUtil's default component is supplied when the caller gives
 * none. The data-binding runtime creates the concrete object from its mapping for this layout.
 * setViewModel is left abstract so the subclass can mark bindings dirty, while getViewModel only
 * reads the stored field.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.FaultReportViewModel;

public abstract class FaultReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltFaultSubmitBtn;

  @NonNull
  public final RelativeLayout rltFaultSubmitDescribe;

  @NonNull
  public final RelativeLayout rltGoodsTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final RecyclerView rvFaultDescribe;

  @NonNull
  public final RecyclerView rvFaultPicture;

  @NonNull
  public final ScrollView slvFaultSubmit;

  @NonNull
  public final TextView txtFaultSubmitBtn;

  @NonNull
  public final TextView txtScanTitle;

  @Bindable
  protected FaultReportViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass can register for
   * change tracking; the Impl passes 3.
   */
  protected FaultReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgUsageLogo, RelativeLayout rltFaultSubmitBtn,
      RelativeLayout rltFaultSubmitDescribe, RelativeLayout rltGoodsTitle,
      RelativeLayout rltTitle, RecyclerView rvFaultDescribe, RecyclerView rvFaultPicture,
      ScrollView slvFaultSubmit, TextView txtFaultSubmitBtn, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgUsageLogo = imgUsageLogo;
    this.rltFaultSubmitBtn = rltFaultSubmitBtn;
    this.rltFaultSubmitDescribe = rltFaultSubmitDescribe;
    this.rltGoodsTitle = rltGoodsTitle;
    this.rltTitle = rltTitle;
    this.rvFaultDescribe = rvFaultDescribe;
    this.rvFaultPicture = rvFaultPicture;
    this.slvFaultSubmit = slvFaultSubmit;
    this.txtFaultSubmitBtn = txtFaultSubmitBtn;
    this.txtScanTitle = txtScanTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted by the
   * signature.
   */
  public abstract void setViewModel(@Nullable FaultReportViewModel viewModel);

  @Nullable
  public FaultReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaultReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaultReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the binding that inflateInternal creates; with
    // attachToRoot true, the tree is added to root.
    return ViewDataBinding.<FaultReportFragmentBinding>inflateInternal(inflater, R.layout.fault_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaultReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaultReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, like the single-argument inflate.
    return ViewDataBinding.<FaultReportFragmentBinding>inflateInternal(inflater, R.layout.fault_report_fragment, null, false, component);
  }

  public static FaultReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaultReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fault_report_fragment, because the runtime resolves the binding
    // class from the layout id passed here.
    return (FaultReportFragmentBinding)bind(component, view, R.layout.fault_report_fragment);
  }
}
