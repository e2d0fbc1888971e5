/*
 * Lists big maps in a RecyclerView with the adapter_world_line row layout, showing each map's ID
 * and name. A tap on a row reaches the listener as action 2 with the map. setData copies the items
 * and redraws, and dealWithViewHolder fills each row and sets its click handler. Rows have no
 * edit, status or delete controls, so 2 is the only action this adapter sends.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists big maps from AvatarAiWorldMapResponse items. A tap on a row is reported only as action 2.
 */
public class Adapter_WorldMap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own copy of the maps. setData fills it from the caller's list.
     */
    private List<AvatarAiWorldMapResponse> list = new ArrayList<>();

    public Adapter_WorldMap(Context context) {
        mCtx = context;
    }

    /**
     * A null argument leaves the list empty, and any other list replaces all earlier maps.
     */
    public void setData(List<AvatarAiWorldMapResponse> bean) {
        if (list == null) {
            list = new ArrayList<AvatarAiWorldMapResponse>();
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
        // Inflated against the parent without attaching, so the XML layout params apply and
        // RecyclerView adds the view.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so no row is bound.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * While this is null, row taps are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldMapResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // A map with no ID hides the ID view and shows only its name.
            if (person.getAvatarAiWorldMapId() != null) {
                holder.tv_item_WorldLineId.setVisibility(View.VISIBLE);
                holder.tv_item_WorldLineId.setText("" + person.getAvatarAiWorldMapId());
            } else {
                holder.tv_item_WorldLineId.setVisibility(View.GONE);
            }
            // A null map name shows as the text "null".
            holder.tv_item_WorldLineName.setText("" + person.getMapName());

            // Set again on each bind so that a recycled row reports the map it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    // action: 2 = select
    public interface OnItemFocusListener {
        /**
         * The last argument is always true from this adapter.
         */
        boolean onItemSelected(final int position, final int action, final Object item, boolean isSearchedResult);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_WorldLineId, tv_item_WorldLineName;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_WorldLineId = itemView.findViewById(R.id.tv_item_WorldLineId);
            tv_item_WorldLineName = itemView.findViewById(R.id.tv_item_WorldLineName);
        }
    }
}
