/*
 * Shows effect cover images loaded by URL with Glide and reports the tapped item to a listener.
 * setData copies the given responses into the adapter's own list and redraws everything. Each bind
 * loads getUrl() into the cover view, with a fallback image both while loading and on error, and
 * wires a tap handler that passes the position, the holder's view type and the bean.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ForeGroundResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Effect extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place, never replaced by
     * the caller's list.
     */
    private List<ForeGroundResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private OnItemFocusListener listener;
    private final Context mCtx;
    private String imageUrl;

    public Adapter_Dialog_Effect(Context ctx) {
        mCtx = ctx;
    }

    /**
     * A null argument empties the adapter; notifyDataSetChanged rebinds all visible rows, since no
     * finer change is computed.
     */
    public void setData(List<ForeGroundResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null)
            piaDramaRoleListBeanList = new ArrayList<>();
        else
            piaDramaRoleListBeanList.clear();
        if (piaDramaRoleList != null)
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_effect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount returns 0 for an empty list, so this guard only stops binding in that case.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            final ForeGroundResponse data = piaDramaRoleListBeanList.get(position);
            dealWithViewHolder(holder, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * 处理ViewHolder
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final ForeGroundResponse person) {
        // onCreateViewHolder only creates this ViewHolder type, so the cast holds for every holder
        // this adapter makes.
        ViewHolder holder = (ViewHolder) mHolder;
        // 使用Glide加载图片
        Glide.with(mCtx)
            .load(person.getUrl())
            .placeholder(R.drawable.effect_test)
            .error(R.drawable.effect_test)
            .into(holder.item_effect_Cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The type sent is holder.getItemViewType(); this adapter does not override
                    // getItemViewType, so RecyclerView's default of 0 is sent.
                    listener.onItemSelected(position, holder.getItemViewType(), person);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_effect_Cover;

        public ViewHolder(View itemView) {
            super(itemView);
            item_effect_Cover = itemView.findViewById(R.id.item_effect_Cover);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Tap callback receiving the position, the view type and the ForeGroundResponse as an Object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object bean);
    }
}
