/*
 * Shows fault type entries as bordered text chips and reports taps with the entry's type id. Each
 * chip's look comes from the entry's selected flag, and this adapter only reads that flag. A
 * changed flag shows only after updateData, updateDataItem or addItem notifies the view and the
 * row is rebound. The entries list is held by reference: the two update methods replace it and
 * addItem appends to it in place. The listener receives the tapped position and the type id read
 * at tap time.
 */
package com.dorsavio.paypon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.entity.FaultDescribeEntity;

import java.util.ArrayList;
import java.util.List;

public class FaultDescribeAdapter extends RecyclerView.Adapter<FaultDescribeAdapter.MyViewHolder> {
    private Context mContext;
    private List<FaultDescribeEntity.BreakdownTypeListBean> mDataList;
    private List<String> arrayIdList=new ArrayList<>();

    public FaultDescribeAdapter(Context mContext, List<FaultDescribeEntity.BreakdownTypeListBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void updateData(List<FaultDescribeEntity.BreakdownTypeListBean> currentDatas) {
        this.mDataList = currentDatas;
        notifyDataSetChanged();
    }


    //更新选中数据
    public void updateDataItem(int selectPosition,List<FaultDescribeEntity.BreakdownTypeListBean> beSelectIdList) {
        //更新底层list数据
        this.mDataList = beSelectIdList;
        // Only the row at selectPosition is rebound from the new list. The list passed as payload
        // does not matter to the two-argument bind used here, and other rows keep their old look
        // until next bound.
        notifyItemChanged(selectPosition,beSelectIdList);
    }


    /**
     * Appends in place, so the list given to the constructor or last update grows as well. mDatas
     * must not be null here.
     */
    public void addItem(List<FaultDescribeEntity.BreakdownTypeListBean> itemIdList){
        //刷新数组
        mDataList.addAll(itemIdList);
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String breakdown_type_name=mDataList.get(position).getBreakdown_type_name();

        // TextUtils.isEmpty is true for both null and an empty name, so either case becomes an
        // empty string and the TextView never receives null.
        holder.txt_describe.setText(TextUtils.isEmpty(breakdown_type_name)?"": breakdown_type_name);

        // Both branches set the background because holders are recycled, and a holder last bound
        // to a selected entry would otherwise keep its selected border. Both branches apply the
        // same text colour, so the border drawable is what tells selected from unselected.
        if(mDataList.get(position).isSelected()){
            holder.mRltDescribe.setBackgroundResource(R.drawable.fault_describe_selected_border);
            holder.txt_describe.setTextColor(mContext.getColor(R.color.Color_065BAC));
        }else {
            holder.mRltDescribe.setBackgroundResource(R.drawable.fault_describe_border);
            holder.txt_describe.setTextColor(mContext.getColor(R.color.Color_065BAC));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The id is read when the tap happens, using the position captured at bind
                    // time.
                    String breakdown_type_id=mDataList.get(position).getBreakdown_type_id();
                    onClickListener.onItemClick(position, breakdown_type_id);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.fault_describe_item,parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout mRltDescribe;
        public TextView txt_describe;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // rlt_describe is the container whose background drawable shows the selection state.
            mRltDescribe=itemView.findViewById(R.id.rlt_describe);
            txt_describe=itemView.findViewById(R.id.txt_describe);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position, String breakdown_type_id);
    }
}
