/*
 * Shows every loaded country in a searchable list. Each keystroke filters the static list again,
 * and a pick hands the country to the callback and then dismisses the dialog. The adapter must
 * exist before the first search, which writes its results into it.
 */
package com.zalroria.pay.picker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalroria.pay.databinding.DialogPickerBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks a country or region from CountryOrRegion.countries, searchable by name or calling code.
 */
public class PickFragment extends DialogFragment {
    /**
     * Set only by newInstance and not kept in arguments; in a fragment the system re-creates, this
     * is null, and a pick then only dismisses the dialog.
     */
    private PickCallback callback;
    private Adapter adapter;

    public static PickFragment newInstance(PickCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogPickerBinding binding = DialogPickerBinding.inflate(inflater, container, false);
        adapter = new Adapter(requireContext());
        adapter.setCallback(country -> {
            if (callback != null) {
                callback.onPick(country);
            }
            dismiss();
        });
        binding.rvCountryOrRegion.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCountryOrRegion.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        // An empty key matches every name, so the full list shows at first.
        search("");
        return binding.getRoot();
    }

    private void search(String text) {
        // " +81 " becomes "81", and "Jap" becomes "jap".
        String key = text.trim().replace("+", "").toLowerCase(Locale.ROOT);
        ArrayList<CountryOrRegion> result = new ArrayList<>();
        for (CountryOrRegion country : CountryOrRegion.countries) {
            // Names match anywhere and codes only by prefix: "8" finds 81 and 86 but not 380.
            if (country.name.toLowerCase(Locale.ROOT).contains(key) || String.valueOf(country.code).startsWith(key)) {
                result.add(country);
            }
        }
        // The adapter gets a fresh list each time, including when nothing matches.
        adapter.setSelectedCountries(result);
    }
}
