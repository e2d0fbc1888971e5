/*
 * Shows the prizes of one map task as a list of cover images, each with a prize count. setData
 * copies the prizes and stores a finish flag; the flag value 3 draws every item at half opacity.
 * Glide loads each cover, and a blank cover falls back to the default head icon. A click on an
 * item reports its position, the fixed dataType 2 and the prize object to the listener set through
 * setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.ui.modelling.view.Ai_StrokeTaskTextView;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *******************************************************************
 * @文件名称 : Adapter_MapTaskReward
 * @文件描述 : 地图任务的奖励
 *******************************************************************
 */
public class Adapter_MapTaskReward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<AvatarAiWorldTaskPrizeGResponse> list = new ArrayList<>();
    /**
     * Only the value 3 changes rendering (items drawn at 0.5 alpha); every other value draws them
     * fully opaque.
     */
    private int isTaskFinish;

    public Adapter_MapTaskReward(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<AvatarAiWorldTaskPrizeGResponse> bean, int isTaskFinish) {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Unlike the other adapters here, an empty list is copied the same way as a non-empty one;
        // the result is the same empty list.
        if (bean != null) {
            list.addAll(bean);
        }
        this.isTaskFinish = isTaskFinish;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_task_reward, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldTaskPrizeGResponse person) {
        if (mHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) mHolder;
            // A null prize leaves the row unbound, so a recycled holder keeps the previous prize's
            // image and count.
            if (null == mHolder || person == null) {
                return;
            }
            holder.dialog_item_tv_rewardNumber.setColor(R.color.black);
            // Both the image and the count are set on every bind in either branch, so a recycled
            // holder never keeps the dimmed state from a finished task.
            if (isTaskFinish == 3) {
                holder.dialog_item_crv_reward.setAlpha(0.5f);
                holder.dialog_item_tv_rewardNumber.setAlpha(0.5f);
            } else {
                holder.dialog_item_crv_reward.setAlpha(1f);
                holder.dialog_item_tv_rewardNumber.setAlpha(1f);
            }
            // The same default icon is used as the placeholder while loading and on load failure.
            if (StringUtil.isNotBlank(person.getCover())){
                Glide.with(mCtx).load(person.getCover())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.dialog_item_crv_reward);
            } else {
                // Clearing cancels any Glide request still pending on this recycled view, so a
                // late image from an earlier prize cannot replace the default icon.
                Glide.with(mCtx).clear(holder.dialog_item_crv_reward);
                holder.dialog_item_crv_reward.setImageResource(R.drawable.icon_default_headicon);
            }
            holder.dialog_item_tv_rewardNumber.setText(person.getPrizeNum()+"");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The 2 is a fixed dataType for every reward click; the caller in
                        // Adapter_MapTask discards it.
                        listener.onItemSelected(position, 2,person, true);
                    }
                }
            });
        }

    }


    public interface OnItemFocusListener {

        boolean onItemSelected(final int position, final int dataType, final Object person, boolean isOnFocus);
    }


    /**
     * When no listener is set, item clicks are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View_CustomRoundHeadView dialog_item_crv_reward;
        private Ai_StrokeTaskTextView dialog_item_tv_rewardNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_crv_reward = itemView.findViewById(R.id.dialog_item_crv_reward);
            dialog_item_tv_rewardNumber = itemView.findViewById(R.id.dialog_item_tv_rewardNumber);
        }
    }
}
