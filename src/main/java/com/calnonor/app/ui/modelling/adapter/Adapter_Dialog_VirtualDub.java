/*
 * Shows virtual dub services in a dialog, one text row per Entity_VirtualDubService holding its
 * dub name. setData replaces the adapter's own copy of the items and redraws all rows. Each bound
 * row forwards taps to the listener set with setSelectedListener.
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
import com.calnonor.app.datamodel.Entity_VirtualDubService;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_VirtualDub extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity_VirtualDubService> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialog_VirtualDub(Context context) {
        mCtx = context;
    }

    /**
     * The items are copied into the adapter's list. Null leaves the list empty, and getItemCount
     * then returns 0.
     */
    public void setData(List<Entity_VirtualDubService> bean) {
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so list.get(position) is in range.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? (list.size()) : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_VirtualDubService person) {
        // The check passes for every holder made by onCreateViewHolder. A holder of any other type
        // would be left unbound.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.item_tv_sceneName.setText(person.getDubName());
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The type is always 0 and isFocus is always true. The listener's
                                // return value is ignored.
                                listener.onItemSelected(position, 0, person, true);
                            }
                        }
                    });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Row tap callback. The item is the tapped Entity_VirtualDubService.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean isFocus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }
}
