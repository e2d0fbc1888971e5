/*
 * Lists material items in a RecyclerView, showing either vlog entities or pia entities depending
 * on the type passed to setData. setData copies the chosen list, records the current time and the
 * 12dp margin in pixels, then refreshes every row. getItemViewType returns that same type, so
 * onCreateViewHolder inflates the matching row layout and onBindViewHolder picks the matching
 * binder by holder class. Each binder fills the cover, duration, count, update time and text
 * fields, and routes clicks to the OnItemSelectedListener with action 1 for the download view and
 * action 2 for the row itself.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Material_Lib_Pia;
import com.calnonor.app.datamodel.Entity_Material_Lib_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_AnimFactory_MaterialLibrary extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    /**
     * Only the list matching videoType is read; the other keeps whatever it last held.
     */
    private List<Entity_Material_Lib_Vlog> libVlogs = null;
    private List<Entity_Material_Lib_Pia> libPias = null;

    /**
     * 1 selects libVlogs and vlog rows, and 2 selects libPias and pia rows; the initial 0 shows no
     * rows.
     */
    private int videoType;
    /**
     * Set once per setData, so every row in a batch measures its age against the same moment
     * rather than its own bind time.
     */
    private long cur_Time = 0;

    private OnItemSelectedListener selectedListener;
    /**
     * Margin of 12dp in pixels, computed in setData; it stays 0 until then, but no rows exist
     * before that call.
     */
    private int unit_12 = 0;

    public Adapter_AnimFactory_MaterialLibrary(Context context){
        this.mCtx = context;
    }

    /**
     * 设置适配器数据
     * @param videoType             视频类型（vlog/剧本）
     * @param entitys_libVlog       vlog素材库视频集
     * @param entitys_libPia        pia素材库视频集
     */
    public void setData(int videoType, List<Entity_Material_Lib_Vlog> entitys_libVlog, List<Entity_Material_Lib_Pia> entitys_libPia){
        // Stored before the switch, so even an unsupported type replaces the current one, although
        // the early return below skips the refresh.
        this.videoType = videoType;

        LogManager.i("videoStatus = " + videoType + "\n" + JSON.toJSONString(entitys_libPia));

        switch (this.videoType){
            case 1:
                // The adapter's own list is reused and cleared, then the caller's items are copied
                // in, so later edits to the caller's list do not reach the adapter. A null list
                // for the chosen type makes addAll throw after the old items have already been
                // cleared.
                if(libVlogs == null){
                    libVlogs = new ArrayList<>();
                }else {
                    libVlogs.clear();
                }
                libVlogs.addAll(entitys_libVlog);
                break;

            case 2:
                if(libPias == null){
                    libPias = new ArrayList<>();
                }else {
                    libPias.clear();
                }
                libPias.addAll(entitys_libPia);
                break;

            default:
                return;
        }

        cur_Time = new Date().getTime();
        unit_12 = DisplayUtil.dip2px(mCtx, 12);
        // The whole list may have changed, so every row is rebound rather than diffed.
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener){
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is always videoType, so this switch picks the layout for the current list
        // type; for any other type getItemCount reports 0.
        switch (this.videoType){
            case 1:
                return new VlogViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_anim_factory_material_library_vlog, parent, false));

            case 2:
                return new PiaViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_anim_factory_material_library_pia, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, selects the binder, and the list check guards
        // against a bind arriving while the matching list is empty.
        if(holder instanceof VlogViewHolder){
            if(libVlogs != null && libVlogs.size() > 0){
                dealWith_Vlog_ViewHolder((VlogViewHolder)holder, position, libVlogs.get(position));
            }

        }else if(holder instanceof PiaViewHolder){
            if(libPias != null && libPias.size() > 0){
                dealWith_Pia_ViewHolder((PiaViewHolder) holder, position, libPias.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current type, so after a type switch the other list's size
        // is ignored.
        switch (videoType){
            case 1:
                return libVlogs == null || libVlogs.size() <= 0 ? 0 : libVlogs.size();

            case 2:
                return libPias == null || libPias.size() <= 0 ? 0 : libPias.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so after switching between 1 and 2 the holders inflated
        // for the old layout sit in a different recycler pool and are not reused for the new one.
        return videoType;
    }

    private void dealWith_Vlog_ViewHolder(VlogViewHolder viewHolder, int position, Entity_Material_Lib_Vlog itemData){
        if(viewHolder == null || itemData == null){
            return;
        }

        try {
            // New params are built on each bind. The first row gets 12dp on all sides and later
            // rows drop the top margin, so if unit_12 is 36px, adjacent cards are separated by a
            // single 36px bottom margin instead of 72px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(position == 0){
                params.setMargins(unit_12, unit_12, unit_12, unit_12);
            }else {
                params.setMargins(unit_12, 0, unit_12, unit_12);
            }
            viewHolder.layout_materLibrary_card.setLayoutParams(params);

            // Cover fallback: the item's own cover when StringUtil.isLegalLink accepts it,
            // otherwise the first script video's cover, otherwise the initial value. A failed load
            // shows the same drawable as the placeholder.
            String imgUrl = "";
            if(StringUtil.isLegalLink(itemData.getCover())){
                imgUrl = itemData.getCover();
            }else if(itemData.getScriptVideoList() != null && itemData.getScriptVideoList().size() > 0){
                imgUrl = itemData.getScriptVideoList().get(0).getCover();
            }
            Glide.with(mCtx).load(imgUrl).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.layout_materLibrary_videoCover);
            // The L suffix makes the product a long, so a duration of 90 becomes 90000L before
            // formatting.
            viewHolder.layout_materLibrary_videoDuration.setText(TimeProcessingUtils.durationConversionTool(itemData.getDuration() * 1000L));
            // Counts the item plus its script videos, so two entries give 3, and both a null list
            // and an empty list give 1.
            viewHolder.tv_materLibrary_videoCount.setText("共" + (itemData.getScriptVideoList() == null ? 1 : itemData.getScriptVideoList().size() + 1) + "段合拍");
            viewHolder.tv_materLibrary_updateTime.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, itemData.getModifyTime()));
            Glide.with(mCtx).load(itemData.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.tv_materLibrary_userHeadIcon);
            viewHolder.tv_materLibrary_userName.setText(itemData.getNickName());

            // One listener serves both views and tells them apart by identity: the download view
            // reports action 1 and the whole row reports action 2. position and itemData are
            // captured at bind time and change only when the row is rebound.
            View.OnClickListener listener = v -> {
                if(selectedListener != null){
                    if (v == viewHolder.tv_materLibrary_materDownload) {
                        selectedListener.onItemSelected(position, 1, itemData);
                    }else if (v == viewHolder.itemView) {
                        selectedListener.onItemSelected(position, 2, itemData);
                    }
                }
            };
            viewHolder.tv_materLibrary_materDownload.setOnClickListener(listener);
            viewHolder.itemView.setOnClickListener(listener);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void dealWith_Pia_ViewHolder(PiaViewHolder viewHolder, int position, Entity_Material_Lib_Pia itemData){
        if(viewHolder == null || itemData == null){
            return;
        }

        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(position == 0) {
                params.setMargins(unit_12, unit_12, unit_12, unit_12);
            }else {
                params.setMargins(unit_12, 0, unit_12, unit_12);
            }
            viewHolder.layout_materLibrary_card.setLayoutParams(params);

            // Unlike vlog rows, the cover URL is loaded as given, with no link check or fallback.
            Glide.with(mCtx).load(itemData.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.layout_materLibrary_videoCover);
            viewHolder.layout_materLibrary_videoDuration.setText(TimeProcessingUtils.durationConversionTool(itemData.getDuration() * 1000L));
            // The count comes straight from getScriptCount rather than from a list size.
            viewHolder.tv_materLibrary_videoCount.setText("共" + itemData.getScriptCount() + "场剧情");
            viewHolder.tv_materLibrary_updateTime.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, itemData.getModifyTime()));
            viewHolder.tv_materLibrary_theatreName.setText(itemData.getTheatreName());

            // Same click routing as vlog rows: the download view gives action 1 and the row gives
            // action 2.
            View.OnClickListener listener = view -> {
                if(selectedListener != null){
                    if (view == viewHolder.tv_materLibrary_materDownload) {
                        selectedListener.onItemSelected(position, 1, itemData);
                    }else if (view  == viewHolder.itemView) {
                        selectedListener.onItemSelected(position, 2, itemData);
                    }
                }
            };
            viewHolder.tv_materLibrary_materDownload.setOnClickListener(listener);
            viewHolder.itemView.setOnClickListener(listener);

        }catch (Exception e){
            // As with vlog rows, an exception leaves the row partly bound; here it is also written
            // to the error log.
            e.printStackTrace();
            LogManager.e("Exception e");
        }
    }

    /**
     * Resolves the vlog row's child views once per holder, so binding never repeats the lookups.
     */
    public static class VlogViewHolder extends RecyclerView.ViewHolder {
        private final CardView layout_materLibrary_card;
        private final Layout_CustomRoundRelativeLayout layout_materLibrary_videoContainer;
        private final AppCompatImageView layout_materLibrary_videoCover;
        private final AppCompatTextView layout_materLibrary_videoDuration;
        private final AppCompatTextView tv_materLibrary_videoCount;
        private final AppCompatTextView tv_materLibrary_updateTime;
        private final View_CustomRoundHeadView tv_materLibrary_userHeadIcon;
        private final AppCompatTextView tv_materLibrary_userName;
        private final AppCompatTextView tv_materLibrary_materDownload;
        private final AppCompatTextView tv_materLibrary_materChoose;
        public VlogViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_materLibrary_card = itemView.findViewById(R.id.layout_materLibrary_card);
            layout_materLibrary_videoContainer = itemView.findViewById(R.id.layout_materLibrary_videoContainer);
            layout_materLibrary_videoCover = itemView.findViewById(R.id.layout_materLibrary_videoCover);
            layout_materLibrary_videoDuration = itemView.findViewById(R.id.layout_materLibrary_videoDuration);
            tv_materLibrary_videoCount = itemView.findViewById(R.id.tv_materLibrary_videoCount);
            tv_materLibrary_updateTime = itemView.findViewById(R.id.tv_materLibrary_updateTime);
            tv_materLibrary_userHeadIcon = itemView.findViewById(R.id.tv_materLibrary_userHeadIcon);
            tv_materLibrary_userName = itemView.findViewById(R.id.tv_materLibrary_userName);
            tv_materLibrary_materDownload = itemView.findViewById(R.id.tv_materLibrary_materDownload);
            tv_materLibrary_materChoose = itemView.findViewById(R.id.tv_materLibrary_materChoose);
        }
    }

    /**
     * Same role as VlogViewHolder but for the pia layout, which has a theatre name in place of the
     * head icon and user name.
     */
    public static class PiaViewHolder extends RecyclerView.ViewHolder {
        private final CardView layout_materLibrary_card;
        private final Layout_CustomRoundRelativeLayout layout_materLibrary_videoContainer;
        private final AppCompatImageView layout_materLibrary_videoCover;
        private final AppCompatTextView layout_materLibrary_videoDuration;
        private final AppCompatTextView tv_materLibrary_videoCount;
        private final AppCompatTextView tv_materLibrary_updateTime;
        private final AppCompatTextView tv_materLibrary_theatreName;
        private final AppCompatTextView tv_materLibrary_materDownload;
        private final AppCompatTextView tv_materLibrary_materChoose;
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
