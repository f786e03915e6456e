/*
 * Holds the three named views of the pay_methods_item layout, whose root is a RelativeLayout, each
 * found once by id. inflate creates the layout and calls bind. bind checks each id in order and
 * builds the holder only when all three are present; otherwise it throws with the name of the
 * first missing id.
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

public final class PayMethodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayMethods;

  /**
   * A RelativeLayout found by id among the root's descendants, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout rltPayMethods;

  @NonNull
  public final TextView txtPayMethods;

  private PayMethodsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayMethods,
      @NonNull RelativeLayout rltPayMethods, @NonNull TextView txtPayMethods) {
    this.rootView = rootView;
    this.imgPayMethods = imgPayMethods;
    this.rltPayMethods = rltPayMethods;
    this.txtPayMethods = txtPayMethods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw, so callers that attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.pay_methods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_pay_methods;
      // The lookup returns null rather than throwing when the id is absent, and that null leads to
      // the break.
      ImageView imgPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (imgPayMethods == null) {
        break missingId;
      }

      id = R.id.rlt_pay_methods;
      RelativeLayout rltPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rltPayMethods == null) {
        break missingId;
      }

      id = R.id.txt_pay_methods;
      TextView txtPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMethods == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PayMethodsItemBinding((RelativeLayout) rootView, imgPayMethods, rltPayMethods,
          txtPayMethods);
    }
    // Only a break reaches this point, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
