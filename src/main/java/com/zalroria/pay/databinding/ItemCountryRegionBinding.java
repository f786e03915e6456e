/*
 * View binding for the item_country_region layout: a LinearLayout holding a flag image and two
 * text views for a code and a name. inflate produces the view and passes it to bind. bind resolves
 * the three children by id in a fixed order, then either returns the holder or throws naming the
 * first id it could not find.
 */
package com.zalroria.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.pay.R;

public final class ItemCountryRegionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance comes out of bind with all three children present.
     */
    private ItemCountryRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
            @NonNull TextView tvCode, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.tvCode = tvCode;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the item's root rather than the parent.
        View root = inflater.inflate(R.layout.item_country_region, parent, false);
        if (attachToParent) {
            // Added after inflation so the binding still wraps the item's root, whichever parent
            // it joins.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryRegionBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its id.
        int id;
        missingId: {
            // The order matters only for the error: checks run iv_flag, tv_code, tv_name, and the
            // first one absent ends the search.
            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the item layout's root is a LinearLayout.
            return new ItemCountryRegionBinding((LinearLayout) rootView, ivFlag, tvCode, tvName);
        }
        // id is the id that failed; getResourceName turns it into a readable package:id/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
