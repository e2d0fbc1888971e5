/*
 * Renders a list of map tasks in a RecyclerView. Each row shows a title, a description, a status
 * badge (image plus text) and a nested prize list that is filled by Adapter_MapTaskReward. setData
 * replaces the backing list and refreshes the whole view. onBindViewHolder passes each task to
 * dealWithViewHolder, which chooses the badge from the lock flag and bizStatus. Row clicks and
 * prize clicks both go to the one OnItemFocusListener set through setSelectedListener. The
 * listener is read when the click happens, so it can be set before or after binding.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *******************************************************************
 * @文件名称 : Adapter_MapTask
 * @文件描述 : 用于地图的任务
 *******************************************************************
 */
public class Adapter_MapTask extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter; setData copies the caller's elements into it, so later
     * changes to the caller's list are not seen until setData is called again.
     */
    private List<AiWorldTaskGameResponse> list = new ArrayList<>();

    public Adapter_MapTask(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null or empty argument leaves the list empty, so getItemCount returns 0 and no rows are
     * shown.
     */
    public void setData(List<AiWorldTaskGameResponse> bean) {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException when position is not between 0 and size-1.
     * The full refresh after notifyItemRemoved rebinds every row, so click listeners that captured
     * positions at bind time are rebuilt with the shifted indices.
     */
    public void  removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_task, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentHolder.
        if (list != null && list.size() > 0) {
            final ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView dialog_item_img_Task_click;
        private AppCompatTextView dialog_item_illustrate;
        private AppCompatTextView dialog_item_tv_taskTitle;
        private RecyclerView dialog_rec_TaskTaskRewardList;
        private AppCompatTextView dialog_item_tv_Task_clickContent;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_tv_taskTitle =  itemView.findViewById(R.id.dialog_item_tv_taskTitle);
            dialog_item_illustrate = itemView.findViewById(R.id.dialog_item_illustrate);
            dialog_item_tv_Task_clickContent = itemView.findViewById(R.id.dialog_item_tv_Task_clickContent);
            dialog_item_img_Task_click = itemView.findViewById(R.id.dialog_item_img_Task_click);
            dialog_rec_TaskTaskRewardList = itemView.findViewById(R.id.dialog_rec_TaskTaskRewardList);
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, int position, final AiWorldTaskGameResponse person) {
        if (null == mHolder) {
            return;
        }
        if (person != null) {
            mHolder.dialog_item_tv_taskTitle.setText(person.getTaskName());
            mHolder.dialog_item_illustrate.setText(person.getDescription());

            // The lock flag is checked before bizStatus. For example, a task with isLock 1 and
            // bizStatus 1 shows the locked badge, not the reward one.
            if (person.getIsLock() == 1){//未解锁
                mHolder.dialog_item_img_Task_click.setImageResource(R.drawable.task_receive_lock_bg);
                mHolder.dialog_item_tv_Task_clickContent.setText("未解锁");
            } else {

                // bizStatus values other than 0, 1 and 2 set neither image nor text, so a recycled
                // holder keeps the badge from its previous task.
                if (person.getBizStatus() == 0) {//前往
                    mHolder.dialog_item_img_Task_click.setImageResource(R.drawable.task_receive_incomplete_bg);
                    mHolder.dialog_item_tv_Task_clickContent.setText("前往");
                } else if (person.getBizStatus() == 1) {//领取奖励
                    mHolder.dialog_item_img_Task_click.setImageResource(R.drawable.task_receive_reward_bg);
                    mHolder.dialog_item_tv_Task_clickContent.setText("领取奖励");
                } else if (person.getBizStatus() == 2) {//已领取
                    // Status 2 reuses the same background as status 1; only the text tells them
                    // apart.
                    mHolder.dialog_item_img_Task_click.setImageResource(R.drawable.task_receive_reward_bg);
                    mHolder.dialog_item_tv_Task_clickContent.setText("已领取");
                }
            }
            if (person.getPrizeList() != null && person.getPrizeList().size() > 0){
                // A fresh reward adapter is built on every bind. Passing 0 as the finish flag
                // means prizes here always draw at full alpha, because only the value 3 dims them.
                Adapter_MapTaskReward rewardAdapter = new Adapter_MapTaskReward(mCtx);
                mHolder.dialog_rec_TaskTaskRewardList.setAdapter(rewardAdapter);
                rewardAdapter.setData(person.getPrizeList(), 0);
                // The nested click's dataType is dropped and isOnFocus is always passed as true.
                // The return value is not used by Adapter_MapTaskReward's click handler.
                rewardAdapter.setSelectedListener(new Adapter_MapTaskReward.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int position, int dataType, Object person, boolean isOnFocus) {
                        if (listener != null) {
                            listener.onItemRewardSelected(position, person, true);
                        }
                        return false;
                    }
                });
            } else {
                // Clearing the adapter stops a recycled holder from still showing the previous
                // task's prizes.
                mHolder.dialog_rec_TaskTaskRewardList.setAdapter(null);
            }


            // position is captured at bind time; removeData's full refresh is what keeps it
            // current after a removal.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, true);
                    }
                }
            });
        }
    }




    /**
     * When no listener is set, row and prize clicks are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * The boolean results of both callbacks are ignored by this adapter.
     */
    public interface OnItemFocusListener {


        boolean onItemRewardSelected(int position, Object person, boolean isOnFocus);

        boolean onItemCheckSelected(int position,  Object person, boolean isOnFocus);
    }
}
