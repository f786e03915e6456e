/*
 * Binds a holder-name entry: a TextInputLayout root and the edit field inside it. The inflate
 * overloads inflate the layout and call bind. bind finds the edit field, uses the cast root as the
 * layout field and returns the binding; a failed lookup ends in a NullPointerException whose
 * message carries the resource name of the ID.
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

public final class PayjpCardFormPartHolderNameLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText inputEditHolderName;

  /**
   * Holds the root view, not a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final TextInputLayout inputLayoutHolderName;

  private PayjpCardFormPartHolderNameLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText inputEditHolderName,
      @NonNull TextInputLayout inputLayoutHolderName) {
    this.rootView = rootView;
    this.inputEditHolderName = inputEditHolderName;
    this.inputLayoutHolderName = inputLayoutHolderName;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartHolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartHolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payjp_card_form_part_holder_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartHolderNameLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.input_edit_holder_name;
      TextInputEditText inputEditHolderName = ViewBindings.findChildViewById(rootView, id);
      if (inputEditHolderName == null) {
        break missingId;
      }

      TextInputLayout inputLayoutHolderName = (TextInputLayout) rootView;

      return new PayjpCardFormPartHolderNameLayoutBinding((TextInputLayout) rootView,
          inputEditHolderName, inputLayoutHolderName);
    }
    // Only the edit-field lookup can break out here, so the message always names
    // input_edit_holder_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
