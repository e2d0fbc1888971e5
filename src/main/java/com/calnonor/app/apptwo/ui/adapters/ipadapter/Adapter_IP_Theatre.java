/*
 * Fills cards from the theatre entries of an IP details response, each with a cover, the owner's
 * name, a title, a duration and one of two status layouts. Taps on the cover are forwarded to a
 * listener. setData replaces the whole list and redraws it, and binding and clicks both read mData
 * by index. Because each position is its own view type, a holder is only ever bound again to the
 * same index, but it can still be rebound after setData changes the data there.
 */
package com.calnonor.app.apptwo.ui.adapters.ipadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IP_Theatre extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Stays null until the first setData, and getItemCount treats that as an empty list.
     */
    private List<Entity_IP_Details.DataBean.TheatreEsBean> mData;
    FindHotWriteListener mFindHotWriteListener;

    public Adapter_IP_Theatre(Context context) {
        this.mContext = context;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list are not
     * seen, then refreshes all rows. A null argument is not accepted.
     */
    public void setData(List<Entity_IP_Details.DataBean.TheatreEsBean> videoInfoEntities) {
        if (mData != null)
            mData.clear();
        else
            mData = new ArrayList<>();
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_threatre_ip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // getItemCount reports zero for a null or empty list, so binds only arrive while items
        // exist.
        if (mData != null && mData.size() > 0) {
            // getTheatreCover43 supplies the cover, with one drawable used both while it loads and
            // when it fails.
            Glide.with(mContext).load(mData.get(position).getTheatreCover43()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.ip_image);
            // ip_director shows the theatre's user name, and the title goes into the clubName
            // view.
            holder.ip_director.setText("" + mData.get(position).getTheatreUserName());
            holder.adaItem_clubList_clubName.setText(mData.get(position).getTheatreName());
            // The L suffix makes the product a long before TimeProcessingUtils formats it: 5400
            // becomes 5400000. With an int duration, plain int math would overflow for any value
            // above 2147483.
            holder.adaItem_clubList_performerNum.setText("剧情时长:" + TimeProcessingUtils.durationConversionTool(mData.get(position).getTheatreDuration() * 1000L));
            // Status 30 shows the ready layout and hides the in-progress one, and every other
            // value does the reverse. Both visibilities are set on each bind, so a rebound holder
            // never keeps the state from earlier data.
            if (mData.get(position).getTheatreStatus() == 30) {
                holder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                holder.adaItem_clubList_ready.setVisibility(View.VISIBLE);
            } else {
                holder.adaItem_clubList_inProgress.setVisibility(View.VISIBLE);
                holder.adaItem_clubList_ready.setVisibility(View.GONE);
            }
            // A new listener on each bind that looks up the item by the position from that bind.
            holder.ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No listener means taps on the cover do nothing.
                    if (mFindHotWriteListener != null) {
                        mFindHotWriteListener.onHotWriteClick(mData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView ip_image;
        private final AppCompatTextView ip_director;
        private final RelativeLayout adaItem_clubList_inProgress;
        private final RelativeLayout adaItem_clubList_ready;
        private final AppCompatTextView adaItem_clubList_clubName;
        private final AppCompatTextView adaItem_clubList_performerNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field names differ from the layout ids: ip_image is the leadCover view and
            // ip_director is tv_ip_director.
            ip_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.adaItem_clubList_leadCover);
            ip_director = itemView.findViewById(R.id.tv_ip_director);
            adaItem_clubList_inProgress = itemView.findViewById(R.id.adaItem_clubList_inProgress);
            adaItem_clubList_ready = itemView.findViewById(R.id.adaItem_clubList_ready);
            adaItem_clubList_clubName = itemView.findViewById(R.id.adaItem_clubList_clubName);
            adaItem_clubList_performerNum = itemView.findViewById(R.id.adaItem_clubList_performerNum);

        }
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener) {
        this.mFindHotWriteListener = findHotWriteListener;
    }

    public interface FindHotWriteListener {
        void onHotWriteClick(Entity_IP_Details.DataBean.TheatreEsBean model);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per index, so a holder is only bound again to the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the index, not a value taken from the theatre item.
        return position;
    }
}
