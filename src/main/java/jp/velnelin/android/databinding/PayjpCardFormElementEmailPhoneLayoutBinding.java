/*
 * Gives typed access to a row that holds an email sub-layout, a frame and a phone sub-layout. Each
 * inflate overload loads the row layout and passes the new root to bind. bind looks up the three
 * children in order, binds the email and phone children through their own bind methods and stores
 * the results. A child that cannot be found ends in a NullPointerException that names its
 * resource.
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

import jp.velnelin.android.R;

public final class PayjpCardFormElementEmailPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayjpCardFormPartEmailLayoutBinding contentEmail;

  @NonNull
  public final FrameLayout contentEmailFrame;

  @NonNull
  public final PayjpCardFormPartPhoneNumberLayoutBinding contentPhone;

  private PayjpCardFormElementEmailPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PayjpCardFormPartEmailLayoutBinding contentEmail,
      @NonNull FrameLayout contentEmailFrame,
      @NonNull PayjpCardFormPartPhoneNumberLayoutBinding contentPhone) {
    this.rootView = rootView;
    this.contentEmail = contentEmail;
    this.contentEmailFrame = contentEmailFrame;
    this.contentPhone = contentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormElementEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormElementEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payjp_card_form_element_email_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormElementEmailPhoneLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the ID last looked up.
    int id;
    missingId: {
      id = R.id.content_email;
      View contentEmail = ViewBindings.findChildViewById(rootView, id);
      if (contentEmail == null) {
        break missingId;
      }
      // This nested bind runs before the frame is checked, so a broken email sub-layout throws
      // with its own missing ID before the frame is looked at.
      PayjpCardFormPartEmailLayoutBinding binding_contentEmail = PayjpCardFormPartEmailLayoutBinding.bind(contentEmail);

      id = R.id.content_email_frame;
      FrameLayout contentEmailFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentEmailFrame == null) {
        break missingId;
      }

      id = R.id.content_phone;
      View contentPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentPhone == null) {
        break missingId;
      }
      PayjpCardFormPartPhoneNumberLayoutBinding binding_contentPhone = PayjpCardFormPartPhoneNumberLayoutBinding.bind(contentPhone);

      return new PayjpCardFormElementEmailPhoneLayoutBinding((LinearLayout) rootView, binding_contentEmail,
          contentEmailFrame, binding_contentPhone);
    }
    // For example, with content_email found but content_email_frame absent, id still holds the
    // frame's ID here, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
