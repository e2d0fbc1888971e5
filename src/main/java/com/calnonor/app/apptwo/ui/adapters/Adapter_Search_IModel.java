/*
 * Shows person-model search results as cards with a cover image, model name, IP name and uploader,
 * and reports the tapped model's id to FindHotIModelsListener. setDatas copies the results into
 * the adapter's list. onBindViewHolder passes each entry to drawModelSearchViewHolder, which fills
 * the card and sets its click handler. Each position is its own view type, so holders are reused
 * only for the same position.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_IModel;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_IModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity_Search_IModel.DataBean> mDataSearch;
    private final Context mContext;

    public Adapter_Search_IModel(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the adapter's own list; a null result leaves the list empty and
     * getItemCount at 0, and notifyDataSetChanged redraws every row.
     */
    public void setDatas(List<Entity_Search_IModel.DataBean> result) {
        if (mDataSearch == null) {
            mDataSearch = new ArrayList<>();
        } else {
            mDataSearch.clear();
        }
        if (result != null) {
            mDataSearch.addAll(result);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every view type, so the cast in onBindViewHolder always holds.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_hot_imodel_more_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Skips binding when no data has been set; with an empty list, getItemCount already
        // returns 0.
        if (null != mDataSearch && mDataSearch.size() > 0) {
            drawModelSearchViewHolder(mHolder, position, mDataSearch.get(position));
        }

    }

    private void drawModelSearchViewHolder(ViewHolder mHolder, final int position, final Entity_Search_IModel.DataBean entity) {
        if (mHolder != null && null != entity) {
            try {
                // Glide shows the empty drawable while loading and when the cover cannot be
                // loaded.
                Glide.with(mContext).load(entity.getPersonModelCover43())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(mHolder.imodel_more_image);
                mHolder.imodel_more_name.setText(entity.getPersonModelName());
                mHolder.imodel_more_ip.setText(entity.getPersonModelIpName());
                // The uploader name is prefixed with a fixed label; a null name is concatenated as
                // the text "null".
                mHolder.imodel_more_username.setText("上传人:" + entity.getPersonModelUserName());
                // The whole card is the click target; the handler captures this entry and sends
                // its id, and it reads the listener only when tapped, so the listener can be set
                // after binding.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFindHotIModelsListener) {
                            mFindHotIModelsListener.onHotIModelClick(entity.getPersonModelId());
                        }
                    }
                });

            } catch (Exception e) {
                // A failure while filling a card is only printed, and the card stays as far as it
                // got.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return (mDataSearch != null && mDataSearch.size() > 0 ? mDataSearch.size() : 0);
    }


    FindHotIModelsListener mFindHotIModelsListener;

    public void setFindHotIModelsListener(FindHotIModelsListener findHotIModelsListener) {
        mFindHotIModelsListener = findHotIModelsListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type.
        return position;
    }

    /**
     * Receives the id of the tapped model as a long.
     */
    public interface FindHotIModelsListener {
        void onHotIModelClick(long id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView imodel_more_name;
        private final TextView imodel_more_ip;
        private final TextView imodel_more_username;
        private final View_SimpleRoundImageView imodel_more_image;
        private final RelativeLayout download;
        private final TextView download_text;
        private final ProgressBar progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imodel_more_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.imodel_more_image);
            imodel_more_name = (TextView) itemView.findViewById(R.id.imodel_more_name);
            imodel_more_ip = (TextView) itemView.findViewById(R.id.imodel_more_ip);
            imodel_more_username = (TextView) itemView.findViewById(R.id.imodel_more_username);
            download = (RelativeLayout) itemView.findViewById(R.id.download);
            download_text = (TextView) itemView.findViewById(R.id.download_text);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }
}
