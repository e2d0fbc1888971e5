/*
 * Shows a list of missions in a RecyclerView, one card per Entity_AvatarMission with its title,
 * detail, finish progress, reward and an action area chosen by the mission's status. Callers fill
 * it through setData, which replaces the adapter's own list and rebinds all rows, and getItemCount
 * and onBindViewHolder read that same list. Each bind fills a row from one mission and attaches a
 * click listener on the whole row. That listener reports the position and mission to the callback
 * set through setSelectedListener, if one is set.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarMission;
import com.calnonor.app.ui.modelling.view.StrokeTaskProgressTextView;
import com.calnonor.app.ui.modelling.view.StrokeTaskTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Adapter_Training_PlanTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Backing list owned by the adapter; setData copies the caller's items into it, so later adds
     * or removes on the caller's list do not show until setData runs again.
     */
    private List<Entity_AvatarMission> list = new ArrayList<>();

    /**
     * Clears and refills the owned list, then asks RecyclerView to rebind everything; a null
     * argument leaves the list empty, so the view shows no rows.
     */
    public void setData(List<Entity_AvatarMission> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    public Adapter_Training_PlanTask(Context context) {
        mCtx = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from it, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_training_plan_task, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports zero for an empty list, so RecyclerView does not ask to bind in
        // that case; this guard only repeats that rule.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_AvatarMission person) {

        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Alpha 178 on the 0 to 255 scale leaves the card background about 70% opaque.
                holder.cl_item_task_bg.getBackground().setAlpha(178);

                holder.tv_item_task_title.setText(person.getMissionName());
                holder.tv_item_introduce.setText(person.getMissionDetail());
                // Max is set before progress so the finish count is clamped against this mission's
                // total and not a bound left from a recycled row; for example 3 of 5 gives a bar
                // at 60% and the label "3/5".
                holder.progress_task_progress.setMax(person.getMissionCount());
                holder.progress_task_progress.setProgress(person.getFinishCount());
                holder.tv_item_progress.setText(person.getFinishCount() + "/" + person.getMissionCount());
                // Appending an empty string turns the number into text; an int passed straight to
                // setText would be read as a string resource id.
                holder.tv_item_rewardNum.setText( person.getRewardNum() + "");
                //按任务状态切换按钮：100 去完成，200 领取，300 已领取
                if (person.getBizStatus() == 100) {
                    // Statuses 100 and 200 set both views' visibility, so a row recycled from a
                    // status 300 mission shows the action button again.
                    holder.tv_item_task_Received.setVisibility(View.GONE);
                    holder.rl_click_bg.setVisibility(View.VISIBLE);
                    holder.rl_click_bg.setBackgroundResource(R.drawable.task_to_complete);
                    holder.tv_item_click.setText("去完成");
                } else if (person.getBizStatus() == 200) {
                    holder.tv_item_task_Received.setVisibility(View.GONE);
                    holder.rl_click_bg.setVisibility(View.VISIBLE);
                    holder.rl_click_bg.setBackgroundResource(R.drawable.task_to_receive);
                    holder.tv_item_click.setText("领取");
                } else if (person.getBizStatus() == 300) {
                    // Status 300 uses INVISIBLE rather than GONE, so the action area keeps its
                    // space in the layout while the received label shows. A status outside 100,
                    // 200 and 300 changes neither view, so the row keeps whatever visibility it
                    // last had.
                    holder.rl_click_bg.setVisibility(View.INVISIBLE);
                    holder.tv_item_task_Received.setVisibility(View.VISIBLE);
                }


                // The listener field is read at click time, but the position is the one captured
                // at this bind; each rebind replaces the click listener. The focus flag passed is
                // always true and the return value is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, person, true);
                        }
                    }
                });
            }
        }
    }


    /**
     * Null until setSelectedListener is called; row clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Click callback taking the list position, the bound mission as an Object and a focus flag;
     * this adapter never uses the returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean onFocus);
    }

    /**
     * Finds each child view once when the row is created, so later binds reuse the references
     * instead of searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item_task_bg;//全部背景
        private final StrokeTaskTextView tv_item_click;//去完成或者领取
        private final AppCompatTextView tv_item_task_title;//标题
        private final AppCompatTextView tv_item_introduce;//介绍
        private final AppCompatTextView tv_item_rewardNum;//积分数量
        private final ProgressBar progress_task_progress;//进度条
        private final StrokeTaskProgressTextView tv_item_progress;//进度 x/x
        private final AppCompatTextView tv_item_task_Received;//任务已领取
        private final RelativeLayout rl_click_bg;    //点击背景

        public ViewHolder(View v) {
            super(v);
            this.cl_item_task_bg = v.findViewById(R.id.cl_item_task_bg);
            this.tv_item_click = v.findViewById(R.id.tv_item_click);
            this.tv_item_task_title = v.findViewById(R.id.tv_item_task_title);
            this.tv_item_introduce = v.findViewById(R.id.tv_item_introduce);
            this.tv_item_rewardNum = v.findViewById(R.id.tv_item_rewardNum);
            this.progress_task_progress = v.findViewById(R.id.progress_task_progress);
            this.tv_item_progress = v.findViewById(R.id.tv_item_progress);
            this.tv_item_task_Received = v.findViewById(R.id.tv_item_task_Received);
            this.rl_click_bg = v.findViewById(R.id.rl_click_bg);
        }
    }

}
