/*
 * Shows a picture strip where position 0 is a camera tile and every later position is an image
 * that Glide loads from the path string at that position. The entry at index 0 is counted by
 * getItemCount but never read, so a list of N entries shows the camera tile plus N-1 pictures.
 * Taps on the camera tile and on any delete icon both reach the single onItemClick(position)
 * callback, so the position is all the listener gets to tell them apart. The list is held by
 * reference: updateData and updateDataItem replace it and addItem appends to it in place, each
 * followed by a change notice.
 */
package com.dorsavio.paypon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FaultPictureAdapter extends RecyclerView.Adapter<FaultPictureAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDataList;
    private List<String> arrayIdList=new ArrayList<>();

    public FaultPictureAdapter(Context mContext, List<String> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void updateData(List<String> currentDatas) {
        this.mDataList = currentDatas;
        notifyDataSetChanged();
    }


    //更新选中数据
    public void updateDataItem(int selectPosition,List<String> beSelectIdList) {
        //更新底层list数据
        this.mDataList = beSelectIdList;
        // Only the row at selectPosition is rebound from the new list; every other row keeps its
        // tile or image until next bound.
        notifyItemChanged(selectPosition,beSelectIdList);
    }


    /**
     * Appends in place, so the caller's list grows too. With the entry at index 0 in place, new
     * paths always land at position 1 or later and show as pictures.
     */
    public void addItem(List<String> itemIdList){
        //刷新数组
        mDataList.addAll(itemIdList);
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also hides the camera tile.
        return mDataList != null ? mDataList.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Both containers get an explicit visibility in each branch because holders are recycled.
        // A holder that showed a picture may be rebound as the camera tile, and the reverse.
        if(position==0){
            holder.mRltCamera.setVisibility(View.VISIBLE);
            holder.mRltPicture.setVisibility(View.GONE);
        }else {
            holder.mRltCamera.setVisibility(View.GONE);
            holder.mRltPicture.setVisibility(View.VISIBLE);
            // For example, with three entries, positions 1 and 2 load their own path strings and
            // position 0 shows the camera tile.
            String mPicturePath=mDataList.get(position);
            Glide.with(mContext)
                    .load(mPicturePath)
                    .into(holder.mImgPicture);
        }

        // This listener is set at every position, including 0, and passes the position captured at
        // bind time.
        holder.mImgPictureDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position);
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whole-row taps are forwarded only for the camera tile at position 0. Elsewhere a
                // tap reaches the listener only when it lands on the delete icon, whose own
                // listener handles it.
                if (onClickListener != null&&position==0) {
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.fault_picture_item,parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImgPicture;
        public ImageView mImgPictureDelete;
        public RelativeLayout mRltPicture;
        public RelativeLayout mRltCamera;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgPicture=itemView.findViewById(R.id.img_picture);
            mImgPictureDelete=itemView.findViewById(R.id.img_picture_delete);
            mRltPicture=itemView.findViewById(R.id.rlt_picture);
            mRltCamera=itemView.findViewById(R.id.rlt_camera);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position);
    }
}
