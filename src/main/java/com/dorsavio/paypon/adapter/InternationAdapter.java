/*
 * Lists languages as rows of names and reports a tap with the row position, the language's numeric
 * id and its name. The list is set only in the constructor, and the adapter has no update methods.
 * Each row's id and name are read once at bind time, and the click listener captures them along
 * with the position.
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
import com.dorsavio.paypon.entity.LanguageEntity;

import java.util.ArrayList;
import java.util.List;

public class InternationAdapter extends RecyclerView.Adapter<InternationAdapter.MyViewHolder> {
    private Context mContext;
    private List<LanguageEntity.ResponseDataBean> mDatas;
    private List<String> arrayIdList=new ArrayList<>();

    public InternationAdapter(Context mContext, List<LanguageEntity.ResponseDataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }





    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Because the id and name are captured here, a tap reports the values from when the row
        // was last bound, not from the list at tap time.
        int language_id=mDatas.get(position).getLanguage_id();
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to the TextView or the listener.
        String languageName=mDatas.get(position).getLanguage_name()+"";

        holder.txt_select_internation_name.setText(languageName+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position, language_id,languageName);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row comes from the same popup item layout; no view type is used to vary it.
        View view= LayoutInflater.from(mContext).inflate(R.layout.internation_popupwindow_item,parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txt_select_internation_name;
        public ImageView img_select_internation_state;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_select_internation_name=itemView.findViewById(R.id.txt_select_internation_name);
            img_select_internation_state=itemView.findViewById(R.id.img_select_internation_state);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position, int language_id,String language_name);
    }
}
