/*
 * Binds the CVC form element layout, a FrameLayout whose single required child, with id content,
 * is an included part layout bound in turn by PayjpCardFormPartCvcLayoutBinding. inflate creates
 * the tree and bind resolves that child, so callers reach the part's views through the content
 * field.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;

public final class PayjpCardFormElementCvcLayoutBinding implements ViewBinding {
    public final PayjpCardFormPartCvcLayoutBinding content;
    private final FrameLayout rootView;

    private PayjpCardFormElementCvcLayoutBinding(FrameLayout rootView, PayjpCardFormPartCvcLayoutBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PayjpCardFormElementCvcLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayjpCardFormElementCvcLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payjp_card_form_element_cvc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The found child is not kept as a plain view but passed to the part binding's bind, which
     * resolves its own children; if content itself is missing, the NullPointerException below
     * names it instead.
     */
    public static PayjpCardFormElementCvcLayoutBinding bind(View rootView) {
        int id = R.id.content;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            return new PayjpCardFormElementCvcLayoutBinding((FrameLayout) rootView, PayjpCardFormPartCvcLayoutBinding.bind(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
