/*
 * Shows crew names as tappable labels. setData copies the list, and each bind puts one crew's name
 * in the row's text view. A tap reports the row's position and crew object to the listener set
 * through setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本简介标签适配
 **/
public class Adapter_ScriptDetails_Label extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own copy of the labels. setData clears and refills it instead of keeping the
     * caller's list.
     */
    private List<AvatarCrewListResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_ScriptDetails_Label(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null list empties the adapter. An empty list does the same, because addAll adds nothing.
     */
    public void setData(List<AvatarCrewListResponse> bean) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_details_label, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // Skips binding on an empty list, so get(position) is only called when rows exist.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 将结果数据与组件绑定
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarCrewListResponse person) {
        // The check passes for every holder made here, because onCreateViewHolder only returns
        // this class's ViewHolder.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tv_item_content.setText(person.getCrewName());
            // Replaced at every bind, so the tap uses the position and crew captured at this row's
            // latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // isChecked is always true, and the returned boolean is ignored.
                        listener.onItemSelected(position, person, true);
                    }
                }
            });
        }
    }

    /**
     * Keeps the single label text view, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_item_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
        }
    }

    /**
     * Callback for label taps. It receives the row position, the crew object and a checked flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object bean, boolean isChecked);
    }

    /**
     * Replaces any earlier listener. Null turns off tap reporting.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
