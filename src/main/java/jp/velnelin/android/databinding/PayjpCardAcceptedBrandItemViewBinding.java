/*
 * Wraps the accepted-brand item layout, whose root is a single ImageView, in a ViewBinding; both
 * inflate overloads end in bind, which only checks for null and casts, since the layout has no
 * child views to look up.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import jp.velnelin.android.R;

public final class PayjpCardAcceptedBrandItemViewBinding implements ViewBinding {
    private final ImageView rootView;

    private PayjpCardAcceptedBrandItemViewBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    public static PayjpCardAcceptedBrandItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and then calling addView lets parent supply layout params;
     * passing attachToParent true with a null parent fails at addView.
     */
    public static PayjpCardAcceptedBrandItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payjp_card_accepted_brand_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayjpCardAcceptedBrandItemViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PayjpCardAcceptedBrandItemViewBinding((ImageView) rootView);
    }
}
