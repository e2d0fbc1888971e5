/*
 * Shows a role's events as cards in a RecyclerView and always ends the list with one extra card
 * that carries an urge button. setData copies the events, takes a time snapshot and appends a
 * placeholder marked with setLast(true). dealWithViewHolder then branches on isLast. The
 * placeholder hides the event parts and wires the urge button to onItemUrgeSelected. A real event
 * shows its name, cover, a read or unread badge, a "new" label and a lock notice, and a tap on the
 * row goes to onItemSelected.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_WorldRoleEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_SubWorldRoleDetails_Event extends RecyclerView.Adapter<Adapter_SubWorldRoleDetails_Event.ViewHolder> {
    private final Context mCtx;
    private List<Entity_Sub_WorldRoleEvent> ipList = null;
    private IpOnItemSelectedListener listener = null;
    /**
     * Snapshot time in milliseconds from setData, used to decide whether an unread event is recent
     * enough to carry the "new" label.
     */
    private long cur_Time;

    public Adapter_SubWorldRoleDetails_Event(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Null or empty input still gives one row, the placeholder. For example, 3 events give 4 rows,
     * and position 3 is the urge card.
     */
    public void setData(List<Entity_Sub_WorldRoleEvent> entity_ipList) {
        cur_Time = new Date().getTime();
        if (ipList == null)
            this.ipList = new ArrayList<>();
        else
            ipList.clear();
        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        // trailing placeholder item shown as the "urge update" card
        Entity_Sub_WorldRoleEvent event_urge = new Entity_Sub_WorldRoleEvent();
        // The isLast flag is the only thing that tells the placeholder apart from a real event
        // when it is bound.
        event_urge.setLast(true);
        ipList.add(event_urge);
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_sub_world_role_details_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the appended placeholder, so after any setData call it is at least 1.
        return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Sub_WorldRoleEvent event_active) {
        if (event_active != null) {
            try {

                // Every view toggled in one branch is also set in the other, because holders are
                // recycled between placeholder and event rows.
                if (event_active.isLast()) {
                    viewHolder.cl_item_urge_change.setVisibility(View.VISIBLE);

                    viewHolder.tv_item_eventType.setVisibility(View.INVISIBLE);
                    viewHolder.cl_item_bottom.setVisibility(View.INVISIBLE);
                    viewHolder.item_tv_new_label.setVisibility(View.GONE);

                    viewHolder.cl_item_lock.setVisibility(View.GONE);

                    // The alpha works out to (int)(255 * 0.7f) = (int)178.5 = 178, about 70%
                    // opacity.
                    viewHolder.cl_item_urge_change.getBackground().setAlpha((int) (255 * 0.7f));
                    // Clearing the pending Glide request first stops an earlier cover load for
                    // this recycled view from finishing later and replacing the static background.
                    Glide.with(mCtx).clear(viewHolder.img_item_event_cover);
                    viewHolder.img_item_event_cover.setImageResource(R.drawable.bg_radio_8586b9_2dp);
                    // Removing the row click listener means a holder that last showed an event no
                    // longer reports that event when it shows the placeholder.
                    viewHolder.itemView.setOnClickListener(null);

                    // The placeholder's own lock flag is passed, whatever value it has on a newly
                    // built entity.
                    viewHolder.tv_urge_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onItemUrgeSelected(position, event_active, event_active.getLockFlag());
                        }
                    });

                } else {
                    // The urge card is hidden again and the event views shown, undoing a previous
                    // placeholder bind on this holder.
                    viewHolder.cl_item_urge_change.setVisibility(View.GONE);

                    viewHolder.tv_item_eventType.setVisibility(View.VISIBLE);
                    viewHolder.cl_item_bottom.setVisibility(View.VISIBLE);
                    viewHolder.tv_item_event_Name.setText(event_active.getEventName());

                    if (event_active.getUnread() == 1) {   //未读
                        viewHolder.tv_item_eventType.setText("未读");
                        viewHolder.tv_item_eventType.setBackgroundResource(R.drawable.bg_radio_red_17dp);


                        // The limit is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an
                        // int. An event published 8 days before the snapshot differs by
                        // 691,200,000 and gets no label; one published 6 days before does.
                        if (cur_Time - event_active.getPublishTime() > 7 * 24 * 60 * 60 * 1000) {
                            viewHolder.item_tv_new_label.setVisibility(View.GONE);
                        } else {
                            viewHolder.item_tv_new_label.setVisibility(View.VISIBLE);
                        }


                        // The lock notice appears only for unread events. Flag 2 names the
                        // previous event from getPreEventName(), flag 1 shows a fixed message, and
                        // any other value hides the notice.
                        if (event_active.getLockFlag() == 2) {
                            viewHolder.cl_item_lock.setVisibility(View.VISIBLE);
                            viewHolder.tv_item_lock.setText("完成《" + event_active.getPreEventName() + "》后解锁事件");
                        } else if (event_active.getLockFlag() == 1) {
                            viewHolder.cl_item_lock.setVisibility(View.VISIBLE);
                            viewHolder.tv_item_lock.setText("成为守护解锁事件》");
                        } else {
                            viewHolder.cl_item_lock.setVisibility(View.GONE);
                        }


                    } else {       //已读
                        // Read events never show the lock notice or the "new" label, whatever
                        // their lock flag.
                        viewHolder.cl_item_lock.setVisibility(View.GONE);
                        viewHolder.item_tv_new_label.setVisibility(View.GONE);

                        viewHolder.tv_item_eventType.setBackgroundResource(R.drawable.bg_radio_4c4672_17dp);
                        viewHolder.tv_item_eventType.setText("已完成");
                    }

                    Glide.with(mCtx)
                            .load(event_active.getPlaceBackground())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.img_item_event_cover);

                    // The lock panel background gets the same 178 alpha on every event bind,
                    // whether or not the panel is visible.
                    viewHolder.cl_item_lock.getBackground().setAlpha((int) (255 * 0.7f));
                    // The lock flag is passed to the listener, so the caller can decide what a tap
                    // on a locked event does.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onItemSelected(position, event_active, event_active.getLockFlag());
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_event_Name;
        private final AppCompatImageView img_item_event_cover;
        private final AppCompatTextView tv_item_eventType;
        private final ConstraintLayout cl_item_lock;
        private final AppCompatTextView tv_item_lock;
        private final LinearLayout ll_lock_click;
        private final AppCompatTextView tv_urge_change;

        private final ConstraintLayout cl_item_urge_change;
        private final ConstraintLayout cl_item_bottom;
        private final AppCompatTextView item_tv_new_label;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_event_Name = itemView.findViewById(R.id.tv_item_event_Name);
            img_item_event_cover = itemView.findViewById(R.id.img_item_event_cover);
            tv_item_eventType = itemView.findViewById(R.id.tv_item_eventType);
            cl_item_lock = itemView.findViewById(R.id.cl_item_lock);
            tv_item_lock = itemView.findViewById(R.id.tv_item_lock);
            ll_lock_click = itemView.findViewById(R.id.ll_lock_click);
            tv_urge_change = itemView.findViewById(R.id.tv_urge_change);

            cl_item_urge_change = itemView.findViewById(R.id.cl_item_urge_change);
            cl_item_bottom = itemView.findViewById(R.id.cl_item_bottom);
            item_tv_new_label = itemView.findViewById(R.id.item_tv_new_label);
        }
    }


    public interface IpOnItemSelectedListener {
        /**
         * This adapter ignores the boolean results of both callbacks.
         */
        boolean onItemSelected(final int position, final Object view, int lockFlag);

        boolean onItemUrgeSelected(final int position, final Object view, int lockFlag);
    }
}
