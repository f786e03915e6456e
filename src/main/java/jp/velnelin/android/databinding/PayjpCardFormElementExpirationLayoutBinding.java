/*
 * Wraps a frame whose single child is an expiration sub-layout and exposes that sub-layout as a
 * nested binding. The inflate overloads load the frame layout and hand its root to bind. bind
 * finds the content child, binds it through the sub-layout's own bind and builds the wrapper; a
 * missing child ends in a NullPointerException naming its ID.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;

public final class PayjpCardFormElementExpirationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayjpCardFormPartExpirationLayoutBinding content;

  private PayjpCardFormElementExpirationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PayjpCardFormPartExpirationLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormElementExpirationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormElementExpirationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand instead, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.payjp_card_form_element_expiration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormElementExpirationLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Errors inside the sub-layout, such as one of its own fields being absent, surface from
      // this call with that sub-layout's ID.
      PayjpCardFormPartExpirationLayoutBinding binding_content = PayjpCardFormPartExpirationLayoutBinding.bind(content);

      return new PayjpCardFormElementExpirationLayoutBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
