/*
 * Shows a list of IP entries in a dialog and reports which one the user taps. The host fills the
 * adapter with setData and reads taps through IpOnItemSelectedListener. Each bind styles a row
 * from the entry's focus flag, then picks its cover: a fixed image for ids of zero or less, a
 * network image when the logo link is legal, and otherwise a placeholder showing the first
 * character of the name.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_IPList extends RecyclerView.Adapter<Adapter_Dialog_IPList.ViewHolder> {
    private final Context mCtx;

    /**
     * Owned by the adapter; setData clears and refills this instance, and the click handler reads
     * the focus flag back from it.
     */
    private List<Entity_IP> ipList = null;
    private IpOnItemSelectedListener listener = null;

    private final int[] color = new int[]{
            R.drawable.bg_item_radio_ffbb36_8dp,
            R.drawable.bg_item_radio_4559cc_8dp,
            R.drawable.bg_item_radio_497acd_8dp,
            R.drawable.bg_item_radio_2f5759_8dp,
            R.drawable.bg_item_radio_cd5449_8dp,
            R.drawable.bg_item_radio_8b56b2_8dp
    };

    public Adapter_Dialog_IPList(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Copies the given entries so the adapter keeps its own list; a null list leaves it empty. All
     * rows are redrawn.
     */
    public void setData(List<Entity_IP> list){
        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }
        if (list != null) {
            ipList.addAll(list);
        }
        notifyDataSetChanged();
    }
    public void setSelectedListener(IpOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_iplist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(viewHolder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView tv_subjectDetail_coverName;
        private final AppCompatImageView img_ip_cover;
        private final RelativeLayout rl_mantle;
        private final RelativeLayout rl_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
            rl_title = itemView.findViewById(R.id.rl_title);
        }
    }

    /**
     * Every step runs in one try, so an exception leaves the later views with whatever the
     * recycled holder showed before.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
        try {

            // Both branches set the title background, mantle visibility and name colour, so
            // recycled holders never keep the previous row's focus styling.
            if (ip.isOnFocus()) {
                viewHolder.rl_title.setBackgroundResource(R.drawable.bg_item_radio_color_ffe500_8dp);
                viewHolder.rl_mantle.setVisibility(View.VISIBLE);
                // Alpha runs 0 to 255, so 178 leaves the mantle partly see-through.
                viewHolder.rl_mantle.getBackground().setAlpha(178);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#272E36"));
            } else {
                viewHolder.rl_title.setBackgroundResource(R.color.transparent);
                viewHolder.rl_mantle.setVisibility(View.GONE);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            if (ip.getIpId() <= 0){
                // Clearing Glide first stops an earlier load for this recycled view from later
                // replacing the local image.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.cover_allip);
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
            }else if (ip != null && StringUtil.isLegalLink(ip.getLogoImg())) {
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                Glide.with(mCtx)
                        .load(ip.getLogoImg())
                        .placeholder(R.drawable.huati_bg_st)
                        .error(R.drawable.huati_bg_st)
                        .into(viewHolder.img_ip_cover);
            } else {
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // Without a logo link, the first character of the name is shown over a
                // placeholder. An empty name shows no character.
                viewHolder.tv_subjectDetail_coverName.setText(ip.getIpName().isEmpty() ? "" : ip.getIpName().substring(0, 1));
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
            }

            viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());

            // Registered on each bind so the handler captures this row's position and entry.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        LogManager.i("xuanzhongdeipadapter== "+ip.getIpName());
                        // The focus flag is read from the list at tap time, while the entry passed
                        // is the one captured at bind. The boolean the listener returns is ignored
                        // here.
                        listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface IpOnItemSelectedListener {
        boolean onItemSelected(int position, boolean focusAll, Object obj);
    }
}
