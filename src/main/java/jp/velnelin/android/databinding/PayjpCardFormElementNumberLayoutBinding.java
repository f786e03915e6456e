/*
 * Wraps a frame around a card-number sub-layout and exposes it as the nested content binding. The
 * inflate overloads build the view tree and defer to bind. bind finds the content child, binds it
 * with the sub-layout's bind and constructs the wrapper; if the child is absent it throws a
 * NullPointerException carrying the resource name.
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

public final class PayjpCardFormElementNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayjpCardFormPartNumberLayoutBinding content;

  private PayjpCardFormElementNumberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PayjpCardFormPartNumberLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormElementNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormElementNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payjp_card_form_element_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormElementNumberLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      PayjpCardFormPartNumberLayoutBinding binding_content = PayjpCardFormPartNumberLayoutBinding.bind(content);

      return new PayjpCardFormElementNumberLayoutBinding((FrameLayout) rootView, binding_content);
    }
    // Here id can only be R.id.content, as it is the sole lookup, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
