/*
 * Shows Entity_Weather entries in a RecyclerView as text rows carrying each name, and reports taps
 * to a listener. setData refills the adapter's own list and calls notifyDataSetChanged.
 * RecyclerView then reads getItemCount and binds each row through onBindViewHolder and
 * dealWithViewHolder. Every tap passes mode 0 and a focus flag of true, because Entity_Weather's
 * own state is never consulted.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Weather;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Weather extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    /**
     * An ArrayList that setData clears and refills, so the caller's list is never held.
     */
    private List<Entity_Weather> list = new ArrayList<>();

    public Adapter_Dialog_Event_Weather(Context context) {
        this.mCtx = context;
    }

    /**
     * Null input empties the list, so getItemCount returns 0.
     */
    public void setData(List<Entity_Weather> bean) {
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
        // Uses the same row layout as the PreEvent and Preservation_Screen adapters.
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
     * The click handler is set again on each bind, so a recycled row reports the entity and
     * position from its latest bind.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Weather person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            holder.item_tv_sceneName.setText(person.getName());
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
     * Read inside onClick, so it can be set after the rows are shown. A null value makes taps do
     * nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Keeps the text view found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;


        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }
}
