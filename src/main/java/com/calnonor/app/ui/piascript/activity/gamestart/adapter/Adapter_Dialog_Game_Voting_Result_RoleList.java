/*
 * Shows the head images of UserRole entries, one image per row, and passes row clicks to a
 * listener. setData copies the given list and refreshes every row. onBindViewHolder hands each
 * item to dealWithViewHolder, which loads the image with Glide or falls back to the default head
 * icon.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.UserRole;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Voting_Result_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list, refilled by setData. It stays empty when setData gets null, so
     * getItemCount returns 0.
     */
    private List<UserRole> userRoleArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Game_Voting_Result_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears before adding, so each call replaces the shown roles instead of appending.
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setData(List<UserRole> datas) {
        if (userRoleArrayList == null) {
            userRoleArrayList = new ArrayList<>();
        } else {
            userRoleArrayList.clear();
        }
        if (datas != null) {
            this.userRoleArrayList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_voting_result_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemCount, so get(position) is only reached for positions within the list.
        if (userRoleArrayList != null && userRoleArrayList.size() > 0) {
            dealWithViewHolder(holder, position, userRoleArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (userRoleArrayList != null && userRoleArrayList.size() > 0) ? userRoleArrayList.size() : 0;
    }

    /**
     * Each row holds a single image view, and no text is shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_game_voting_result;

        public ViewHolder(View itemView) {
            super(itemView);
            item_img_game_voting_result = itemView.findViewById(R.id.item_img_game_voting_result);
        }
    }

    /**
     * Null items and other holder types are skipped, so a recycled row keeps whatever image it
     * last showed.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final UserRole person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // A blank head-image URL sets the default icon directly. Otherwise Glide loads the
                // URL and shows the default icon while loading and if the load fails.
                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx).load(person.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_img_game_voting_result);
                } else {
                    holder.item_img_game_voting_result.setImageResource(R.drawable.icon_default_headicon);
                }
                // Captures this bind's position and role. It passes 0 as from and true as isClick,
                // and ignores the returned boolean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Read at click time. While it is null, clicks do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback. Here object is the bound UserRole.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object object, boolean isClick);
    }
}
