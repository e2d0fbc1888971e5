/*
 * Shows task rows in a RecyclerView. setData copies the caller's list into the adapter's own list
 * and rebinds, and each bind shows a button, a progress bar or a nested reward list, chosen by the
 * task's bizStatus. Taps on the row or on its reward list go to the listener's onItemSelected.
 * Taps on the action button or the progress bar go to onClickSelected. Both pass the position
 * captured at bind time, the task's bizStatus and the task itself, and each handler reads the
 * listener field when it fires, so the listener can be set or replaced at any time.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.ui.view.Progress_SimpleTextProgress;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Task_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;//上下文

    /**
     * Null until setSelectedListener is called; every click handler checks it first, so taps
     * before then are dropped.
     */
    private OnItemSelectedListener listener = null;//事件回调

    //主界面list
    private List<Entity_Task> taskArrayList = new ArrayList<>();

    public Adapter_Task_Item(Context context) {
        mCtx = context;
    }

    //设置数据更新
    public void setData(List<Entity_Task> entity_taskList) {
        if (taskArrayList == null) {
            taskArrayList = new ArrayList<>();
        } else {
            taskArrayList.clear();
        }
        // A null argument leaves the list empty, so the adapter reports zero rows.
        if (entity_taskList != null) {
            taskArrayList.addAll(entity_taskList);
        }

        notifyDataSetChanged();
    }

    //设置点击事件
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * 删除某个Item
     *
     * @param position
     */
    public void removeData(int position) {
        // The position must be in range, since List.remove throws IndexOutOfBoundsException
        // otherwise. The full notifyDataSetChanged after the removal rebinds every row, which
        // matters because each click handler holds the position it was bound with; without it,
        // rows below the removed one would report a position one too high.
        taskArrayList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_task_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (taskArrayList != null && taskArrayList.size() > 0) {
            dealWithViewHolder(holder, position, taskArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (taskArrayList != null && taskArrayList.size() > 0) {
            return taskArrayList.size();
        }
        return 0;
    }

    //->数据相关
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Task entity) {
        // Only holders of this adapter's own ViewHolder type are bound; any other holder is left
        // untouched.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (entity != null) {
                //右边引导
                if (entity.getRewardList().size() > 2) {
                    holder.img_right.setVisibility(View.VISIBLE);
                } else {
                    holder.img_right.setVisibility(View.GONE);
                }
                //标题内容
                holder.adaItem_taskItem_taskName.setText(entity.getDetail());
                // Each bizStatus branch sets the visibility of the button, the unread marker and
                // the progress bar itself, because holders are recycled and would otherwise keep
                // the previous task's state.
                if (entity.getBizStatus() == 0) {//未完成
                    holder.adaItem_taskItem_progress.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setVisibility(View.VISIBLE);

                    holder.tv_task_unread.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setBackgroundResource(R.drawable.bg_item_radio_272e36);
                    holder.adaItem_taskItem_btn.setTextColor(ContextCompat.getColor(mCtx, R.color.default_color_white));
                    holder.adaItem_taskItem_btn.setText("去完成");
                } else if (entity.getBizStatus() == 200) {//已完成
                    holder.adaItem_taskItem_btn.setVisibility(View.VISIBLE);
                    holder.tv_task_unread.setVisibility(View.VISIBLE);
                    holder.adaItem_taskItem_progress.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setBackgroundResource(R.drawable.res_themebtn_enable);
                    holder.adaItem_taskItem_btn.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                    holder.adaItem_taskItem_btn.setText("领取");
                } else if (entity.getBizStatus() == 100) {//显示进度
                    holder.adaItem_taskItem_btn.setVisibility(View.GONE);
                    holder.tv_task_unread.setVisibility(View.GONE);
                    holder.adaItem_taskItem_progress.setVisibility(View.VISIBLE);
                    //百分比
                    BigDecimal bd = new BigDecimal(entity.getMissionCount() > 0 ? entity.getMissionCount() : 1)
                            .divide(new BigDecimal(entity.getMissionValue()), 4, RoundingMode.CEILING)
                            .multiply(new BigDecimal(100));
                    // The percent is count over target to four decimals rounded up, times 100,
                    // then truncated: count 1 of 3 gives 0.3334, then 33.34, shown as 33. A count
                    // of 0 or less is treated as 1 here and in the label, so a task in progress
                    // never shows 0. The target must be nonzero, since BigDecimal.divide throws
                    // ArithmeticException on a zero divisor.
                    int progress = bd.intValue();
                    String progressMsg;
                    // Label such as "1/3", built from the same clamped count as the percentage.
                    progressMsg = (entity.getMissionCount() > 0 ? entity.getMissionCount() : 1) + "/" + entity.getMissionValue();
                    holder.adaItem_taskItem_progress.setProgressContent(progress, progressMsg);
                }
                //数据列表
                Adapter_Reward_List list = new Adapter_Reward_List(mCtx);
                holder.rec_reward_list.setAdapter(list);
                list.setData(entity.getRewardList());
                //事件->领取、去完成
                holder.adaItem_taskItem_btn.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickSelected(position, entity.getBizStatus(), entity);
                    }
                });
                //事件->点击进度条
                holder.adaItem_taskItem_progress.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickSelected(position, entity.getBizStatus(), entity);
                    }
                });
                //事件->点击list
                holder.ll_item_click.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemSelected(position, entity.getBizStatus(), entity);
                    }
                });
                // Returning false on every event leaves the touch to the nested list, so it still
                // scrolls. Only ACTION_UP reports a row selection, so a tap on the rewards acts
                // like a tap on the row.
                holder.rec_reward_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() != MotionEvent.ACTION_UP){
                            return false;
                        }

                        if (listener != null) {
                            listener.onItemSelected(position, entity.getBizStatus(), entity);
                        }
                        return false;
                    }
                });


            }

        }
    }

    //设置某布局是否可见
    public void setVisibility(boolean visibility, LinearLayout itemView) {
        // The cast needs itemView to be a row root whose layout params come from a RecyclerView,
        // or a ClassCastException follows. Hiding sets both sizes to 0 as well as GONE so the row
        // takes no space; showing restores full width and wrapped height.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(param);
    }

    //==========================================布局================================================
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_item_click;//点击区域
        private final AppCompatImageView img_right;//右边引导
        private final LinearLayout adaItem_taskItem;//模块Item
        private final AppCompatTextView adaItem_taskItem_taskName;//标题
        private final Progress_SimpleTextProgress adaItem_taskItem_progress;//模块Item 进度
        private final AppCompatTextView adaItem_taskItem_btn;//任务领取.去完成
        private final RecyclerView rec_reward_list;//物品奖励
        private final AppCompatTextView tv_task_unread;//小红点

        /**
         * Each child is found once when the holder is created and reused on every bind; every id
         * must exist in adapter_task_item or its field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_taskItem = itemView.findViewById(R.id.adaItem_taskItem);
            adaItem_taskItem_taskName = itemView.findViewById(R.id.adaItem_taskItem_taskName);
            adaItem_taskItem_progress = itemView.findViewById(R.id.adaItem_taskItem_progress);
            adaItem_taskItem_btn = itemView.findViewById(R.id.adaItem_taskItem_btn);
            rec_reward_list = itemView.findViewById(R.id.rec_reward_list);
            tv_task_unread = itemView.findViewById(R.id.tv_task_unread);
            ll_item_click = itemView.findViewById(R.id.ll_item_click);
            img_right = itemView.findViewById(R.id.img_right);
        }
    }

    //==========================================事件接口============================================
    //点击事件
    public interface OnItemSelectedListener {
        //点击列表项
        boolean onItemSelected(final int position,  //位置
                               final int bizStatus,   //任务状态
                               final Object entity);  //任务实体

        //点击按钮或进度
        boolean onClickSelected(final int position,  //位置
                                final int code,   //任务状态
                                final Object entity);  //任务实体
    }

}
