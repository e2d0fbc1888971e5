/*
 * Copies the crews into its own list, shows one crew name per row, and reports the tapped row's
 * position and crew through one listener. setData is the only way to change the rows, and it
 * redraws all of them.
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
 * 剧本已关联的剧组名列表；点击一项回传该剧组
 */
public class Adapter_DramaName extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Starts empty and setData never sets it to null.
     */
    private List<AvatarCrewListResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_DramaName(Context context) {
        mCtx = context;
    }

    public void setData(List<AvatarCrewListResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // A reload replaces the rows; a null list leaves none.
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
        // Each row inflates adapter_item_drama_name, and only its name view is used.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_drama_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position) {
        // Skips binding when there are no rows; getItemCount is 0 in that case anyway.
        if (list == null || list.isEmpty()) {
            return;
        }
        final AvatarCrewListResponse crew = list.get(position);
        ViewHolder holder = (ViewHolder) mHolder;
        holder.item_tv_dramaName.setText(crew.getCrewName());
        // The whole row is the tap target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position and crew are fixed when the row is bound. With no listener set, a
                    // tap does nothing.
                    listener.onItemCheckSelected(position, crew);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_dramaName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_dramaName = itemView.findViewById(R.id.item_tv_dramaName);
        }
    }

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the returned value.
         */
        boolean onItemCheckSelected(final int position, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
