/*
 * Binds the card form screen layout: a FrameLayout root with a content area, a loading spinner, an
 * error panel with message and reload button, the accepted-brand strip, the form container and a
 * submit button with its own progress bar. inflate creates the tree and passes it to bind, which
 * finds each required child by id and throws a NullPointerException naming the first one absent.
 * The fields are final and set once, so the binding is a fixed map from layout ids to typed views.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;
import jp.velnelin.android.ui.widget.PayjpAcceptedBrandsView;

public final class PayjpCardFormActivityBinding implements ViewBinding {
    public final PayjpAcceptedBrandsView acceptedBrands;
    public final FrameLayout buttonLayout;
    public final Button cardFormButton;
    public final ProgressBar cardFormButtonProgress;
    public final FrameLayout cardFormView;
    /**
     * Holds the root FrameLayout itself rather than a child found by id; it and rootView are the
     * same object.
     */
    public final FrameLayout containerView;
    public final ProgressBar contentLoadingProgress;
    public final ConstraintLayout contentView;
    public final TextView errorMessage;
    public final ConstraintLayout errorView;
    public final Button reloadContentButton;
    private final FrameLayout rootView;

    private PayjpCardFormActivityBinding(FrameLayout rootView, PayjpAcceptedBrandsView acceptedBrands, FrameLayout buttonLayout, Button cardFormButton, ProgressBar cardFormButtonProgress, FrameLayout cardFormView, FrameLayout containerView, ProgressBar contentLoadingProgress, ConstraintLayout contentView, TextView errorMessage, ConstraintLayout errorView, Button reloadContentButton) {
        this.rootView = rootView;
        this.acceptedBrands = acceptedBrands;
        this.buttonLayout = buttonLayout;
        this.cardFormButton = cardFormButton;
        this.cardFormButtonProgress = cardFormButtonProgress;
        this.cardFormView = cardFormView;
        this.containerView = containerView;
        this.contentLoadingProgress = contentLoadingProgress;
        this.contentView = contentView;
        this.errorMessage = errorMessage;
        this.errorView = errorView;
        this.reloadContentButton = reloadContentButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PayjpCardFormActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same inflate pattern: inflate detached, then addView when attachToParent is true, in which
     * case parent must be non-null.
     */
    public static PayjpCardFormActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payjp_card_form_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches run in declaration order and stop at the first miss, with id set before each so the
     * thrown message can name it; for example, with card_form_button absent, its progress bar is
     * never checked and the message names card_form_button.
     */
    public static PayjpCardFormActivityBinding bind(View rootView) {
        int id = R.id.accepted_brands;
        // The cast requires the layout to declare the PayjpAcceptedBrandsView class under this id;
        // a different view type fails the cast instead of producing null.
        PayjpAcceptedBrandsView payjpAcceptedBrandsView = (PayjpAcceptedBrandsView) ViewBindings.findChildViewById(rootView, id);
        if (payjpAcceptedBrandsView != null) {
            id = R.id.button_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.card_form_button;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.card_form_button_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.card_form_view;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout2 != null) {
                            // The root is cast once here and reused as both rootView and
                            // containerView, so no lookup is done for the container_view id, and a
                            // layout whose root is not a FrameLayout fails with a
                            // ClassCastException.
                            FrameLayout frameLayout3 = (FrameLayout) rootView;
                            id = R.id.content_loading_progress;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar2 != null) {
                                id = R.id.content_view;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
                                    id = R.id.error_message;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.error_view;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout2 != null) {
                                            id = R.id.reload_content_button;
                                            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (button2 != null) {
                                                // Argument order must match the private constructor:
                                                // frameLayout3 appears twice, first as root and then
                                                // as container.
                                                return new PayjpCardFormActivityBinding(frameLayout3, payjpAcceptedBrandsView, frameLayout, button, progressBar, frameLayout2, frameLayout3, progressBar2, constraintLayout, textView, constraintLayout2, button2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; id still holds the id of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
