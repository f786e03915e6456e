/*
 * Turns a list of payment type keys into rows showing an icon and a display label, and reports
 * taps with the row position and the raw key. onBindViewHolder compares each key against a fixed
 * chain of nine literals in order, and two of the keys map to the same card icon and label. Any
 * other key leaves the row blank. The list is held by reference: updateData and updateDataItem
 * replace it and addItem appends to it in place, each followed by a notify that rebinds rows. A
 * JSONException thrown by the listener is caught inside the click handler.
 */
package com.dorsavio.paypon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PayMethodsListAdapter extends RecyclerView.Adapter<PayMethodsListAdapter.MyViewHolder>{
    private Context mContext;
    private List<String> mDatas;
    private List<String> arrayIdList=new ArrayList<>();

    public PayMethodsListAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.pay_methods_item,parent,false);
        return new MyViewHolder(view);
    }

    public void updateData(List<String> currentDatas) {
        this.mDatas = currentDatas;
        notifyDataSetChanged();
    }


    //更新选中数据
    public void updateDataItem(int selectPosition,List<String> beSelectIdList) {
        //更新底层list数据
        this.mDatas = beSelectIdList;
        // Only the row at selectPosition is rebound from the new list; other rows keep their icon
        // and label until next bound.
        notifyItemChanged(selectPosition,beSelectIdList);
    }


    /**
     * Appends in place, so the caller's list grows as well. The list must not be null here.
     */
    public void addItem(List<String> itemIdList){
        //刷新数组
        mDatas.addAll(itemIdList);
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the comparison chain in onBindViewHolder is never
        // reached.
        return mDatas != null ? mDatas.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Both views are made visible on every bind. Keys are matched exactly and
        // case-sensitively, and no entry may be null. A key outside the list clears the icon and
        // label.
        holder.img_pay_methods.setVisibility(View.VISIBLE);
        holder.txt_pay_methods.setVisibility(View.VISIBLE);

        //绑定支付方式信息
        if(mDatas.get(position).equals("wechat")){
            // Every branch sets both the icon and the label, so a recycled holder never keeps the
            // previous row's pair.
            holder.img_pay_methods.setImageResource(R.mipmap.wechatpay);
            holder.txt_pay_methods.setText("Wechat Pay");
        }else if(mDatas.get(position).equals("alipay")){
            holder.img_pay_methods.setImageResource(R.mipmap.alipay);
            holder.txt_pay_methods.setText("AliPay");
        }else if(mDatas.get(position).equals("stripe")){
            holder.img_pay_methods.setImageResource(R.mipmap.creditcard);
            holder.txt_pay_methods.setText("Credit Card");
        }else if(mDatas.get(position).equals("line")){
            holder.img_pay_methods.setImageResource(R.mipmap.linepay);
            holder.txt_pay_methods.setText("Line Pay");
        }else if(mDatas.get(position).equals("google")){
            holder.img_pay_methods.setImageResource(R.mipmap.google_pay);
            holder.txt_pay_methods.setText("Google Pay");
        }else if(mDatas.get(position).equals("paypay")){
            holder.img_pay_methods.setImageResource(R.mipmap.paypay);
            holder.txt_pay_methods.setText("PayPay");
        }else if(mDatas.get(position).equals("payjp")){
            // This branch repeats the icon and label of the third branch, so those two keys look
            // identical in the list. Only the key passed to the listener tells them apart.
            holder.img_pay_methods.setImageResource(R.mipmap.creditcard);
            holder.txt_pay_methods.setText("Credit Card");
        }else if(mDatas.get(position).equals("aupay")){
            holder.img_pay_methods.setImageResource(R.mipmap.au_pay);
            holder.txt_pay_methods.setText("au PAY");
        }else if(mDatas.get(position).equals("rakuten")){
            holder.img_pay_methods.setImageResource(R.mipmap.r_pay);
            // The label is a literal string rather than a string resource, so it stays the same
            // whatever the device locale.
            holder.txt_pay_methods.setText("楽天ペイ");
        }else{
            // Clearing the drawable and the text wipes what a recycled holder last showed. The row
            // stays visible and clickable, and a tap still passes the unmatched key.
            holder.img_pay_methods.setImageDrawable(null);
            holder.txt_pay_methods.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The listener gets the raw key from the list, not the display label shown in
                    // the row.
                    String payment_type=mDatas.get(position);

                    // The try is needed because the interface method declares JSONException; if it
                    // is thrown, the stack trace is printed and the tap is dropped.
                    try {
                        onClickListener.onItemClick(position, payment_type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_pay_methods;
        public TextView txt_pay_methods;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pay_methods=itemView.findViewById(R.id.img_pay_methods);
            txt_pay_methods=itemView.findViewById(R.id.txt_pay_methods);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position,String payment_type) throws JSONException;
    }
}
