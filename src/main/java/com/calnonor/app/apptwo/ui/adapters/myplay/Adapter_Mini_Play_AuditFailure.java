/*
 * Lists plays whose review failed, using the same row layout and data type as the other adapters
 * in this package. Each row shows the cover image, the play and IP names, the review message from
 * getAuditingContent in red, and the modify time followed by the word for reviewed. setData
 * replaces the adapter's copy of the list and redraws it, and onBindViewHolder fills rows from
 * that copy. Each row gets two tap handlers. The inner myPlay_More area reports onPowerPlayClick
 * and the rest of the row reports onPowerDetailClick, both with the position, play id and play
 * status.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Mini_Play_AuditFailure extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Stays null until the first setData call; getItemCount returns 0 for that case.
     */
    private List<Entity_Find_Writing.DataEntity> mData;
    /**
     * May be null. Both click handlers check it, so taps made before setMiniPowerPlayListener are
     * ignored.
     */
    MiniPowerPlayListener mMiniPowerPlayListener;

    public Adapter_Mini_Play_AuditFailure(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries into the adapter's own ArrayList and redraws everything. A null argument
     * throws from addAll. Passing in the list from getStatusPlayList empties the adapter, because
     * clear runs on it first.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> videoInfoEntities) {
        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy. Edits through it are only drawn after the next
     * notify.
     */
    public List<Entity_Find_Writing.DataEntity> getStatusPlayList() {
        return mData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_mypower_play_more, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Captured once per bind and shared by both click listeners below.
        int playStatus = mData.get(position).getPlay().getPlayStatus();

        if (mData != null && mData.size() > 0) {
            // Only this adapter sets the row container visible on every bind. The other two leave
            // it as inflated.
            viewHolder.adaItem_clubList_item.setVisibility(View.VISIBLE);

            List<Entity_Find_Writing.DataEntity.ImagesListEntity> imagesList = mData.get(position).getImagesList();
            // Every type-10 image is loaded into the same view, so the last match wins. With no
            // match, the image view is not set in this bind.
            for (int i = 0; i < imagesList.size(); i++) {
                if (imagesList.get(i).getImageType() == 10) {
                    Glide.with(mContext)
                            .load(imagesList.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.myPlay_More_Image);
                }
            }

            viewHolder.myPlay_More_Name.setText(mData.get(position).getPlay().getPlayName());
            viewHolder.myPlay_IP_Name.setText(mData.get(position).getPlay().getIpName());
            // The label text comes from the play's review content, not a fixed string, so an empty
            // content leaves the label blank.
            viewHolder.myPlay_More_Status.setText(mData.get(position).getPlay().getAuditingContent());
            viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#E62E37"));


            long time = mData.get(position).getPlay().getModifyTime();

            String time1 = DataTime.getTime(time, "M-d HH:mm");
            // The pattern is handed to DataTime.getTime, and the reviewed word is appended to its
            // result.
            viewHolder.myPlay_More_Data.setText(time1 + "审核");


            // Setting a click listener makes myPlay_More clickable, so it consumes taps inside it.
            // Those taps fire only onPowerPlayClick, not the row listener.
            viewHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerPlayClick(position, mData.get(position).getPlay().getPlayId(), playStatus);
                    }
                }
            });

            // Taps anywhere on the row outside myPlay_More land here and report onPowerDetailClick
            // with the bind-time position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerDetailClick(position,mData.get(position).getPlay().getPlayId(),playStatus);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public void setMiniPowerPlayListener(MiniPowerPlayListener miniPowerPlayListener) {
        mMiniPowerPlayListener = miniPowerPlayListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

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


    /**
     * This declares its own interface, separate from the one in Adapter_Mini_Play_Audit even
     * though the signatures match. A listener written for one does not fit the other.
     */
    public interface MiniPowerPlayListener {
        void onPowerDetailClick(int position, long playId, int playStatus);

        void onPowerPlayClick(int position, long playId, int playStatus);
    }
}
