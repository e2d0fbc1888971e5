/*
 * Shows a list of roles in a RecyclerView, each row with the role name and either a cover image
 * or, when there is no usable image link, a fallback text view. Callers push rows with setData,
 * which copies them into the adapter's own list and redraws. Each bind reads that list and wires a
 * click that reports the row back through the registered IpOnItemSelectedListener.
 */
package com.calnonor.app.ui.rankinglist.adapter;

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
import com.calnonor.app.datamodel.Entity_Ran_King_RoleList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Ran_King_RoleList extends RecyclerView.Adapter<Adapter_Dialog_Ran_King_RoleList.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list of rows. setData refills it in place, so adding to or removing from
     * the caller's list later doesn't change what is shown.
     */
    private List<Entity_Ran_King_RoleList> roleList = new ArrayList<>();
    private IpOnItemSelectedListener listener = null;


    public Adapter_Dialog_Ran_King_RoleList(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills the list rather than replacing it. A null argument leaves the adapter
     * empty, and notifyDataSetChanged makes every visible row rebind.
     */
    public void setData(List<Entity_Ran_King_RoleList> entity_roleList) {
        if (roleList == null) {
            roleList = new ArrayList<>();
        } else {
            roleList.clear();
        }
        if (entity_roleList != null) {
            roleList.addAll(entity_roleList);
        }
        notifyDataSetChanged();
    }


    public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public Adapter_Dialog_Ran_King_RoleList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_dialog_ran_king_rolelist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Dialog_Ran_King_RoleList.ViewHolder holder, int position) {
        // Keeps get from running on an empty list. RecyclerView binds only positions below
        // getItemCount, so a non-empty list is the normal case.
        if (roleList != null && roleList.size() > 0) {
            dealWithViewHolder(holder, position, roleList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roleList != null && roleList.size() > 0 ? roleList.size() : 0;
    }

    /**
     * With a headImg that passes isLegalLink, the fallback text is hidden and Glide loads the
     * image behind a placeholder; otherwise the fallback text shows and the image slot gets the
     * placeholder drawable. Any exception is caught and printed, so a bad row leaves its cell
     * partly bound instead of stopping the list.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Ran_King_RoleList role) {
        try {
            if (role != null && StringUtil.isLegalLink(role.getHeadImg())) {
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(role.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(role.getHeadImg())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.img_ip_cover);
                } else {
                    viewHolder.img_ip_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }
            } else {
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
                // Cancels any Glide load still aimed at this recycled view, so an image from the
                // row it showed before can't land after the placeholder is set.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            viewHolder.adaItem_postsIPList_ipName.setText(role.getRoleName());
            // Position and role are fixed when the row binds. The listener always receives true as
            // isOpera, and its boolean result is ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, true, role);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView tv_subjectDetail_coverName;
        private final AppCompatImageView img_ip_cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
            img_ip_cover=itemView.findViewById(R.id.img_ip_cover);
        }
    }

    public interface IpOnItemSelectedListener {
        boolean onItemSelected(final int position, final boolean isOpera, final Object object);
    }
}
