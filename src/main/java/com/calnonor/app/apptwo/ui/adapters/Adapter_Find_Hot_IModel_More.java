/*
 * Backs the full RecyclerView list of hot person models from Entity_Find_IModel: setData copies
 * the items in and refreshes, each row loads its type-10 image with Glide and shows the model's
 * name, ip name and nickname, and clicking a row hands the model's id to the listener from
 * setFindHotIModelsListener. The holder finds its four views once, when inflated from
 * adapter_find_hot_imodel_more_item.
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
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_More;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Hot_IModel_More extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Entity_Find_IModel.DataBean> mData;
    private Act_Find_Hot_IModel_More mActivity;

    public Adapter_Find_Hot_IModel_More(Context context) {
        this.mContext = context;
    }

    public void setContext(Act_Find_Hot_IModel_More actFindHotIModelMore) {
        this.mActivity = actFindHotIModelMore;
    }

    /**
     * There is no null check here, and ArrayList.addAll throws NullPointerException for a null
     * argument, so callers must pass a list; an empty list gives zero rows.
     */
    public void setData(List<Entity_Find_IModel.DataBean> dataBean) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(dataBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_hot_imodel_more_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Skips binding when the list is missing or empty; RecyclerView does not normally bind
        // then, since getItemCount returns zero.
        if (mData != null && mData.size() > 0){

            List<Entity_Find_IModel.DataBean.ImageListBean> imageList = mData.get(position).getImageList();
            // Only images of type 10 are used here, not the type 20 of Adapter_Find_Hot_IModel;
            // each match starts a Glide load into imodel_more_image, and the last one issued
            // replaces the others.
            for (int i = 0; i < imageList.size(); i++) {
                if (10 == imageList.get(i).getImageType()) {
                    Glide.with(mContext)
                            .load(imageList.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(holder1.imodel_more_image);
                }
            }
            holder1.imodel_more_name.setText(mData.get(position).getPersonModel().getPersonName());
            holder1.imodel_more_ip.setText(mData.get(position).getIpName());
            holder1.imodel_more_username.setText(mData.get(position).getNickName());

            // Set anew on each bind with the bound position; clicks do nothing until
            // setFindHotIModelsListener has supplied a listener.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFindHotIModelsListener != null) {
                        mFindHotIModelsListener.onHotIModelClick(mData.get(position).getPersonModel().getPersonModelId());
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
        private final View_SimpleRoundImageView imodel_more_image;
        private final TextView imodel_more_name;
        private final TextView imodel_more_ip;
        private final TextView imodel_more_username;

        public ViewHolder(View itemView) {
            super(itemView);
            imodel_more_image      = (View_SimpleRoundImageView) itemView.findViewById(R.id.imodel_more_image);
            imodel_more_name    = (TextView) itemView.findViewById(R.id.imodel_more_name);
            imodel_more_ip    = (TextView) itemView.findViewById(R.id.imodel_more_ip);
            imodel_more_username    = (TextView) itemView.findViewById(R.id.imodel_more_username);

        }
    }


    public void setFindHotIModelsListener(FindHotIModelsListener findHotIModelsListener) {

        mFindHotIModelsListener = findHotIModelsListener;
    }
    /**
     * Null until setFindHotIModelsListener runs; clicks are ignored while it is null.
     */
    FindHotIModelsListener mFindHotIModelsListener;

    public interface FindHotIModelsListener {
        void onHotIModelClick(long personModelId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder, reused only for that
        // same position.
        return position;
    }
}
