/*
 * Shows a list of person-model search results and reports the clicked row's id to a listener. Each
 * row has a cover image loaded by Glide, a name and a user name. setDatas replaces the whole
 * backing list and redraws, onCreateViewHolder inflates the same row layout for every view type,
 * and onBindViewHolder fills a row from the entry at its position. The listener is optional and
 * may be set at any time, because it is read only when a row is clicked.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_All;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_All_Model extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Final and created in the constructor, so it is never null; setDatas only clears and refills
     * it.
     */
    private final List<Entity_Search_All.DataBean.PersonModelEsListBean> mDataSearch;
    /**
     * Typed as the listener interface from Adapter_Search_IModel, not the one declared in this
     * class; while it is null, clicks do nothing.
     */
    Adapter_Search_IModel.FindHotIModelsListener mFindHotIModelsListener;
    public Adapter_Search_All_Model(Context mContext) {
        this.mContext = mContext;
        mDataSearch = new ArrayList<>();
    }

    /**
     * Copies the given entries rather than keeping the caller's list, and a null argument leaves
     * the list empty; notifyDataSetChanged then rebinds every visible row.
     */
    public void setDatas(List<Entity_Search_All.DataBean.PersonModelEsListBean> result){
        mDataSearch.clear();
        if (result != null) {
            mDataSearch.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_find_hot_imodel_more_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder modelHolder = ((ViewHolder) holder);
        if (mDataSearch != null && mDataSearch.size()>0) {
            Glide.with(mContext)
                    .load(mDataSearch.get(position).getPersonModelCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(modelHolder.imodel_more_image);
            modelHolder.imodel_more_name.setText(mDataSearch.get(position).getPersonModelName());
            modelHolder.imodel_more_username.setText(mDataSearch.get(position).getPersonModelUserName());
            // The handler looks up the entry at the bound position when the click happens, so it
            // reports the id of whatever is at that index at that moment.
            modelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mFindHotIModelsListener != null) {
                        mFindHotIModelsListener.onHotIModelClick(mDataSearch.get(position).getPersonModelId());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return (mDataSearch != null && mDataSearch.size()>0)?mDataSearch.size():0;
    }

    public void setFindHotIModelsListener(Adapter_Search_IModel.FindHotIModelsListener findHotIModelsListener) {
        mFindHotIModelsListener = findHotIModelsListener;
    }

    public interface FindHotIModelsListener{
        void onHotIModelClick(long personModelId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final View_SimpleRoundImageView imodel_more_image;
        private final TextView imodel_more_name;
        private final TextView imodel_more_ip;
        private final TextView imodel_more_username;

        /**
         * Looks the child views up once per holder, so binding only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imodel_more_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.imodel_more_image);
            imodel_more_name = (TextView) itemView.findViewById(R.id.imodel_more_name);
            imodel_more_ip = (TextView) itemView.findViewById(R.id.imodel_more_ip);
            imodel_more_username = (TextView) itemView.findViewById(R.id.imodel_more_username);
        }
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position; onCreateViewHolder ignores the type and inflates the same layout
     * each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
