/*
 * Shows notices as expandable rows with a title, a date, content, a new marker and an up or down
 * arrow. The marker shows while the notice is not yet informed. The arrow and the content's
 * visibility follow the entry's select flag, and bind only reads both flags. A row expands or
 * loses its marker only after its flags change and a notify rebinds it. The list is held by
 * reference: updateData and updateDataItem replace it and addItem appends to it in place. Taps
 * pass the position and the notice id as text to the listener. A JSONException from the listener
 * is caught and printed.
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
import com.dorsavio.paypon.entity.NoticeListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OperateRecordListAdapter extends RecyclerView.Adapter<OperateRecordListAdapter.MyViewHolder>{
    private Context mContext;
    private List<NoticeListEntity.ListNoticeBean> mDatas;
    private List<String> arrayIdList=new ArrayList<>();

    public OperateRecordListAdapter(Context mContext, List<NoticeListEntity.ListNoticeBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void updateData(List<NoticeListEntity.ListNoticeBean> currentDatas) {
        this.mDatas = currentDatas;
        notifyDataSetChanged();
    }


    //更新选中数据
    public void updateDataItem(int selectPosition,List<NoticeListEntity.ListNoticeBean> beSelectIdList) {
        //更新底层list数据
        this.mDatas = beSelectIdList;
        // Only the row at selectPosition is rebound, so toggling one notice's flags and calling
        // this refreshes just that row.
        notifyItemChanged(selectPosition,beSelectIdList);
    }


    /**
     * Appends in place to the list given to the constructor or last update, which must not be
     * null.
     */
    public void addItem(List<NoticeListEntity.ListNoticeBean> itemIdList){
        //刷新数组
        mDatas.addAll(itemIdList);
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ?mDatas.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_title.setText(mDatas.get(position).getNotice_title());
        holder.txt_date.setText(mDatas.get(position).getPush_jp_date());
        holder.txt_content.setText(mDatas.get(position).getNotice_content());

        // INVISIBLE, unlike GONE, keeps the marker's space, so read and unread rows keep the same
        // layout.
        if(mDatas.get(position).isInformed_flg()){
            holder.img_new.setVisibility(View.INVISIBLE);
        }else {
            holder.img_new.setVisibility(View.VISIBLE);
        }

        // The arrow and the content are set in both branches so a recycled holder from an expanded
        // row does not stay expanded.
        if(mDatas.get(position).isSelect()){
            holder.img_arrow.setBackgroundResource(R.mipmap.ic_message_up);
            holder.txt_content.setVisibility(View.VISIBLE);
        }else {
            holder.img_arrow.setBackgroundResource(R.mipmap.ic_message_down);
            holder.txt_content.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The try is required because OnClickListener.onItemClick declares
                    // JSONException. If the listener throws it, the stack trace is printed and the
                    // tap is otherwise dropped.
                    try {
                        // String.valueOf turns the notice id into text; an id of 42 is passed as
                        // "42".
                        String billPaymentId= String.valueOf(mDatas.get(position).getNotice_id());
                        onClickListener.onItemClick(position, billPaymentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.operate_record_item,parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txt_title;
        public TextView txt_date;
        public TextView txt_content;
        public ImageView img_new;
        public ImageView img_arrow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title=itemView.findViewById(R.id.txt_title);
            txt_date=itemView.findViewById(R.id.txt_date);
            txt_content=itemView.findViewById(R.id.txt_content);
            img_new=itemView.findViewById(R.id.img_new);
            img_arrow=itemView.findViewById(R.id.img_arrow);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position, String notice_id) throws JSONException;
    }
}
