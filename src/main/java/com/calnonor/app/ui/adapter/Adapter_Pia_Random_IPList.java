/*
 * Lists IP entities as selectable chips with single selection. setData copies the entities.
 * Binding styles each chip from the entity's own focus flag, so the selection lives on the
 * entities rather than in a separate index. A tap sets focus on the tapped entry only, rebinds
 * every row so the styles update, and then reports the chosen entity to the listener.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ip选择的list
 */
public class Adapter_Pia_Random_IPList extends RecyclerView.Adapter<Adapter_Pia_Random_IPList.ViewHolder> {

    private final Context mCtx;
    private List<Entity_IP> ipList = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Pia_Random_IPList(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument leaves the list empty instead of failing; the old entries are always cleared
     * first.
     */
    public void setData(List<Entity_IP> entity_ipList) {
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

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_iplist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is skipped when there is no data, although getItemCount already reports 0 rows
        // in that case.
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (ipList != null && ipList.size() > 0) {
            count = ipList.size();
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Applies the selected or unselected style, sets the name and installs the tap handler; any
     * exception raised here is printed and the row is left as far as it got.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
        try {
            if (ip.isOnFocus()) {
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_radius_14dp); // 选中
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_272e36));
            } else {
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_eb_radius_14dp); // 未选中
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_AFB7C5));
            }

            viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());

            // item点击事件
            viewHolder.adaItem_postsIPList_ipName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the tapped index to true and all others to false, e.g. tapping index 2
                    // of 4 leaves only entry 2 focused.
                    for (int i = 0; i < ipList.size(); i++) { // 重置点击状态
                        Entity_IP ip = ipList.get(i);
                        ip.setOnFocus(i == position); // 将本次点击位置设置为true
                        // Writes the same entity back into its slot; the focus change already
                        // happened on the object itself.
                        ipList.set(i, ip);
                    }
                    // A full rebind is needed because the previously selected chip, which may be
                    // any row, must be restyled too.
                    notifyDataSetChanged(); // 刷新页面

                    if (listener != null) {
                        // Here ip refers to the entity bound to this chip, since the loop's local
                        // of the same name is out of scope.
                        listener.onItemSelected(position, 0, ip);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_postsIPList_ipName);
        }
    }
}
