/*
 * Shows a list of tab titles, marking the focused one with a visible right-hand image and a
 * different text color. setData copies the tabs and redraws every row. Taps go to the listener set
 * through setSelectedListener, and the adapter leaves changing which tab is focused, and
 * rebinding, to the caller.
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

public class Adapter_Dialog_ActionLeft extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<Entity_ActionTile> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_ActionLeft(Context context) {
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
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_dialog_action_left, parent, false);
        return new ViewHolder(view);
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
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // INVISIBLE rather than GONE keeps the image's space in the layout while the tab is
            // unfocused.
            if (person.isOnFocus()) {
                holder.item_img_right.setVisibility(View.VISIBLE);
                // One fixed #RRGGBB color marks the focused title and another the rest, both
                // parsed by Color.parseColor.
                holder.item_tv_actionTitleName.setTextColor(Color.parseColor("#272E36"));
            } else {
                holder.item_img_right.setVisibility(View.INVISIBLE);
                holder.item_tv_actionTitleName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            holder.item_tv_actionTitleName.setText(person.getTabName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // tabIndex is always 0 from this adapter. Focus is read from the tab
                        // entity at click time.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_actionTitleName;
        private final AppCompatImageView item_img_right;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_actionTitleName = itemView.findViewById(R.id.item_tv_actionTitleName);
            item_img_right = itemView.findViewById(R.id.item_img_right);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback interface for tab taps. Implementers must also supply onItemGoAdjust, which takes
     * only a position.
     */
    public interface OnItemFocusListener {
        public abstract boolean onItemSelected(final int position, final int tabIndex, final Object item, boolean isOnFocus);

        public abstract boolean onItemGoAdjust(final int position);
    }
}
