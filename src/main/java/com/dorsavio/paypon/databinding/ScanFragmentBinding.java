/*
 * Gives typed access to the views of the scan_fragment layout: fourteen final view references,
 * plus a bindable ScanViewModel that the concrete subclass turns into text and click handlers. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass R.layout.scan_fragment to
 * ViewDataBinding, which builds the binding object for that layout. setViewModel is left to the
 * subclass, which writes mViewModel and schedules a rebind. getViewModel only reads that field
 * back.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.ScanViewModel;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBt;

  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final RelativeLayout rltArgee;

  @NonNull
  public final RelativeLayout rltBasic;

  @NonNull
  public final RelativeLayout rltHomeTitle;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final RelativeLayout rltUsageDottedLineBorder;

  @NonNull
  public final RelativeLayout rltUsageRead;

  @NonNull
  public final RelativeLayout rltUsageSolidLineBorder;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtScanTitle;

  @NonNull
  public final TextView txtUsageDescribe;

  @NonNull
  public final TextView txtUsageRead;

  /**
   * Protected so the subclass's setViewModel can write it. It may be null; executeBindings in the
   * subclass then leaves the click commands null and sets the bound texts from a null value.
   */
  @Bindable
  protected ScanViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ScanFragmentBindingImpl passes 4, one each for scan, title, usage and agree.
   */
  protected ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBt, View fakeStatusBarView, ImageView imgUsageLogo, RelativeLayout rltArgee,
      RelativeLayout rltBasic, RelativeLayout rltHomeTitle, RelativeLayout rltTitle,
      RelativeLayout rltUsageDottedLineBorder, RelativeLayout rltUsageRead,
      RelativeLayout rltUsageSolidLineBorder, TextView txtAgree, TextView txtScanTitle,
      TextView txtUsageDescribe, TextView txtUsageRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBt = checkBt;
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgUsageLogo = imgUsageLogo;
    this.rltArgee = rltArgee;
    this.rltBasic = rltBasic;
    this.rltHomeTitle = rltHomeTitle;
    this.rltTitle = rltTitle;
    this.rltUsageDottedLineBorder = rltUsageDottedLineBorder;
    this.rltUsageRead = rltUsageRead;
    this.rltUsageSolidLineBorder = rltUsageSolidLineBorder;
    this.txtAgree = txtAgree;
    this.txtScanTitle = txtScanTitle;
    this.txtUsageDescribe = txtUsageDescribe;
    this.txtUsageRead = txtUsageRead;
  }

  /**
   * Implementations only record the model and request a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The layout is inflated with root as parent and attached only when attachToRoot is true.
   * Without attaching, root only supplies layout parameters.
   */
  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the scan_fragment layout. It is the layout id, not
   * the view's type, that picks the binding.
   */
  public static ScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanFragmentBinding)bind(component, view, R.layout.scan_fragment);
  }
}
