/*
 * Binds the card display layout: a FrameLayout root holding front and back ConstraintLayouts, text
 * views for number, holder, expiry and two CVC positions, a brand logo and a magnetic strip view.
 * inflate builds the view tree and hands it to bind, which resolves each child by id and returns
 * the binding only when all nine are present; callers then read the public final fields directly.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;

/**
 * Fields are set once in the private constructor, so a binding keeps referring to the views of the
 * tree it was bound to.
 */
public final class PayjpCardDisplayViewBinding implements ViewBinding {
    public final ConstraintLayout cardDisplayBack;
    public final ConstraintLayout cardDisplayFront;
    public final ImageView displayBrandLogo;
    public final TextView displayCvcAmex;
    public final TextView displayCvcDefault;
    public final TextView displayExpiration;
    public final TextView displayHolder;
    public final View displayMagnetic;
    public final TextView displayPan;
    private final FrameLayout rootView;

    private PayjpCardDisplayViewBinding(FrameLayout rootView, ConstraintLayout cardDisplayBack, ConstraintLayout cardDisplayFront, ImageView displayBrandLogo, TextView displayCvcAmex, TextView displayCvcDefault, TextView displayExpiration, TextView displayHolder, View displayMagnetic, TextView displayPan) {
        this.rootView = rootView;
        this.cardDisplayBack = cardDisplayBack;
        this.cardDisplayFront = cardDisplayFront;
        this.displayBrandLogo = displayBrandLogo;
        this.displayCvcAmex = displayCvcAmex;
        this.displayCvcDefault = displayCvcDefault;
        this.displayExpiration = displayExpiration;
        this.displayHolder = displayHolder;
        this.displayMagnetic = displayMagnetic;
        this.displayPan = displayPan;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PayjpCardDisplayViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached so the parent only provides layout params; addView then
     * attaches it when asked, which needs a non-null parent.
     */
    public static PayjpCardDisplayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payjp_card_display_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in a fixed order, setting id before each search so that when a lookup
     * returns null the exception below reports the first missing view; for example, if
     * display_expiration is absent the message names that id and the later views are never
     * searched.
     */
    public static PayjpCardDisplayViewBinding bind(View rootView) {
        View view;
        int id = R.id.card_display_back;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.card_display_front;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 != null) {
                id = R.id.display_brand_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.display_cvc_amex;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.display_cvc_default;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.display_expiration;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.display_holder;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                // The magnetic strip is kept as a plain View with no cast, so any
                                // view type with that id is accepted; assigning id inside the
                                // condition keeps the error message accurate for it too.
                                if (textView4 != null && (view = ViewBindings.findChildViewById(rootView, (id = R.id.display_magnetic))) != null) {
                                    id = R.id.display_pan;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        return new PayjpCardDisplayViewBinding((FrameLayout) rootView, constraintLayout, constraintLayout2, imageView, textView, textView2, textView3, textView4, view, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
