/*
 * Fills tiles from the play entries of an IP details response, each with a cover that has rounded
 * corners, a play name and a like count. Taps on the cover are forwarded to a listener. setData
 * replaces the whole list and redraws it, and binding and clicks read the same mData list by
 * index. Each position reports its own view type, so a holder is only reused for the same index.
 */
package com.calnonor.app.apptwo.ui.adapters.ipadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IP_Play extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Null until setData first runs, and getItemCount shows zero rows until then.
     */
    private List<Entity_IP_Details.DataBean.PlayEsBean> mData;
    FindHotWriteListener mFindHotWriteListener;

    public Adapter_IP_Play(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the items into a list the adapter keeps, then redraws every row. The caller's list is
     * not kept, and it must not be null.
     */
    public void setData(List<Entity_IP_Details.DataBean.PlayEsBean> videoInfoEntities) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_ip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Binding happens only when getItemCount is above zero, so this check holds whenever
        // RecyclerView calls in.
        if (mData != null && mData.size() > 0) {
            // Glide applies RoundedCorners with a radius of 6 pixels. bitmapTransform builds
            // options that hold only that transform.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6));
            // The same empty drawable covers both the loading state and a failed load, and the
            // rounding options are applied to the loaded cover.
            Glide.with(mContext).load(mData.get(position).getPlayCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).apply(requestOptions).into(holder.ip_image);
            holder.find_Name.setText("" + mData.get(position).getPlayName());
            // The like count, formatted by NumberFormatUtils.formatNum, follows a fixed label.
            // ip_director is the find_number view here.
            holder.ip_director.setText("获赞 " + NumberFormatUtils.formatNum(mData.get(position).getPlayLikes(), false));
            // Replaced on every bind, and it uses the position from that bind to look up the item
            // when tapped.
            holder.ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setFindHotWriteListener supplies a listener.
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
        /**
         * A plain ImageView rather than the rounded view the other adapters use, so the corners
         * come from the Glide transform above.
         */
        private final ImageView ip_image;
        private final AppCompatTextView find_Name;
        private final AppCompatTextView ip_director;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ip_image = itemView.findViewById(R.id.find_image);
            find_Name = itemView.findViewById(R.id.find_Name);
            ip_director = (AppCompatTextView) itemView.findViewById(R.id.find_number);

        }
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener) {
        this.mFindHotWriteListener = findHotWriteListener;
    }

    public interface FindHotWriteListener {
        void onHotWriteClick(Entity_IP_Details.DataBean.PlayEsBean model);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each index its own view type, so there is no reuse between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror the index.
        return position;
    }
}
