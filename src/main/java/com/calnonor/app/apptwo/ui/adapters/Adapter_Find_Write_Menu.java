/*
 * Lists tag menu entries, each row with a cover image, play name, nickname and a remaining-script
 * badge. setDataTag replaces the final backing list in place and rebinds every row. The two arrow
 * buttons in each row open Act_Find_Hot_Work_Play_More with no extras. A tap on the row reports to
 * the OnItemSelectedListener.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_All_TagMenu;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Work_Play_More;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Write_Menu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    /**
     * This list is final and created in the constructor, so it is never null and getItemCount can
     * return its size directly.
     */
    private final List<Entity_All_TagMenu.DataBean> mDatas;

    private OnItemSelectedListener listener;


    public Adapter_Find_Write_Menu(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * A null argument just empties the list, so the view then shows no rows.
     */
    public void setDataTag(List<Entity_All_TagMenu.DataBean> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_hot_write_tag, viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The image list must not be null. Every type-10 image starts a load into the same view,
        // and the last request wins. With no type-10 image the view is cleared and shows
        // nothing, as on a first bind.
        List<Entity_All_TagMenu.DataBean.ImageListBean> image = mDatas.get(i).getImageList();
        Glide.with(mContext).clear(holder.find_image_window);

        for (int p = 0;p<image.size();p++){

            if (image.get(p).getImageType() == 10){
                Glide.with(mContext)
                        .load(image.get(p).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder.find_image_window);
            }
        }

        holder.find_name_window.setText(mDatas.get(i).getPlayName());
        holder.find_roleName_window.setText(mDatas.get(i).getNickName());
        // A count above 0 shows the badge. The text is then set again below: up to 99 the number
        // is shown as it is, and above that "99+" is shown. For example, 150 shows the badge with
        // "99+", while 0 hides the badge but still sets the text to "0".
        if (mDatas.get(i).getRemainScriptNum()>0){
            holder.find_number_window.setText(""+mDatas.get(i).getRemainScriptNum());
            holder.unNumber.setVisibility(View.VISIBLE);
        }else {
            holder.unNumber.setVisibility(View.GONE);
        }
        if (mDatas.get(i).getRemainScriptNum()<=99){
            holder.find_number_window.setText(""+mDatas.get(i).getRemainScriptNum());

        }else {
            holder.find_number_window.setText("99+");
        }
        // The start and next buttons do the same thing. Both launch the same activity from
        // mContext with an empty intent.
        holder.find_start_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Act_Find_Hot_Work_Play_More.class);
                mContext.startActivity(intent);
            }
        });

        holder.find_next_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Act_Find_Hot_Work_Play_More.class);
                mContext.startActivity(intent);
            }
        });

        // The position i is the one captured at this bind. The receiver must index the list it is
        // passed with i to find the tapped entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    /**
                     * type 固定为 0，data 传整个列表
                     */
                    listener.onItemSelected(i, 0,mDatas);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound to the row it was
        // inflated for.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView find_image_window;
        private final TextView find_number_window;
        private final AppCompatTextView find_name_window;
        private final AppCompatTextView find_roleName_window;
        private final ImageView find_start_window,find_next_window;
        private final RelativeLayout unNumber;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            find_image_window = itemView.findViewById(R.id.find_Image_window);
            find_number_window = itemView.findViewById(R.id.find_Number_window);
            find_name_window = itemView.findViewById(R.id.find_Name_window);
            find_roleName_window = itemView.findViewById(R.id.find_RoleName_window);
            find_start_window = itemView.findViewById(R.id.find_start_window);
            find_next_window = itemView.findViewById(R.id.find_next_window);
            unNumber = itemView.findViewById(R.id.unNumber);
        }
    }

    /**
     * Can be left unset, and row taps then do nothing.
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

}
