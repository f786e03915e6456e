/*
 * Holds typed references to the views of the home_reconnect_dialog layout, found once when the
 * binding is created. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id and throws as soon as one is absent. getRoot returns
 * that root for use as content.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class HomeReconnectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltDialogCancel;

  @NonNull
  public final RelativeLayout rltDialogOk;

  @NonNull
  public final RelativeLayout rltPayMethods;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogText;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtOk;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private HomeReconnectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltDialogCancel, @NonNull RelativeLayout rltDialogOk,
      @NonNull RelativeLayout rltPayMethods, @NonNull TextView txtCancel,
      @NonNull TextView txtDialogText, @NonNull TextView txtDialogTitle, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.rltDialogCancel = rltDialogCancel;
    this.rltDialogOk = rltDialogOk;
    this.rltPayMethods = rltPayMethods;
    this.txtCancel = txtCancel;
    this.txtDialogText = txtDialogText;
    this.txtDialogTitle = txtDialogTitle;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself when asked, so the root, not the
    // parent, is what bind receives. parent must then be non-null.
    View root = inflater.inflate(R.layout.home_reconnect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReconnectDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labelled block at the first missing view; the block returns a
    // binding only when all seven are found.
    missingId: {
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
      RelativeLayout rltPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rltPayMethods == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_text;
      TextView txtDialogText = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogText == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      return new HomeReconnectDialogBinding((RelativeLayout) rootView, rltDialogCancel, rltDialogOk,
          rltPayMethods, txtCancel, txtDialogText, txtDialogTitle, txtOk);
    }
    // Example: if the layout lacks txt_ok, id still holds R.id.txt_ok and the message ends with
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
