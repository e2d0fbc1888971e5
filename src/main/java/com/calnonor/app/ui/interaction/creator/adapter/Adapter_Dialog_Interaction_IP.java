/*
 * Lists IP entries in a dialog. setData copies the given entries into the adapter's own list and
 * redraws it. Each bind styles the row by its enabled and focus flags and picks a cover: a fixed
 * cover when the id is 0 or below, the logo when its link is legal, otherwise a default background
 * with the name's first letter. A click passes the row's position, the entry's current focus flag
 * and the entry to the listener. Focus is only read here, so the highlight changes only when
 * entries change and the rows are bound again.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class Adapter_Dialog_Interaction_IP extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    /**
     * Null until the first setData. It holds copies of the caller's references, so later changes
     * to the caller's list have no effect until setData runs again.
     */
    private List<Entity_IP> ipList = null;
    private IpOnItemSelectedListener listener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView tv_subjectDetail_coverName;
        private final AppCompatImageView img_ip_cover;
        private final RelativeLayout rl_mantle;
        private final RelativeLayout rl_title;
        private final LinearLayout adaItem_ll_IpDisableSign;

        public ViewHolder(View itemView) {

            super(itemView);

            adaItem_postsIPList_ipName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_postsIPList_ipName);

            tv_subjectDetail_coverName = (AppCompatTextView) itemView.findViewById(R.id.tv_subjectDetail_coverName);

            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);

            rl_mantle = itemView.findViewById(R.id.rl_mantle);
            rl_title = itemView.findViewById(R.id.rl_title);

            adaItem_ll_IpDisableSign = itemView.findViewById(R.id.adaItem_ll_IpDisableSign);

        }
    }

    public Adapter_Dialog_Interaction_IP(Context ctx) {
        this.mCtx = ctx;
    }


    /**
     * A null list empties the adapter, and the view is refreshed either way.
     */
    public void setData(List<Entity_IP> list) {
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

    public void setSelectedListener(IpOnItemSelectedListener ipOnItemSelectedListener) {
        listener = ipOnItemSelectedListener;
    }

    public interface IpOnItemSelectedListener {

        /**
         * The adapter ignores the returned value.
         */
        boolean onItemSelected(final int position, boolean onFocus, final Object object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_interaction_ip, parent, false));
    }

    private final int[] color = {

            R.drawable.bg_item_radio_ffbb36_8dp,

            R.drawable.bg_item_radio_4559cc_8dp,

            R.drawable.bg_item_radio_497acd_8dp,

            R.drawable.bg_item_radio_2f5759_8dp,

            R.drawable.bg_item_radio_cd5449_8dp,

            R.drawable.bg_item_radio_8b56b2_8dp,

    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder((ViewHolder) holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }


    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {

        try {


            // Enabled rows hide the disabled sign and take clicks. A focused row gets a
            // highlighted title and its overlay at alpha 178 of 255, about 70% opaque.
            if (ip.getEnable() > 0) {

                viewHolder.adaItem_ll_IpDisableSign.setVisibility(View.GONE);

                if (ip.isOnFocus()) {

                    viewHolder.rl_title.setBackgroundResource(R.drawable.bg_item_radio_color_ffe500_8dp);
                    viewHolder.rl_mantle.setVisibility(View.VISIBLE);
                    viewHolder.rl_mantle.getBackground().setAlpha(178);
                    viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#272E36"));

                } else {
                    viewHolder.rl_title.setBackgroundResource(R.color.transparent);
                    viewHolder.rl_mantle.setVisibility(View.GONE);
                    viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#AFB7C5"));
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            // The focus flag is read from the list when the click happens, using
                            // the position captured at bind time.
                            listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
                        }

                    }
                });


            } else {

                // A disabled row loses its click listener and always gets the unfocused style,
                // whatever its focus flag says.
                viewHolder.adaItem_ll_IpDisableSign.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(null);

                viewHolder.rl_title.setBackgroundResource(R.color.transparent);
                viewHolder.rl_mantle.setVisibility(View.GONE);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            // An id of 0 or below overrides the enabled check above: it hides the disabled sign
            // again and sets a click listener again, so this row can always be clicked.
            if (ip.getIpId() <= 0) {


                viewHolder.adaItem_ll_IpDisableSign.setVisibility(View.GONE);

                viewHolder.tv_subjectDetail_coverName.setText("");
                // Clearing first stops a load still running for an earlier entry on this recycled
                // view from replacing the fixed cover.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.cover_allip);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
                        }

                    }
                });

            } else if (ip != null && StringUtil.isLegalLink(ip.getLogoImg())) {

                // The logo takes the place of the placeholder letter, so the letter is hidden.
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.GONE);
                Glide.with(mCtx).load(ip.getLogoImg()).placeholder(R.drawable.huati_bg_st).error(R.drawable.huati_bg_st).into(viewHolder.img_ip_cover);


            } else {

                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // Shows the first character of the name as a placeholder letter. An empty or null
                // name shows no character.
                viewHolder.tv_subjectDetail_coverName.setText(TextUtils.isEmpty(ip.getIpName()) ? "" : ip.getIpName().substring(0, 1));
                viewHolder.tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
            }

            // The name is set in every case, even when the cover shows no letter.
            viewHolder.adaItem_postsIPList_ipName.setText(ip.getIpName());


        } catch (Exception e) {
            // An exception leaves the row partly bound and is only printed.
            e.printStackTrace();
        }

    }


}
