/*
 * Declares the typed view holder for the activity_about layout under data binding: each public
 * final field is a view from that layout, and mViewModel is the AboutViewModel that the layout's
 * expressions read. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_about. So the
 * object they return is the concrete subclass, which assigns these fields and evaluates the
 * expressions. Callers hand over the model through the abstract setViewModel, which the subclass
 * implements to mark the binding stale and schedule a rebind.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final ImageView imgAboutArrowBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout rltAboutTitle;

  @NonNull
  public final RelativeLayout rltAboutVersion;

  @NonNull
  public final RelativeLayout rltTitleIcon;

  @NonNull
  public final TextView txtAboutTitleName;

  @NonNull
  public final TextView txtAboutVersion;

  @NonNull
  public final TextView txtVersionStr;

  @NonNull
  public final TextView txtVersionVal;

  /**
   * The model the layout expressions read, returned by getViewModel; it is null until setViewModel
   * is called.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The subclass passes views the data binding runtime has already located; _localFieldCount is
   * how many observables the binding can track (4 in ActivityAboutBindingImpl).
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, View fakeStatusBarView, ImageView imgAboutArrowBack, ImageView imgIcon,
      RelativeLayout rltAboutTitle, RelativeLayout rltAboutVersion, RelativeLayout rltTitleIcon,
      TextView txtAboutTitleName, TextView txtAboutVersion, TextView txtVersionStr,
      TextView txtVersionVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.fakeStatusBarView = fakeStatusBarView;
    this.imgAboutArrowBack = imgAboutArrowBack;
    this.imgIcon = imgIcon;
    this.rltAboutTitle = rltAboutTitle;
    this.rltAboutVersion = rltAboutVersion;
    this.rltTitleIcon = rltTitleIcon;
    this.txtAboutTitleName = txtAboutTitleName;
    this.txtAboutVersion = txtAboutVersion;
    this.txtVersionStr = txtVersionStr;
    this.txtVersionVal = txtVersionVal;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms pass DataBindingUtil.getDefaultComponent(), so only a globally set default
    // component takes part; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must put getRoot() into a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast holds because the runtime builds the binding class
    // registered for activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
