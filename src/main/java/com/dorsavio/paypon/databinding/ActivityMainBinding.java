package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.MainViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout basicLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final GifImageView givPic;

  @NonNull
  public final RelativeLayout rltBgGif;

  @NonNull
  public final RelativeLayout rltStateView;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView txtGifMsg;

  /**
   * Read by getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Views arrive already located by the runtime; _localFieldCount is the number of observables the
   * concrete binding can track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout basicLayout, Space bottomSpace, View fakeStatusBarView, GifImageView givPic,
      RelativeLayout rltBgGif, RelativeLayout rltStateView, TextView tvCopyRight,
      TextView txtGifMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicLayout = basicLayout;
    this.bottomSpace = bottomSpace;
    this.fakeStatusBarView = fakeStatusBarView;
    this.givPic = givPic;
    this.rltBgGif = rltBgGif;
    this.rltStateView = rltStateView;
    this.tvCopyRight = tvCopyRight;
    this.txtGifMsg = txtGifMsg;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component; the deprecated overloads below take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime creates the binding registered for activity_main, so the cast holds only for a
    // view inflated from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
