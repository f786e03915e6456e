/*
 * Binds the card form variant that shows a card display above a pager of form elements. It gives
 * typed access to the header container, its nested content binding, the card display view and the
 * pager. Inflation goes through bind, which finds the required children in a fixed order and
 * builds the object only when all are present. Otherwise it throws, naming the first ID it did not
 * find.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.velnelin.android.R;
import jp.velnelin.android.ui.widget.PayjpCardDisplayView;

public final class PayjpCardFormViewCardDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID as the header in the other card form binding but is typed as FrameLayout
   * here, so in this layout that child must be a FrameLayout. A child of another type fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout additionalInfo;

  @NonNull
  public final PayjpCardFormHeaderAdditionalInfoBinding additionalInfoContent;

  @NonNull
  public final PayjpCardDisplayView cardDisplay;

  @NonNull
  public final ViewPager2 formElementPager;

  private PayjpCardFormViewCardDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout additionalInfo,
      @NonNull PayjpCardFormHeaderAdditionalInfoBinding additionalInfoContent,
      @NonNull PayjpCardDisplayView cardDisplay, @NonNull ViewPager2 formElementPager) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoContent = additionalInfoContent;
    this.cardDisplay = cardDisplay;
    this.formElementPager = formElementPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormViewCardDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormViewCardDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take its layout parameters from parent, while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.payjp_card_form_view_card_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormViewCardDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.additional_info;
      FrameLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_content;
      View additionalInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContent == null) {
        break missingId;
      }
      // This nested bind runs before the card display and pager are checked, so a problem inside
      // the header is reported ahead of a missing pager.
      PayjpCardFormHeaderAdditionalInfoBinding binding_additionalInfoContent = PayjpCardFormHeaderAdditionalInfoBinding.bind(additionalInfoContent);

      id = R.id.card_display;
      PayjpCardDisplayView cardDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cardDisplay == null) {
        break missingId;
      }

      id = R.id.form_element_pager;
      ViewPager2 formElementPager = ViewBindings.findChildViewById(rootView, id);
      if (formElementPager == null) {
        break missingId;
      }

      return new PayjpCardFormViewCardDisplayBinding((LinearLayout) rootView, additionalInfo,
          binding_additionalInfoContent, cardDisplay, formElementPager);
    }
    // Built from the ID left by the last lookup, so the message names exactly one missing child
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
