/*
 * Gives typed access to a linear-layout header and its one text view, the child with ID
 * required_at_least_one. Inflating loads the header layout and passes the root to bind. bind looks
 * the text view up and builds the binding, or throws a NullPointerException naming the ID when the
 * lookup returns null.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;

public final class PayjpCardFormHeaderAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requiredAtLeastOne;

  private PayjpCardFormHeaderAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requiredAtLeastOne) {
    this.rootView = rootView;
    this.requiredAtLeastOne = requiredAtLeastOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormHeaderAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormHeaderAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than in the inflater, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.payjp_card_form_header_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormHeaderAdditionalInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.required_at_least_one;
      TextView requiredAtLeastOne = ViewBindings.findChildViewById(rootView, id);
      if (requiredAtLeastOne == null) {
        break missingId;
      }

      // Both casts assume the layout's types: the root must be a LinearLayout and the found child
      // a TextView, or a ClassCastException results.
      return new PayjpCardFormHeaderAdditionalInfoBinding((LinearLayout) rootView, requiredAtLeastOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
