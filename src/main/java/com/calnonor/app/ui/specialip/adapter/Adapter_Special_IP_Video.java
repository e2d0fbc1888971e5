/*
 * Shows a list of video works in a RecyclerView, where each row is either a cover card with
 * details or an inline player for the one item marked as playing. setData copies the caller's
 * items into a list the adapter owns and releases the shared media player. Each bind goes through
 * dealWithViewHolder, which picks the cover or player state from the item's playing flag, fills in
 * text and images, and wires click handlers. Those handlers report to the OnItemSelectedListener
 * with action codes 0 to 4. Follow and like only change local state when the listener returns
 * true, and the play button rewrites every item's playing flag before refreshing the whole list.
 */
package com.calnonor.app.ui.specialip.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * The Context passed in must be an Activity, because the constructor casts it to read the screen
 * width.
 */
public class Adapter_Special_IP_Video extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, loading images with Glide, reading colors and building each
     * player's control panel.
     */
    private final Context mCtx;
    /**
     * Stays null until the first setData call, then the same list is reused; click handlers change
     * its items in place and refresh the list.
     */
    private List<Entity_Video> entity_videos = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Special_IP_Video(Context ctx) {
        this.mCtx = ctx;
        initCoverSize();
    }

    /**
     * These are static, so every instance shares them and each new adapter recomputes them; -1
     * means not yet computed, and binding then skips resizing the player container.
     */
    private static int cover_wight = -1;
    private static int cover_height = -1;

    /**
     * Width is the display width minus the 32 dp margin from DisplayUtil; height is a 4:3 ratio,
     * dividing before multiplying. For example, if the width is 984 px, 984 / 4 = 246 and 246 * 3
     * = 738; 985 also gives 738 because the integer division truncates.
     */
    private void initCoverSize() {
        // Throws ClassCastException if the adapter was built with a non-Activity context.
        Activity act = (Activity) mCtx;
        int screenWidth = act.getWindowManager().getDefaultDisplay().getWidth();
        cover_wight = screenWidth - DisplayUtil.dip2px(mCtx, 32.0f);
        cover_height = cover_wight / 4 * 3;
    }

    /**
     * Releases the player first so a video from the old list does not keep playing. The list is
     * then refilled with the new item references, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void setData(List<Entity_Video> entity_videos) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        if (this.entity_videos == null) {
            this.entity_videos = new ArrayList<>();
        } else {
            this.entity_videos.clear();
        }
        // A null argument leaves the adapter with an empty list and a count of 0.
        if (entity_videos != null) {
            this.entity_videos.addAll(entity_videos);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout; viewType is not used.
        return new WorkViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_frag_homepage_workslist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Skips binding when there is no data, although getItemCount already reports 0 in that
        // case.
        if ((entity_videos != null) && (entity_videos.size() > 0)) {
            final Entity_Video entity = entity_videos.get(position);
            final WorkViewHolder vh = (WorkViewHolder) holder;
            dealWithViewHolder(vh, position, entity);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list.
        return ((entity_videos != null) && (entity_videos.size() > 0)) ? entity_videos.size() : 0;
    }

    /**
     * Any exception during binding is caught and printed, so a row that fails partway keeps
     * whatever state it had reached.
     */
    private void dealWithViewHolder(WorkViewHolder vh, final int position, final Entity_Video entity) {
        if (null != vh && null != entity) {
            try {
                // 设置封面尺寸
                if (cover_wight > 0 && cover_height > 0) {
                    // Assumes the player container sits inside a LinearLayout. Only the computed
                    // height is applied, and the width always fills the parent.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.adaItem_fragHomepageWorks_playerContainer.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = cover_height;
                    vh.adaItem_fragHomepageWorks_playerContainer.setLayoutParams(layoutParams);
                }
                // 制作播放器
                if (entity.isOnPlaying()) {
                    // Playing state: the cover, title, bottom bar and play button are hidden so
                    // only the player shows.
                    vh.adaItem_fragHomepageWorks_workCover.setVisibility(View.GONE);
                    vh.adaItem_fragHomepageWorks_workName.setVisibility(View.GONE);
                    vh.adaItem_fragHomepageWorks_workBottomLayout.setVisibility(View.GONE);
                    vh.adaItem_fragHomepageWorks_playBtn.setVisibility(View.GONE);
                    vh.adaItem_fragHomepageWorks_artPlayer.setVisibility(View.VISIBLE);
                    // The player is set up and started only for a link that passes isLegalLink;
                    // otherwise the error is logged and the player stays visible without a source.
                    if (StringUtil.isLegalLink(entity.getVideoUrl())) {
                        List videoUrls = new ArrayList<>();
                        videoUrls.add(entity.getVideoUrl());
                        // The single URL is wrapped in a list, and the theatre id is passed as a
                        // string with the "pia" argument.
                        vh.adaItem_fragHomepageWorks_artPlayer.customSetUp(videoUrls, "pia", entity.getTheatreId() + "");
                        vh.adaItem_fragHomepageWorks_artPlayer.start();
                    } else {
                        LogManager.e("首页作品 : " + entity.getVideoName() + "\n作品ID : " + entity.getVideoId() + "\n视频" + entity.getVideoId() + "链接异常 : " + entity.getVideoUrl());
                    }
                } else {
                    // Not-playing state: shows the cover card and hides the player.
                    vh.adaItem_fragHomepageWorks_workCover.setVisibility(View.VISIBLE);
                    vh.adaItem_fragHomepageWorks_workName.setVisibility(View.VISIBLE);
                    vh.adaItem_fragHomepageWorks_workBottomLayout.setVisibility(View.VISIBLE);
                    vh.adaItem_fragHomepageWorks_playBtn.setVisibility(View.VISIBLE);
                    vh.adaItem_fragHomepageWorks_artPlayer.setVisibility(View.GONE);
                }
                // 作品入口点击
                vh.adaItem_fragHomepageWorks.setOnClickListener(v -> {
                    // Action code 0 means the row itself was tapped.
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                });
                // A new control panel is created and attached on every bind, even when the player
                // is hidden.
                vh.adaItem_fragHomepageWorks_artPlayer.setControlPanel(new ListVideoPlayerControl(mCtx));
                vh.adaItem_fragHomepageWorks_workName.setText(entity.getVideoName());
                vh.adaItem_fragHomepageWorks_playCount.setText(entity.getShowTimes() + "次观看");
                // getDuration is multiplied by 1000L, treating it as seconds and converting to
                // milliseconds in long arithmetic; for example, 90 becomes 90000.
                vh.adaItem_fragHomepageWorks_duration.setText(TimeProcessingUtils.durationConversionTool(entity.getDuration() * 1000L));
                // Cover images come from Glide only for legal links; otherwise the placeholder
                // drawable is set directly, so a recycled row does not keep an old cover.
                if (StringUtil.isLegalLink(entity.getCover())) {
                    Glide.with(mCtx).load(entity.getCover()) // 加载封面
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(vh.adaItem_fragHomepageWorks_workCover);
                } else {
                    vh.adaItem_fragHomepageWorks_workCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
                // The play button only acts on a legal video URL; otherwise it shows a toast and
                // changes nothing.
                vh.adaItem_fragHomepageWorks_playBtn.setOnClickListener(v -> { // 播放按钮
                    LogManager.i(getClass().getSimpleName() + " onClick() entity : \n" + JSON.toJSONString(entity));
                    if (StringUtil.isLegalLink(entity.getVideoUrl())) {
                        // The shared player is released only when switching to a new item, so
                        // tapping the row that is already playing does not stop it.
                        if (!entity.isOnPlaying()) {
                            MediaPlayerManager.instance().releaseMediaPlayer();
                        }
                        // Sets the flag to true only at the tapped position and false everywhere
                        // else. For example, tapping position 2 of 5 leaves items 0, 1, 3 and 4
                        // false. set writes the same object back into the list.
                        for (int i = 0, y = entity_videos.size(); i < y; i++) {
                            Entity_Video temp = entity_videos.get(i);
                            temp.setOnPlaying(i == position);
                            entity_videos.set(i, temp);
                        }
                        // The full refresh rebinds every row, which hides other players and makes
                        // the tapped row call customSetUp and start.
                        notifyDataSetChanged();
                        if (listener != null) {
                            // Action code 1 is reported after the list has been refreshed.
                            listener.onItemSelected(position, 1, entity);
                        }
                    } else {
                        ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                    }
                });
                if (StringUtil.isLegalLink(entity.getUserHeadImg())) { // 头像
                    Glide.with(mCtx).load(entity.getUserHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(vh.adaItem_fragHomepageWorks_headIcon);
                } else {
                    vh.adaItem_fragHomepageWorks_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }
                vh.adaItem_fragHomepageWorks_userName.setText(entity.getUserName()); // 用户名
                vh.adaItem_fragHomepageWorks_userName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_AFB7C5));
                // A likes value above 0 is shown as followed, and the click handler is cleared so
                // it cannot be followed again.
                if (entity.getLikes() > 0) { // 已经关注
                    vh.adaItem_fragHomepageWorks_follow.setText("已关注");
                    vh.adaItem_fragHomepageWorks_follow.setOnClickListener(null);
                    vh.adaItem_fragHomepageWorks_follow.setTextColor(mCtx.getResources().getColor(R.color.word_color_D9));
                } else { // 处理关注
                    vh.adaItem_fragHomepageWorks_follow.setText("关注");
                    vh.adaItem_fragHomepageWorks_follow.setTextColor(mCtx.getResources().getColor(R.color.ip_457AE6));
                    vh.adaItem_fragHomepageWorks_follow.setOnClickListener(v -> { // 关注
                        // Action code 2. Likes becomes 1 and the list refreshes only when the
                        // listener returns true; a false result or a missing listener leaves the
                        // row unchanged.
                        if (null != listener && listener.onItemSelected(position, 2, entity)) {
                            entity.setLikes(1);
                            entity_videos.set(position, entity);
                            notifyDataSetChanged();
                        }
                    });
                }
                vh.adaItem_fragHomepageWorks_commentBtn.setOnClickListener(v -> {
                    // 评论
                    if (null != listener) {
                        // Action code 3 means the comment button was tapped; no local state
                        // changes.
                        listener.onItemSelected(position, 3, entity);
                    }
                });
                // Any value above 0 shows the checked like icon; 0 or below shows the default
                // icon.
                if (entity.getVideoLiked() > 0) {
                    vh.adaItem_fragHomepageWorks_pickBtn.setImageResource(R.drawable.icon_button_like_checked);
                } else {
                    vh.adaItem_fragHomepageWorks_pickBtn.setImageResource(R.drawable.icon_button_like_default);
                }
                vh.adaItem_fragHomepageWorks_pickBtn.setOnClickListener(v -> {
                    // Action code 4. Only when the listener returns true does videoLiked switch
                    // between 1 and -1 and the list refresh.
                    if (null != listener && listener.onItemSelected(position, 4, entity)) {
                        if (entity.getVideoLiked() > 0) {
                            entity.setVideoLiked(-1);
                        } else {
                            entity.setVideoLiked(1);
                        }
                        entity_videos.set(position, entity);
                        notifyDataSetChanged();
                    }
                });
                // The more button is always hidden, whatever the item's data.
                vh.adaItem_fragHomepageWorks_moreBtn.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up every child view once when the row is inflated, so binding can reuse the same
     * references each time the row is recycled.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_fragHomepageWorks;
        private final RelativeLayout adaItem_fragHomepageWorks_playerContainer;
        private final Layout_CustomRoundRelativeLayout adaItem_fragHomepageWorks_videoInfoContainer;
        private final BasicVideoView adaItem_fragHomepageWorks_artPlayer;
        private final AppCompatTextView adaItem_fragHomepageWorks_workName;
        private final RelativeLayout adaItem_fragHomepageWorks_workBottomLayout;
        private final AppCompatImageView adaItem_fragHomepageWorks_workCover;
        private final AppCompatTextView adaItem_fragHomepageWorks_playCount;
        private final AppCompatTextView adaItem_fragHomepageWorks_duration;
        private final AppCompatImageView adaItem_fragHomepageWorks_playBtn;
        private final View_CustomRoundHeadView adaItem_fragHomepageWorks_headIcon;
        private final AppCompatTextView adaItem_fragHomepageWorks_userName;
        private final AppCompatTextView adaItem_fragHomepageWorks_follow;
        private final AppCompatImageView adaItem_fragHomepageWorks_commentBtn;
        private final AppCompatImageView adaItem_fragHomepageWorks_pickBtn;
        private final AppCompatImageView adaItem_fragHomepageWorks_moreBtn;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_fragHomepageWorks = itemView.findViewById(R.id.adaItem_fragHomepageWorks);
            adaItem_fragHomepageWorks_playerContainer =
                    itemView.findViewById(R.id.adaItem_fragHomepageWorks_playerContainer);
            adaItem_fragHomepageWorks_videoInfoContainer =
                    itemView.findViewById(R.id.adaItem_fragHomepageWorks_videoInfoContainer);
            adaItem_fragHomepageWorks_artPlayer = itemView.findViewById(R.id.adaItem_fragHomepageWorks_artPlayer);
            adaItem_fragHomepageWorks_workName = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workName);
            adaItem_fragHomepageWorks_workBottomLayout = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workBottomLayout);
            adaItem_fragHomepageWorks_workCover = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workCover);
            adaItem_fragHomepageWorks_playCount = itemView.findViewById(R.id.adaItem_fragHomepageWorks_playCount);
            adaItem_fragHomepageWorks_duration = itemView.findViewById(R.id.adaItem_fragHomepageWorks_duration);
            adaItem_fragHomepageWorks_playBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_playBtn);
            adaItem_fragHomepageWorks_headIcon = itemView.findViewById(R.id.adaItem_fragHomepageWorks_headIcon);
            adaItem_fragHomepageWorks_userName = itemView.findViewById(R.id.adaItem_fragHomepageWorks_userName);
            adaItem_fragHomepageWorks_follow = itemView.findViewById(R.id.adaItem_fragHomepageWorks_follow);
            adaItem_fragHomepageWorks_commentBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_commentBtn);
            adaItem_fragHomepageWorks_pickBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_pickBtn);
            adaItem_fragHomepageWorks_moreBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_moreBtn);
        }
    }

}
