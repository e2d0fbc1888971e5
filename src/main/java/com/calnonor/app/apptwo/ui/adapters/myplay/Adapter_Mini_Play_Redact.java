/*
 * Shows a list of plays as RecyclerView rows, each with an image, the play name, the IP name, a
 * fixed editing label and the last-modified time. A caller fills the adapter through setData,
 * which copies the entries into the adapter's own list and redraws every row, and registers a
 * MiniPowerPlayListener through setMiniPowerPlayListener. Each row sends two kinds of tap to that
 * listener: one on the inner more area and one on the whole row. Both carry the row position, the
 * play id and the play status read when the row was bound. getItemViewType returns the position,
 * so every row gets its own view type and a holder is never handed to a different position.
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

public class Adapter_Mini_Play_Redact extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Null until the first setData; getItemCount reports 0 while it is null, so no row is bound
     * before then.
     */
    private List<Entity_Find_Writing.DataEntity> mData;
    /**
     * May be null; every click handler checks it before calling, so taps before registration do
     * nothing.
     */
    MiniPowerPlayListener mMiniPowerPlayListener;

    public Adapter_Mini_Play_Redact(Context context) {
        mContext = context;
    }

    /**
     * Reuses the existing list when there is one and replaces its contents, so the adapter holds
     * its own list rather than the caller's. A full notifyDataSetChanged follows because no
     * per-item change is tracked.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> videoInfoEntities) {
        if (null != mData) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list itself, not a copy.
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

        ViewHolder viewHolder = (ViewHolder) holder;
        // Captured at bind time and passed unchanged to both click callbacks, even if the entity's
        // status changes later.
        final int status = mData.get(position).getPlay().getPlayStatus();
        if (null != mData && mData.size() > 0) {

            List<Entity_Find_Writing.DataEntity.ImagesListEntity> newBeans = mData.get(position).getImagesList();
            // Every image whose type is 10 starts a load into the same view, so with several
            // matches the last request issued is the one shown. With no match, no load is started
            // for this bind.
            for (int i = 0; i < newBeans.size(); i++) {
                if (newBeans.get(i).getImageType() == 10) {
                    Glide.with(mContext)
                            .load(newBeans.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.myPlay_More_Image);

                }
            }
            viewHolder.myPlay_More_Name.setText(mData.get(position).getPlay().getPlayName());
            viewHolder.myPlay_IP_Name.setText(mData.get(position).getPlay().getIpName());
            viewHolder.myPlay_More_Status.setText("编辑中");
            viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#262626"));

            // The modify time is passed with the pattern M-d HH:mm, and the edited suffix is
            // appended to whatever string comes back.
            String dayTime = DataTime.getTime(mData.get(position).getPlay().getModifyTime(), "M-d HH:mm");
            viewHolder.myPlay_More_Data.setText(dayTime + "编辑");
            // The handler looks up mData at tap time using the captured position, so it reports
            // the play id of whatever entity sits at that index when tapped.
            viewHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerPlayClick(position, mData.get(position).getPlay().getPlayId(), status);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerDetailClick(position, mData.get(position).getPlay().getPlayId(), status);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (null != mData && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public void setMiniPowerPlayListener(MiniPowerPlayListener miniPowerPlayListener) {
        mMiniPowerPlayListener = miniPowerPlayListener;
    }

    /**
     * Returning the position gives each row a distinct view type, so RecyclerView's recycled pool
     * only hands a holder back to the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The first callback fires for the more area and the second for the whole row; both receive
     * the position, the play id and the status captured at bind time.
     */
    public interface MiniPowerPlayListener {
        void onPowerPlayClick(int position, long playId, int playStatus);

        void onPowerDetailClick(int position, long playId, int playStatus);
    }

    /**
     * Looks up each child view once, when the holder is created; the myPlay_more field holds the
     * view with id myPlay_More.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_clubList_item;
        private final View_SimpleRoundImageView myPlay_More_Image;
        private final TextView myPlay_More_Name;
        private final TextView myPlay_More_Status;
        private final TextView myPlay_More_Data;
        private final RelativeLayout myPlay_more;
        private final TextView myPlay_IP_Name;

        public ViewHolder(@NonNull View itemView) {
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
