/*
 * Gives direct references to the views of the history_item layout, a LinearLayout root with
 * eighteen child views. Each view is found by id once, in bind, so callers avoid repeated lookups.
 * Both inflate methods create the view tree and then pass it to bind, which checks that every view
 * exists before building the object. If any view is missing, bind throws instead of returning a
 * partly filled binding.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rltData;

  @NonNull
  public final RelativeLayout rltPrice;

  @NonNull
  public final RelativeLayout rltRefundPrice;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPayDate;

  @NonNull
  public final TextView txtPayPrice;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtRefundDate;

  @NonNull
  public final TextView txtRefundPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStore;

  /**
   * Private, so instances come only from bind, and only after every view was found.
   */
  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout rltData, @NonNull RelativeLayout rltPrice,
      @NonNull RelativeLayout rltRefundPrice, @NonNull TextView txtCode, @NonNull TextView txtDate,
      @NonNull TextView txtLine, @NonNull TextView txtOrderCode, @NonNull TextView txtPay,
      @NonNull TextView txtPayDate, @NonNull TextView txtPayPrice, @NonNull TextView txtPayment,
      @NonNull TextView txtPrice, @NonNull TextView txtRefund, @NonNull TextView txtRefundDate,
      @NonNull TextView txtRefundPrice, @NonNull TextView txtStatus, @NonNull TextView txtStore) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rltData = rltData;
    this.rltPrice = rltPrice;
    this.rltRefundPrice = rltRefundPrice;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
    this.txtLine = txtLine;
    this.txtOrderCode = txtOrderCode;
    this.txtPay = txtPay;
    this.txtPayDate = txtPayDate;
    this.txtPayPrice = txtPayPrice;
    this.txtPayment = txtPayment;
    this.txtPrice = txtPrice;
    this.txtRefund = txtRefund;
    this.txtRefundDate = txtRefundDate;
    this.txtRefundPrice = txtRefundPrice;
    this.txtStatus = txtStatus;
    this.txtStore = txtStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent is used to build layout parameters for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; the parent only supplies layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      // attachToParent = true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break out of this block leaves id
    // holding the first missing view, and later views are not searched.
    missingId: {
      id = R.id.img_arrow;
      // Looks the id up under rootView; null means the inflated layout has no view with that id.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rlt_data;
      RelativeLayout rltData = ViewBindings.findChildViewById(rootView, id);
      if (rltData == null) {
        break missingId;
      }

      id = R.id.rlt_price;
      RelativeLayout rltPrice = ViewBindings.findChildViewById(rootView, id);
      if (rltPrice == null) {
        break missingId;
      }

      id = R.id.rlt_refund_price;
      RelativeLayout rltRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (rltRefundPrice == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_order_code;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_pay_date;
      TextView txtPayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPayDate == null) {
        break missingId;
      }

      id = R.id.txt_pay_price;
      TextView txtPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPayPrice == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_refund;
      TextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txt_refund_date;
      TextView txtRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundDate == null) {
        break missingId;
      }

      id = R.id.txt_refund_price;
      TextView txtRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new HistoryItemBinding((LinearLayout) rootView, imgArrow, rltData, rltPrice,
          rltRefundPrice, txtCode, txtDate, txtLine, txtOrderCode, txtPay, txtPayDate, txtPayPrice,
          txtPayment, txtPrice, txtRefund, txtRefundDate, txtRefundPrice, txtStatus, txtStore);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
