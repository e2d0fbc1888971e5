/*
 * Lists a user's plays as rows showing a cover, the play name, its IP name, a status label and a
 * dated status line. setData copies items into the adapter's list and redraws, and
 * getStatusPlayList hands that same list back to callers. Binding picks the cover from the item's
 * image list and chooses the label text, colour and date suffix from the play status. Two kinds of
 * tap go through MiniPowerPlayListener: the more button sends the play id, the rest of the row
 * sends the whole item, and both pass the status read at bind time.
 */
package com.calnonor.app.apptwo.ui.adapters.myplay;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Mini_Play_All extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is first called; the same list object is then kept and refilled.
     */
    private List<Entity_Find_Writing.DataEntity> mData;
    /**
     * Package-private and optional; with no listener set, both kinds of row tap are ignored.
     */
    MiniPowerPlayListener mMiniPowerPlayListener;
    private final Context mContext;

    public Adapter_Mini_Play_All(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the elements into the owned list and redraws every row, and the argument must not be
     * null. Passing the list from getStatusPlayList back in clears it before addAll reads it, so
     * the adapter ends up empty.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> videoInfoEntities) {
        if(mData != null){
            mData.clear();
        }else {
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, and null before the first setData; changes made
     * through it show on screen only after the adapter is notified.
     */
    public List<Entity_Find_Writing.DataEntity> getStatusPlayList() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_mypower_play_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Read once per bind and captured by both click listeners below, so each tap reports the
        // status as it was when the row was bound.
        int playStatus = mData.get(position).getPlay().getPlayStatus();
        if(mData != null && mData.size()>0){
            List<Entity_Find_Writing.DataEntity.ImagesListEntity> list = mData.get(position).getImagesList();
            // Every image with type 10 starts a load into the same view, so with several matches
            // the last request replaces the earlier ones on that target; with no match, no load
            // starts in this bind.
            for (int i = 0;i<list.size();i++){
                // image type 10 is the cover
                if(list.get(i).getImageType() == 10){
                    Glide.with(mContext)
                            .load(list.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(itemHolder.myPlay_More_Image);
                }
            }
                itemHolder.myPlay_More_Name.setText(mData.get(position).getPlay().getPlayName());
                itemHolder.myPlay_IP_Name.setText(mData.get(position).getPlay().getIpName());
                // 10: editing, 20: submitted, 30: audited, 40: published
                switch (playStatus){
                    // Any status other than these four leaves the label and date text as they
                    // were.
                    case 10:
                        itemHolder.myPlay_More_Status.setText("编辑中");
                        itemHolder.myPlay_More_Status.setTextColor(Color.parseColor("#262626"));
                        // The modify time is formatted with the pattern M-d HH:mm, giving month
                        // and day without zero padding followed by 24-hour time, and the edit
                        // suffix is appended.
                        String writeData = DataTime.getTime(mData.get(position).getPlay().getModifyTime(),"M-d HH:mm");
                        itemHolder.myPlay_More_Data.setText(writeData+"编辑");
                        break;
                    case 20:
                        itemHolder.myPlay_More_Status.setText("审核中");
                        itemHolder.myPlay_More_Status.setTextColor(Color.parseColor("#457AE6"));
                        String submitDate = DataTime.getTime(mData.get(position).getPlay().getModifyTime(),"M-d HH:mm");
                        itemHolder.myPlay_More_Data.setText(submitDate+"提交");
                        break;
                    case 30:
                        // Unlike the other cases, the label shows the item's auditing text in red
                        // instead of a fixed word.
                        itemHolder.myPlay_More_Status.setText(mData.get(position).getPlay().getAuditingContent());
                        itemHolder.myPlay_More_Status.setTextColor(Color.parseColor("#E62E37"));
                        String auditingData = DataTime.getTime(mData.get(position).getPlay().getModifyTime(),"M-d HH:mm");
                        itemHolder.myPlay_More_Data.setText(auditingData+"审核");
                        break;
                    case 40:
                        itemHolder.myPlay_More_Status.setText("已发布");
                        itemHolder.myPlay_More_Status.setTextColor(Color.parseColor("#8C8C8C"));
                        String publishData = DataTime.getTime(mData.get(position).getPlay().getModifyTime(),"M-d HH:mm");
                        itemHolder.myPlay_More_Data.setText(publishData+"发布");
                        break;
                }

            // A tap on the more button is handled by that button's own listener, so it reaches
            // onPowerPlayClick and not the row listener below.
            itemHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMiniPowerPlayListener!=null){
                        mMiniPowerPlayListener.onPowerPlayClick(position,mData.get(position).getPlay().getPlayId(),playStatus);

                    }
                }
            });
            // Taps anywhere else on the row send the full item to onPowerDetailClick.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMiniPowerPlayListener!=null){
                        mMiniPowerPlayListener.onPowerDetailClick(position,mData.get(position), playStatus);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list, else the list size.
        return mData != null ? mData.size() > 0 ? mData.size() : 0 : 0;
    }
    //自定义的接口 用来写点击事件

    public interface MiniPowerPlayListener {
        /**
         * Receives the bound position, the play id and the status captured when the row was bound.
         */
        void onPowerPlayClick(int position, long playId, int playStatus);
        /**
         * Receives the bound position, the whole item and the status captured at bind time.
         */
        void onPowerDetailClick(int position, Entity_Find_Writing.DataEntity dataEntity, int playStatus);
    }
    public void setMiniPowerPlayListener(MiniPowerPlayListener miniPowerPlayListener) {
        this.mMiniPowerPlayListener = miniPowerPlayListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }

    /**
     * Finds all row views once at creation; the more button field is looked up under the
     * myPlay_More id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_clubList_item;
        private final View_SimpleRoundImageView myPlay_More_Image;
        private final TextView myPlay_More_Name;
        private final TextView myPlay_More_Status;
        private final TextView myPlay_More_Data;
        private final RelativeLayout myPlay_more;
        private final TextView myPlay_IP_Name;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_clubList_item = itemView.findViewById(R.id.adaItem_clubList_item);
            myPlay_More_Image = itemView.findViewById(R.id.myPlay_More_Image);
            myPlay_More_Name = itemView.findViewById(R.id.myPlay_More_Name);
            myPlay_More_Status = itemView.findViewById(R.id.myPlay_More_Status);
            myPlay_More_Data = itemView.findViewById(R.id.myPlay_More_Data);
            myPlay_more = itemView.findViewById(R.id.myPlay_More);
            myPlay_IP_Name = itemView.findViewById(R.id.myPlay_IP_Name);
        }
    }
}
