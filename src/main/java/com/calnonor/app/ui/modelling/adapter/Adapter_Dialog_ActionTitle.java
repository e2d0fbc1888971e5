/*
 * Shows a row of dialog tabs where the tab name decides how each tab is drawn. Reserved names show
 * an icon instead of text or hide both views. All other names show as text colored by focus.
 * setData copies the tabs and redraws all rows. Taps report the position, a tab index of 0, the
 * tab entity and its focus flag to the listener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionTile;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ActionTitle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<Entity_ActionTile> list = new ArrayList<>();
    private Adapter_Dialog_ActionTitle.OnItemFocusListener listener;

    public Adapter_Dialog_ActionTitle(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_ActionTile> bean) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_dialog_action_title, parent, false);
        return new Adapter_Dialog_ActionTitle.ViewHolder(view);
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

    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position, Entity_ActionTile person) {
        if (mHolder instanceof Adapter_Dialog_ActionTitle.ViewHolder) {
            Adapter_Dialog_ActionTitle.ViewHolder holder = (Adapter_Dialog_ActionTitle.ViewHolder) mHolder;

            // The text color is set before the name check so every branch keeps it. It only shows
            // in the branch that makes the text visible.
            if (person.isOnFocus()) {
                holder.item_tv_actionTitleName.setTextColor(Color.parseColor("#272E36"));
            } else {
                holder.item_tv_actionTitleName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            // Names are compared as strings, so "0", "1" and "2" never appear as text. Any other
            // name, digits included, falls to the last branch; for example "3" shows the text "3".
            if (person.getTabName().equals("0")) { // 搜索
                holder.item_img_ActionTitleIcon.setVisibility(View.VISIBLE);
                holder.item_tv_actionTitleName.setVisibility(View.GONE);
                holder.item_img_ActionTitleIcon.setImageResource(R.drawable.unity_icon_search);

            } else if (person.getTabName().equals("1")) {
                // Both views are hidden and the text is cleared, so this tab draws no content, yet
                // its itemView still takes taps.
                holder.item_img_ActionTitleIcon.setVisibility(View.GONE);
                holder.item_tv_actionTitleName.setVisibility(View.GONE);
                holder.item_tv_actionTitleName.setText("");

            } else if (person.getTabName().equals("2")) {

                holder.item_img_ActionTitleIcon.setVisibility(View.VISIBLE);
                // Only the "2" tab swaps its icon with focus. The "0" icon looks the same in both
                // states.
                if (person.isOnFocus()) {
                    holder.item_img_ActionTitleIcon.setImageResource(R.drawable.unity_icon_record_ed);
                } else {
                    holder.item_img_ActionTitleIcon.setImageResource(R.drawable.unity_icon_record_default);
                }
                holder.item_tv_actionTitleName.setVisibility(View.GONE);

            } else {
                // The icon is hidden explicitly because a recycled holder may have shown it for
                // one of the reserved names.
                holder.item_img_ActionTitleIcon.setVisibility(View.GONE);
                holder.item_tv_actionTitleName.setVisibility(View.VISIBLE);
                holder.item_tv_actionTitleName.setText(person.getTabName());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // As in the other tab adapters, the tab index passed is fixed at 0 and the
                        // focus flag is read at click time.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_actionTitleName;
        private final AppCompatImageView item_img_ActionTitleIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_actionTitleName = itemView.findViewById(R.id.item_tv_actionTitleName);
            item_img_ActionTitleIcon = itemView.findViewById(R.id.item_img_ActionTitleIcon);
        }
    }

    public void setSelectedListener(Adapter_Dialog_ActionTitle.OnItemFocusListener listener) {
        this.listener = listener;
    }

    public interface OnItemFocusListener {
        /**
         * position is the row index and item is the Entity_ActionTile. This adapter does not read
         * the returned boolean.
         */
        public abstract boolean onItemSelected(final int position, final int tabIndex, final Object item, boolean isOnFocus);
    }

}
