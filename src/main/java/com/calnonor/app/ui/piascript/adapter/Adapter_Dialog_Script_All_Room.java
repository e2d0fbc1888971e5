/*
 * Shows Entity_Script_IP items as cover tiles with a name, in a RecyclerView fed by setData, which
 * copies the caller's items and redraws all rows. A focused item gets a framed background, a dark
 * name and a visible overlay. Any other item gets the transparent frame, a grey name and a hidden
 * overlay. The cover comes from the item's logo through Glide when its ipId is positive. A
 * positive ipId with a blank logo shows the default head icon, and any ipId of 0 or less shows
 * cover_allip. A click reports the position, a fixed 0, the item and its focus flag to the
 * listener set through setSelectedListener.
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
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Script_All_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list starts empty, so nothing is drawn before setData.
     */
    private List<Entity_Script_IP> contributionList = new ArrayList<>();
    private final Context mCtx;
    // 选择Item的监听事件
    private OnItemFocusListener listener;

    public Adapter_Dialog_Script_All_Room(Context couponsCtx) {
        mCtx = couponsCtx;
    }

    /**
     * Replaces the contents in place and then refreshes all rows. A null argument leaves the list
     * empty.
     */
    public void setData(List<Entity_Script_IP> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_all_random_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return contributionList != null && contributionList.size() > 0 ? contributionList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Script_IP person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                VCApplication.getInstance().getUserEntity();
                // Every branch sets the frame, the text colour and the overlay, so a recycled tile
                // never keeps the previous item's look.
                if (person.isOnFocus()) {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_0_8dp_width_2dp);
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                } else {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_00000000_8dp_width_2dp);
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#AFB7C5"));
                    holder.rl_mantle.setVisibility(View.GONE);

                }
                // For example, an item with ipId 5 and logo "" gets icon_default_headicon. An item
                // with ipId 0 gets cover_allip whatever its logo holds.
                if (person.getIpId() > 0) {
                    if (StringUtil.isNotBlank(person.getIpLogo())) {
                        Glide.with(mCtx).load(person.getIpLogo())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.adaItem_pia_script_IpCover);
                    } else {
                        // Clearing cancels any Glide load still pending for this recycled view.
                        // Without it, an earlier item's image could arrive late and overwrite the
                        // fallback icon.
                        Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                        holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
                    }
                } else {
                    Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                    holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.cover_allip);
                }
                holder.tv_item_pia_script_Ip_Name.setText(person.getIpName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    // 点击事件封装
    public interface OnItemFocusListener {
        /**
         * It has the same shape as the early-end adapter's listener, but it is a separate type, so
         * one implementation cannot serve both adapters.
         */
        boolean onItemSelected(final int position, final int fragmentPosition, final Object obj, boolean onFocus);
    }


    /**
     * The view lookups are done once per inflated tile and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatTextView tv_item_pia_script_Ip_Name;
        private final RelativeLayout rl_mantle;

        public ViewHolder(View itemView) {
            super(itemView);

            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            tv_item_pia_script_Ip_Name = itemView.findViewById(R.id.tv_item_pia_script_Ip_Name);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
        }
    }
}
