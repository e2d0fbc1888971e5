/*
 * Shows IP filter chips, always led by a synthetic "全部IP" entry with id 0 that starts focused. The
 * chip look depends on each entry's onFocus flag, which lives in the Entity_IP objects themselves.
 * Tapping a chip either shows a toast and changes nothing, when changeIp is 200, or moves focus to
 * that chip alone, rebinds all rows and reports the position and entry to the listener.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Posts_IPList extends RecyclerView.Adapter<Adapter_Posts_IPList.ViewHolder> {
    private List<Entity_IP> ipList = null;
    private final Context mCtx;
    private OnItemSelectedListener listener = null;
    private int changeIp;

    public Adapter_Posts_IPList(Context pCtx) {
        this.mCtx = pCtx;
    }

    /**
     * A null pList leaves only the leading entry. Each call creates a fresh, focused leading
     * entry, while entries from pList keep whatever onFocus value they already carry.
     */
    public void setData(List<Entity_IP> pList, int changeIp) {
        // Set to list data
        if (this.ipList == null) {
            this.ipList = new ArrayList<>();
        } else {
            this.ipList.clear();
        }

        Entity_IP entityIP = new Entity_IP();
        entityIP.setIpId(0L);
        entityIP.setIpName("全部IP");
        entityIP.setOnFocus(true);
        this.ipList.add(entityIP);

        if (pList != null)
            this.ipList.addAll(pList);

        this.changeIp = changeIp;

        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_iplist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int orientation) {
        final int position = orientation;

        if (this.ipList != null && this.ipList.size() > 0)
            dealWithViewHolder(holder, position, this.ipList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.ipList != null && this.ipList.size() > 0 ? this.ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder mHolder, final int position, final Entity_IP ip) {
        try {
            // Focused and unfocused chips differ only in background drawable and text color, and
            // both are set on every bind so recycled holders are restyled.
            if (ip.isOnFocus()) {
                mHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_radius_14dp);
                mHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_272e36));
            } else {
                mHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_eb_radius_14dp);
                mHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_AFB7C5));
            }
            mHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());
            mHolder.adaItem_postsIPList_ipName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changeIp is read at tap time, so a later setData call changes how rows that
                    // are already bound react.
                    if (changeIp == 200) {
                        ToastUtil.toastShortMessage("楼主已禁止使用不同角色id");
                    } else {
                        // Example: tapping position 2 in a four-entry list leaves index 2 focused
                        // and indices 0, 1 and 3 unfocused. set puts the same object back at its
                        // index.
                        for (int i = 0; i < ipList.size(); i++) {
                            Entity_IP ip = ipList.get(i);
                            ip.setOnFocus(i == position);
                            ipList.set(i, ip);
                        }
                        notifyDataSetChanged();
                        // The loop's ip variable ends with the loop, so the listener receives the
                        // entry captured when this row was bound.
                        if(listener!=null){
                            listener.onItemSelected(position,0,ip);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
        }
    }
}
