/*
 * Binds Entity_Script_IP entries to rows inflated from adapter_item_piascript_all_random_list,
 * each showing a logo, a name and a mask view over a framed background. setData copies the given
 * list and redraws. onBindViewHolder passes each entry to dealWithViewHolder, which sets the
 * frame, the focus styling and the logo. An entry whose ip id is not positive gets the cover_allip
 * drawable instead of a loaded logo. Clicks go to the OnItemFocusListener from
 * setSelectedListener, and the adapter never changes the focus flag itself.
 */
package com.calnonor.app.ui.live.dialog;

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
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_LiveRoom_IpList_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Entity_Script_IP> contributionList = new ArrayList<>();
    private final Context mCtx;

    private OnItemFocusListener listener;

    public Adapter_Dialog_LiveRoom_IpList_Room(Context context) {
        mCtx = context;
    }

    /**
     * The caller's list is copied into the adapter's own list; a null argument leaves it empty.
     * All rows are rebound afterwards so focus changes show.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_all_random_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    /***设置显示数据*/
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Script_IP person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                VCApplication.getInstance().getUserEntity();
                // Every row gets the same frame background. Focus is shown only by the mask, which
                // GONE removes from layout, and by the name color.
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_272e36_8dp_width_1dp);
                if (person.isOnFocus() ) {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#AFB7C5"));
                    holder.rl_mantle.setVisibility(View.GONE);
                }
                // Three cases pick the image. An ipId above 0 with a non-blank logo url loads that
                // url through Glide. An ipId above 0 with a blank url shows the default head icon.
                // An ipId of 0 or below, for example 0, shows the cover_allip drawable.
                if (person.getIpId()>0){
                    if (StringUtil.isNotBlank(person.getIpLogo())){
                        Glide.with(mCtx).load(person.getIpLogo())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.adaItem_pia_script_IpCover);
                    }else {
                        holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
                    }
                }else {
                    holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.cover_allip);
                }

                holder.tv_item_pia_script_Ip_Name.setText(person.getIpName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The handler sends the position, a resid of 0, the entry and its
                            // focus flag at click time. The listener's boolean result is not used.
                            listener.onItemSelected(position,0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int resid, final Object model, boolean flag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final androidx.appcompat.widget.AppCompatImageView adaItem_pia_script_IpCover;
        private final  androidx.appcompat.widget.AppCompatTextView tv_item_pia_script_Ip_Name;
        private final RelativeLayout rl_mantle;
        /**
         * This field is typed as RelativeLayout, so the item layout's view with this id must be a
         * RelativeLayout or a subclass.
         */
        private final RelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            tv_item_pia_script_Ip_Name = itemView.findViewById(R.id.tv_item_pia_script_Ip_Name);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
        }
    }
}
