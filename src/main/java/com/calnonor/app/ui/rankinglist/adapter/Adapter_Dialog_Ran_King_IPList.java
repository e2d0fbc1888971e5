/*
 * Shows a selectable list of Entity_IP entries, each with a cover image, a name and a focus
 * highlight. Whether a row is highlighted comes only from each entity's isOnFocus flag. The
 * adapter never changes that flag itself. A click reports the position, that entry's current focus
 * flag and the entity to the IpOnItemSelectedListener, and a change in highlight appears only
 * after rows are rebound, for example through setData.
 */
package com.calnonor.app.ui.rankinglist.adapter;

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
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Ran_King_IPList extends RecyclerView.Adapter<Adapter_Dialog_Ran_King_IPList.ViewHolder> {

    /**
     * This list starts null and is created on the first setData call. Until then getItemCount
     * returns 0.
     */
    private List<Entity_IP> ipList = null;
    private final Context mCtx;
    private IpOnItemSelectedListener listener = null;

    public Adapter_Dialog_Ran_King_IPList(Context context) { this.mCtx = context; }

    /**
     * The list is cleared and refilled. A null argument leaves no rows, and every row is rebound
     * afterwards.
     */
    public void setData(List<Entity_IP> entity_ipList) {
        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }
        if (entity_ipList != null) {
            this.ipList.addAll(entity_ipList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }
    @NonNull
    @Override
    public Adapter_Dialog_Ran_King_IPList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_Dialog_Ran_King_IPList.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_ran_king_iplist, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before the first setData call and after an empty one.
        if (ipList == null || ipList.size() <= 0) return 0;
        return ipList.size();
    }

    /**
     * Any exception during binding is caught and printed, so one bad entry leaves its row partly
     * bound instead of stopping the list.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
        try {
            if(ip.isOnFocus()){
                // A focused row gets the yellow rounded background, dark name text and the mantle
                // overlay. The overlay is drawn at alpha 178 out of 255, about 70 percent opacity.
                viewHolder.rl_title.setBackgroundResource(R.drawable.bg_item_radio_color_ffe500_8dp);
                viewHolder.rl_mantle.setVisibility(View.VISIBLE);
                viewHolder.rl_mantle.getBackground().setAlpha(178);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#272E36"));
            }else{
                // An unfocused row resets the background, overlay and text colour, because a
                // recycled holder may have been focused before.
                viewHolder.rl_title.setBackgroundResource(R.color.transparent);
                viewHolder.rl_mantle.setVisibility(View.GONE);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#AFB7C5"));
            }
           

            //加载IP封面
            if (ip.getIpId() <= 0) {
                // An entry with an ipId of 0 or less always gets the fixed cover_allip image and
                // no letter, whatever its logo.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.cover_allip);
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
            } else if (ip != null && StringUtil.isLegalLink(ip.getLogoImg())) {
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                // Only logo values that pass isLegalLink are loaded. Others fall through to the
                // default cover with a letter.
                Glide.with(mCtx).load(ip.getLogoImg())
                        .placeholder(R.drawable.huati_bg_st)
                        .error(R.drawable.huati_bg_st)
                        .into(viewHolder.img_ip_cover);
            } else {
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // Without a logo, the first character of the name is drawn over the default cover,
                // so "Abc" shows "A". An empty name shows no character.
                viewHolder.tv_subjectDetail_coverName.setText(ip.getIpName().isEmpty() ? "" : ip.getIpName().substring(0, 1));
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
            }
            // The name is set for every branch above, including ids of 0 or less.
            viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());

            //整个条目点击
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The focus flag is read from the list at click time, while ip is the
                        // entity captured when the row was bound.
                        listener.onItemSelected(position, ipList.get(position).isOnFocus(),ip);

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned boolean is not used by this adapter.
     */
    public interface IpOnItemSelectedListener {
        /*** IP列表item选择监听*/
        boolean onItemSelected(final int position, final boolean isFocus, final Object ip);
    }


    /**
     * Holds the row's child views, found once when the layout is inflated.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {
        /*** 作品名称*/
        private final AppCompatTextView adaItem_postsIPList_ipName;
        /*** IP无图时的占位符,取首字*/
        private final AppCompatTextView tv_subjectDetail_coverName;
        /*** IP图标*/
        private final AppCompatImageView img_ip_cover;
        /*** 遮罩层*/
        private final RelativeLayout rl_mantle;
        /*** 标题层*/
        private final RelativeLayout rl_title;

        public ViewHolder (@NonNull View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            rl_mantle =itemView.findViewById(R.id.rl_mantle);
            rl_title = itemView.findViewById(R.id.rl_title);

        }
    }

}
