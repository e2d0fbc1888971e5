/*
 * Shows a row of role head images in a RecyclerView, one per Entity_Home_SubWorld_Head entry.
 * setData copies the given heads into the adapter's list and redraws. Each bind loads that entry's
 * roleHeadUrl into a round head view through Glide. The default head icon shows while the image
 * loads and also if the load fails.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Home_SubWorld_Head;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_SubWorld_Head extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //数据源缓存
    private List<Entity_Home_SubWorld_Head> piaDramaListArrayList = new ArrayList<>();


    /**
     * Stored by setSelectedListener; binding in this adapter sets no click handler that calls it.
     */
    private OnItemFocusListener listener;
    private final Context mCtx;


    public Adapter_Home_SubWorld_Head(Context context) {
        this.mCtx = context;
    }


    /**
     * Null clears the adapter; otherwise the entries are copied, so edits to the caller's list are
     * not seen until the next setData.
     */
    public void setData(List<Entity_Home_SubWorld_Head> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_item_home_sub_world_head, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a bind while the list is empty, where get would throw.
        if (piaDramaListArrayList == null || piaDramaListArrayList.size() <= 0) {
            return;
        }
        dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, else its size; there is no cap.
        return (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) ? piaDramaListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Home_SubWorld_Head person) {
        // onCreateViewHolder only makes this adapter's ViewHolder, so the cast succeeds for every
        // holder it creates.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Glide cancels any earlier load into the same view, so a recycled head does not end
            // up with the previous entry's image.
            Glide.with(mCtx).load(person.getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.img_subWorld_RoleHead);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Round head view that receives the loaded role image.
         */
        private final View_CustomRoundHeadView img_subWorld_RoleHead;

        public ViewHolder(View itemView) {
            super(itemView);
            img_subWorld_RoleHead = itemView.findViewById(R.id.img_subWorld_RoleHead);


        }
    }

    //item的点击回调
    public interface OnItemFocusListener {
        /**
         * Callback shape for a tap: position, a model code, the item and a mobility flag.
         */
        boolean onItemSelected(final int position, final int model, final Object item, boolean mobility);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
