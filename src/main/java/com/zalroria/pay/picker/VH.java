/*
 * Holds the flag image and the name and code texts of one RecyclerView row, taken once from the
 * row's binding so they need no lookup each time the row is bound again.
 */
package com.zalroria.pay.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.pay.databinding.ItemCountryRegionBinding;

public class VH extends RecyclerView.ViewHolder {
    public final ImageView ivFlag;
    public final TextView tvName;
    public final TextView tvCode;

    public VH(View itemView) {
        super(itemView);
        ItemCountryRegionBinding binding = ItemCountryRegionBinding.bind(itemView);
        ivFlag = binding.ivFlag;
        tvName = binding.tvName;
        tvCode = binding.tvCode;
    }
}
