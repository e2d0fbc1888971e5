/*
 * Shows IP labels as a single-choice row of chips, with a synthetic "全部IP" (all IPs) chip with id
 * 0 always first. setData rebuilds the adapter's own list, marks which chip is focused and returns
 * that chip's position. A click calls the listener from setSelectedListener and then moves focus
 * to the clicked chip. The focus flag lives on the entity objects themselves, so it is changed on
 * the same entries the caller passed in.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

//IP标签（通用的）
public class Adapter_IPLabelList_General extends RecyclerView.Adapter<Adapter_IPLabelList_General.ViewHolder> {

    /**
     * 声明变量
     **/
    private final Context mCtx;
    private List<Entity_IP> ipList = null;
    private OnItemSelectedListener listener = null;

    /**
     * 构造方法
     **/
    public Adapter_IPLabelList_General(Context ctx) {
        mCtx = ctx;
    }

    /**
     * 刷新数据，返回选中项的位置
     **/
    @SuppressLint("NotifyDataSetChanged")
    public int setData(final List<Entity_IP> entity_ipList, final Entity_IP selectedIP) {
        // The list is refilled in place on each call; the caller's list is copied into it, not
        // kept.
        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }
        //在最前面加一个“全部IP”
        Entity_IP defaultIP = new Entity_IP();
        defaultIP.setIpId(0L);
        defaultIP.setIpName("全部IP");
        defaultIP.setOnFocus(true);
        ipList.add(defaultIP);
        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        //判断是否需要回到原本的选择位置
        int defaultPostion = 0;
        // With entries of ids 5 and 9 and a selected id of 9, the list becomes [全部IP, 5, 9], only
        // the last chip is focused and 2 is returned. If the selected id matches no entry, every
        // chip, the first included, ends unfocused and 0 is returned.
        if (selectedIP != null && selectedIP.getIpId() > 0L) {
            for (int i = 0; i < ipList.size(); i++) {
                Entity_IP ip = ipList.get(i);
                if (ip.getIpId() == selectedIP.getIpId()) {
                    ip.setOnFocus(true);
                    defaultPostion = i;
                } else {
                    ip.setOnFocus(false);
                }
                ipList.set(i, ip);
            }
        } else {
            // With no selection, or a selected id of 0 or less, the first chip keeps the focus set
            // on it above and all the others are cleared, so 0 is returned.
            for (int i = 1; i < ipList.size(); i++) {
                ipList.get(i).setOnFocus(false);
            }
        }
        notifyDataSetChanged();
        return defaultPostion;
    }

    /**
     * 设置监听事件
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_iplabellist_general, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (ipList != null && ipList.size() > 0) {
            return ipList.size();
        }
        return 0;
    }

    /**
     * 加载数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
        try {
            // Focused chips get the 26 background and text colour, and the others get the D9 pair.
            // Both branches set both values so that recycled holders do not keep their old state.
            if (ip.isOnFocus()) {
                viewHolder.adaItem_ipLabel_ipName.setBackgroundResource(R.drawable.bg_radio_btn_26);
                viewHolder.adaItem_ipLabel_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
            } else {
                viewHolder.adaItem_ipLabel_ipName.setBackgroundResource(R.drawable.bg_radio_btn_d9);
                viewHolder.adaItem_ipLabel_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_D9));
            }
            viewHolder.adaItem_ipLabel_ipName.setText(ip.getIpName());
            viewHolder.adaItem_ipLabel_ipName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before focus moves, so at that moment the previously
                    // focused chip is still marked. The position is the one captured at bind time.
                    if(listener!=null){
                        listener.onItemSelected(position,0, ip);
                    }
                    // Exactly one chip ends up focused. The whole list then redraws so that both
                    // the old choice and the new one are restyled.
                    for(int i=0;i<ipList.size();i++){
                        Entity_IP entity_ip=ipList.get(i);
                        entity_ip.setOnFocus(i==position);
                        ipList.set(i,entity_ip);
                    }
                    notifyDataSetChanged();
                }
            });
            // Only the last chip gets fresh params with a 16dp margin on each side, converted to
            // pixels. Every other row restores the params saved when its holder was created.
            // Without that, a holder that once sat last would keep the margins.
            if (position == ipList.size() - 1) {
                int margin = DisplayUtil.dip2px(mCtx, 16.0F);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(margin, 0, margin, 0);
                viewHolder.adaItem_ipLabel_ipName.setLayoutParams(params);
            } else {
                viewHolder.adaItem_ipLabel_ipName.setLayoutParams(viewHolder.defaultParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 声明变量
         **/
        private final AppCompatTextView adaItem_ipLabel_ipName;
        private final ViewGroup.LayoutParams defaultParams;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_ipLabel_ipName = itemView.findViewById(R.id.adaItem_ipLabel_ipName);
            // Saved once here so that dealWithViewHolder can undo the last-chip margins when this
            // holder is reused.
            defaultParams = adaItem_ipLabel_ipName.getLayoutParams();
        }
    }


}
