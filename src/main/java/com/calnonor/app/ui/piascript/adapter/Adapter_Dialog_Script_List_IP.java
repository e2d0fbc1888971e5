/*
 * Shows Entity_IP entries as rows with a logo image and a name, and reports taps to an
 * IpOnItemSelectedListener. setData copies the given list into ipList, creating it on first use,
 * and refreshes all rows. Until then ipList is null and getItemCount reports 0. Binding clears any
 * earlier Glide request on the logo view and then shows either the cover_allip drawable, a remote
 * logo or the huati_bg_st fallback.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * IP相关wrapper
 */
public class Adapter_Dialog_Script_List_IP extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    public Adapter_Dialog_Script_List_IP(Context context) {
        mCtx = context;
    }


    /**
     * Null until the first setData call; getItemCount and onBindViewHolder both treat null like an
     * empty list.
     */
    private List<Entity_IP> ipList = null;

    /**
     * A null argument leaves the list empty; notifyDataSetChanged then rebinds every row.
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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_script_list_ip, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ipList == null || ipList.size() <= 0) {
            return;
        }
        // The cast relies on onCreateViewHolder creating only this holder type.
        dealWithViewHolder((ViewHolder) holder, position, ipList.get(position));

    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }


    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
        //板块LOGO
        Glide.with(mCtx).clear(viewHolder.img_ip_cover);
        // The clear just above cancels a load begun for the row's previous item. Ids of zero or
        // below get the cover_allip drawable and an empty cover name. Positive ids load the logo
        // URL, or fall back to huati_bg_st when the URL is blank.
        if (ip.getIpId() <= 0) {
            viewHolder.tv_subjectDetail_coverName.setText("");
            viewHolder.img_ip_cover.setImageResource(R.drawable.cover_allip);
        } else {
            if (ip != null && StringUtil.isNotBlank(ip.getLogoImg())) {
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                Glide.with(mCtx).load(ip.getLogoImg())
                        .placeholder(R.drawable.huati_bg_st)
                        .error(R.drawable.huati_bg_st)
                        .into(viewHolder.img_ip_cover);
            } else {
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
            }
        }
        viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (listener != null) {
                    // canUpdatePosition is the entry's isOnFocus flag, read from ipList at click
                    // time through the position captured at bind.
                    listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
                }
            }
        });

    }

    private final int[] color = new int[]{R.drawable.bg_item_radio_ffbb36_8dp, R.drawable.bg_item_radio_4559cc_8dp, R.drawable.bg_item_radio_497acd_8dp, R.drawable.bg_item_radio_2f5759_8dp, R.drawable.bg_item_radio_cd5449_8dp,R.drawable.bg_item_radio_8b56b2_8dp};

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView tv_subjectDetail_coverName;
        private final AppCompatImageView img_ip_cover;
        private final RelativeLayout rl_title;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            rl_title = itemView.findViewById(R.id.rl_title);
        }
    }

    private Adapter_Dialog_Script_List_IP.IpOnItemSelectedListener listener = null;

    public void setSelectedListener(Adapter_Dialog_Script_List_IP.IpOnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * The boolean this returns is not used by this adapter.
     */
    public interface IpOnItemSelectedListener {

        public abstract boolean onItemSelected(final int position, boolean canUpdatePosition, final Object ip);
    }
}
