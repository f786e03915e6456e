/*
 * Shows a list of CountryOrRegion entries in a RecyclerView, each row with a flag, a name and a
 * code prefixed with "+", and reports a tapped entry through PickCallback. Callers pass the list
 * with setSelectedCountries and may set a callback and a row height. The height is applied during
 * binding, so it only affects rows bound after it is set.
 */
package com.zalroria.pay.picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.pay.R;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<VH> {

    private final LayoutInflater inflater;

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set. The passed list is stored as
     * given.
     */
    private ArrayList<CountryOrRegion> selectedCountries = new ArrayList<>();
    private PickCallback callback = null;

    /**
     * MATCH_PARENT means no height has been set, and onBindViewHolder then keeps the height from
     * the inflated layout.
     */
    private int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public Adapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setSelectedCountries(ArrayList<CountryOrRegion> countries) {

        this.selectedCountries = countries;
        notifyDataSetChanged();
    }

    public void setCallback(PickCallback callback) {

        this.callback = callback;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflater.inflate(R.layout.item_country_region, parent, false));
    }

    /**
     * Converts sp to pixels and truncates the result; for example, 48 sp at a font scale factor of
     * 2.0 gives 96 px. No refresh is triggered here.
     */
    public void setItemHeight(float height) {
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, height, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int i) {

        CountryOrRegion region = selectedCountries.get(i);
        viewHolder.ivFlag.setImageResource(region.flag);
        viewHolder.tvName.setText(region.name);
        viewHolder.tvCode.setText("+" + region.code);
        if (itemHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            params.height = itemHeight;
            viewHolder.itemView.setLayoutParams(params);
        }
        // The callback is read when the click happens, so a callback set after binding still
        // receives taps.
        viewHolder.itemView.setOnClickListener(view -> {
            if (this.callback != null) {
                this.callback.onPick(region);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedCountries.size();
    }
}
