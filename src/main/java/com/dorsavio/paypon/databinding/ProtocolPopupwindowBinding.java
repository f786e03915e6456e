/*
 * Gives typed access to the views of the protocol_popupwindow layout. Both inflate methods route
 * the new root into bind, which checks for nine required children under a RelativeLayout root and
 * stores them in a holder. The holder cannot be built any other way, so each field it exposes is
 * non-null and fixed for the life of the binding. If a child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class ProtocolPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a CheckBox in the layout, because the typed lookup in bind is assigned to this type.
   */
  @NonNull
  public final CheckBox checkBt;

  @NonNull
  public final RelativeLayout lytBasicLayout;

  @NonNull
  public final RelativeLayout rltArgee;

  @NonNull
  public final ScrollView slvContent;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final TextView txtLinkPrivacy;

  @NonNull
  public final TextView txtLinkSigna;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  private ProtocolPopupwindowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBt,
      @NonNull RelativeLayout lytBasicLayout, @NonNull RelativeLayout rltArgee,
      @NonNull ScrollView slvContent, @NonNull TextView txtAgree, @NonNull TextView txtContent,
      @NonNull TextView txtContentTitle, @NonNull TextView txtLinkPrivacy,
      @NonNull TextView txtLinkSigna, @NonNull TextView txtSure, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkBt = checkBt;
    this.lytBasicLayout = lytBasicLayout;
    this.rltArgee = rltArgee;
    this.slvContent = slvContent;
    this.txtAgree = txtAgree;
    this.txtContent = txtContent;
    this.txtContentTitle = txtContentTitle;
    this.txtLinkPrivacy = txtLinkPrivacy;
    this.txtLinkSigna = txtLinkSigna;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind gets the layout's own root rather than the
    // parent. Passing parent here only lets the inflater create layout params for that root.
    View root = inflater.inflate(R.layout.protocol_popupwindow, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolPopupwindowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that was not found.
    int id;
    // Lookups run from check_bt to txt_title, and the first null one ends the block. For example,
    // with check_bt and rlt_argee present but slv_content absent, id is R.id.slv_content when
    // control leaves the block.
    missingId: {
      id = R.id.check_bt;
      CheckBox checkBt = ViewBindings.findChildViewById(rootView, id);
      if (checkBt == null) {
        break missingId;
      }

      // The root is reused as lytBasicLayout; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException before any later lookup runs.
      RelativeLayout lytBasicLayout = (RelativeLayout) rootView;

      id = R.id.rlt_argee;
      RelativeLayout rltArgee = ViewBindings.findChildViewById(rootView, id);
      if (rltArgee == null) {
        break missingId;
      }

      id = R.id.slv_content;
      ScrollView slvContent = ViewBindings.findChildViewById(rootView, id);
      if (slvContent == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      id = R.id.txt_link_privacy;
      TextView txtLinkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_link_signa;
      TextView txtLinkSigna = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkSigna == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ProtocolPopupwindowBinding((RelativeLayout) rootView, checkBt, lytBasicLayout,
          rltArgee, slvContent, txtAgree, txtContent, txtContentTitle, txtLinkPrivacy, txtLinkSigna,
          txtSure, txtTitle);
    }
    // Runs only after a break; the message carries the resource name of the first missing ID, in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
