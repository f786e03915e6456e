/*
 * Gives typed access to the six named views of the my_one_btn_dialog layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and hand its root to bind. bind resolves
 * each id in turn and only then calls the private constructor, so an instance always holds six
 * non-null views. Callers reach the whole dialog through getRoot.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class MyOneBtnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rltDialogOk;

  @NonNull
  public final RelativeLayout rltPayMethods;

  @NonNull
  public final TextView txtDialogMsg;

  @NonNull
  public final TextView txtDialogMsgSecond;

  @NonNull
  public final TextView txtOk;

  private MyOneBtnDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rltDialogOk, @NonNull RelativeLayout rltPayMethods,
      @NonNull TextView txtDialogMsg, @NonNull TextView txtDialogMsgSecond,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rltDialogOk = rltDialogOk;
    this.rltPayMethods = rltPayMethods;
    this.txtDialogMsg = txtDialogMsg;
    this.txtDialogMsgSecond = txtDialogMsgSecond;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOneBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form equal to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOneBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding happens below, and
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.my_one_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOneBtnDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id, which is the one the
      // exception reports.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rlt_dialog_ok;
      RelativeLayout rltDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (rltDialogOk == null) {
        break missingId;
      }

      id = R.id.rlt_pay_methods;
      RelativeLayout rltPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rltPayMethods == null) {
        break missingId;
      }

      id = R.id.txt_dialog_msg;
      TextView txtDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMsg == null) {
        break missingId;
      }

      id = R.id.txt_dialog_msg_second;
      TextView txtDialogMsgSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMsgSecond == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; the root of a layout with another root type ends
      // in a ClassCastException here.
      return new MyOneBtnDialogBinding((RelativeLayout) rootView, imgClose, rltDialogOk,
          rltPayMethods, txtDialogMsg, txtDialogMsgSecond, txtOk);
    }
    // After a break, id still holds the resource id of the failed lookup, converted here to its
    // full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
