/*
 * Shows a list of videos as RecyclerView rows with a cover image, a name, a status label, and the
 * modify time. The label's text and colour are chosen from the video's status code. setData copies
 * the caller's entries into the adapter's own list and redraws all rows, and
 * setMiniPowerPlayListener registers the receiver of taps. A tap on the inner more area reports
 * the video id, its status as read at tap time and the entity; a tap on the whole row reports only
 * the entity. getItemViewType returns the position, so each row has its own view type and holders
 * are not shared across positions.
 */
package com.calnonor.app.apptwo.ui.adapters.mywork;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Mini_Work_All extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private OnSelectedListener selectedListener = null;
    /**
     * Null until the first setData; getItemCount returns 0 while it is null, so onBindViewHolder
     * never runs before data arrives.
     */
    private List<Entity_Video> mData;
    MiniPowerPlayListener mMiniPowerPlayListener;


    public Adapter_Mini_Work_All(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's, then redraws
     * every row with notifyDataSetChanged.
     */
    public void setData(List<Entity_Video> videoInfoEntities) {
        if (null != mData) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();

    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_mypower_theatre_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Read once and used only to pick the switch branch; the more-area click handler re-reads
        // the status from the entity when tapped.
        final int status = mData.get(position).getVideoStatus();
        if (null != mData && mData.size() > 0) {
            // Loaded straight from getCover with one drawable as both placeholder and error image,
            // so a missing or failed cover shows that drawable.
            Glide.with(mContext).load(mData.get(position).getCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(viewHolder.myPlay_More_Image);

            viewHolder.myPlay_More_Name.setText(mData.get(position).getVideoName());
            // Each case sets the label, its colour and the modify time followed by the submitted
            // suffix. For example, status 20 gives the under-review label in #457AE6. Status 30
            // shows the entity's getReview text in red instead of a fixed label. A status other
            // than 10, 20, 30 or 40 matches no case and leaves the label and date as the layout or
            // an earlier bind of this position left them.
            switch (status) {
                case 10:
                    viewHolder.myPlay_More_Status.setText("编辑中");
                    viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#FFB823"));
                    String dayTime1 = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
                    viewHolder.myPlay_More_Data.setText(dayTime1 + "提交");
                    break;
                case 20:
                    viewHolder.myPlay_More_Status.setText("审核中");
                    viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#457AE6"));
                    String dayTime = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
                    viewHolder.myPlay_More_Data.setText(dayTime + "提交");
                    break;
                case 30:
                    viewHolder.myPlay_More_Status.setText(mData.get(position).getReview());
                    viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#E62E37"));
                    String dayTime2 = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
                    viewHolder.myPlay_More_Data.setText(dayTime2 + "提交");
                    break;
                case 40:
                    viewHolder.myPlay_More_Status.setText("已发布");
                    viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#8C8C8C"));
                    String dayTime3 = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
                    viewHolder.myPlay_More_Data.setText(dayTime3 + "提交");
                    // The icon is visible as inflated and nothing hides it, so this only
                    // keeps it visible.
                    viewHolder.work_start.setVisibility(View.VISIBLE);
                    break;
            }
            // The video id, the status and the entity are all read from mData when tapped, using
            // the position captured at bind time.
            viewHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerPlayClick(mData.get(position).getVideoId(), mData.get(position).getVideoStatus(), mData.get(position));
                    }
                }
            });
            // A tap anywhere on the row hands the whole entity to onGoToDetailClick.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onGoToDetailClick(mData.get(position));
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
     * A distinct view type per position means a recycled holder only returns to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Entities are passed as Object, so a receiver must cast them back to Entity_Video to use
     * them.
     */
    public interface MiniPowerPlayListener {
        void onPowerPlayClick(long videoId, int videoStatus, Object data);

        void onGoToDetailClick(Object item);
    }

    /**
     * Binds each child view once at creation; work_start is touched only in the status 40 branch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_clubList_item;
        private final View_SimpleRoundImageView myPlay_More_Image;
        private final TextView myPlay_More_Name;
        private final TextView myPlay_More_Status;
        private final TextView myPlay_More_Data;
        private final RelativeLayout myPlay_more;
        private final ImageView work_start;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_clubList_item = itemView.findViewById(R.id.adaItem_clubList_item);
            myPlay_More_Image = itemView.findViewById(R.id.myPlay_More_Image);
            myPlay_More_Name = itemView.findViewById(R.id.myPlay_More_Name);
            myPlay_More_Status = itemView.findViewById(R.id.myPlay_More_Status);
            myPlay_More_Data = itemView.findViewById(R.id.myPlay_More_Data);
            myPlay_more = itemView.findViewById(R.id.myPlay_More);
            work_start = itemView.findViewById(R.id.work_start);
        }
    }
}
