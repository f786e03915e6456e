/*
 * Binds an input whose root is itself a TextInputLayout and which contains the cvc edit field.
 * Inflating loads the layout and hands the root to bind. bind finds the edit field, reuses the
 * root as the layout field and returns both; a missing edit field ends in a NullPointerException
 * naming its ID.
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

public final class PayjpCardFormPartCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText inputEditCvc;

  /**
   * Refers to the same object as getRoot(), since bind fills it by casting the root view.
   */
  @NonNull
  public final TextInputLayout inputLayoutCvc;

  private PayjpCardFormPartCvcLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText inputEditCvc, @NonNull TextInputLayout inputLayoutCvc) {
    this.rootView = rootView;
    this.inputEditCvc = inputEditCvc;
    this.inputLayoutCvc = inputLayoutCvc;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still passes the parent for layout params; true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.payjp_card_form_part_cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartCvcLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.input_edit_cvc;
      TextInputEditText inputEditCvc = ViewBindings.findChildViewById(rootView, id);
      if (inputEditCvc == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast, so the layout must have a TextInputLayout as its
      // root.
      TextInputLayout inputLayoutCvc = (TextInputLayout) rootView;

      return new PayjpCardFormPartCvcLayoutBinding((TextInputLayout) rootView, inputEditCvc,
          inputLayoutCvc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
