/*
 * Shows a list of order records as RecyclerView rows inflated from history_item, filling in order
 * code, goods name, payment kind, dates and yen amounts. The look of each row depends on its order
 * status: status 2 is a refund row whose arrow and detail block follow the entry's display flag,
 * status 4 is a success row, and any other status is a failure row. Callers replace or extend the
 * backing list through the update methods, which notify the RecyclerView to redraw. Row clicks go
 * to an optional listener with the position and gashapon id.
 */
package com.dorsavio.paypon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.entity.RecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor overwrites this empty list with the caller's list, so it may end up null;
     * getItemCount then reports zero rows.
     */
    private List<RecordEntity.ListOrderBean> mDatas = new ArrayList<>();
    /**
     * Stays null until setOnClickListener is called, and clicks are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public RecordListAdapter(Context context, List<RecordEntity.ListOrderBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void updateData(List<RecordEntity.ListOrderBean> datas) {
        // Keeps the caller's list by reference, so later edits to that list only appear after
        // another notify call.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void updateDataItem(int position, List<RecordEntity.ListOrderBean> datas) {
        this.mDatas = datas;
        // Only the row at position is redrawn. The list is passed as a payload, but the payload
        // overload is not overridden, so the full onBindViewHolder runs for that row.
        notifyItemChanged(position, datas);
    }

    public void addItem(List<RecordEntity.ListOrderBean> datas) {
        // Appends into whichever list is currently held, which is the caller's own list, and then
        // redraws every row.
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局并返回ViewHolder对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.txt_order_code.setText(mDatas.get(position).getOrder_code());
        holder.txt_store.setText(mDatas.get(position).getGoods_name());
        // A null payment kind is shown as empty text.
        String name = "";
        if (mDatas.get(position).getPayment_kind() != null)
            name = mDatas.get(position).getPayment_kind();
        holder.txt_payment.setText(name);
        holder.txt_date.setText(mDatas.get(position).getJp_create_order_time());
        holder.txt_refund_date.setText(mDatas.get(position).getJp_refund_datetime());
        holder.txt_refund_price.setText(mDatas.get(position).getRefund_amount()+"円");
        holder.txt_pay_date.setText(mDatas.get(position).getJp_create_order_time());
        holder.txt_pay_price.setText("-" + mDatas.get(position).getAmount()+"円");


        // Resets the parts that the branches below only set in some cases. Holders are recycled,
        // so without this a row reused from an expanded refund row would keep its up arrow and its
        // refund block.
        holder.img_arrow.setBackgroundResource(R.mipmap.ic_message_down);
        holder.txt_line.setVisibility(View.GONE);
        holder.rlt_refund_price.setVisibility(View.GONE);
        holder.txt_status.setVisibility(View.VISIBLE);
        // Any status other than 2 shows the summary block with no arrow and no refund detail.
        if (mDatas.get(position).getOrder_status() != 2) {
            holder.rlt_data.setVisibility(View.VISIBLE);
            holder.txt_line.setVisibility(View.GONE);
            holder.rlt_refund_price.setVisibility(View.GONE);
            holder.img_arrow.setVisibility(View.GONE);
            // For status 4 the amount gets a leading minus and the highlight colour, for example
            // 500 becomes "-500円". Other statuses show the plain amount in grey.
            if (mDatas.get(position).getOrder_status() == 4) {
                holder.txt_status.setText("決済成功");
                holder.txt_status.setTextColor(mContext.getColor(R.color.ColorTitle));
                holder.txt_price.setText("-" + mDatas.get(position).getAmount()+"円");
                holder.txt_price.setTextColor(mContext.getColor(R.color.Color_FFB220));
            } else {
                holder.txt_status.setText("決済失敗");
                holder.txt_status.setTextColor(mContext.getColor(R.color.Color_CFCFCF));
                holder.txt_price.setText(mDatas.get(position).getAmount()+"円");
                holder.txt_price.setTextColor(mContext.getColor(R.color.Color_CFCFCF));
            }
        } else {
            holder.txt_status.setText("返金");
            holder.txt_status.setTextColor(mContext.getColor(R.color.Color_000000));
            holder.img_arrow.setVisibility(View.VISIBLE);
            holder.txt_price.setTextColor(mContext.getColor(R.color.Color_000000));
            holder.txt_price.setText(mDatas.get(position).getAmount()+"円");
            // The adapter never changes this flag. A click handler must set it on the entity and
            // then notify before the row switches between the expanded view (summary hidden,
            // divider and refund block shown, up arrow) and the collapsed view.
            if (mDatas.get(position).isDisplay()) {
                holder.rlt_data.setVisibility(View.GONE);
                holder.txt_line.setVisibility(View.VISIBLE);
                holder.rlt_refund_price.setVisibility(View.VISIBLE);
                holder.img_arrow.setBackgroundResource(R.mipmap.ic_message_up);
            } else {
                holder.rlt_data.setVisibility(View.VISIBLE);
                holder.txt_line.setVisibility(View.GONE);
                holder.rlt_refund_price.setVisibility(View.GONE);
                holder.img_arrow.setBackgroundResource(R.mipmap.ic_message_down);

            }
        }


        // A new listener is attached on each bind and replaces the one left on a recycled holder.
        // It uses the position from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The id is read from the list at click time, not when the row was bound.
                    int id = mDatas.get(position).getGashapon_id();
                    try {
                        onClickListener.onItemClick(position, id);
                    } catch (JSONException e) {
                        // A JSONException thrown by the listener is only printed, and the click
                        // has no other effect.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Looks up each child view once per inflated row, so binding does not need to search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_arrow;
        public TextView txt_order_code;
        public TextView txt_date;
        public TextView txt_price;
        public TextView txt_store;
        public TextView txt_payment;
        public TextView txt_line;
        public RelativeLayout rlt_refund_price;
        public TextView txt_refund_date;
        public TextView txt_refund_price;
        public TextView txt_pay_date;
        public TextView txt_pay_price;
        public RelativeLayout rlt_data;
        public TextView txt_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_arrow = itemView.findViewById(R.id.img_arrow);
            txt_order_code= itemView.findViewById(R.id.txt_order_code);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_store = itemView.findViewById(R.id.txt_store);
            txt_payment = itemView.findViewById(R.id.txt_payment);
            txt_line = itemView.findViewById(R.id.txt_line);
            rlt_refund_price = itemView.findViewById(R.id.rlt_refund_price);
            txt_refund_date = itemView.findViewById(R.id.txt_refund_date);
            txt_refund_price = itemView.findViewById(R.id.txt_refund_price);
            txt_pay_date = itemView.findViewById(R.id.txt_pay_date);
            txt_pay_price = itemView.findViewById(R.id.txt_pay_price);
            rlt_data = itemView.findViewById(R.id.rlt_data);
            txt_status = itemView.findViewById(R.id.txt_status);

        }
    }

    //自定义item的点击事件
    public interface OnClickListener {
        /**
         * Declares JSONException so implementations can parse JSON directly; the adapter catches
         * it when it calls this method.
         */
        void onItemClick(int position, int gashaponId) throws JSONException;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
