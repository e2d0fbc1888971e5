/*
 * Shows a list of role-detail comments in a RecyclerView, one row per entry with author name,
 * avatar, a relative time, the message text and optional delete and hot markers. setData replaces
 * the backing list and takes a time snapshot. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes each entry to dealWithViewHolder, which fills that row's ViewHolder
 * views. A tap on a row's delete icon goes to the registered IpOnItemSelectedListener with type 1;
 * if no listener is set, the tap does nothing.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_RoleDetailsComment;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_SubWorldRoleDetails_Comment extends RecyclerView.Adapter<Adapter_SubWorldRoleDetails_Comment.ViewHolder> {
    private final Context mCtx;
    /**
     * Reference time in milliseconds, taken once in each setData call so every row's relative time
     * is measured against the same moment. It does not advance until the next setData call.
     */
    private long cur_Time;
    private List<Entity_Sub_RoleDetailsComment> ipList = null;
    private IpOnItemSelectedListener listener = null;

    public Adapter_SubWorldRoleDetails_Comment(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later edits to the argument are not seen. Null or empty input leaves zero rows.
     */
    public void setData(List<Entity_Sub_RoleDetailsComment> entity_ipList) {
        cur_Time = new Date().getTime();
        if (ipList == null)
            this.ipList = new ArrayList<>();
        else
            ipList.clear();

        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_sub_world_role_details_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getItemCount returns 0 for a null or empty list, so in normal binding this guard only
        // repeats that rule.
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Sub_RoleDetailsComment event_active) {
        if (event_active != null) {
            try {
                viewHolder.tv_item_roleDetails_Name.setText(event_active.getUserName());
                // The text shown comes from the snapshot time and the entry's creation time, so
                // all rows are relative to the moment setData ran.
                viewHolder.tv_item_roleDetails_Comment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, event_active.getCreateTime()));
                viewHolder.tv_item_roleDetails_Comment.setText(event_active.getMessage());

                // Visibility is set in both branches because recycled holders keep the previous
                // row's state. A getDelFlag() of 0 hides the delete icon and any other value shows
                // it.
                if (event_active.getDelFlag() == 0) {
                    viewHolder.item_comment_img_delete.setVisibility(View.GONE);
                } else {
                    viewHolder.item_comment_img_delete.setVisibility(View.VISIBLE);
                }

                // Only a hot flag of exactly 1 shows the hot marker; every other value hides it.
                if (event_active.getHotFlag() == 1) {
                    viewHolder.item_img_comment_hottest.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item_img_comment_hottest.setVisibility(View.GONE);
                }

                // While the avatar loads, and if the load fails, the default head icon is shown.
                Glide.with(mCtx)
                        .load(event_active.getUserHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.img_item_roleDetails_Comment_user_head);

                // The listener is set again on each bind so it refers to this row's entry. Without
                // that, a recycled holder would still report the entry it showed before.
                viewHolder.item_comment_img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position, event_active, 1);
                    }
                });

            } catch (Exception ex) {
                // If any bind step throws, the rest of that row's steps are skipped and the
                // exception is only printed.
                ex.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView img_item_roleDetails_Comment_user_head;
        private final AppCompatTextView tv_item_roleDetails_Name;
        private final AppCompatTextView tv_item_roleDetails_Comment_time;
        private final AppCompatImageView item_comment_img_delete;
        private final AppCompatTextView tv_item_roleDetails_Comment;
        private final AppCompatImageView item_img_comment_hottest;

        public ViewHolder(View itemView) {
            super(itemView);
            img_item_roleDetails_Comment_user_head = itemView.findViewById(R.id.img_item_roleDetails_Comment_user_head);
            tv_item_roleDetails_Name = itemView.findViewById(R.id.tv_item_roleDetails_Name);
            tv_item_roleDetails_Comment_time = itemView.findViewById(R.id.tv_item_roleDetails_Comment_time);
            item_comment_img_delete = itemView.findViewById(R.id.item_comment_img_delete);
            tv_item_roleDetails_Comment = itemView.findViewById(R.id.tv_item_roleDetails_Comment);

            item_img_comment_hottest = itemView.findViewById(R.id.item_img_comment_hottest);
        }
    }

    /**
     * This adapter ignores the boolean result; for delete taps the type argument is always 1.
     */
    public interface IpOnItemSelectedListener {
        boolean onItemSelected(final int position, final Object view, int type);
    }
}
