/*
 * Shows a list of strings as rows of text and reports which row was tapped. The list is held by
 * reference. updateData and updateDataItem replace it with the caller's list, and addItem appends
 * to it in place; each then notifies the RecyclerView so rows are rebound from the current list. A
 * tap calls the listener registered through setOnClickListener with the row position and that
 * row's string. Without a listener, taps do nothing.
 */
package com.dorsavio.paypon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.MyViewHolder>{
    private Context mContext;
    private List<String> mDatas;
    private List<String> arrayIdList=new ArrayList<>();

    public CalendarListAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void updateData(List<String> currentDatas) {
        this.mDatas = currentDatas;
        notifyDataSetChanged();
    }


    //更新选中数据
    public void updateDataItem(int selectPosition,List<String> beSelectIdList) {
        //更新底层list数据
        this.mDatas = beSelectIdList;
        // The new list is sent as the change payload, but only the two-argument onBindViewHolder
        // is overridden, so the row at selectPosition is fully rebound from mDatas. Other rows
        // keep what they showed until they are next bound.
        notifyItemChanged(selectPosition,beSelectIdList);
    }


    /**
     * addAll changes the list given to the constructor or to the last update call, so the caller's
     * own list grows too. Unlike getItemCount, this needs mDatas to be non-null.
     */
    public void addItem(List<String> itemIdList){
        //刷新数组
        mDatas.addAll(itemIdList);
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever indexes into it.
        return mDatas != null ?mDatas.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_calendar.setText(mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The string is read from the current list when the tap happens, using the
                    // position captured when the row was bound.
                    String rent_contract_no_id=mDatas.get(position);
                    onClickListener.onItemClick(position,rent_contract_no_id);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.calendar_item,parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txt_calendar;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_calendar=itemView.findViewById(R.id.txt_calendar);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position,String rent_contract_no_id);
    }
}
