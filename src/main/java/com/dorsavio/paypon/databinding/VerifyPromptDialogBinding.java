/*
 * Wraps the verify_prompt_dialog layout, whose root must be a RelativeLayout, and exposes its five
 * child views. inflate always inflates detached, adds the root to the parent only when asked, and
 * then calls bind. bind finds each child by id in a fixed order and throws on the first one that
 * is missing. The field txtDialogTitle holds an ImageView, not a TextView.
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

public final class VerifyPromptDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltDialogOk;

  @NonNull
  public final RelativeLayout rltPayMethods;

  @NonNull
  public final TextView txtDialogText;

  @NonNull
  public final ImageView txtDialogTitle;

  @NonNull
  public final TextView txtOk;

  private VerifyPromptDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltDialogOk, @NonNull RelativeLayout rltPayMethods,
      @NonNull TextView txtDialogText, @NonNull ImageView txtDialogTitle,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.rltDialogOk = rltDialogOk;
    this.rltPayMethods = rltPayMethods;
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
  public static VerifyPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation so that bind always receives the layout's root
    // and never the parent.
    View root = inflater.inflate(R.layout.verify_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPromptDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order rlt_dialog_ok, rlt_pay_methods, txt_dialog_text, txt_dialog_title,
    // txt_ok. The first absent id stops the search and is the one reported.
    missingId: {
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

      id = R.id.txt_dialog_title;
      // The view with this id is looked up as an ImageView, so the layout must declare an image
      // view here.
      ImageView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new VerifyPromptDialogBinding((RelativeLayout) rootView, rltDialogOk, rltPayMethods,
          txtDialogText, txtDialogTitle, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
