/*
 * Lists sub-world names in a RecyclerView and reports a tap on a row to a registered listener with
 * funcType 1. setData copies the given worlds into an internal list and forces a full rebind. Each
 * bound row gets a semi-transparent background, the world name and a click listener that captures
 * the bound position and world. The item count is 0 until setData has been called with a non-empty
 * list.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Home_SubWorld extends RecyclerView.Adapter<Adapter_Modelling_Home_SubWorld.ViewHolder> {

    private final Context mCtx;
    private List<AvatarWorldBaseResponse> ipList = null;
    private long parentId;
    private int isLeaf;
    private IpOnItemSelectedListener listener = null;

    public Adapter_Modelling_Home_SubWorld(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument leaves the list empty rather than null, so later binds and counts see zero
     * rows.
     */
    public void setData(List<AvatarWorldBaseResponse> entity_ipList) {
        parentId = parentId;
        isLeaf = isLeaf;
        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }
        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_modelling_home_sub_world, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item_subWorld;
        private final AppCompatTextView tv_item_subWorld_Name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_item_subWorld = itemView.findViewById(R.id.cl_item_subWorld);
            tv_item_subWorld_Name = itemView.findViewById(R.id.tv_item_subWorld_Name);
        }
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final AvatarWorldBaseResponse event_active) {

        // A null entry is skipped entirely, so the row keeps the name and click listener from
        // whatever it was last bound to.
        if (event_active == null) {
            return;
        }
        // An exception in any step is printed and the steps after it are skipped for that row.
        try {
            // Alpha 170 out of 255 gives the background about two-thirds opacity.
            viewHolder.cl_item_subWorld.getBackground().setAlpha(170);
            viewHolder.tv_item_subWorld_Name.setText(event_active.getWorldName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, event_active, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The return value of onItemSelected is ignored by this adapter.
     */
    public interface IpOnItemSelectedListener {
        boolean onItemSelected(final int position, final Object item, int funcType);
    }

}
