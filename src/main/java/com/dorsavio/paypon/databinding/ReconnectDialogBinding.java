/*
 * Gives typed access to the four child views of the reconnect_dialog layout under a RelativeLayout
 * root. The inflate methods create the root and hand it to bind, which finds each child by ID and
 * either returns a complete holder or throws, naming the first ID it could not find. Unlike some
 * of its sibling bindings, it has no field for the root apart from the one getRoot returns.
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

public final class ReconnectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogPic;

  @NonNull
  public final RelativeLayout rltDialogOk;

  @NonNull
  public final RelativeLayout rltPayMethods;

  @NonNull
  public final TextView txtDialogText;

  private ReconnectDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDialogPic,
      @NonNull RelativeLayout rltDialogOk, @NonNull RelativeLayout rltPayMethods,
      @NonNull TextView txtDialogText) {
    this.rootView = rootView;
    this.imgDialogPic = imgDialogPic;
    this.rltDialogOk = rltDialogOk;
    this.rltPayMethods = rltPayMethods;
    this.txtDialogText = txtDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the view handed to bind is always the layout root.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.reconnect_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconnectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order img_dialog_pic, rlt_dialog_ok, rlt_pay_methods, txt_dialog_text, and
    // the first null result breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.img_dialog_pic;
      ImageView imgDialogPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogPic == null) {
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

      id = R.id.txt_dialog_text;
      TextView txtDialogText = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException, but only once all four children have been found.
      return new ReconnectDialogBinding((RelativeLayout) rootView, imgDialogPic, rltDialogOk,
          rltPayMethods, txtDialogText);
    }
    // The resource name, such as one ending in id/rlt_pay_methods, makes the exception message
    // point at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
