/*
 * Draws a strip of time-of-day buttons, one per AiDrawList entry, and passes each tap to a
 * registered listener. setData copies the entries, stores the draw type and refreshes all rows.
 * dealWithViewHolder then sets the icon from getPointTime and the selection marker from isOnFocus.
 * Selection is owned by the listener, which must change the entries' focus flags and refresh the
 * adapter before the marker moves.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PhotoAlbumWorldBottomTime extends RecyclerView.Adapter {
    /**
     * A separate list whose elements are the caller's objects, so flag changes made by the caller
     * show after a refresh.
     */
    private List<AiDrawList> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_PhotoAlbumWorldBottomTime(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null or empty bean empties the adapter, because the old contents are cleared before
     * copying.
     */
    public void setData(List<AiDrawList> bean, int DrawType) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.DrawType = DrawType;
        notifyDataSetChanged();
    }

    /**
     * An index outside 0..size-1 makes ArrayList.remove throw. The notifyDataSetChanged afterwards
     * rebinds rows so each click listener gets its current position.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_photo_album_bottom_time, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(((ContentHolder) holder), position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so binding only happens with a valid index.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private int DrawType;

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_morning;
        private final AppCompatImageView img_item_morning_selected;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_morning = (AppCompatImageView) itemView.findViewById(R.id.img_item_morning);
            img_item_morning_selected = (AppCompatImageView) itemView.findViewById(R.id.img_item_morning_selected);

        }
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Draw type 5 hides the marker entirely; otherwise INVISIBLE keeps its space for
            // unfocused entries.
            if (DrawType == 5) {
                mHolder.img_item_morning_selected.setVisibility(View.GONE);
            } else {
                if (person.isOnFocus()) {
                    mHolder.img_item_morning_selected.setVisibility(View.VISIBLE);
                } else {
                    mHolder.img_item_morning_selected.setVisibility(View.INVISIBLE);
                }
            }

            // Point times 1 to 4 map to four icons; other values set nothing, so a recycled view
            // keeps its old icon.
            switch (person.getPointTime()) {
                case 1:
                    mHolder.img_item_morning.setImageResource(R.drawable.item_morning_icon);
                    break;
                case 2:
                    mHolder.img_item_morning.setImageResource(R.drawable.item_dusk_icon);
                    break;
                case 3:
                    mHolder.img_item_morning.setImageResource(R.drawable.item_evening_icon);
                    break;
                case 4:
                    mHolder.img_item_morning.setImageResource(R.drawable.item_night_icon);
                    break;
            }
            // Reads isOnFocus when tapped, not at bind time, so the listener sees the current
            // flag.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, boolean data);
    }
}
