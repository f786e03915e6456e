/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for
 * eighteen layouts of this package. It also answers reverse lookups from tag strings to layout ids
 * and from binding-variable ids to names. Layout ids first go through a static sparse table that
 * maps each to a small local number. A switch on that number then checks the root view's tag
 * against the one string that layout expects before constructing its binding. Two nested holder
 * classes keep the tag-to-layout and id-to-name tables, unknown ids come back as null or 0, and
 * collectDependencies hands back three further mapper instances.
 */
package com.dorsavio.paypon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.databinding.ActivityAboutBindingImpl;
import com.dorsavio.paypon.databinding.ActivityMainBindingImpl;
import com.dorsavio.paypon.databinding.ActivityPaymentBindingImpl;
import com.dorsavio.paypon.databinding.ActivityRecordBindingImpl;
import com.dorsavio.paypon.databinding.DriveFailFragmentBindingImpl;
import com.dorsavio.paypon.databinding.FaultFragmentBindingImpl;
import com.dorsavio.paypon.databinding.FaultReportFragmentBindingImpl;
import com.dorsavio.paypon.databinding.FragmentDriveSuccessBindingImpl;
import com.dorsavio.paypon.databinding.FragmentDriveTimeoutBindingImpl;
import com.dorsavio.paypon.databinding.FragmentNewPaySuccessBindingImpl;
import com.dorsavio.paypon.databinding.GoodsInfoFragmentBindingImpl;
import com.dorsavio.paypon.databinding.HomeFragmentBindingImpl;
import com.dorsavio.paypon.databinding.PayFailFragmentBindingImpl;
import com.dorsavio.paypon.databinding.PaySuccessFragmentBindingImpl;
import com.dorsavio.paypon.databinding.PaymentListFragmentBindingImpl;
import com.dorsavio.paypon.databinding.RefundFragmentBindingImpl;
import com.dorsavio.paypon.databinding.RefundSuccessFragmentBindingImpl;
import com.dorsavio.paypon.databinding.ScanFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 18 with no gaps or repeats. 0 is left unused because the
   * sparse lookup returns 0 for an id it lacks, and getDataBinder treats any value not above 0 as
   * unknown.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYRECORD = 4;

  private static final int LAYOUT_DRIVEFAILFRAGMENT = 5;

  private static final int LAYOUT_FAULTFRAGMENT = 6;

  private static final int LAYOUT_FAULTREPORTFRAGMENT = 7;

  private static final int LAYOUT_FRAGMENTDRIVESUCCESS = 8;

  private static final int LAYOUT_FRAGMENTDRIVETIMEOUT = 9;

  private static final int LAYOUT_FRAGMENTNEWPAYSUCCESS = 10;

  private static final int LAYOUT_GOODSINFOFRAGMENT = 11;

  private static final int LAYOUT_HOMEFRAGMENT = 12;

  private static final int LAYOUT_PAYFAILFRAGMENT = 13;

  /**
   * Payment list is 15 and pay success is 14, so the numbers do not follow declaration order. Only
   * their distinctness matters, since each is used once as a table value and once as a case label.
   */
  private static final int LAYOUT_PAYMENTLISTFRAGMENT = 15;

  private static final int LAYOUT_PAYSUCCESSFRAGMENT = 14;

  private static final int LAYOUT_REFUNDFRAGMENT = 16;

  private static final int LAYOUT_REFUNDSUCCESSFRAGMENT = 17;

  private static final int LAYOUT_SCANFRAGMENT = 18;

  /**
   * Capacity 18 matches the eighteen puts in the static block below. Adding a layout means adding
   * a constant, a put there, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it; each
    // layout resource id is a key and its local number the value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.drive_fail_fragment, LAYOUT_DRIVEFAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.fault_fragment, LAYOUT_FAULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.fault_report_fragment, LAYOUT_FAULTREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.fragment_drive_success, LAYOUT_FRAGMENTDRIVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.fragment_drive_timeout, LAYOUT_FRAGMENTDRIVETIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.fragment_new_pay_success, LAYOUT_FRAGMENTNEWPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.goods_info_fragment, LAYOUT_GOODSINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.pay_fail_fragment, LAYOUT_PAYFAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.pay_success_fragment, LAYOUT_PAYSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.payment_list_fragment, LAYOUT_PAYMENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.refund_fragment, LAYOUT_REFUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.refund_success_fragment, LAYOUT_REFUNDSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsavio.paypon.R.layout.scan_fragment, LAYOUT_SCANFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout in three steps: resource id to local number, tag
   * check, then the constructor of that layout's binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so a layout id not listed in the
    // static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown id the whole block is skipped and the method returns null without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view carries no tag
      // fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The comparison is called on the string constant, so a tag of another type, such as an
          // Integer, simply fails the match instead of throwing here.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A known layout whose tag has the wrong text is an error reported with the received tag
          // in the message, not a null result.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVEFAILFRAGMENT: {
          if ("layout/drive_fail_fragment_0".equals(tag)) {
            return new DriveFailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drive_fail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAULTFRAGMENT: {
          if ("layout/fault_fragment_0".equals(tag)) {
            return new FaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fault_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAULTREPORTFRAGMENT: {
          if ("layout/fault_report_fragment_0".equals(tag)) {
            return new FaultReportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fault_report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVESUCCESS: {
          if ("layout/fragment_drive_success_0".equals(tag)) {
            return new FragmentDriveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drive_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVETIMEOUT: {
          if ("layout/fragment_drive_timeout_0".equals(tag)) {
            return new FragmentDriveTimeoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drive_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPAYSUCCESS: {
          if ("layout/fragment_new_pay_success_0".equals(tag)) {
            return new FragmentNewPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOFRAGMENT: {
          if ("layout/goods_info_fragment_0".equals(tag)) {
            return new GoodsInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          // Example: layoutId equal to R.layout.home_fragment gives local number 12 above, and
          // only a tag equal to "layout/home_fragment_0" reaches the HomeFragmentBindingImpl
          // constructor.
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFAILFRAGMENT: {
          if ("layout/pay_fail_fragment_0".equals(tag)) {
            return new PayFailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_fail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSFRAGMENT: {
          if ("layout/pay_success_fragment_0".equals(tag)) {
            return new PaySuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLISTFRAGMENT: {
          if ("layout/payment_list_fragment_0".equals(tag)) {
            return new PaymentListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDFRAGMENT: {
          if ("layout/refund_fragment_0".equals(tag)) {
            return new RefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDSUCCESSFRAGMENT: {
          if ("layout/refund_success_fragment_0".equals(tag)) {
            return new RefundSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANFRAGMENT: {
          if ("layout/scan_fragment_0".equals(tag)) {
            return new ScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup table, because the local numbers 1
    // to 18 each have a case above that returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; it inspects only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same sparse lookup as the single-view method, so unknown ids give 0 and go straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a null tag there throws for any known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for a known layout with a tagged first view control
      // reaches the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root view's tag text back to its layout
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the holder map is touched.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is what first initializes the InnerLayoutIdLookup holder; a tag missing
    // from the map gives null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value, so unknown tags yield 0 instead of a
    // NullPointerException. Example: "layout/scan_fragment_0" gives R.layout.scan_fragment, while
    // "layout/scan_fragment_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name. Ids outside 0 to 3 are not in the table, and
   * SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates new instances of the three other mapper classes, and the list keeps them in
   * the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalroria.pay.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static table is built on the first access from convertBrIdToString, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These ids and names match the four constants declared in BR one for one; a BR field added
      // without a put here would have its name returned as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "dialog");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag strings tested in getDataBinder, built the first time getLayoutId
   * looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 18 for the eighteen tag strings below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be the exact text the matching case in getDataBinder compares against;
      // otherwise getLayoutId and getDataBinder would disagree about the same layout.
      sKeys.put("layout/activity_about_0", com.dorsavio.paypon.R.layout.activity_about);
      sKeys.put("layout/activity_main_0", com.dorsavio.paypon.R.layout.activity_main);
      sKeys.put("layout/activity_payment_0", com.dorsavio.paypon.R.layout.activity_payment);
      sKeys.put("layout/activity_record_0", com.dorsavio.paypon.R.layout.activity_record);
      sKeys.put("layout/drive_fail_fragment_0", com.dorsavio.paypon.R.layout.drive_fail_fragment);
      sKeys.put("layout/fault_fragment_0", com.dorsavio.paypon.R.layout.fault_fragment);
      sKeys.put("layout/fault_report_fragment_0", com.dorsavio.paypon.R.layout.fault_report_fragment);
      sKeys.put("layout/fragment_drive_success_0", com.dorsavio.paypon.R.layout.fragment_drive_success);
      sKeys.put("layout/fragment_drive_timeout_0", com.dorsavio.paypon.R.layout.fragment_drive_timeout);
      sKeys.put("layout/fragment_new_pay_success_0", com.dorsavio.paypon.R.layout.fragment_new_pay_success);
      sKeys.put("layout/goods_info_fragment_0", com.dorsavio.paypon.R.layout.goods_info_fragment);
      sKeys.put("layout/home_fragment_0", com.dorsavio.paypon.R.layout.home_fragment);
      sKeys.put("layout/pay_fail_fragment_0", com.dorsavio.paypon.R.layout.pay_fail_fragment);
      sKeys.put("layout/pay_success_fragment_0", com.dorsavio.paypon.R.layout.pay_success_fragment);
      sKeys.put("layout/payment_list_fragment_0", com.dorsavio.paypon.R.layout.payment_list_fragment);
      sKeys.put("layout/refund_fragment_0", com.dorsavio.paypon.R.layout.refund_fragment);
      sKeys.put("layout/refund_success_fragment_0", com.dorsavio.paypon.R.layout.refund_success_fragment);
      sKeys.put("layout/scan_fragment_0", com.dorsavio.paypon.R.layout.scan_fragment);
    }
  }
}
