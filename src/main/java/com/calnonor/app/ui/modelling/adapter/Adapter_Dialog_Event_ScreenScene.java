/*
 * Shows place names as tiles whose background marks whether each Entity_Word_Place is in focus,
 * and reports taps to a listener. setData replaces the adapter's own list and redraws all tiles.
 * dealWithViewHolder sets the text, the focus background and the click handler for each position.
 * The adapter never changes focus on a tap. A caller that flips isOnFocus sees a new background
 * only after the rows are bound again, for example through setData.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Word_Place;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_ScreenScene extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    private List<Entity_Word_Place> list = new ArrayList<>();

    public Adapter_Dialog_Event_ScreenScene(Context context) {
        this.mCtx = context;
    }

    /**
     * Copies the given entries into the adapter's own list and rebinds every tile. A null argument
     * clears the list.
     */
    public void setData(List<Entity_Word_Place> bean) {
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
        // Uses its own tile layout, unlike the row layout shared by the PreEvent,
        // Preservation_Screen and Weather adapters.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_screen_scene, viewGroup, false);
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


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Word_Place person) {
        if (mHolder instanceof Adapter_Dialog_Event_ScreenScene.ViewHolder) {
            Adapter_Dialog_Event_ScreenScene.ViewHolder holder = (Adapter_Dialog_Event_ScreenScene.ViewHolder) mHolder;

            holder.item_tv_sceneName.setText(person.getPlaceName());

            // Both branches set a background, so a recycled tile cannot keep the highlight of its
            // previous entry. An entity with isOnFocus true gets bg_item_radio_ffe81a_12dp; any
            // other gets bg_item_radio_color_e2e7ee_12dp.
            if (person.isOnFocus()) {
                holder.item_tv_sceneName.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_12dp);
            } else {
                holder.item_tv_sceneName.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_12dp);
            }
            // The listener receives mode 0 every time. The focus value is read when the tap
            // happens.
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


    }

    /**
     * Null until setSelectedListener is called; until then taps are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Holds the one text view that carries both the name and the focus background.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;


        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }
}
