/*
 * Shows a list of models with an image, name, and a status label and time. Tapping a row reports
 * the model id. Tapping its menu icon reports the id together with the status captured at bind.
 * setData replaces the whole list.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Mini_IModel_More extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Entity_Find_IModel.DataBean> mData;
    MiniIModelsListener mMiniIModelsListener;


    public Adapter_Mini_IModel_More(Context context) {
        this.mContext = context;
    }


    /**
     * The argument must not be null: clear or create always runs, then addAll throws
     * NullPointerException on null.
     */
    public void setData(List<Entity_Find_IModel.DataBean> videoInfoEntities){
        if(mData != null){
            mData.clear();
        }else{
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_imodel_more_item , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder itemHolder = (ViewHolder) holder;

        if (mData != null && mData.size() > 0){

            List<Entity_Find_IModel.DataBean.ImageListBean> image_list = mData.get(position).getImageList();

            //模型形象图
            for (int i = 0; i < image_list.size(); i++) {
                if (10 == image_list.get(i).getImageType()){
                    Glide.with(mContext).load(image_list.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(itemHolder.imodel_more_image);
                }
            }

            //模型名称
            itemHolder.imodel_more_name.setText(mData.get(position).getPersonModel().getPersonName());

            //模型状态，更新时间
            int personStatus = mData.get(position).getPersonModel().getPersonStatus();
            // Only statuses 40 and 50 are handled. Any other status leaves the status and time
            // views as they were. Both cases label the model's createTime using the pattern "M-d
            // HH:mm".
            switch (personStatus){
                case 40://上架
                    itemHolder.imodel_more_ststus.setText("已上架");
                    itemHolder.imodel_more_ststus.setTextColor( Color.parseColor("#262626"));
                    String time = DataTime.getTime(mData.get(position).getPersonModel().getCreateTime() ,"M-d HH:mm");
                    itemHolder.imodel_more_datatime.setText(time + "上架");
                    break;
                case 50://下架
                    itemHolder.imodel_more_ststus.setText("已下架");
                    itemHolder.imodel_more_ststus.setTextColor(Color.parseColor("#E62E37"));
                    String lowerTime = DataTime.getTime(mData.get(position).getPersonModel().getCreateTime() ,"M-d HH:mm");
                    itemHolder.imodel_more_datatime.setText(lowerTime + "下架");
                    break;
            }

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMiniIModelsListener != null){
                        mMiniIModelsListener.onIModelClick(mData.get(position).getPersonModel().getPersonModelId());
                    }
                }
            });

            // Reports personStatus as read at bind time, together with the model id.
            itemHolder.imodel_more_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMiniIModelsListener != null){
                        mMiniIModelsListener.onMoreClick(mData.get(position).getPersonModel().getPersonModelId() ,personStatus);
                    }
                }
            });

        }

    }

    /**
     * Each position gets its own view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView imodel_more_image;
        private final TextView imodel_more_name;
        private final TextView imodel_more_ststus;
        private final TextView imodel_more_datatime;
        private final ImageView imodel_more_menu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imodel_more_image = itemView.findViewById(R.id.imodel_more_image);
            imodel_more_name = itemView.findViewById(R.id.imodel_more_name);
            imodel_more_ststus = itemView.findViewById(R.id.imodel_more_ststus);
            imodel_more_datatime = itemView.findViewById(R.id.imodel_more_datatime);
            imodel_more_menu = itemView.findViewById(R.id.imodel_more_menu);

        }
    }

    /**
     * onIModelClick fires for a row tap and onMoreClick for the menu icon.
     */
    public interface MiniIModelsListener {
        void onIModelClick(long personModelId);
        void onMoreClick(long personModelId, int personStatus);
    }

    public void setMiniIModelsListener(MiniIModelsListener miniIModelsListener) {
        mMiniIModelsListener = miniIModelsListener;
    }


}
