/*
 * Fills tiles from the person-model entries of an IP details response, each with a cover, the
 * model name and the uploader's name. Taps on the cover are forwarded to a listener. setData
 * replaces the list and redraws every row, while binding and clicks both read the shared mData
 * list by index. Each position has its own view type, so a holder is reused only for the same
 * index.
 */
package com.calnonor.app.apptwo.ui.adapters.ipadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IP_Model extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Null until the first setData, which getItemCount counts as zero rows.
     */
    private List<Entity_IP_Details.DataBean.PersonModelEsBean> mData;
    FindHotWriteListener mFindHotWriteListener;

    public Adapter_IP_Model(Context context) {
        this.mContext = context;
    }

    /**
     * Empties and refills the adapter's own list, so the caller's list is not kept, then refreshes
     * all rows. The argument must not be null.
     */
    public void setData(List<Entity_IP_Details.DataBean.PersonModelEsBean> videoInfoEntities) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_model_ip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // getItemCount returns zero when the list is null or empty, so this branch runs for every
        // bind that RecyclerView actually makes.
        if (mData != null && mData.size() > 0) {
            // The cover comes from getPersonModelCover34, with one drawable used both as the
            // loading placeholder and as the error image.
            Glide.with(mContext).load(mData.get(position).getPersonModelCover34()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.ip_image);
            holder.ip_director.setText("" + mData.get(position).getPersonModelName());
            // The uploader's name follows a fixed label.
            holder.ip_IModel_Author.setText("上传人:" +  mData.get(position).getPersonModelUserName());
            // A fresh listener is attached on each bind. It uses the position from that bind to
            // look up the tapped item.
            holder.ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener set through setFindHotWriteListener, taps are ignored.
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
        private final AppCompatTextView ip_IModel_Author;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field names do not match the layout ids: ip_image is find_IModel_Image and
            // ip_director holds the model name from find_IModel_Name.
            ip_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.find_IModel_Image);
            ip_director = itemView.findViewById(R.id.find_IModel_Name);
            ip_IModel_Author = itemView.findViewById(R.id.find_IModel_Author);

        }
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener) {
        this.mFindHotWriteListener = findHotWriteListener;
    }

    public interface FindHotWriteListener {
        void onHotWriteClick(Entity_IP_Details.DataBean.PersonModelEsBean model);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per index keeps every holder tied to a single position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The index doubles as the item id.
        return position;
    }
}
