/*
 * Binds the menu_popupwindow layout: five RelativeLayout containers and five TextViews, each pair
 * sharing a suffix such as rltAbout and txtAbout. They sit under a RelativeLayout root that is
 * also exposed as lytBasicLayout. inflate builds the view tree and passes its root to bind, which
 * resolves the ten children one by one. bind either returns a complete binding or throws naming
 * the first absent id, and callers then reach each view through the public final fields.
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

public final class MenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView under a second name; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout lytBasicLayout;

  @NonNull
  public final RelativeLayout rltAbout;

  @NonNull
  public final RelativeLayout rltFault;

  @NonNull
  public final RelativeLayout rltPrivacy;

  @NonNull
  public final RelativeLayout rltRecord;

  @NonNull
  public final RelativeLayout rltSignal;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtFault;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtSignal;

  /**
   * Takes twelve views of one tree: the root, the root again as lytBasicLayout, five containers
   * and five texts. bind must pass them in this same order.
   */
  private MenuPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytBasicLayout, @NonNull RelativeLayout rltAbout,
      @NonNull RelativeLayout rltFault, @NonNull RelativeLayout rltPrivacy,
      @NonNull RelativeLayout rltRecord, @NonNull RelativeLayout rltSignal,
      @NonNull TextView txtAbout, @NonNull TextView txtFault, @NonNull TextView txtPrivacy,
      @NonNull TextView txtRecord, @NonNull TextView txtSignal) {
    this.rootView = rootView;
    this.lytBasicLayout = lytBasicLayout;
    this.rltAbout = rltAbout;
    this.rltFault = rltFault;
    this.rltPrivacy = rltPrivacy;
    this.rltRecord = rltRecord;
    this.rltSignal = rltSignal;
    this.txtAbout = txtAbout;
    this.txtFault = txtFault;
    this.txtPrivacy = txtPrivacy;
    this.txtRecord = txtRecord;
    this.txtSignal = txtSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the popup root is neither attached nor given layout attributes
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added to parent by hand only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupwindowBinding bind(@NonNull View rootView) {
    // the root view itself is the basic layout
    RelativeLayout lytBasicLayout = (RelativeLayout) rootView;

    // id is rewritten before each of the ten lookups, so after a break it names the view that
    // failed.
    int id;
    // The five containers are checked before the five texts. With txt_fault and rlt_signal both
    // missing, the error names rlt_signal because it is checked earlier.
    MissingId: {
      id = R.id.rlt_about;
      RelativeLayout rltAbout = ViewBindings.findChildViewById(rootView, id);
      if (rltAbout == null) {
        break MissingId;
      }

      id = R.id.rlt_fault;
      RelativeLayout rltFault = ViewBindings.findChildViewById(rootView, id);
      if (rltFault == null) {
        break MissingId;
      }

      id = R.id.rlt_privacy;
      RelativeLayout rltPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rltPrivacy == null) {
        break MissingId;
      }

      id = R.id.rlt_record;
      RelativeLayout rltRecord = ViewBindings.findChildViewById(rootView, id);
      if (rltRecord == null) {
        break MissingId;
      }

      id = R.id.rlt_signal;
      RelativeLayout rltSignal = ViewBindings.findChildViewById(rootView, id);
      if (rltSignal == null) {
        break MissingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break MissingId;
      }

      id = R.id.txt_fault;
      TextView txtFault = ViewBindings.findChildViewById(rootView, id);
      if (txtFault == null) {
        break MissingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break MissingId;
      }

      id = R.id.txt_record;
      TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtRecord == null) {
        break MissingId;
      }

      id = R.id.txt_signal;
      TextView txtSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtSignal == null) {
        break MissingId;
      }

      // Reached only after all ten lookups succeed, so every field of the new binding is non-null.
      return new MenuPopupwindowBinding((RelativeLayout) rootView, lytBasicLayout, rltAbout,
          rltFault, rltPrivacy, rltRecord, rltSignal, txtAbout, txtFault, txtPrivacy, txtRecord,
          txtSignal);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view by its layout id, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
