/*
 * Shows the theatre entries held in an IP details result as a scrolling list of cards, each with a
 * cover image, a user name, a title and a duration line. setData copies the given items into the
 * adapter's own list and redraws everything. RecyclerView then calls getItemCount,
 * onCreateViewHolder and onBindViewHolder to build and fill one card per item. Only a tap on the
 * cover is reported, through the listener given to setSelectedListener, and the theatre status
 * decides whether the published badge and start icon appear.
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
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IP_Theatre_Publish extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setData call; after that the same ArrayList instance is reused and
     * refilled on every call.
     */
    private List<Entity_IP_Details.DataBean.TheatreEsPublish> mData;
    /**
     * Optional; while it is null, taps on a cover do nothing.
     */
    private OnItemSelectedListener listener;
    private final Context mContext;

    public Adapter_IP_Theatre_Publish(Context context) {
        this.mContext = context;
    }

    /**
     * Clears and refills the owned list rather than keeping the caller's list, so later edits to
     * the argument do not reach the adapter. The argument must not be null because addAll throws
     * on null, and every call redraws all rows even if only one item changed.
     */
    public void setData(List<Entity_IP_Details.DataBean.TheatreEsPublish> videoInfoEntities) {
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
        // getItemCount returns 0 for a null or empty list, so RecyclerView does not bind in that
        // case; this check is a second guard for the get calls below.
        if (mData!=null && mData.size()>0) {
            Glide.with(mContext)
                    .load(mData.get(position).getTheatreCover43())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(itemHolder.ip_image);
            // Concatenating with an empty string shows a null name as the text null and accepts a
            // value that is not a String.
            itemHolder.ip_director.setText(""+mData.get(position).getTheatreUserName());
            itemHolder.adaItem_clubList_clubName.setText(mData.get(position).getTheatreName());
            // The duration is scaled by 1000 before formatting; the long literal keeps the product
            // in long arithmetic, so a value of 3,000,000 becomes 3,000,000,000 instead of
            // overflowing int.
            itemHolder.adaItem_clubList_performerNum.setText("剧情时长:"+TimeProcessingUtils.durationConversionTool(mData.get(position).getTheatreDuration()*1000L));

            // status 40: published
            if (mData.get(position).getTheatreStatus()==40){
                // Both branches set all four views explicitly so a rebound holder never keeps the
                // previous item's visibility; the in-progress and ready layouts are hidden in
                // either case.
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

            ((ViewHolder) holder).ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Reports the position captured at bind time together with that item, with
                        // 0 always passed as the second argument.
                        listener.onItemSelected(position,0,mData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Nested conditional: 0 when the list is null, otherwise its size, which is also 0 for an
        // empty list.
        return mData != null ? mData.size() > 0 ? mData.size() : 0 : 0;
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position and creates a new holder for each position it shows.
        return position;
    }

    /**
     * Looks each child view up once when the row is inflated, so binding does not search the
     * layout again; the cover field is found under the leadCover id.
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
