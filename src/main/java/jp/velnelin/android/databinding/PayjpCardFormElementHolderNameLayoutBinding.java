/*
 * Wraps a frame around a holder-name sub-layout so callers reach its text input through the
 * content field. Inflating loads the frame layout and passes the root to bind. bind locates the
 * content child, binds it with the sub-layout's own bind and returns the wrapper, or throws a
 * NullPointerException naming the ID that was not found.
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

public final class PayjpCardFormElementHolderNameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayjpCardFormPartHolderNameLayoutBinding content;

  private PayjpCardFormElementHolderNameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PayjpCardFormPartHolderNameLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormElementHolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormElementHolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false and then calling addView means the inflated root is
    // returned either way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.payjp_card_form_element_holder_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormElementHolderNameLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      PayjpCardFormPartHolderNameLayoutBinding binding_content = PayjpCardFormPartHolderNameLayoutBinding.bind(content);

      // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new PayjpCardFormElementHolderNameLayoutBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
