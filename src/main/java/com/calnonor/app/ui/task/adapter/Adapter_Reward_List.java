/*
 * Shows at most three rewards in a RecyclerView, each as an icon and an amount text. setData
 * copies the given list. Binding loads the icon from the reward's link when it is usable,
 * otherwise from a built-in drawable chosen by type, and then writes the capital amount as text.
 * Any exception during binding is caught and logged, so the bind call does not throw.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.RewardListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Reward_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RewardListBean> rewardListBeans = new ArrayList<>();
    private OnItemSelectedListener listener = null;
    private final Context mCtx;

    public Adapter_Reward_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the contents with a copy of the given items. Null or empty input leaves the adapter
     * empty, and every call refreshes the whole list.
     */
    public void setData(List<RewardListBean> rewardListBeanList) {
        if (null == rewardListBeans) {
            rewardListBeans = new ArrayList<>();
        } else {
            rewardListBeans.clear();
        }
        if (rewardListBeanList != null && rewardListBeanList.size()>0) {
            rewardListBeans.addAll(rewardListBeanList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mCtx).inflate(R.layout.layout_reward_item,parent,false);
        return new VideoViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (rewardListBeans != null && rewardListBeans.size() > 0) {
            // The cast holds because onCreateViewHolder only creates VideoViewHolder instances.
            dealWithVideoViewHolder((VideoViewHolder) holder, position, rewardListBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {

        // Caps the list at three: five rewards show the first three, while two rewards show both.
        if (rewardListBeans.size() > 3) {
            return 3;
        }
        return rewardListBeans!= null && rewardListBeans.size() > 0 ? rewardListBeans.size() : 0;

    }

    private void dealWithVideoViewHolder(VideoViewHolder videoViewHolder, final int position, final RewardListBean entity) {
        if (videoViewHolder == null) {
            return;
        }
        if (entity != null) {
            // A usable link is loaded with Glide. Otherwise types 0, 1 and 3 get built-in icons,
            // and other types clear the image.
            try {
                // 设置图片
                if (StringUtil.isLegalLink(entity.getUrl())) {
                    Glide.with(mCtx)
                            .load(entity.getUrl())
                            .into(videoViewHolder.adaItem_taskItem_prizeIcon);
                }else {
                    // Clearing cancels any Glide load still pending for this recycled view, so it
                    // cannot land on top of the built-in icon set next.
                    Glide.with(mCtx).clear(videoViewHolder.adaItem_taskItem_prizeIcon);
                    if (entity.getRewardType() == 0) {
                        videoViewHolder.adaItem_taskItem_prizeIcon.setImageResource(R.drawable.icon_money_miaob);
                    } else if(entity.getRewardType() == 1) {
                        videoViewHolder.adaItem_taskItem_prizeIcon.setImageResource(R.drawable.store_chongzhi_zuanshi);
                    } else if (entity.getRewardType() == 3) {
                        //动力币
                        videoViewHolder.adaItem_taskItem_prizeIcon.setImageResource(R.drawable.mission_power_cron);
                    } else {
                        videoViewHolder.adaItem_taskItem_prizeIcon.setImageDrawable(null);
                    }
                }

                // Concatenating with an empty string turns the amount into text. This runs after
                // the icon step, so the amount is set whichever icon branch was taken, unless that
                // step threw.
                videoViewHolder.adaItem_taskItem_tips.setText(""+entity.getCapitalNum());

            } catch (Exception e) {
                // The exception is printed and logged, and the row keeps whatever was set before
                // it.
                e.printStackTrace();
                LogManager.e(e.getMessage());
            }

        }
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_taskItem_prizeIcon;
        private final AppCompatTextView adaItem_taskItem_tips;

        public VideoViewHolder(View itemView) {
            super(itemView);

            adaItem_taskItem_prizeIcon = itemView.findViewById(R.id.adaItem_taskItem_prizeIcon);
            adaItem_taskItem_tips = itemView.findViewById(R.id.adaItem_taskItem_tips);
        }
    }
}
