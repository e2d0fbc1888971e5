/*
 * Shows Entity_Add_EventStickers entries as image tiles in a RecyclerView and reports taps to a
 * listener. setData replaces the adapter's own list and rebinds every tile. Each bind picks the
 * tile's background from isOnFocus, hides the cover and name views, and fills the image. An entry
 * whose getEmojiModelId is 0L shows a fixed drawable; any other entry loads getMiniUrl through
 * Glide. A tap passes the entity and its current focus flag with mode 0.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Stickers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate tiles and as the Glide.with scope for loading images.
     */
    private final Context mCtx;

    private List<Entity_Add_EventStickers> list = new ArrayList<>();

    public Adapter_Dialog_Event_Stickers(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears, then copies the given entries, so each call replaces the contents. Null leaves the
     * adapter empty.
     */
    public void setData(List<Entity_Add_EventStickers> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) list.addAll(bean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates adapter_item_event_action without attaching it, so RecyclerView can add and
        // recycle the tile itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_event_action, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (list != null && list.size() > 0) {
            int position = pos;
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Add_EventStickers person) {
        if (mHolder instanceof Adapter_Dialog_Event_Stickers.ViewHolder) {
            Adapter_Dialog_Event_Stickers.ViewHolder holder = (Adapter_Dialog_Event_Stickers.ViewHolder) mHolder;

            // The cover and name views are hidden on every bind, so the tiles show only images.
            holder.img_item_mantle.setVisibility(View.GONE);
            // Both branches set the background, so a recycled tile shows the state of its current
            // entry. Focused entries get modelling_action_selected_bg; others get
            // modelling_action_no_selected_bg.
            if (person.isOnFocus()) {
                holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_selected_bg);
            } else {
                holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_no_selected_bg);
            }

            holder.dialog_tv_actionName.setVisibility(View.GONE);

            // clear cancels any Glide request still tied to this recycled image view, so a slow
            // load for an earlier entry cannot replace the fixed drawable set next.
            if (person.getEmojiModelId() == 0L) {
                Glide.with(mCtx).clear(holder.dialog_img_action);
                holder.dialog_img_action.setImageResource(R.drawable.bg_radio_666666_99dp);
            } else {
                // While the image loads, the view shows modelling_action_no_selected_bg, and it
                // keeps that drawable if the load fails.
                Glide.with(mCtx).load(person.getMiniUrl())
                        .placeholder(R.drawable.modelling_action_no_selected_bg)
                        .error(R.drawable.modelling_action_no_selected_bg)
                        .into(holder.dialog_img_action);
            }

            // isOnFocus is read at tap time, and the value onItemSelected returns is not used.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int mode, final Object item, boolean isFocus);
        boolean onItemGoAdjust(final int position);
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Finds the four views once per inflated tile, so each rebind touches them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_mantle;

        private final AppCompatImageView img_item__action_bg;

        private final AppCompatTextView dialog_tv_actionName;

        private final AppCompatImageView dialog_img_action;


        public ViewHolder(View itemView) {
            super(itemView);
            img_item_mantle = itemView.findViewById(R.id.img_item_mantle);
            img_item__action_bg = itemView.findViewById(R.id.img_item__action_bg);
            dialog_tv_actionName = itemView.findViewById(R.id.dialog_tv_actionName);
            dialog_img_action = itemView.findViewById(R.id.dialog_img_action);
        }
    }
}
