/*
 * Gives typed access to an email entry made of a TextInputLayout root and its edit field. Each
 * inflate overload loads the layout and calls bind. bind locates the edit field by ID and reuses
 * the root as the layout field, or throws a NullPointerException naming the ID when the field is
 * absent.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.velnelin.android.R;

public final class PayjpCardFormPartEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText inputEditEmail;

  /**
   * Same object as the root: bind assigns the cast root to it, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  private PayjpCardFormPartEmailLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText inputEditEmail, @NonNull TextInputLayout inputLayoutEmail) {
    this.rootView = rootView;
    this.inputEditEmail = inputEditEmail;
    this.inputLayoutEmail = inputLayoutEmail;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView rather than by the inflater, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.payjp_card_form_part_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartEmailLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.input_edit_email;
      TextInputEditText inputEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEditEmail == null) {
        break missingId;
      }

      TextInputLayout inputLayoutEmail = (TextInputLayout) rootView;

      // The root is cast twice, once for each field, and both casts fail with a ClassCastException
      // if the layout's root is another type.
      return new PayjpCardFormPartEmailLayoutBinding((TextInputLayout) rootView, inputEditEmail,
          inputLayoutEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
