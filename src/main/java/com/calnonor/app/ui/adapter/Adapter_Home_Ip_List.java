/*
 * Shows at most eight bound IP entries in a RecyclerView, choosing between two row layouts by each
 * entry's open flag. setData swaps in the caller's list and refreshes every row. getItemCount caps
 * the count at eight, and whichever holder lands at position 7 is drawn as a view-all tile instead
 * of that entry. Both bind paths attach a click handler that passes the position, a zero second
 * argument, the entry and true to the listener from setSelectedListener, and its boolean result is
 * ignored.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Bind_IP;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Ip_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 声明变量
     **/
    private final Context mCtx;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up on the
     * next bind or refresh.
     */
    private List<Entity_Bind_IP> bindIps = new ArrayList<>();
    /**
     * Set by setSelectedListener; while it is null, clicks on rows do nothing.
     */
    private OnItemFocusListener listener;

    /**
     * 构造方法
     **/
    public Adapter_Home_Ip_List(Context ctx) {
        mCtx = ctx;
    }

    /**
     * 刷新数据
     **/
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_Bind_IP> entity_PersonList) {
        // A null argument keeps the current list, but the refresh below still runs.
        if (entity_PersonList != null) {
            bindIps = entity_PersonList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for entries whose open flag is 1; every other
        // value uses the not-open layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_ip_list_item, parent, false));
        } else {
            return new ViewHolderNotOpen(LayoutInflater.from(mCtx).inflate(R.layout.adapter_ip_not_open, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The size guard keeps get(position) from running against an empty list.
        if (bindIps != null && bindIps.size() > 0) {
            if (holder instanceof ViewHolder) {
                dealWithViewHolder((ViewHolder) holder, position, bindIps.get(position));
            } else if (holder instanceof ViewHolderNotOpen) {
                dealWithViewHolderNotOpen((ViewHolderNotOpen) holder, position, bindIps.get(position));
            }
        }
    }
    @Override
    public int getItemCount() {
        // With eight or more entries only the first eight are shown: 12 entries give 8 rows, the
        // last one at position 7 being the view-all tile. With 5 entries there are 5 rows and no
        // tile.
        if (bindIps != null && bindIps.size() > 7) {
            return 8;
        } else if (bindIps != null && bindIps.size() > 0) {
            return bindIps.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (bindIps != null && bindIps.size() > 0) {
            // Positions come from getItemCount, so they stay below eight and inside the list.
            if (bindIps.get(position).getOpen() == 1) {
                return 1;
            }
        }
        return 0;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void dealWithViewHolder(ViewHolder mHolder, final int position, final Entity_Bind_IP person) {
        try {
            // Position 7 is the eighth and last possible row, reused as a view-all tile. The name
            // is hidden and a transparent-bordered background replaces the normal one. The else
            // branch sets the background and visibility back, so a recycled holder does not keep
            // the tile look.
            if (position == 7) {
                mHolder.adaItem_Pia_ip_img.setImageResource(R.drawable.vlog_icon_viewall);
                mHolder.adaItem_Pia_ip_Name.setVisibility(View.GONE);
                mHolder.rl_item_ip_bg.setBackgroundResource(R.drawable.bg_script_00000000_8dp_width_2dp);
            } else {
                mHolder.rl_item_ip_bg.setBackgroundResource(R.drawable.bg_script_272e36_8dp_width_2dp);
                Glide.with(mCtx).load(person.getIpLogo()).placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp).into(mHolder.adaItem_Pia_ip_img);
                mHolder.adaItem_Pia_ip_Name.setVisibility(View.VISIBLE);
                mHolder.adaItem_Pia_ip_Name.setText(person.getIpName());
            }
            // For the view-all tile the click still passes the entry at index 7, so only the
            // position tells the listener that the tile was tapped.
            mHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemFocusSelected(position, 0, person, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 声明变量
         **/
        private final RelativeLayout rl_item_ip_bg;
        private final AppCompatImageView adaItem_Pia_ip_img;
        private final LinearLayout ll_model;
        private final AppCompatTextView adaItem_Pia_ip_Name;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_Pia_ip_img = itemView.findViewById(R.id.adaItem_Pia_ip_img);
            ll_model = itemView.findViewById(R.id.ll_model);
            adaItem_Pia_ip_Name = itemView.findViewById(R.id.adaItem_Pia_ip_Name);
            rl_item_ip_bg = itemView.findViewById(R.id.rl_item_ip_bg);
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void dealWithViewHolderNotOpen(@NonNull ViewHolderNotOpen holder, int position, Entity_Bind_IP person) {
        try {
            // Unlike the open layout, the not-open tile keeps its name view and writes a fixed
            // label into it instead of hiding it.
            if (position == 7) {
                holder.adaItem_Pia_ip_img.setImageResource(R.drawable.cover_allip);
                holder.adaItem_Pia_ip_Name.setText("查看全部");
            } else {
                Glide.with(mCtx).load(person.getIpLogo()).placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp).into(holder.adaItem_Pia_ip_img);
                holder.adaItem_Pia_ip_Name.setText(person.getIpName());
            }
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemFocusSelected(position, 0, person, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolderNotOpen extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_Pia_ip_img;
        private final LinearLayout ll_model;
        private final AppCompatTextView adaItem_Pia_ip_Name;

        public ViewHolderNotOpen(View itemView) {
            super(itemView);
            adaItem_Pia_ip_img = itemView.findViewById(R.id.adaItem_Pia_ip_img);
            ll_model = itemView.findViewById(R.id.ll_model);
            adaItem_Pia_ip_Name = itemView.findViewById(R.id.adaItem_Pia_ip_Name);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * item焦点改变回调
     */
    public interface OnItemFocusListener {
        /**
         * 点击item滚动选中时回调
         *
         * @param position 位置
         * @param param    参数二
         * @param obj      对象类型 开发者自定义
         * @param isClick  是否点击
         */
        boolean onItemFocusSelected(final int position, final int param, final Object obj, boolean isClick);
    }

}
