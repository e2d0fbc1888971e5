/*
 * Shows Entity_Video works as cards whose size is derived from the screen width, all marked with
 * one review status shared by the whole list. setData stores the caller's list and the status,
 * works out pixel margins and the cover size, then refreshes the list. onBindViewHolder passes
 * each item to dealWithViewHolder, which sets margins by column, sizes the cover area, loads the
 * cover and switches the overlays by status. It also fills in the name and the first label. Taps
 * on the video area or the play button report action 0 through OnItemSelectedListener, and the
 * more button reports action 2. Items whose videoId is not above 0 are skipped, so their holder
 * keeps whatever it showed before.
 */
package com.calnonor.app.ui.animfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.Date;
import java.util.List;

/**
 * 作品列表 RecyclerView GridLayoutManager
 */
public class Adapter_WorkList_GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Holds the list passed to setData by reference; it is not copied.
     */
    private List<Entity_Video> entity_videoList = null;
    /**
     * One review status for every item, read by the switch in dealWithViewHolder: 0 passed, -1
     * rejected, 1 under review.
     */
    private int videoType;
    private long cur_Time = 0;
    /**
     * 8dp and 16dp in pixels, computed in setData and used for the card margins.
     */
    private int unit_8 = 0, unit_16 = 0;
    /**
     * Pixel size of each cover area, computed in setData from the screen width.
     */
    private int itemWidth = 0, itemHeight = 0;

    private OnItemSelectedListener selectedListener;

    public Adapter_WorkList_GridAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Stores the list as given, so changes the caller makes later appear on the next bind; the
     * status argument applies to all items at once.
     */
    public void setData(List<Entity_Video> videoCommentInfoList, int videoStatus) {
        LogManager.d(this.getClass().getSimpleName() + " | videoStatus = " + videoStatus + "\n" + JSON.toJSONString(videoCommentInfoList));
        // 初始化
        entity_videoList = videoCommentInfoList;
        videoType = videoStatus;
        cur_Time = new Date().getTime();
        // 计算 下尺寸
        unit_8 = DisplayUtil.dip2px(mCtx, 8);
        unit_16 = DisplayUtil.dip2px(mCtx, 16);
        int widthPixels = DisplayUtil.getWidthPixels(mCtx);
        // Half the screen width, less the 16dp outer margin and the 8dp inner margin; with a
        // 1080px screen where unit_16 is 48 and unit_8 is 24, itemWidth is 540 - 48 - 24 = 468.
        itemWidth = (widthPixels / 2 - unit_16 - unit_8);
        // Keeps a 4:3 cover using integer division: 468 * 3 / 4 = 351.
        itemHeight = (itemWidth * 3) / 4;
        LogManager.d(this.getClass().getSimpleName() + "\nitemWidth = " + itemWidth + " | itemHeight = " + itemHeight);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_worklist_gridadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding before setData, when the list is still null or empty.
        if (entity_videoList != null && entity_videoList.size() > 0) {
            dealWithViewHolder((WorkViewHolder) holder, position, entity_videoList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.entity_videoList != null && this.entity_videoList.size() > 0) ? this.entity_videoList.size() : 0;
    }

    private void dealWithViewHolder(WorkViewHolder holder, final int position, final Entity_Video video) {
        if (holder != null && video != null && video.getVideoId() > 0) {
            try {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Odd positions get the 16dp margin on the right and even positions get it on the
                // left, so in a two-column grid the outer edges have 16dp and the two inner 8dp
                // margins add up to a 16dp gap.
                if (position % 2 == 1) {
                    layoutParams.setMargins(unit_8, unit_8, unit_16, unit_8);
                } else {
                    layoutParams.setMargins(unit_16, unit_8, unit_8, unit_8);
                }
                holder.layout_workList_card.setLayoutParams(layoutParams);

                // The cast requires the video info view's parent in the layout to be a
                // LinearLayout; otherwise the exception is caught below and the row is left partly
                // bound.
                LinearLayout.LayoutParams lpImg = (LinearLayout.LayoutParams) holder.adaItem_workList_videoInfo.getLayoutParams();
                lpImg.height = itemHeight;
                lpImg.width = itemWidth;
                holder.adaItem_workList_videoInfo.setLayoutParams(lpImg);

                View.OnClickListener clickListener = view -> {
                    if (selectedListener == null) return;

                    if (view == holder.layout_workList_video || view == holder.adaItem_workList_playBtn) {
                        // 视频播放
                        selectedListener.onItemSelected(position, 0, video);
                    } else if (view == holder.adaItem_workList_moreBtn) {
                        // 作品编辑
                        selectedListener.onItemSelected(position, 2, video);
                    }
                };

                holder.layout_workList_video.setOnClickListener(clickListener);

                // Loads the cover only when StringUtil accepts the link as valid.
                if (StringUtil.isLegalLink(video.getCover())) {
                    Glide.with(mCtx).load(video.getCover())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_workList_videoCover);
                } else {
                    // Clears any pending Glide request on this recycled view first, so an earlier
                    // load cannot replace the default icon set next.
                    Glide.with(mCtx).clear(holder.adaItem_workList_videoCover);
                    holder.adaItem_workList_videoCover.setImageResource(R.drawable.icon_default_headicon);
                }
                // 作品类型 -1：审核未通过；0：审核通过；1：审核中
                switch (videoType) {
                    case 0:
                        holder.adaItem_workList_playCount.setText(video.getShowTimes() + "次观看");
                        // The cast to long happens before multiplying by 1000, so the seconds are
                        // turned into milliseconds without int overflow.
                        holder.adaItem_workList_videoDuration.setText(TimeProcessingUtils.durationConversionTool(((long) video.getDuration()) * 1000));
                        holder.adaItem_workList_playCount.setVisibility(View.VISIBLE);
                        holder.adaItem_workList_videoDuration.setVisibility(View.VISIBLE);
                        holder.adaItem_workList_playBtn.setVisibility(View.VISIBLE);
                        holder.adaItem_workList_mask.setVisibility(View.GONE);
                        break;
                    case -1:
                        // 审核失败
                        holder.adaItem_workList_playCount.setVisibility(View.GONE);
                        holder.adaItem_workList_videoDuration.setVisibility(View.GONE);
                        holder.adaItem_workList_playBtn.setVisibility(View.GONE);
                        holder.adaItem_workList_mask.setVisibility(View.VISIBLE);
                        holder.adaItem_workList_maskIcon.setImageResource(R.drawable.icon_failed);
                        holder.adaItem_workList_maskContent.setText("审核未通过");
                        break;
                    case 1:
                        // 审核中
                        holder.adaItem_workList_playCount.setVisibility(View.GONE);
                        holder.adaItem_workList_videoDuration.setVisibility(View.GONE);
                        holder.adaItem_workList_playBtn.setVisibility(View.GONE);
                        holder.adaItem_workList_mask.setVisibility(View.VISIBLE);
                        holder.adaItem_workList_maskIcon.setImageResource(R.drawable.icon_inreview);
                        holder.adaItem_workList_maskContent.setText("审核中");
                        break;
                }
                // 视频名称
                holder.adaItem_workList_videoName.setText(video.getVideoName());
                // Only the first label is shown as the IP name; with no labels the field is hidden
                // so a reused holder does not show an old label.
                if (video.getLabels() != null && video.getLabels().size() > 0) {
                    Object_Label objLabel = video.getLabels().get(0);
                    // IP(目前之支持一个 取0为Ip)
                    holder.adaItem_workList_ipName.setText(objLabel.getLabelRealContent());
                    holder.adaItem_workList_ipName.setVisibility(View.VISIBLE);
                } else {
                    holder.adaItem_workList_ipName.setVisibility(View.GONE);
                }
                // The play and more buttons share one listener, which tells the taps apart by
                // comparing the view.
                holder.adaItem_workList_playBtn.setOnClickListener(clickListener);
                holder.adaItem_workList_moreBtn.setOnClickListener(clickListener);
            } catch (Exception e) {
                // Binding errors are only printed, which leaves the row partly bound rather than
                // crashing the list.
                e.printStackTrace();
            }
        }
    }

    /**
     * 作品列表 -- ViewHolder
     */
    public static class WorkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up all the child views once, when the holder is created, for reuse on every bind.
         */
        private final CardView layout_workList_card;
        private final Layout_CustomRoundRelativeLayout layout_workList_video;
        private final RelativeLayout adaItem_workList_videoInfo;
        private final AppCompatImageView adaItem_workList_videoCover;
        private final AppCompatImageView adaItem_workList_playBtn;
        private final AppCompatTextView adaItem_workList_playCount;
        private final AppCompatTextView adaItem_workList_videoDuration;
        private final LinearLayout adaItem_workList_mask;
        private final AppCompatImageView adaItem_workList_maskIcon;
        private final AppCompatTextView adaItem_workList_maskContent;
        private final AppCompatTextView adaItem_workList_videoName;
        private final AppCompatTextView adaItem_workList_ipName;
        private final AppCompatImageView adaItem_workList_moreBtn;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_workList_card = itemView.findViewById(R.id.layout_workList_card);
            layout_workList_video = itemView.findViewById(R.id.layout_workList_video);
            adaItem_workList_videoInfo = itemView.findViewById(R.id.adaItem_workList_videoInfo);
            adaItem_workList_videoCover = itemView.findViewById(R.id.adaItem_workList_videoCover);
            adaItem_workList_playBtn = itemView.findViewById(R.id.adaItem_workList_playBtn);
            adaItem_workList_playCount = itemView.findViewById(R.id.adaItem_workList_playCount);
            adaItem_workList_videoDuration = itemView.findViewById(R.id.adaItem_workList_videoDuration);
            adaItem_workList_mask = itemView.findViewById(R.id.adaItem_workList_mask);
            adaItem_workList_maskIcon = itemView.findViewById(R.id.adaItem_workList_maskIcon);
            adaItem_workList_maskContent = itemView.findViewById(R.id.adaItem_workList_maskContent);
            adaItem_workList_videoName = itemView.findViewById(R.id.adaItem_workList_videoName);
            adaItem_workList_ipName = itemView.findViewById(R.id.adaItem_workList_ipName);
            adaItem_workList_moreBtn = itemView.findViewById(R.id.adaItem_workList_moreBtn);
        }
    }
}
