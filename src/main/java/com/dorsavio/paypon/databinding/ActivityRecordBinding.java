/*
 * Base binding for activity_record, whose list is a RecyclerView inside a SmartRefreshLayout. The
 * subclass passes in the four views that have ids from its bindings array, and they are kept as
 * public final fields for the activity to reach. mViewModel is written only by the subclass's
 * setViewModel. The static factories inflate or bind R.layout.activity_record through
 * ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.RecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Data binding for R.layout.activity_record: the order history list, its title bound to the view
 * model.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final RecyclerView recyNoticeList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Marked bindable. The subclass's setViewModel notifies property id 3 after each change.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * The Impl passes 1 for _localFieldCount (the slot for viewModel.title) and takes these views
   * from array indexes 3 to 6.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, View fakeStatusBarView, RecyclerView recyNoticeList,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.fakeStatusBarView = fakeStatusBarView;
    this.recyNoticeList = recyNoticeList;
    this.smartRefresh = smartRefresh;
  }

  /**
   * ActivityRecordBindingImpl implements this. It also marks viewModel dirty and schedules a
   * rebind, so the back click and the title refresh.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    // This is null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or in the parent-less variant below. The layout id decides
    // which binding the runtime creates.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the general ViewDataBinding type.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
