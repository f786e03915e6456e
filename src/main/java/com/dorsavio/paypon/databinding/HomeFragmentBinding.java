/*
 * Serves as the abstract base for the home_fragment data binding. It keeps public references to
 * thirteen views and a protected HomeViewModel field. The subclass implements setViewModel, and
 * getViewModel returns the last model set, or null before any. All the static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind for R.layout.home_fragment; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgHomeArrowDown;

  @NonNull
  public final ImageView imgHomeArrowRight;

  @NonNull
  public final ImageView imgHomeBreakdown;

  @NonNull
  public final ImageView imgHomeScan;

  @NonNull
  public final ConstraintLayout layoutPic;

  @NonNull
  public final RelativeLayout rltBasic;

  @NonNull
  public final LinearLayout rltHomeScan;

  @NonNull
  public final RelativeLayout rltHomeTitle;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView txtHomeLanguage;

  @NonNull
  public final TextView txtHomeScanName;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; the view arguments must
   * come in the order they are assigned here.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBarView, ImageView imgHomeArrowDown, ImageView imgHomeArrowRight,
      ImageView imgHomeBreakdown, ImageView imgHomeScan, ConstraintLayout layoutPic,
      RelativeLayout rltBasic, LinearLayout rltHomeScan, RelativeLayout rltHomeTitle,
      TextView tvScanTip, TextView tvTest, TextView txtHomeLanguage, TextView txtHomeScanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgHomeArrowDown = imgHomeArrowDown;
    this.imgHomeArrowRight = imgHomeArrowRight;
    this.imgHomeBreakdown = imgHomeBreakdown;
    this.imgHomeScan = imgHomeScan;
    this.layoutPic = layoutPic;
    this.rltBasic = rltBasic;
    this.rltHomeScan = rltHomeScan;
    this.rltHomeTitle = rltHomeTitle;
    this.tvScanTip = tvScanTip;
    this.tvTest = tvTest;
    this.txtHomeLanguage = txtHomeLanguage;
    this.txtHomeScanName = txtHomeScanName;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates home_fragment under root, attaching when asked, and returns the binding created for
    // that layout.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for home_fragment on the given view; the cast narrows the result to
    // this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
