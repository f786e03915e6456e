/*
 * Declares typed view handles and two bindable slots, a RecyclerView adapter and a
 * PaymentListViewModel, for the payment_list_fragment layout. It also provides static factories
 * that inflate that layout or attach to an existing view of it. The inflate and bind paths all go
 * through ViewDataBinding, which supplies the binding object for the layout id. Callers then
 * supply the adapter and the view model through abstract setters that a subclass implements.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class PaymentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final LinearLayout lytBasic;

  @NonNull
  public final RelativeLayout rltHomeTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final RecyclerView rvPayMethodsList;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * Returned by getAdapter; in the shown code only setAdapter writes it.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * Read by the subclass when it binds view-model values to the views, and returned by
   * getViewModel.
   */
  @Bindable
  protected PaymentListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may listen to;
   * each view argument is stored once into its final field.
   */
  protected PaymentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgUsageLogo, LinearLayout lytBasic,
      RelativeLayout rltHomeTitle, RelativeLayout rltTitle, RecyclerView rvPayMethodsList,
      TextView txtPoint, TextView txtScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgUsageLogo = imgUsageLogo;
    this.lytBasic = lytBasic;
    this.rltHomeTitle = rltHomeTitle;
    this.rltTitle = rltTitle;
    this.rvPayMethodsList = rvPayMethodsList;
    this.txtPoint = txtPoint;
    this.txtScanTitle = txtScanTitle;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

  public PaymentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payment_list_fragment by resource id and returns the binding that ViewDataBinding
    // made for it, typed as this class.
    return ViewDataBinding.<PaymentListFragmentBinding>inflateInternal(inflater, R.layout.payment_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<PaymentListFragmentBinding>inflateInternal(inflater, R.layout.payment_list_fragment, null, false, component);
  }

  public static PaymentListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a payment_list_fragment layout; the cast assumes the binding
    // found for that layout id is of this type.
    return (PaymentListFragmentBinding)bind(component, view, R.layout.payment_list_fragment);
  }
}
