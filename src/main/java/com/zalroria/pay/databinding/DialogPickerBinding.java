/*
 * View binding for the dialog_picker layout: a LinearLayout holding a search EditText and a
 * RecyclerView. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * both children by id and builds the holder, or throws a NullPointerException naming the missing
 * id instead of failing later at first use.
 */
package com.zalroria.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.pay.R;

public final class DialogPickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView rvCountryOrRegion;

    /**
     * Private, so instances come from bind, and only after both children were found.
     */
    private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull RecyclerView rvCountryOrRegion) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvCountryOrRegion = rvCountryOrRegion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the result is the layout's own root, not the parent; the
        // view is added by hand below when asked.
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rv_country_or_region;
            RecyclerView rvCountryOrRegion = ViewBindings.findChildViewById(rootView, id);
            if (rvCountryOrRegion == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout.
            return new DialogPickerBinding((LinearLayout) rootView, etSearch, rvCountryOrRegion);
        }
        // id still holds the last id tried, so the message names the first absent child, for
        // example et_search if the search box is gone; getResourceName gives the package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
