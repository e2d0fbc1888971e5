/*
 * Shows Entity_PreEvent entries in a RecyclerView as text rows, each holding its event name, and
 * reports taps to a listener. setData refills the adapter's own list and redraws every row.
 * getItemCount, onBindViewHolder and dealWithViewHolder all read that list, so it is the only
 * state they share. A tap always reports mode 0 and a focus flag of true, whatever the entity
 * holds.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PreEvent;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_PreEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    /**
     * Always an ArrayList owned by the adapter. setData copies the entries in, so later edits to
     * the caller's list show only after another setData call.
     */
    private List<Entity_PreEvent> list = new ArrayList<>();

    public Adapter_Dialog_Event_PreEvent(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument leaves the list empty, so getItemCount returns 0 and no rows show.
     */
    public void setData(List<Entity_PreEvent> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) list.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Passing attachToRoot false lets RecyclerView attach the row itself. The Preservation_Screen
     * and Weather adapters use the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, viewGroup, false);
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


    /**
     * The click listener is replaced on every bind, so a recycled row reports the entity and
     * position from its latest bind.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PreEvent person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            holder.item_tv_sceneName.setText(person.getEventName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int mode, final Object item, boolean isFocus);
    }

    /**
     * Stays null until setSelectedListener runs, and taps before then do nothing. The boolean
     * returned by onItemSelected is not used.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;


        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }
}
