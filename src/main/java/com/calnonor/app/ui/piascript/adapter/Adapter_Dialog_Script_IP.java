/*
 * Shows Entity_Script_IP items as tiles with a cover and a name. The list is null until the first
 * setData call, which creates it or clears it, copies the caller's items and redraws everything.
 * Each bind resets the row to the same look: a transparent title background, a hidden overlay and
 * a grey name. If the logo passes StringUtil.isLegalLink, Glide loads it. Otherwise the
 * placeholder image shows with the first character of the name drawn over it. A click gives the
 * listener the position, the item's focus flag as read at click time, and the item.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Script_IP extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * While this is null, getItemCount returns 0, so onBindViewHolder is never reached before
     * setData.
     */
    private List<Entity_Script_IP> ipList = null;
    private final Context mCtx;
    // 选择Item的监听事件
    private IpOnItemSelectedListener listener = null;

    public Adapter_Dialog_Script_IP(Context couponsCtx) {
        mCtx = couponsCtx;
    }

    public void setData(List<Entity_Script_IP> entity_ipList) {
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
        listener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_script_ip, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            // This cast always holds, because onCreateViewHolder only ever creates this adapter's
            // ViewHolder.
            dealWithViewHolder((ViewHolder) holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    public interface IpOnItemSelectedListener {
        /**
         * The parameter order here differs from the other adapters' listeners: position, then
         * focus, then the item.
         */
        boolean onItemSelected(final int position, boolean onFocus, final Object ip);
    }

    private final int[] color = {R.drawable.bg_item_radio_ffbb36_8dp, R.drawable.bg_item_radio_4559cc_8dp, R.drawable.bg_item_radio_497acd_8dp, R.drawable.bg_item_radio_2f5759_8dp, R.drawable.bg_item_radio_cd5449_8dp, R.drawable.bg_item_radio_8b56b2_8dp};

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Script_IP ip) {
        // Exceptions thrown while binding are printed and swallowed. A failing item then keeps
        // whatever had been set on its row before the failure, and the list does not crash.
        try {
            // These three resets run before anything else, so a recycled row starts from the
            // unfocused look whatever it showed before.
            viewHolder.rl_title.setBackgroundResource(R.color.transparent);
            viewHolder.rl_mantle.setVisibility(View.GONE);
            viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#AFB7C5"));
            if (ip != null && StringUtil.isLegalLink(ip.getIpLogo())) {

                // The letter overlay is hidden, so it does not sit on top of a real cover image.
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                Glide.with(mCtx).load(ip.getIpLogo())
                        .placeholder(R.drawable.huati_bg_st)
                        .error(R.drawable.huati_bg_st)
                        .into(viewHolder.img_ip_cover);
            } else {
                // Cancels a pending load for this recycled view, so a late image cannot replace
                // the placeholder.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // For example, the name "Hamlet" shows "H" and an empty name shows "".
                // substring(0, 1) takes the first UTF-16 unit, not a whole code point.
                viewHolder.tv_subjectDetail_coverName.setText(ip.getIpName().isEmpty() ? "" : ip.getIpName().substring(0, 1));
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
            }

            viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The focus flag is read from the list when the click happens. A flag
                        // changed after binding is therefore reported without a rebind.
                        listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The five view lookups are done once per inflated row and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView tv_subjectDetail_coverName;
        private final AppCompatImageView img_ip_cover;
        private final RelativeLayout rl_mantle;
        private final RelativeLayout rl_title;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
            rl_title = itemView.findViewById(R.id.rl_title);
        }
    }
}
