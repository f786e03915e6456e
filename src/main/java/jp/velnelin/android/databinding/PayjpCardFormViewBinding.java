/*
 * Wraps the card form layout so callers reach its header and each input section through typed
 * fields instead of repeated view lookups. Both inflate overloads create the layout and pass it to
 * bind, and bind can also be called alone on a view that is already inflated. bind finds every
 * required child and wraps each section child in its own binding. Only then does it call the
 * private constructor, so an instance exists only when all children were found. All fields are
 * final and set once, so each object describes one fixed view tree.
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

import jp.velnelin.android.R;

public final class PayjpCardFormViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout additionalInfo;

    /**
     * Holds the binding of the header section rather than a raw view, so callers reach the
     * header's own children through it.
     */
    @NonNull
    public final PayjpCardFormHeaderAdditionalInfoBinding additionalInfoContent;

    /**
     * Each section field is a nested binding for one included part of the form, built from the
     * child with the matching ID.
     */
    @NonNull
    public final PayjpCardFormPartCvcLayoutBinding layoutCvc;

    @NonNull
    public final PayjpCardFormPartEmailLayoutBinding layoutEmail;

    @NonNull
    public final PayjpCardFormPartExpirationLayoutBinding layoutExpiration;

    @NonNull
    public final PayjpCardFormPartHolderNameLayoutBinding layoutHolderName;

    @NonNull
    public final PayjpCardFormPartNumberLayoutBinding layoutNumber;

    @NonNull
    public final PayjpCardFormPartPhoneNumberLayoutBinding layoutPhoneNumber;

    private PayjpCardFormViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout additionalInfo,
            @NonNull PayjpCardFormHeaderAdditionalInfoBinding additionalInfoContent,
            @NonNull PayjpCardFormPartCvcLayoutBinding layoutCvc,
            @NonNull PayjpCardFormPartEmailLayoutBinding layoutEmail,
            @NonNull PayjpCardFormPartExpirationLayoutBinding layoutExpiration,
            @NonNull PayjpCardFormPartHolderNameLayoutBinding layoutHolderName,
            @NonNull PayjpCardFormPartNumberLayoutBinding layoutNumber,
            @NonNull PayjpCardFormPartPhoneNumberLayoutBinding layoutPhoneNumber) {
        this.rootView = rootView;
        this.additionalInfo = additionalInfo;
        this.additionalInfoContent = additionalInfoContent;
        this.layoutCvc = layoutCvc;
        this.layoutEmail = layoutEmail;
        this.layoutExpiration = layoutExpiration;
        this.layoutHolderName = layoutHolderName;
        this.layoutNumber = layoutNumber;
        this.layoutPhoneNumber = layoutPhoneNumber;
    }

    /**
     * Returns the same view that was passed to bind, typed as LinearLayout; callers add it to a
     * hierarchy or set it as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayjpCardFormViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and the
        // caller must attach it afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayjpCardFormViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind needs. The parent is still passed so that the root's
        // layout parameters are built for it. Attaching is then done by hand, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.payjp_card_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run here, after any attaching, so a layout that lacks a required child
        // throws even though its root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static PayjpCardFormViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves this block with id still holding the ID just searched for. That skips
        // the return and reaches the exception below.
        missingId: {
            id = R.id.additional_info;
            LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfo == null) {
                break missingId;
            }

            id = R.id.additional_info_content;
            View additionalInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoContent == null) {
                break missingId;
            }
            // The nested bind does its own child lookups, so a view missing inside the header
            // throws from there and reports that inner ID, not one from this list.
            PayjpCardFormHeaderAdditionalInfoBinding binding_additionalInfoContent = PayjpCardFormHeaderAdditionalInfoBinding.bind(additionalInfoContent);

            id = R.id.layout_cvc;
            View layoutCvc = ViewBindings.findChildViewById(rootView, id);
            if (layoutCvc == null) {
                break missingId;
            }
            PayjpCardFormPartCvcLayoutBinding binding_layoutCvc = PayjpCardFormPartCvcLayoutBinding.bind(layoutCvc);

            id = R.id.layout_email;
            View layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }
            PayjpCardFormPartEmailLayoutBinding binding_layoutEmail = PayjpCardFormPartEmailLayoutBinding.bind(layoutEmail);

            id = R.id.layout_expiration;
            View layoutExpiration = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpiration == null) {
                break missingId;
            }
            PayjpCardFormPartExpirationLayoutBinding binding_layoutExpiration = PayjpCardFormPartExpirationLayoutBinding.bind(layoutExpiration);

            id = R.id.layout_holder_name;
            View layoutHolderName = ViewBindings.findChildViewById(rootView, id);
            if (layoutHolderName == null) {
                break missingId;
            }
            PayjpCardFormPartHolderNameLayoutBinding binding_layoutHolderName = PayjpCardFormPartHolderNameLayoutBinding.bind(layoutHolderName);

            id = R.id.layout_number;
            View layoutNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }
            PayjpCardFormPartNumberLayoutBinding binding_layoutNumber = PayjpCardFormPartNumberLayoutBinding.bind(layoutNumber);

            id = R.id.layout_phone_number;
            View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }
            PayjpCardFormPartPhoneNumberLayoutBinding binding_layoutPhoneNumber = PayjpCardFormPartPhoneNumberLayoutBinding.bind(layoutPhoneNumber);

            // The cast is checked only here, after all lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new PayjpCardFormViewBinding((LinearLayout) rootView, additionalInfo,
                    binding_additionalInfoContent, binding_layoutCvc, binding_layoutEmail,
                    binding_layoutExpiration, binding_layoutHolderName, binding_layoutNumber,
                    binding_layoutPhoneNumber);
        }
        // Turns the numeric ID into its resource name in package:type/entry form; for example, a
        // missing layout_cvc child yields a message ending in id/layout_cvc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
