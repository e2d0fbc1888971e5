/*
 * Lists sub worlds in a dialog, each row showing a cover image and the world name. setData copies
 * the given Entity_User_SubWorld items into the adapter's own list and redraws all rows.
 * dealWithViewHolder fills each row from its item when the row is bound. A row tap reports the
 * bound position and the item to the listener set with setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User_SubWorld;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_User_SubWorld extends RecyclerView.Adapter<Adapter_Dialog_User_SubWorld.ViewHolder> {
    /**
     * Adapter-owned copy of the items. setData clears and refills this instance.
     */
    private List<Entity_User_SubWorld> roleList = new ArrayList<>();
    private final Context mCtx;
    private IpOnItemSelectedListener listener = null;

    public Adapter_Dialog_User_SubWorld(Context context) {
        mCtx = context;
    }

    /**
     * Null input gives an empty list, and getItemCount then returns 0.
     */
    public void setData(List<Entity_User_SubWorld> entity_roleList) {
        if (roleList == null) {
            roleList = new ArrayList<>();
        } else {
            roleList.clear();
        }
        if (entity_roleList != null) {
            roleList.addAll(entity_roleList);
        }
        notifyDataSetChanged();
    }


    public interface IpOnItemSelectedListener {
        /**
         * This adapter always passes isSelected as true. The returned boolean is not read.
         */
        boolean onItemSelected(final int position, boolean isSelected, final Object item);
    }

    public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_user_sub_world, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The size check only skips binding when the list is empty. Positions given by
        // RecyclerView are always below getItemCount.
        if (roleList != null && roleList.size() > 0) {
            dealWithViewHolder(holder, position, roleList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (roleList != null && roleList.size() > 0) ? (roleList.size()) : 0;
    }


    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_User_SubWorld subWorld) {
        // Any exception while binding is caught and printed, so one failing row does not stop the
        // list. For that row, steps after the failure, such as setting the click listener, do not
        // run.
        try {
            // The cover is loaded only when StringUtil.isLegalLink accepts it. Otherwise the image
            // view shows the placeholder.
            if (subWorld != null && StringUtil.isLegalLink(subWorld.getCover())) {
                //作品封面
                if (StringUtil.isNotBlank(subWorld.getCover())) {
                    Glide.with(mCtx)
                            .load(subWorld.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.img_subWorld_cover);
                } else {
                    viewHolder.img_subWorld_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }
            } else {
                // Clearing cancels any Glide load still pending for this recycled view. Without
                // it, an earlier row's cover could arrive later and replace the placeholder.
                Glide.with(mCtx).clear(viewHolder.img_subWorld_cover);
                viewHolder.img_subWorld_cover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            viewHolder.tv_item_subWorld_Name.setText(subWorld.getWorldName());
            //点击事件
            viewHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The position is the one from bind time. It stays current because
                                // setData rebinds all rows.
                                listener.onItemSelected(position, true, subWorld);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_subWorld_Name;
        private final
        AppCompatImageView img_subWorld_cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_subWorld_Name = itemView.findViewById(R.id.tv_item_subWorld_Name);
            img_subWorld_cover = itemView.findViewById(R.id.img_subWorld_cover);
        }
    }
}
