/*
 * Shows up to eight received rewards in a RecyclerView, each as an icon on a sized background
 * tile. setData copies the given list. Binding picks the icon source from the reward's link or
 * type, then sizes the tile by position: the first three are large and the rest are small. Any
 * exception during binding is caught and logged, so the bind call does not throw.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.RewardListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Receive_Reward_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RewardListBean> rewardListBeans = new ArrayList<>();
    private OnItemSelectedListener listener = null;
    private final Context mCtx;

    public Adapter_Receive_Reward_List(Context context) {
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
        View convertView = LayoutInflater.from(mCtx).inflate(R.layout.layout_receive_reward_item,parent,false);
        return new VideoViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder instances.
        if (rewardListBeans != null && rewardListBeans.size() > 0) {
            dealWithVideoViewHolder((VideoViewHolder) holder, position, rewardListBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {

        // Caps the list at eight: ten rewards show the first eight, while five rewards show all
        // five.
        if (rewardListBeans.size() > 7) {
            return 8;
        }
        return rewardListBeans!= null && rewardListBeans.size() > 0 ? rewardListBeans.size() : 0;

    }

    private void dealWithVideoViewHolder(VideoViewHolder videoViewHolder, final int position, final RewardListBean entity) {
        if (videoViewHolder == null) {
            return;
        }
        if (entity != null) {
            // A usable link is loaded with Glide. Otherwise type 0 and type 1 get a built-in icon,
            // and any other type clears the image.
            try {
                // 设置图片
                if (StringUtil.isLegalLink(entity.getUrl())) {
                    Glide.with(mCtx)
                            .load(entity.getUrl())
                            .into(videoViewHolder.img_fetters_role);
                }else {
                    // Clearing cancels any Glide load still pending for this recycled view, so it
                    // cannot land on top of the fallback icon set next.
                    Glide.with(mCtx).clear(videoViewHolder.img_fetters_role);
                    if (entity.getRewardType() == 0) {
                        videoViewHolder.img_fetters_role.setImageResource(R.drawable.icon_money_miaob);
                    } else if(entity.getRewardType() == 1) {
                        videoViewHolder.img_fetters_role.setImageResource(R.drawable.store_chongzhi_zuanshi);
                    } else {
                        videoViewHolder.img_fetters_role.setImageDrawable(null);
                    }
                }
                RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) videoViewHolder.rl_task_reward_bg.getLayoutParams();
                // Positions 0 to 2 get a 92dp tile with the large background, and later positions
                // get a 48dp tile with the small one. Both branches set the size and background
                // because recycled views keep their last values.
                if (position <= 2) {
                    params.width = DisplayUtil.dip2px(mCtx, 92);
                    params.height = DisplayUtil.dip2px(mCtx, 92);
                    videoViewHolder.rl_task_reward_bg.setBackgroundResource(R.drawable.daojv_huoqv_pop_bg);
                } else {
                    params.width = DisplayUtil.dip2px(mCtx, 48);
                    params.height = DisplayUtil.dip2px(mCtx, 48);
                    videoViewHolder.rl_task_reward_bg.setBackgroundResource(R.drawable.daojv_huoqv_pop_bg_s);
                }
                videoViewHolder.rl_task_reward_bg.setLayoutParams(params);

            } catch (Exception e) {
                // Any exception from loading or sizing is printed and logged, and the row keeps
                // whatever was set before the failure.
                e.printStackTrace();
                LogManager.e(e.getMessage());
            }

        }
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_fetters_role;
        private final RelativeLayout rl_task_reward_bg;

        public VideoViewHolder(View itemView) {
            super(itemView);

            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            rl_task_reward_bg = itemView.findViewById(R.id.rl_task_reward_bg);
        }
    }
}
