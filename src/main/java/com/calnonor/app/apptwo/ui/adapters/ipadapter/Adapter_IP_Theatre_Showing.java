/*
 * Shows theatre search results as a scrolling list of cards, using the same row layout and binding
 * rules as the IP theatre publish list but fed with search-result items. setData copies the items
 * into the adapter's list and redraws all rows, after which RecyclerView asks getItemCount,
 * onCreateViewHolder and onBindViewHolder to build each card. A tap on a cover goes to the
 * listener given to setSelectedListener, if one is set. A status of 40 turns on the published
 * badge and start icon, and any other status hides them.
 */
package com.calnonor.app.apptwo.ui.adapters.ipadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Theatre;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IP_Theatre_Showing extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts null; setData creates it once and afterwards only clears and refills it.
     */
    private List<Entity_Search_Theatre.DataBean> mData;
    /**
     * May stay null, in which case cover taps are ignored.
     */
    private OnItemSelectedListener listener;
    private final Context mContext;

    public Adapter_IP_Theatre_Showing(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the elements instead of holding the caller's list, so the caller may change its own
     * list freely; a null argument makes addAll throw. Every call refreshes all rows.
     */
    public void setData(List<Entity_Search_Theatre.DataBean> videoInfoEntities) {
        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // RecyclerView binds only while getItemCount is above zero, which already needs a
        // non-null, non-empty list; this check backs up the get calls.
        if (mData!=null && mData.size()>0) {
            Glide.with(mContext)
                    .load(mData.get(position).getTheatreCover43())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(itemHolder.ip_image);
            // The empty-string prefix lets the call accept any value type and shows a null as the
            // word null.
            itemHolder.ip_director.setText(""+mData.get(position).getTheatreUserName());
            itemHolder.adaItem_clubList_clubName.setText(mData.get(position).getTheatreName());
            // Multiplying by the long literal 1000L makes the result a long, so a duration such as
            // 3,000,000 gives 3,000,000,000 instead of wrapping as int arithmetic would.
            itemHolder.adaItem_clubList_performerNum.setText("剧情时长:"+TimeProcessingUtils.durationConversionTool(mData.get(position).getTheatreDuration()*1000L));

            // status 40: published
            if (mData.get(position).getTheatreStatus()==40){
                // The in-progress and ready layouts are hidden on both paths; setting all four
                // views every time stops a rebound holder from showing the old item's badge.
                itemHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                itemHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                itemHolder.adaItem_clubList_upWork.setVisibility(View.VISIBLE);
                itemHolder.theatre_start.setVisibility(View.VISIBLE);

            }else {
                itemHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                itemHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                itemHolder.adaItem_clubList_upWork.setVisibility(View.GONE);
                itemHolder.theatre_start.setVisibility(View.GONE);

            }

            ((Adapter_IP_Theatre_Showing.ViewHolder) holder).ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Sends the position fixed when the row was bound, a constant 0 and that
                        // item.
                        listener.onItemSelected(position,0,mData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Yields the list size, or 0 when the list is null or empty.
        return mData != null ? mData.size() > 0 ? mData.size() : 0 : 0;
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are never shared between positions, and each
        // shown position gets its own holder.
        return position;
    }

    /**
     * Child views are resolved once per inflated row; the cover image comes from the leadCover id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView ip_image;
        private final RelativeLayout adaItem_clubList_inProgress;
        private final RelativeLayout adaItem_clubList_ready;
        private final AppCompatTextView ip_director;
        private final AppCompatTextView adaItem_clubList_performerNum;
        private final AppCompatTextView adaItem_clubList_clubName;
        private final RelativeLayout adaItem_clubList_upWork;
        private final ImageView theatre_start;

        public ViewHolder(View itemView) {
            super(itemView);
            ip_image = itemView.findViewById(R.id.adaItem_clubList_leadCover);
            ip_director = itemView.findViewById(R.id.tv_ip_director);
            adaItem_clubList_inProgress = itemView.findViewById(R.id.adaItem_clubList_inProgress);
            adaItem_clubList_ready = itemView.findViewById(R.id.adaItem_clubList_ready);
            adaItem_clubList_clubName = itemView.findViewById(R.id.adaItem_clubList_clubName);
            adaItem_clubList_performerNum = itemView.findViewById(R.id.adaItem_clubList_performerNum);
            adaItem_clubList_upWork = itemView.findViewById(R.id.adaItem_clubList_upWork);
            theatre_start = itemView.findViewById(R.id.theatre_start);
        }
    }
}
