/*
 * Binds a list of Entity_Game_List items into RecyclerView cards, each showing a cover image
 * loaded by Glide, a collaboration-video count and a drama name. setData copies the given items
 * into the adapter's own list, converts 12dp to pixels and refreshes the list. onBindViewHolder
 * then hands each position's item to dealWith_Pia_ViewHolder, which sets the card margins, the
 * text and the click handling. Taps are passed to OnItemSelectedListener with action 1 for the
 * download view and action 2 for the whole item. No rows appear until setData has run, because
 * getItemCount returns 0 while the list is null.
 */
package com.calnonor.app.ui.animfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 素材库 （我的 Pia：播剧）RecyclerView Adapter
 */
public class Adapter_MaterialLibrary_My_Pia extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Adapter-owned list, created on the first setData call; while it is null, getItemCount
     * reports zero rows.
     */
    private List<Entity_Game_List> libPias = null;
    private int videoType;
    private long cur_Time = 0;
    /**
     * 12dp in pixels, filled in by setData; it stays 0 until then, so any card bound before
     * setData would get no margins.
     */
    private int unit_12 = 0;

    private OnItemSelectedListener selectedListener;

    public Adapter_MaterialLibrary_My_Pia(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list do
     * not reach the rows until setData is called again; a null argument makes addAll throw.
     */
    public void setData(List<Entity_Game_List> material_lib_pias) {
        if (libPias == null) {
            libPias = new ArrayList<>();
        } else {
            libPias.clear();
        }
        libPias.addAll(material_lib_pias);
        cur_Time = new Date().getTime();
        unit_12 = DisplayUtil.dip2px(mCtx, 12);

        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PiaViewHolder(LayoutInflater.from(mCtx).
                inflate(R.layout.adapter_anim_factory_material_library_pia, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PiaViewHolder.
        dealWith_Pia_ViewHolder((PiaViewHolder) holder, position, libPias.get(position));
    }

    @Override
    public int getItemCount() {
        return (libPias != null && libPias.size() > 0) ? libPias.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return videoType;
    }

    private void dealWith_Pia_ViewHolder(PiaViewHolder holder, final int position, final Entity_Game_List pia) {
        if (holder != null && pia != null) {
            try {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the first card gets a top margin; every later card relies on the previous
                // card's 12dp bottom margin, so row 0 gets 12/12/12/12 and row 1 gets 12/0/12/12,
                // giving an even 12dp gap between cards.
                if (position == 0) {
                    layoutParams.setMargins(unit_12, unit_12, unit_12, unit_12);
                } else {
                    layoutParams.setMargins(unit_12, 0, unit_12, unit_12);
                }
                holder.layout_materLibrary_card.setLayoutParams(layoutParams);

                Glide.with(mCtx).load(pia.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder.layout_materLibrary_videoCover);

                // 合拍视频时长 初始状态 不可见
                holder.layout_materLibrary_videoDuration.setVisibility(View.GONE);

                // 合拍视频个数
                holder.tv_materLibrary_videoCount.setText("共" + pia.getVideoNum() + "个合拍");
                // 更新时间 播剧暂不需要呈现
                holder.tv_materLibrary_updateTime.setVisibility(View.GONE);
                // 播剧名称
                holder.tv_materLibrary_theatreName.setText(pia.getPiaDramaName());

                // A new listener is built on each bind, so a recycled holder reports the item it
                // was last bound to rather than an earlier one.
                View.OnClickListener clickListener = view -> {
                    if (selectedListener == null) return;

                    // Checked before itemView so a tap on the download view reports action 1 and
                    // not the item action 2.
                    if (view == holder.tv_materLibrary_materDownload) {
                        selectedListener.onItemSelected(position, 1, pia);
                    } else if (view == holder.itemView) {
                        // 播剧点击事件
                        selectedListener.onItemSelected(position, 2, pia);
                    }
                };

                holder.tv_materLibrary_materDownload.setOnClickListener(clickListener);
                holder.itemView.setOnClickListener(clickListener);
            } catch (Exception e) {
                // Any failure while binding is caught and logged, so the row may stay partly
                // filled but the list keeps running.
                e.printStackTrace();
                LogManager.e("Exception e");
            }
        }
    }

    /**
     * Looks up all the child views once, when the holder is created, so binding does no
     * findViewById calls.
     */
    public static class PiaViewHolder extends RecyclerView.ViewHolder {
        private final CardView layout_materLibrary_card;
        private final Layout_CustomRoundRelativeLayout layout_materLibrary_videoContainer;
        private final AppCompatImageView layout_materLibrary_videoCover;
        private final AppCompatTextView layout_materLibrary_videoDuration;
        private final AppCompatTextView tv_materLibrary_videoCount;
        private final AppCompatTextView tv_materLibrary_updateTime;
        private final AppCompatTextView tv_materLibrary_theatreName;
        private final AppCompatTextView tv_materLibrary_materDownload, tv_materLibrary_materChoose;

        public PiaViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_materLibrary_card = itemView.findViewById(R.id.layout_materLibrary_card);
            layout_materLibrary_videoContainer = itemView.findViewById(R.id.layout_materLibrary_videoContainer);
            layout_materLibrary_videoCover = itemView.findViewById(R.id.layout_materLibrary_videoCover);
            layout_materLibrary_videoDuration = itemView.findViewById(R.id.layout_materLibrary_videoDuration);
            tv_materLibrary_videoCount = itemView.findViewById(R.id.tv_materLibrary_videoCount);
            tv_materLibrary_updateTime = itemView.findViewById(R.id.tv_materLibrary_updateTime);
            tv_materLibrary_theatreName = itemView.findViewById(R.id.tv_materLibrary_theatreName);
            tv_materLibrary_materDownload = itemView.findViewById(R.id.tv_materLibrary_materDownload);
            tv_materLibrary_materChoose = itemView.findViewById(R.id.tv_materLibrary_materChoose);
        }
    }
}
