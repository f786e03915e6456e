/*
 * Binds an expiration entry whose root is a TextInputLayout and whose edit field is a
 * CardExpirationEditText from the ui.widget package. Inflating loads the layout and passes the
 * root to bind. bind finds the edit field by ID, takes the root as the layout field and constructs
 * the binding, or throws a NullPointerException naming the missing ID.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.velnelin.android.R;
import jp.velnelin.android.ui.widget.CardExpirationEditText;

public final class PayjpCardFormPartExpirationLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Typed as the custom widget, so callers use its own members without casting; the layout must
   * declare that class for this ID.
   */
  @NonNull
  public final CardExpirationEditText inputEditExpiration;

  @NonNull
  public final TextInputLayout inputLayoutExpiration;

  private PayjpCardFormPartExpirationLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull CardExpirationEditText inputEditExpiration,
      @NonNull TextInputLayout inputLayoutExpiration) {
    this.rootView = rootView;
    this.inputEditExpiration = inputEditExpiration;
    this.inputLayoutExpiration = inputLayoutExpiration;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartExpirationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartExpirationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.payjp_card_form_part_expiration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartExpirationLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.input_edit_expiration;
      CardExpirationEditText inputEditExpiration = ViewBindings.findChildViewById(rootView, id);
      if (inputEditExpiration == null) {
        break missingId;
      }

      // Taken from the root itself, so it and getRoot() are one view.
      TextInputLayout inputLayoutExpiration = (TextInputLayout) rootView;

      return new PayjpCardFormPartExpirationLayoutBinding((TextInputLayout) rootView,
          inputEditExpiration, inputLayoutExpiration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
