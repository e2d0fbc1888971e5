/*
 * Shows AvatarAiWorldRoleGameResponse entries, each row holding two names, a description, an image
 * loaded from getHalfUrl and a gender icon. setData replaces the held list and redraws.
 * onBindViewHolder passes each entry to dealWithViewHolder, which fills the row and attaches a
 * click only to the tv_item_aiName text, not to the whole row. That click reports the position,
 * flags value 0, the entry and true to the registered OnItemFocusListener. The other adapters in
 * this package send flags value 2, so a shared listener can tell the calls apart by that value.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleGameResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapPerformer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemFocusListener listener;
    private List<AvatarAiWorldRoleGameResponse> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_MapPerformer(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list with the caller's elements and redraws; null
     * leaves the adapter empty.
     */
    public void setData(List<AvatarAiWorldRoleGameResponse> bean) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_performer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) return;
        final AvatarAiWorldRoleGameResponse person = list.get(position);
        dealWithViewHolder(holder, position, person);
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_item_vcName;
        private AppCompatTextView tv_item_labelName;
        private AppCompatTextView tv_item_aiName;
        private AppCompatTextView tv_item_Description;
        private AppCompatImageView item_Vc_head;
        private AppCompatImageView item_tv_performer_gender;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_vcName = itemView.findViewById(R.id.tv_item_vcName);
            tv_item_labelName = itemView.findViewById(R.id.tv_item_labelName);
            tv_item_aiName = itemView.findViewById(R.id.tv_item_aiName);
            tv_item_Description = itemView.findViewById(R.id.tv_item_Description);
            item_Vc_head = itemView.findViewById(R.id.item_Vc_head);
            item_tv_performer_gender = itemView.findViewById(R.id.item_tv_performer_gender);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleGameResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The entry is used without a null check, so every element passed to setData must be
            // non-null or binding throws NullPointerException.
            holder.tv_item_vcName.setText(person.getDefaultRoleName());
            holder.tv_item_labelName.setText(person.getCustomRoleName());
            holder.tv_item_Description.setText(person.getDescription());
            // The same default head icon is shown while loading and on failure, so a recycled row
            // never shows the previous entry's picture during the request; with a null URL, Glide
            // also ends on this icon because no separate fallback is set.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_Vc_head);
            // A sex value of 10 shows the map_man drawable and 20 shows map_women. Any other value
            // hides the icon with GONE, which also clears an icon left by the holder's previous
            // entry.
            if (person.getSex() == 10) {
                holder.item_tv_performer_gender.setVisibility(View.VISIBLE);
                holder.item_tv_performer_gender.setImageResource(R.drawable.map_man);
            } else if (person.getSex() == 20) {
                holder.item_tv_performer_gender.setVisibility(View.VISIBLE);
                holder.item_tv_performer_gender.setImageResource(R.drawable.map_women);
            } else {
                holder.item_tv_performer_gender.setVisibility(View.GONE);
            }
            // 178 of 255 leaves the label background about 70% opaque (178 / 255 ≈ 0.70),
            // reapplied on every bind.
            holder.tv_item_aiName.getBackground().setAlpha(178);
            // The label is the same fixed text, 更换 ("change") between arrows, for every row; it
            // does not come from the entry.
            holder.tv_item_aiName.setText(">>更换<<");
            // Only this label is clickable, and its handler is replaced on every bind, so a tap
            // reports the entry currently shown in the row.
            holder.tv_item_aiName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener la) {
        this.listener = la;

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int itemPosition1, int flags, Object tag, boolean isSeletced);
    }

}
