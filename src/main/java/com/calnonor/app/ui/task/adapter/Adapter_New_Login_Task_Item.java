/*
 * Binds task rows for a RecyclerView, each with a name, a nested reward list and an action area
 * chosen by the task's status code. setData replaces the rows and sets a flag that, when true,
 * caps the view at three rows and adds a more control to the last one. Rows report taps through
 * OnItemSelectedListener: the button and progress bar call onClickSelected, the row body and
 * reward list call onItemSelected, and the more control hands the full list to onItemMore.
 * Callbacks carry the position captured at bind time, so every list change must trigger a rebind.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.ui.view.Progress_SimpleTextProgress;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Login_Task_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the full task list. getItemCount may show only part of it, while onItemMore always
     * receives all of it.
     */
    private List<Entity_Task> taskArrayList = new ArrayList<>();
    private OnItemSelectedListener listener = null;
    private BaseViewHolder mBaseViewHolder;
    private final Context mCtx;
    /**
     * When true, the view shows at most the first three tasks and the last shown row gets the more
     * control.
     */
    private boolean isAllData;

    public Adapter_New_Login_Task_Item(Context context) {
        this.mCtx = context;
    }

    /**
     * The incoming items are copied into the adapter's own list, so later changes to the caller's
     * list only reach the view on the next setData. A null list leaves the adapter empty.
     */
    public void setData(List<Entity_Task> entity_taskList, boolean isAllData) {
        this.isAllData = isAllData;
        if (null == taskArrayList) {
            taskArrayList = new ArrayList<>();
        } else {
            taskArrayList.clear();
        }
        if (entity_taskList != null) {
            taskArrayList.addAll(entity_taskList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * position must be a valid index into the full list, or remove throws. The full refresh after
     * notifyItemRemoved rebinds every row, which updates the positions captured by the click
     * listeners and the connectors that depend on the row count.
     */
    public void removeData(int position) {
        taskArrayList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView =  LayoutInflater.from(mCtx).inflate(R.layout.adapter_new_login_task_item,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (taskArrayList != null && taskArrayList.size() > 0) {
            dealWithViewHolder(holder, position, taskArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With isAllData and five tasks this returns 3, and without the flag it returns 5. With
        // isAllData and two tasks it returns 2, so the cap only applies from three tasks upward.
        if (taskArrayList.size() > 2 && isAllData) {
            return 3;
        }
        return taskArrayList != null && taskArrayList.size() > 0 ? taskArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Task entity) {

        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (entity != null) {

                // The first row hides its upper connector and the last visible row (counted by
                // getItemCount, not the list size) hides its lower one, so the line only runs
                // between rows.
                if (position == 0) {
                    holder.view_top.setVisibility(View.INVISIBLE);
                } else {
                    holder.view_top.setVisibility(View.VISIBLE);
                }
                if (position == getItemCount() - 1) {
                    holder.view_bottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.view_bottom.setVisibility(View.VISIBLE);
                }

                // The arrow appears from three rewards on, the point at which the nested reward
                // list, which shows at most three, is full.
                if (entity.getRewardList().size() > 2) {
                    holder.img_right.setVisibility(View.VISIBLE);
                } else {
                    holder.img_right.setVisibility(View.GONE);
                }

                // Only the last visible row carries the more control, and only in capped mode. In
                // every other case it is hidden, which also resets recycled rows that showed it
                // before.
                if (position == getItemCount() - 1 && isAllData) {
                    holder.rl_longin_task_more.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_longin_task_more.setVisibility(View.GONE);
                }


                //任務名稱
                holder.adaItem_taskItem_taskName.setText(entity.getDetail());

                //任務獎勵

                Adapter_Reward_List adapter_reward_list = new Adapter_Reward_List(mCtx);
                // Each bind creates a new reward adapter, so a recycled row never shows the
                // previous task's rewards.
                holder.rec_reward_list.setAdapter(adapter_reward_list);
                adapter_reward_list.setData(entity.getRewardList());


                // The status code drives the action area: 0 shows a dark button with white text,
                // 200 shows a theme-colored claim button plus the unread marker, and 100 hides the
                // button and shows progress. Any other code leaves the visibility and text from
                // whatever task this recycled row showed last.
                if (entity.getBizStatus() == 0) {
                    //任務按鈕 ---- 0：去完成  200：領取  100：進度中
                    holder.adaItem_taskItem_progress.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setVisibility(View.VISIBLE);
                    holder.tv_task_unread.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setBackgroundResource(R.drawable.bg_item_radio_272e36);
                    holder.adaItem_taskItem_btn.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_white));
                    holder.adaItem_taskItem_btn.setText("去完成");


                } else if (entity.getBizStatus() == 200) {
                    //領取獎勵
                    holder.adaItem_taskItem_btn.setVisibility(View.VISIBLE);
                    holder.tv_task_unread.setVisibility(View.VISIBLE);
                    holder.adaItem_taskItem_progress.setVisibility(View.GONE);
                    holder.adaItem_taskItem_btn.setBackgroundResource(R.drawable.res_themebtn_enable);
                    holder.adaItem_taskItem_btn.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_272E36));
                    holder.adaItem_taskItem_btn.setText("领取");


                } else if (entity.getBizStatus() == 100) {
                    //這裡需要計算任務進度
                    holder.adaItem_taskItem_btn.setVisibility(View.GONE);
                    holder.tv_task_unread.setVisibility(View.GONE);
                    holder.adaItem_taskItem_progress.setVisibility(View.VISIBLE);
                    // A mission count of zero or less is shown as 1, in both the bar and the
                    // label, and missionValue is the divisor, so it must be nonzero. Example: a
                    // count of 3 with a value of 7 gives 3/7, rounded up at four places to 0.4286;
                    // times 100 that is 42.86, and intValue truncates it to 42, with the label
                    // 3/7.
                    BigDecimal bigDleCurReadCount = new BigDecimal(entity.getMissionCount() > 0 ? entity.getMissionCount() : 1);
                    BigDecimal bigDleTotalChapter = new BigDecimal(entity.getMissionValue());
                    BigDecimal bigDleCurProgressRate = bigDleCurReadCount.divide(bigDleTotalChapter, 4, RoundingMode.CEILING).multiply(new BigDecimal(100));
                    holder.adaItem_taskItem_progress.setProgressContent(bigDleCurProgressRate.intValue(), (entity.getMissionCount() > 0 ? entity.getMissionCount() : 1) + "/" + entity.getMissionValue());
                }

                // The listener field is read at click time, so a listener set after binding still
                // gets clicks, and the status is read from the entity at that moment too.
                holder.adaItem_taskItem_btn.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClickSelected(position, entity.getBizStatus(), entity);
                    }
                });
                holder.adaItem_taskItem_progress.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClickSelected(position, entity.getBizStatus(), entity);
                    }
                });
                holder.ll_item_click.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onItemSelected(position, entity.getBizStatus(), entity);
                    }
                });

                // Passes the whole list, not only the rows shown, so the receiver can show the
                // tasks hidden by the cap.
                holder.tv_longin_task_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemMore(taskArrayList);
                        }
                    }
                });

                // Any finger lift on the reward list, including one that ends a scroll, reports an
                // item selection with status 0, whatever the task's real status. Returning false
                // leaves the event to the RecyclerView, so it can still scroll.
                holder.rec_reward_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_UP){
                            if (listener != null) {
                                listener.onItemSelected(position, 0, entity);
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView adaItem_taskItem_taskName;//任務的名稱
        private final Progress_SimpleTextProgress adaItem_taskItem_progress;//任務的進度
        private final AppCompatTextView adaItem_taskItem_btn;//任務的按鈕 ---- 0：去完成  200：領取  100：進度中
        private final RecyclerView rec_reward_list;
        private final LinearLayout ll_item_click;
        private final AppCompatTextView tv_task_unread;
        private final AppCompatImageView img_right;
        private final View view_top;
        private final View view_bottom;
        private final View view_software;
        private final AppCompatTextView tv_longin_task_more;
        private final RelativeLayout rl_longin_task_more;

        /**
         * Looks up each row view once, when the holder is created. The ids must exist in
         * adapter_new_login_task_item, or the fields stay null and binding throws on them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_taskItem_taskName = itemView.findViewById(R.id.adaItem_taskItem_taskName);
            adaItem_taskItem_progress = itemView.findViewById(R.id.adaItem_taskItem_progress);
            adaItem_taskItem_btn = itemView.findViewById(R.id.adaItem_taskItem_btn);
            rec_reward_list = itemView.findViewById(R.id.rec_reward_list);
            tv_task_unread = itemView.findViewById(R.id.tv_task_unread);
            ll_item_click = itemView.findViewById(R.id.ll_item_click);
            img_right = itemView.findViewById(R.id.img_right);
            view_top = itemView.findViewById(R.id.view_top);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_software = itemView.findViewById(R.id.view_software);
            tv_longin_task_more = itemView.findViewById(R.id.tv_longin_task_more);
            rl_longin_task_more = itemView.findViewById(R.id.rl_longin_task_more);

        }
    }

    /**
     * Collapses a row to zero size and GONE, or restores it to full width and wrapped height. The
     * view's layout params must be RecyclerView.LayoutParams, which means it must be a direct
     * child of a RecyclerView, or the cast throws.
     */
    public void setVisibility(boolean isVisible, LinearLayout itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (isVisible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            itemView.setVisibility(View.GONE);
        }

        itemView.setLayoutParams(params);
    }

    /**
     * Callbacks receive the position from bind time, the status code and the Entity_Task as an
     * Object. The adapter ignores the boolean each callback returns.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(final int itemPosition, final int status, final Object obj);
        boolean onClickSelected(final int itemPosition, final int status, final Object obj);
        boolean onItemMore(List<Entity_Task> taskArrayList);
    }
}
