/*
 * Holds typed references to the nine named child views of the my_dialog layout, whose root is a
 * LinearLayout, so callers need no repeated id lookups. Either inflate overload inflates the
 * layout and passes its root to bind. bind can also take a view that was inflated elsewhere. It
 * looks each view up by id and builds the holder through the private constructor only when all
 * nine are found. Every field is final and set once.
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

public final class MyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RelativeLayout rltDialogCancel;

  @NonNull
  public final RelativeLayout rltDialogOk;

  /**
   * bind assigns its lookup result to a LinearLayout, so any other view type under rlt_pay_methods
   * fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout rltPayMethods;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogDetail;

  @NonNull
  public final TextView txtDialogMsg;

  @NonNull
  public final TextView txtOk;

  private MyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPic, @NonNull RelativeLayout rltDialogCancel,
      @NonNull RelativeLayout rltDialogOk, @NonNull LinearLayout rltPayMethods,
      @NonNull TextView txtCancel, @NonNull TextView txtDialogDetail,
      @NonNull TextView txtDialogMsg, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPic = imgPic;
    this.rltDialogCancel = rltDialogCancel;
    this.rltDialogOk = rltDialogOk;
    this.rltPayMethods = rltPayMethods;
    this.txtCancel = txtCancel;
    this.txtDialogDetail = txtDialogDetail;
    this.txtDialogMsg = txtDialogMsg;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand lets parent supply layout
    // params in both cases; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.my_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking any of the nine ids fails here rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static MyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are absent the message names the
      // first one, for example img_close before txt_ok.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.rlt_dialog_cancel;
      RelativeLayout rltDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (rltDialogCancel == null) {
        break missingId;
      }

      id = R.id.rlt_dialog_ok;
      RelativeLayout rltDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (rltDialogOk == null) {
        break missingId;
      }

      id = R.id.rlt_pay_methods;
      LinearLayout rltPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rltPayMethods == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_detail;
      TextView txtDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDetail == null) {
        break missingId;
      }

      id = R.id.txt_dialog_msg;
      TextView txtDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMsg == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException before a holder exists.
      return new MyDialogBinding((LinearLayout) rootView, imgClose, imgPic, rltDialogCancel,
          rltDialogOk, rltPayMethods, txtCancel, txtDialogDetail, txtDialogMsg, txtOk);
    }
    // Reached only through a break; getResourceName turns the int id kept from the failed lookup
    // into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
