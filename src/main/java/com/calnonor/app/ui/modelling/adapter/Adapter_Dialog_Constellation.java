/*
 * Shows a plain list of strings, one text row each, using the adapter_item_preservation_screen row
 * layout. setData copies the strings into the adapter's list and redraws. Tapping a row passes its
 * position and string to the registered listener. No row has a selected state.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Constellation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    
    public Adapter_Dialog_Constellation(Context ctx) {
        this.mCtx = ctx;
    }

    private final Context mCtx;
    /**
     * Refilled in place by setData; a null argument leaves it empty, so no rows are drawn.
     */
    private List<String> list = new ArrayList<>();

    public void setData(List<String> bean) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (bean != null) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        // Holders of any other type are skipped without binding.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.item_tv_sceneName.setText(person);
            // Every tap sends a pageType of 0 and an isType of true, so the listener can tell rows
            // apart only by position and string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_sceneName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_sceneName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_sceneName);
        }
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the boolean return value.
         */
        boolean onItemSelected(int position, int pageType, Object object, boolean isType);
    }

    /**
     * Replaces any earlier listener; null stops taps from being forwarded.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
