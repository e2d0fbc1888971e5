/*
 * Shows one reward cell for a single sign-in task. setData stores the task and redraws, and
 * onCreateViewHolder inflates the reward item layout. onBindViewHolder then hands the holder to
 * dealWithVideoViewHolder, which loads the custom reward image and sizes the background box. Until
 * setData is called, the row is still created but left unbound.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

public class Adapter_Sigin_Reward_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private OnItemSelectedListener listener = null;
    /**
     * The one task that every row draws. It stays null until setData is called, and while it is
     * null binding does nothing.
     */
    private Entity_Sign_Task rewardListBeans;

    public Adapter_Sigin_Reward_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the task by reference and redraws all rows. Passing null leaves the row unbound on
     * the next pass.
     */
    public void setData(Entity_Sign_Task rewardListBeanList){
        this.rewardListBeans = rewardListBeanList;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.layout_receive_reward_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(null!= this.rewardListBeans){
            dealWithVideoViewHolder((VideoViewHolder) holder,position, rewardListBeans);
        }
    }

    private void dealWithVideoViewHolder(VideoViewHolder videoViewHolder, int position, Entity_Sign_Task entity){
        if(null==videoViewHolder ||null==entity){
            return;
        }
        try {
            // A blank URL skips the load, so a recycled holder keeps whatever image it last
            // showed.
            if(StringUtil.isNotBlank(entity.getCustomRewardUrl())){
                Glide.with(mCtx)
                        .load(entity.getCustomRewardUrl())
                        .into(videoViewHolder.img_fetters_role);
            }
            // The cast holds only while rl_task_reward_bg sits inside a RelativeLayout in the item
            // layout. Otherwise the ClassCastException lands in the catch below and the view keeps
            // its inflated size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoViewHolder.rl_task_reward_bg.getLayoutParams();
            // Positions 0 to 2 get a 92dp square with the large background. Later positions get a
            // 48dp square with the small background.
            if(position<=2){
                params.width = DisplayUtil.dip2px(mCtx,92);
                params.height = DisplayUtil.dip2px(mCtx,92);
                videoViewHolder.rl_task_reward_bg.setBackgroundResource(R.drawable.daojv_huoqv_pop_bg);
            }else{
                params.width = DisplayUtil.dip2px(mCtx,48);
                params.height = DisplayUtil.dip2px(mCtx,48);
                videoViewHolder.rl_task_reward_bg.setBackgroundResource(R.drawable.daojv_huoqv_pop_bg_s);
            }
            // Setting the params back makes the view request a new layout with the changed size.
            videoViewHolder.rl_task_reward_bg.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatImageView img_fetters_role;
        private final RelativeLayout rl_task_reward_bg;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            rl_task_reward_bg = itemView.findViewById(R.id.rl_task_reward_bg);
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whether or not data has been set.
        return 1;
    }
}
