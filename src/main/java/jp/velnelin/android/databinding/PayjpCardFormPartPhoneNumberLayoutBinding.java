/*
 * Binds a phone entry laid out in a LinearLayout: a country-code field and a phone-number field,
 * each an edit text inside its own TextInputLayout. Inflating loads the layout and passes the root
 * to bind, which looks up the four children by ID in a fixed order. It builds the binding only
 * when all four are found. Unlike the single-field parts, the input layouts here are children
 * found by ID, not the root.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.velnelin.android.R;

public final class PayjpCardFormPartPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputEditCountryCode;

  @NonNull
  public final TextInputEditText inputEditPhoneNumber;

  /**
   * Found by its own ID in bind, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNumber;

  private PayjpCardFormPartPhoneNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputEditCountryCode,
      @NonNull TextInputEditText inputEditPhoneNumber,
      @NonNull TextInputLayout inputLayoutCountryCode,
      @NonNull TextInputLayout inputLayoutPhoneNumber) {
    this.rootView = rootView;
    this.inputEditCountryCode = inputEditCountryCode;
    this.inputEditPhoneNumber = inputEditPhoneNumber;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormPartPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.payjp_card_form_part_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormPartPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      // Lookups run edit fields first, then layouts, and stop at the first miss.
      id = R.id.input_edit_country_code;
      TextInputEditText inputEditCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputEditCountryCode == null) {
        break missingId;
      }

      id = R.id.input_edit_phone_number;
      TextInputEditText inputEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_country_code;
      TextInputLayout inputLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.input_layout_phone_number;
      TextInputLayout inputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PayjpCardFormPartPhoneNumberLayoutBinding((LinearLayout) rootView,
          inputEditCountryCode, inputEditPhoneNumber, inputLayoutCountryCode, inputLayoutPhoneNumber);
    }
    // For example, if both edit fields are found but input_layout_country_code is not, id holds
    // that layout's ID here and the message names it; the phone-number layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
