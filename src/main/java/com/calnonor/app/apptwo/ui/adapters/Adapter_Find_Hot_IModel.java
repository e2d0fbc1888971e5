/*
 * Backs a RecyclerView of hot person models from Entity_Find_IModel: setData copies items into the
 * adapter's list and refreshes, each row loads its type-20 image with Glide and shows the person
 * model's name and custom ip, and a row click passes that model's id to the listener set through
 * setFindHotIModelListener.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Hot_IModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Entity_Find_IModel.DataBean> mDatas;
    /**
     * Null until setFindHotIModelListener is called; while null, row clicks do nothing.
     */
    FindHotIModelListener mFindHotIModelListener;

    public Adapter_Find_Hot_IModel(Context context) {
        this.mContext = context;
    }

    /**
     * Clears and refills the adapter's own list, so the argument is copied, not kept; null gives
     * zero rows.
     */
    public void setData(List<Entity_Find_IModel.DataBean> mData) {
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }
        if (mData != null) {
            this.mDatas.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_hot_imodel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // No empty check here: RecyclerView binds only positions below getItemCount, which is zero
        // while mDatas is null or empty.
        List<Entity_Find_IModel.DataBean.ImageListBean> imageList = mDatas.get(position).getImageList();
        // Each type-20 image starts a load into the same view, so with several matches the last
        // request wins; with none the view is left as it was.
        for (int i = 0; i < imageList.size(); i++) {
            if (20 == imageList.get(i).getImageType()) {
                Glide.with(mContext)
                        .load(imageList.get(i).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder1.find_IModel_Image);
            }
        }
        holder1.find_IModel_Name.setText(mDatas.get(position).getPersonModel().getPersonName());
        holder1.find_IModel_Author.setText(mDatas.get(position).getPersonModel().getCustomIp());

        // A new listener replaces the old one on each bind; when clicked it reads mDatas at the
        // position captured at bind time.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFindHotIModelListener != null) {
                    mFindHotIModelListener.onHotIModelClick(mDatas.get(position).getPersonModel().getPersonModelId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView find_IModel_Image;
        private final AppCompatTextView find_IModel_Name;
        private final AppCompatTextView find_IModel_Author;

        public ViewHolder(View itemView) {
            super(itemView);
            find_IModel_Image     = (View_SimpleRoundImageView) itemView.findViewById(R.id.find_IModel_Image);
            find_IModel_Name      = (AppCompatTextView) itemView.findViewById(R.id.find_IModel_Name);
            find_IModel_Author    = (AppCompatTextView) itemView.findViewById(R.id.find_IModel_Author);

        }
    }


    public void setFindHotIModelListener(FindHotIModelListener findHotIModelListener) {

        mFindHotIModelListener = findHotIModelListener;
    }

    public interface FindHotIModelListener {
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
