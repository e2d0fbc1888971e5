/*
 * Shows the rewards of a task detail as a row of cells. setData logs the incoming list as JSON and
 * copies it. Binding picks each reward's image and label from its URL and reward type, then writes
 * its amount. Row clicks pass the reward to FriendsLookListener. setAncestralRecyclerCenterHor
 * computes side padding that centers a run of fixed-width items on the screen.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.RewardListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Task_Details_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, cleared and refilled by setData. The reward objects are shared with
     * the caller.
     */
    private List<RewardListBean> rewardListBeanList = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private OnItemSelectedListener listener;
    public Adapter_Task_Details_List(Context context) {
        this.mContext = context;
    }

    public void setData(List<RewardListBean> entity_sign_taskList){
        // Logs the class name and the whole incoming list as JSON on every update.
        LogManager.i(this.getClass().getSimpleName() + "\n" + JSON.toJSONString(entity_sign_taskList));
        if(this.rewardListBeanList ==null){
            this.rewardListBeanList = new ArrayList<>();
        }else{
            this.rewardListBeanList.clear();
        }
        // The list passed in must be non-null, since addAll is called on it directly.
        this.rewardListBeanList.addAll(entity_sign_taskList);
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_task_details_item,parent,false);
            return new Adapter_Task_Details_List.ViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view,parent,false);
            return new Adapter_Task_Details_List.FooterViewHolder(view);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_source, final int position) {
        final int viewType = getItemViewType(position);
        if(viewType == TYPE_LISTSHOW) {
            ViewHolder holder = (ViewHolder) holder_source;
            if (null != rewardListBeanList && rewardListBeanList.size() > 0) {
                // A legal URL wins over the type icons. Types 0, 1 and 3 have a bundled fallback.
                // Any other type without a URL has its pending load cleared and shows no image.
                if(StringUtil.isLegalLink(rewardListBeanList.get(position).getUrl())) {
                    Glide.with(mContext)
                            .load(rewardListBeanList.get(position).getUrl())
                            .into(holder.img_fetters_role);
                }else if(rewardListBeanList.get(position).getRewardType()==0){
                    holder.img_fetters_role.setImageResource(R.drawable.icon_money_miaob);
                }else if(rewardListBeanList.get(position).getRewardType()==1){
                    holder.img_fetters_role.setImageResource(R.drawable.store_chongzhi_zuanshi);
                }else if(rewardListBeanList.get(position).getRewardType()==3){
                    holder.img_fetters_role.setImageResource(R.drawable.mission_power_cron);

                }else{
                    Glide.with(mContext).clear(holder.img_fetters_role);
                    holder.img_fetters_role.setImageDrawable(null);
                }
                // The label follows the reward type alone, even when a URL image is shown. Type 0
                // is V币, 1 is 蓝钻 and 3 is AI电量, and any other type shows its prop name or hides
                // the label. Each branch sets visibility, so a recycled view never keeps a stale
                // state. INVISIBLE keeps the label's space in the layout.
                switch (rewardListBeanList.get(position).getRewardType()){
                    case 0:
                        holder.img_fetters_rewardName.setVisibility(View.VISIBLE);
                        holder.img_fetters_rewardName.setText("V币");
                        break;
                    case 1:
                        holder.img_fetters_rewardName.setVisibility(View.VISIBLE);
                        holder.img_fetters_rewardName.setText("蓝钻");
                        break;
                    case 3:
                        holder.img_fetters_rewardName.setVisibility(View.VISIBLE);
                        holder.img_fetters_rewardName.setText("AI电量");
                        break;
                    default:
                        if(StringUtil.isNotBlank(rewardListBeanList.get(position).getPropName())){
                            holder.img_fetters_rewardName.setVisibility(View.VISIBLE);
                            holder.img_fetters_rewardName.setText(rewardListBeanList.get(position).getPropName());

                        }else{
                            holder.img_fetters_rewardName.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                // The amount is written for every type, and appending an empty string turns it
                // into text, so 5 becomes "5".
                holder.tv_prop_number.setText(rewardListBeanList.get(position).getCapitalNum()+"");

                // The listener is read at click time; with none set, the click does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != mFriendsLookListener) {
                            mFriendsLookListener.onLookClick(rewardListBeanList.get(position));
                        }
                    }
                });
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder_source;
        }
    }

    @Override
    public int getItemCount() {
        return null!= rewardListBeanList && rewardListBeanList.size()>0 ? rewardListBeanList.size():0;
    }


    FriendsLookListener mFriendsLookListener;
    public interface FriendsLookListener {
        public void onLookClick(Object object);
    }
    public void setFriendsLookListener(FriendsLookListener mFriendsLookListener) {
        this.mFriendsLookListener = mFriendsLookListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_fetters_role;
        private final AppCompatTextView tv_prop_number;
        private final AppCompatTextView img_fetters_rewardName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            tv_prop_number = itemView.findViewById(R.id.tv_prop_number);
            img_fetters_rewardName = itemView.findViewById(R.id.img_fetters_rewardName);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    //根据recyclerView的个数，设置该recycleview居中,需要提前设置item的固定大小
    private void setAncestralRecyclerCenterHor(int dataListSize, int itemWith, View rlTaskDetailsBg) {
        //recyclerview左右移动的间距
        int otherDistance = DisplayUtil.dip2px(mContext, 4);
        //屏幕的宽度
        int screenWidth = PlayerUtils.getScreenWidth(mContext, true);
        //一共需要移动的距离
        int all = screenWidth - (itemWith + otherDistance) * dataListSize;
        // all is the screen width left over after each item plus one gap per item. Example: a 1080
        // px screen, 200 px items, a 12 px gap and three items leave 1080 - 212 * 3 = 444.
        // itemWith must already be the fixed item width in pixels.
        if (all > 0) {
            //recycler向右移动的距离
            int toRight = (all - otherDistance) / 2;
            //recycler向左移动的距离
            int toLeft = all / 2;
            // toRight goes in as the left padding and toLeft as the right padding. In the example
            // that gives 216 on the left, since (444 - 12) / 2 = 216, and 222 on the right.
            rlTaskDetailsBg.setPadding(toRight, 0, toLeft, 0);
        } else {
            // When the items fill or overflow the width, padding goes back to zero, undoing any
            // earlier centering.
            rlTaskDetailsBg.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a list row, so onCreateViewHolder always inflates the item layout.
        return TYPE_LISTSHOW;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows shift.
        return position;
    }
}
