/*
 * Maps this module's three data-bound layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local code, checks the root view's tag and builds the matching
 * binding. getLayoutId does the reverse from a tag string, and convertBrIdToString turns a BR id
 * into its variable name. collectDependencies supplies two further mappers from the libraries.
 */
package com.zalroria.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.databinding.DialogDownloadFragmentAlertBindingImpl;
import com.zalroria.pay.databinding.PayJpWindowBindingImpl;
import com.zalroria.pay.databinding.PayjpErrorDialogFragmentAlertBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGDOWNLOADFRAGMENTALERT = 1;

  private static final int LAYOUT_PAYJPWINDOW = 2;

  private static final int LAYOUT_PAYJPERRORDIALOGFRAGMENTALERT = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local codes start at 1 and 0 means the
   * layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalroria.pay.R.layout.dialog_download_fragment_alert, LAYOUT_DIALOGDOWNLOADFRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalroria.pay.R.layout.pay_jp_window, LAYOUT_PAYJPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalroria.pay.R.layout.payjp_error_dialog_fragment_alert, LAYOUT_PAYJPERRORDIALOGFRAGMENTALERT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id, or a view from another module, yields 0 here and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException, while a non-null tag that does not match the expected
      // "layout/<name>_0" string throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDOWNLOADFRAGMENTALERT: {
          if ("layout/dialog_download_fragment_alert_0".equals(tag)) {
            return new DialogDownloadFragmentAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_fragment_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYJPWINDOW: {
          if ("layout/pay_jp_window_0".equals(tag)) {
            return new PayJpWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_jp_window is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYJPERRORDIALOGFRAGMENTALERT: {
          if ("layout/payjp_error_dialog_fragment_alert_0".equals(tag)) {
            return new PayjpErrorDialogFragmentAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payjp_error_dialog_fragment_alert is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that the first view has a tag, then returns
    // null anyway.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/pay_jp_window_0" gives R.layout.pay_jp_window, and any unlisted tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unmapped id, so 4 or a negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys must stay in step with the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "dialog");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys must equal the tag strings compared in getDataBinder, or lookups by tag and by
      // layout id will disagree.
      sKeys.put("layout/dialog_download_fragment_alert_0", com.zalroria.pay.R.layout.dialog_download_fragment_alert);
      sKeys.put("layout/pay_jp_window_0", com.zalroria.pay.R.layout.pay_jp_window);
      sKeys.put("layout/payjp_error_dialog_fragment_alert_0", com.zalroria.pay.R.layout.payjp_error_dialog_fragment_alert);
    }
  }
}
