/*
 * Binds the internation_popupwindow_item layout: a state image, a name container and a name text,
 * all required children of a LinearLayout root. inflate hands the new view tree to bind. bind
 * looks up the three views in a fixed order and throws naming the first one it cannot find, so
 * callers get either every view or an exception.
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

public final class InternationPopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectInternationState;

  @NonNull
  public final RelativeLayout lytSelectInternationName;

  @NonNull
  public final TextView txtSelectInternationName;

  private InternationPopupwindowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectInternationState,
      @NonNull RelativeLayout lytSelectInternationName,
      @NonNull TextView txtSelectInternationName) {
    this.rootView = rootView;
    this.imgSelectInternationState = imgSelectInternationState;
    this.lytSelectInternationName = lytSelectInternationName;
    this.txtSelectInternationName = txtSelectInternationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the item is neither attached nor given layout attributes resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent by hand only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.internation_popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationPopupwindowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, container, then text. With both the image and the text missing, the error
    // names img_select_internation_state because it is checked first.
    missingId: {
      id = R.id.img_select_internation_state;
      ImageView imgSelectInternationState = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectInternationState == null) {
        break missingId;
      }

      id = R.id.lyt_select_internation_name;
      RelativeLayout lytSelectInternationName = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectInternationName == null) {
        break missingId;
      }

      id = R.id.txt_select_internation_name;
      TextView txtSelectInternationName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectInternationName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new InternationPopupwindowItemBinding((LinearLayout) rootView,
          imgSelectInternationState, lytSelectInternationName, txtSelectInternationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
