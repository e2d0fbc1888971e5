/*
 * Shows a row of IP name chips. The first chip is always a synthetic "全部IP" entry with id 0, and
 * tapping a chip moves the highlight to it and reports the selection. setData builds the list and
 * stores the changeIp and randIpId values. The click handler reads changeIp to decide whether
 * switching is allowed. The focus flag on each Entity_IP drives the chip's background and text
 * colour at bind time.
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

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_All_IPList extends RecyclerView.Adapter<Adapter_Pia_All_IPList.ViewHolder> {

    private final Context mCtx;
    private List<Entity_IP> ipList = null;
    private OnItemSelectedListener listener = null;
    /**
     * When this holds 200, tapping a chip only shows a toast and does not change the selection.
     */
    private int changeIp;

    /**
     * Used by setData to choose whether the synthetic "全部IP" chip starts out focused.
     */
    private long randIpId;

    public Adapter_Pia_All_IPList(Context context) {
        this.mCtx = context;
    }

    /**
     * The "全部IP" chip is focused only when randIpId is 0 or less. For example, with randIpId 5 it
     * starts unfocused, and the incoming items keep their own focus flags.
     */
    public void setData(List<Entity_IP> ipList,int changeIp,long randIpId) {
        if (this.ipList == null) {
            this.ipList = new ArrayList<>();
        } else {
            this.ipList.clear();
        }

        Entity_IP entity_ip = new Entity_IP();
        entity_ip.setIpId(0L);
        entity_ip.setIpName("全部IP");
        entity_ip.setOnFocus(randIpId > 0 ? false : true);
        this.ipList.add(entity_ip);

        // A null list leaves only the synthetic chip, so the count is 1.
        if (ipList != null)
            this.ipList.addAll(ipList);
        this.changeIp = changeIp;
        this.randIpId = randIpId;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_iplist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ipItem) {
        try {
            // The focus flag picks between the two background drawables and the two text colours.
            if(ipItem.isOnFocus()){
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_radius_14dp);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx,R.color.radio_272e36));
            }else {
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_eb_radius_14dp);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx,R.color.radio_AFB7C5));
            }
            viewHolder.adaItem_postsIPList_ipName.setText(ipItem.getIpName());
            viewHolder.adaItem_postsIPList_ipName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(changeIp == 200){//禁止是因为楼主的原因；禁止切换ip
                        ToastUtil.toastShortMessage("楼主已禁止使用不同角色id");
                    }else {
                        // Sets focus on the tapped index only. The Entity_IP objects are the ones
                        // the caller passed in, so their focus flags change for the caller as
                        // well.
                        for (int i = 0;i<ipList.size();i++){
                            Entity_IP entity_ip = ipList.get(i);
                            entity_ip.setOnFocus(i == position ? true : false);
                            ipList.set(i, entity_ip);
                        }
                        notifyDataSetChanged();

                        if(listener != null){
                            // The position includes the synthetic chip at index 0, so caller items
                            // start at index 1.
                            listener.onItemSelected(position,0,ipItem);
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

            this.adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
        }
    }
}
