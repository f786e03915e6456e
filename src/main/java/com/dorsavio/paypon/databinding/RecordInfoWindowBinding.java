/*
 * Gives typed access to the views of the record_info_window layout, whose root is a LinearLayout.
 * The inflate methods inflate the layout and pass the root to bind, and bind can also take a root
 * inflated elsewhere. bind checks fifteen child IDs in a fixed order and builds one holder whose
 * every field is non-null and set once. Most TextViews come in pairs, one field and a matching
 * field with a Value suffix, such as txtOrderTime and txtOrderTimeValue. A missing child makes
 * bind throw instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class RecordInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfoClose;

  /**
   * The root itself, exposed again under its layout field name. Unlike the other fields, it is not
   * looked up among the children.
   */
  @NonNull
  public final LinearLayout lytBasicLayout;

  @NonNull
  public final RelativeLayout rltInfoTitle;

  /**
   * Each of the txt fields without a Value suffix is bound separately from its Value counterpart,
   * so both views of a pair must exist in the layout.
   */
  @NonNull
  public final TextView txtGashaponCode;

  @NonNull
  public final TextView txtGashaponCodeValue;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsNameValue;

  @NonNull
  public final TextView txtInfoTitleName;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtOrderTimeValue;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtPaymentStatusValue;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtPaymentTypeValue;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtStoreNameValue;

  private RecordInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInfoClose,
      @NonNull LinearLayout lytBasicLayout, @NonNull RelativeLayout rltInfoTitle,
      @NonNull TextView txtGashaponCode, @NonNull TextView txtGashaponCodeValue,
      @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsNameValue,
      @NonNull TextView txtInfoTitleName, @NonNull TextView txtOrderTime,
      @NonNull TextView txtOrderTimeValue, @NonNull TextView txtPaymentStatus,
      @NonNull TextView txtPaymentStatusValue, @NonNull TextView txtPaymentType,
      @NonNull TextView txtPaymentTypeValue, @NonNull TextView txtStoreName,
      @NonNull TextView txtStoreNameValue) {
    // All seventeen references are stored without checks. The private constructor is reached only
    // from bind, which has already rejected nulls.
    this.rootView = rootView;
    this.imgInfoClose = imgInfoClose;
    this.lytBasicLayout = lytBasicLayout;
    this.rltInfoTitle = rltInfoTitle;
    this.txtGashaponCode = txtGashaponCode;
    this.txtGashaponCodeValue = txtGashaponCodeValue;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsNameValue = txtGoodsNameValue;
    this.txtInfoTitleName = txtInfoTitleName;
    this.txtOrderTime = txtOrderTime;
    this.txtOrderTimeValue = txtOrderTimeValue;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPaymentStatusValue = txtPaymentStatusValue;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeValue = txtPaymentTypeValue;
    this.txtStoreName = txtStoreName;
    this.txtStoreNameValue = txtStoreNameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs. The parent, if
    // any, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.record_info_window, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordInfoWindowBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the block can report which one failed.
    int id;
    // Every lookup leaves this block on null, and only a run that finds all fifteen children
    // reaches the return. Because the order is fixed, only the first gap is reported. For example,
    // if txt_goods_name exists but txt_goods_name_value does not, id is R.id.txt_goods_name_value
    // at the break, even if later views are also missing.
    missingId: {
      id = R.id.img_info_close;
      ImageView imgInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoClose == null) {
        break missingId;
      }

      // The cast that reuses the root as lytBasicLayout throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout lytBasicLayout = (LinearLayout) rootView;

      id = R.id.rlt_info_title;
      RelativeLayout rltInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_gashapon_code;
      TextView txtGashaponCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGashaponCode == null) {
        break missingId;
      }

      id = R.id.txt_gashapon_code_value;
      TextView txtGashaponCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGashaponCodeValue == null) {
        break missingId;
      }

      id = R.id.txt_goods_name;
      TextView txtGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txt_goods_name_value;
      TextView txtGoodsNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodsNameValue == null) {
        break missingId;
      }

      id = R.id.txt_info_title_name;
      TextView txtInfoTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitleName == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      TextView txtOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_order_time_value;
      TextView txtOrderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTimeValue == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_payment_status_value;
      TextView txtPaymentStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatusValue == null) {
        break missingId;
      }

      id = R.id.txt_payment_type;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_payment_type_value;
      TextView txtPaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTypeValue == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_store_name_value;
      TextView txtStoreNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreNameValue == null) {
        break missingId;
      }

      return new RecordInfoWindowBinding((LinearLayout) rootView, imgInfoClose, lytBasicLayout,
          rltInfoTitle, txtGashaponCode, txtGashaponCodeValue, txtGoodsName, txtGoodsNameValue,
          txtInfoTitleName, txtOrderTime, txtOrderTimeValue, txtPaymentStatus,
          txtPaymentStatusValue, txtPaymentType, txtPaymentTypeValue, txtStoreName,
          txtStoreNameValue);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
