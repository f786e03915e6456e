/*
 * Gives typed access to a card-number entry built from a TextInputLayout root and its edit field.
 * bind is the single point where views are resolved, and both inflate overloads end in it. It
 * looks the edit field up by ID, reuses the root as the layout field and builds the binding, or
 * throws a NullPointerException naming the missing ID.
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

public final class PayjpCardFormPartNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText inputEditNumber;

  /**
   * Same instance as the root returned by getRoot(), assigned from a cast in bind.
   */
  @NonNull
  public final TextInputLayout inputLayoutNumber;

  private PayjpCardFormPartNumberLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText inputEditNumber, @NonNull TextInputLayout inputLayoutNumber) {
    this.rootView = rootView;
    this.inputEditNumber = inputEditNumber;
    this.inputLayoutNumber = inputLayoutNumber;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attachToParent true adds the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.payjp_card_form_part_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartNumberLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.input_edit_number;
      TextInputEditText inputEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputEditNumber == null) {
        break missingId;
      }

      TextInputLayout inputLayoutNumber = (TextInputLayout) rootView;

      // A root of any type other than TextInputLayout fails these casts with a ClassCastException.
      return new PayjpCardFormPartNumberLayoutBinding((TextInputLayout) rootView, inputEditNumber,
          inputLayoutNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
