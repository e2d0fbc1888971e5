/*
 * Lists suit names as rows, marks the focused suit with a label image, and lets only suits whose
 * setup value is 1 be tapped. setData copies the entries and redraws; each bind then sets the
 * name, the label visibility, the text color and the click handler from the entry.
 * Adapter_Dialog_Event_Dress_Title creates one of these for each group row as its nested list and
 * passes the taps reported here on to its own listener.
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
import com.calnonor.app.datamodel.Entity_Event_DressList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Dress_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_Event_DressList> event_dressLists = new ArrayList<>();

    public Adapter_Dialog_Event_Dress_Screen(Context context) {
        mCtx = context;
    }

    /**
     * Clears the list, refills it from dressLists and redraws every row; a null argument leaves
     * the list empty.
     */
    public void setData(final List<Entity_Event_DressList> dressLists) {
        if (event_dressLists == null) {
            event_dressLists = new ArrayList<>();
        } else {
            event_dressLists.clear();
        }
        if (dressLists != null) {
            event_dressLists.addAll(dressLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_dress_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Avoids get on an empty list; with a count of 0 no bind is requested.
        if (null != event_dressLists && event_dressLists.size() > 0) {
            dealWithViewHolder(holder, position, event_dressLists.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return null != event_dressLists && event_dressLists.size() > 0 ? event_dressLists.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /*内容*/
        private final AppCompatTextView tv_item_dressName;

        private final AppCompatImageView img_item_label;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_dressName = itemView.findViewById(R.id.tv_item_dressName);
            img_item_label = itemView.findViewById(R.id.img_item_label);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Event_DressList person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;

            holder.tv_item_dressName.setText(person.getSuitName());

            // The label image marks the focused suit; hiding it with GONE also frees its space in
            // the row.
            if (person.isOnFocus()) {
                holder.img_item_label.setVisibility(View.VISIBLE);
            } else {
                holder.img_item_label.setVisibility(View.GONE);
            }

            // A setup value of 1 makes the row selectable with the darker text; any other value
            // shows the name in the lighter gray and removes the click handler, so the row cannot
            // be selected.
            if (person.getSetup() == 1){
                holder.tv_item_dressName.setTextColor(Color.parseColor("#333333"));
                // The tap reports the bind-time position, dataType 0, the suit entry and its focus
                // flag before the listener changes anything.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, person.isOnFocus());
                        }
                    }
                });
            } else {
                holder.tv_item_dressName.setTextColor(Color.parseColor("#CCCCCC"));
                // a recycled holder may still carry the listener of another item
                holder.itemView.setOnClickListener(null);
            }
        }

    }

    public void setSelectedListener(Adapter_Dialog_Event_Dress_Screen.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Read at tap time; while it is null, taps on selectable rows do nothing.
     */
    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int dataType, final Object data, boolean onFocus);
    }
}
