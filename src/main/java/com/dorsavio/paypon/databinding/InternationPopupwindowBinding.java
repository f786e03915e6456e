/*
 * Wraps the internation_popupwindow layout. The root RelativeLayout is exposed both as the root
 * and as lytBasicLayout, and the only looked-up child is a MyRecyclerView found by id. inflate
 * builds the view tree and delegates to bind, which throws with the missing view's resource name
 * if that child is absent.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.utils.MyRecyclerView;

public final class InternationPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytBasicLayout;

  /**
   * bind obtains it through findChildViewById, whose result is typed to this field, so the view
   * with that id must be a MyRecyclerView.
   */
  @NonNull
  public final MyRecyclerView recyLanguageSelect;

  private InternationPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytBasicLayout, @NonNull MyRecyclerView recyLanguageSelect) {
    this.rootView = rootView;
    this.lytBasicLayout = lytBasicLayout;
    this.recyLanguageSelect = recyLanguageSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent by hand only when attachToParent is
    // set, and parent must then be non-null.
    View root = inflater.inflate(R.layout.internation_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationPopupwindowBinding bind(@NonNull View rootView) {
    // the root view itself is the basic layout
    RelativeLayout lytBasicLayout = (RelativeLayout) rootView;

    int id;
    // Only one view is looked up; if it is missing, id still holds R.id.recy_language_select for
    // the message below.
    MissingId: {
      id = R.id.recy_language_select;
      MyRecyclerView recyLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyLanguageSelect == null) {
        break MissingId;
      }

      // rootView is passed twice, as the root and as lytBasicLayout, so both fields refer to one
      // view.
      return new InternationPopupwindowBinding((RelativeLayout) rootView, lytBasicLayout,
          recyLanguageSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
