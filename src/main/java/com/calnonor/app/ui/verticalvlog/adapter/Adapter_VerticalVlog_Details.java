/*
 * Binds a RecyclerView of vlog rows. Each row plays a chain of clips: first the vlog's own video,
 * then the collab segments attached to it, with a horizontal role strip for picking a segment. One
 * VcoserVideoView is created on first use and moved into whichever row asks to play, so starting
 * any clip releases the one before it. Each bind overwrites the adapter-wide selection state
 * (onCheckedPosition, onCheckedVideo, the segment list, the strip adapter and onFocusViewHolder),
 * so later clicks, completions and scrollVlogPlayPosition act on the most recently bound row. When
 * a clip completes, readyToContinue moves on to the next playable segment, and button clicks go to
 * the VerticalVlogItem_ClickListener given to setListener.
 */
package com.calnonor.app.ui.verticalvlog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.SimpleProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayCompletedListener;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.system.VideoViewParamWarehouse;
import com.calnonor.app.ui.verticalvlog.Adapter_VerticalVlog_Details_RoleList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Playback and selection state lives in adapter fields rather than in each holder, so the fields
 * below describe whichever row passed through dealWithViewHolder last.
 */
public class Adapter_VerticalVlog_Details extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoViewParamWarehouse {
    /**
     * Used to load the shake animation, inflate the player and controller views, show toasts,
     * drive Glide and send statistics events.
     */
    private final Context mCtx;
    /**
     * Strip adapter of the last bound row, replaced on every bind. readyToContinue and
     * scrollVlogPlayPosition move its focus.
     */
    private Adapter_VerticalVlog_Details_RoleList adapter_verticalVlog_Detail_roleList;
    /**
     * userId is the owner of the entry shown in the info panel and is sent with a head click. id
     * is filled only when the like button is clicked.
     */
    private long userId, id;
    /**
     * Index into script_videoLists of the clip now shown. 0 is the entry built from the vlog
     * itself by getVlogCommentTotals, and 1 onward are collab segments. It is reset to 0 on every
     * bind and on replay.
     */
    private int onCheckedPosition = 0;
    /**
     * Holder of the last bound row. scrollVlogPlayPosition and redrawVlogScriptInfoDialog draw
     * into it, whatever row the call came from.
     */
    private VlogViewHolder onFocusViewHolder;
    /**
     * While false, onBindViewHolder skips binding. It is set through isTrigger.
     */
    private boolean trigger = true;
    /**
     * True when the current user may collab on the last bound vlog. At the end of the chain it
     * decides whether the ll_Together_vlog panel is shown.
     */
    private boolean onlyMesure = false;
    /**
     * Backing list. It stays null until setData or addData is called, and getItemCount treats that
     * as 0 rows.
     */
    private List<Entity_Vlog> vlogList;
    /**
     * Entry currently selected or playing. onLowRatio reloads its URL pair, and
     * redrawVlogScriptInfoDialog replaces it.
     */
    private Entity_Script_videoList onCheckedVideo;
    /**
     * Entry whose questionCommentId is the like target when the position is above 0, and which is
     * passed to onMoreClick. It is set by bind, by selection and by redrawVlogScriptInfo, so it
     * follows the entry the info panel last showed.
     */
    private Entity_Script_videoList script_CommentVideo;
    /**
     * Segment list of the last bound vlog, rebuilt by getVlogCommentTotals on each bind. The
     * completion and replay callbacks read this field when they fire.
     */
    private List<Entity_Script_videoList>  script_videoLists;
    /**
     * Shake animation loaded by setData. It plays on the like button when clicked and is cancelled
     * when the selection changes or a clip ends.
     */
    private Animation shake;
    private VerticalVlogItem_ClickListener listener;

    /**
     * The single player shared by all rows. It is detached from its old container and added to the
     * new row each time playback starts.
     */
    private VcoserVideoView vcoserVideoView;

    public Adapter_VerticalVlog_Details(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the rows with a copy of list; a null list leaves the adapter empty. The shake
     * animation is reloaded on every call, and customNotifyDataSetChanged releases the player
     * before the rows rebind.
     */
    public void setData(List<Entity_Vlog> list) {
        shake = AnimationUtils.loadAnimation(mCtx, R.anim.shake);
        if (vlogList == null) {
            this.vlogList = new ArrayList<>();
        } else {
            this.vlogList.clear();
        }
        if (list != null) {
            this.vlogList.addAll(list);
        }
        customNotifyDataSetChanged();
    }

    /**
     * Appends to the same list instance without notifying the RecyclerView, so the new rows appear
     * only after a later notify call.
     */
    public void addData(List<Entity_Vlog> datas) {
        if (vlogList == null) {
            this.vlogList = new ArrayList<>();
        }
        this.vlogList.addAll(datas);
    }

    /**
     * 根据下标删除
     */
    public void removePosition(int pos) {
        // The guard only skips a null or empty list. pos must still lie in 0..size-1 or
        // List.remove throws. Each removal rebinds every row and stops the current clip.
        if (vlogList != null && vlogList.size() > 0) {
            vlogList.remove(pos);
            customNotifyDataSetChanged();
        }
    }

    /**
     * 根据下标修改数据
     */
    public void setDataByPosition(int pos, Entity_Vlog vlog) {
        // Same rule as removePosition: pos must be an existing index. The replacement triggers a
        // full rebind and a player release.
        if (vlogList != null && vlogList.size() > 0) {
            vlogList.set(pos, vlog);
            customNotifyDataSetChanged();
        }
    }

    public void setListener(VerticalVlogItem_ClickListener listener) {
        this.listener = listener;
    }
    /**
     * 初始化去释放
     */
    public void customNotifyDataSetChanged() {
        // Releasing first stops the clip that is playing. When the rows rebind, redrawVlogDetail
        // starts the first clip of each bound row again, provided trigger is true.
        if (vcoserVideoView != null) {
            vcoserVideoView.release();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return vlogList != null && vlogList.size() > 0 ? vlogList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored.
        return new VlogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_verticalvlog, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // With trigger false, a recycled holder keeps whatever an earlier bind drew. Any
            // exception during binding is printed and swallowed, which can leave the row partly
            // drawn.
            if (vlogList != null && vlogList.size() > 0 && trigger) {
                dealWithViewHolder(((VlogViewHolder) viewHolder), position,  vlogList.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The holder's three playback listeners are stored before redrawVlogDetail
     * runs, because setVideoViewPlaybackSource reads them from the holder when it starts the first
     * clip. The strip adapter must exist before redrawVlogDetail fills it. The selection and click
     * listeners are wired after the first clip has started.
     */
    private void dealWithViewHolder(final VlogViewHolder viewHolder, final int position, final Entity_Vlog vlog) {
        if (viewHolder != null && vlog != null) {
            // Replaced by the next bind, so callbacks that use onFocusViewHolder follow the most
            // recently bound row.
            this.onFocusViewHolder = viewHolder;
            this.onCheckedPosition = 0;
            // For a vlog with 3 segments this gives 4 entries: index 0 for the vlog's own video,
            // then indexes 1 to 3.
            script_videoLists = getVlogCommentTotals(vlog);
            // 播放结束
            viewHolder.completedListener = new VideoPlayCompletedListener() {
                @Override
                public void playbackEnd() {
                    LogManager.i(this.getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                    // 在Play结束后，准备继续播放
                    readyToContinue(viewHolder, vlog, adapter_verticalVlog_Detail_roleList);
                }
            };
            //重播
            viewHolder.replayListener = new VideoPlayReplayListener() {
                @Override
                public void onReplay() {
                    LogManager.e("onReplay() button onClick");
                    onCheckedPosition = 0;
                    if (script_videoLists != null && script_videoLists.size() > 0) {
                        Entity_Script_videoList commentItem = script_videoLists.get(onCheckedPosition);
                        if (commentItem != null && StringUtil.isLegalLink(commentItem.getVideoUrl())) {
                            if (commentItem.getCommentStatus() == 200) {
                                // 将设置的链接设置到播放器中
                                setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(commentItem.getVideoUrl(),commentItem.getVideoUrl_L()), "vlog", vlog.getQuestionId(), commentItem.getQuestionCommentId(), viewHolder.completedListener);
                                redrawVlogScriptInfo(commentItem, viewHolder, vlog);
                            }
                        }
                    }
                }
            };
            //监听视频比例，切换视频源
            viewHolder.ratioListener = new VideoPlayRatioListener() {
                @Override
                public void onOriginal() {

                }

                @Override
                public void onLowRatio() {
                    setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(onCheckedVideo.getVideoUrl(),onCheckedVideo.getVideoUrl_L()),"vlog", vlog.getQuestionId(), onCheckedVideo.getQuestionCommentId(), viewHolder.completedListener);
                }
            };
            //透明度处理
            viewHolder.rl_verticalVlog_functionControl.getBackground().setAlpha(100);
            viewHolder.rl_verticalVlog_scriptInfo.getBackground().setAlpha(250);
            //视频简介
            if (StringUtil.isBlank(vlog.getContent())) {
                viewHolder.tv_verticalVlog_Detail_script_content.setVisibility(View.GONE);
            } else {
                viewHolder.tv_verticalVlog_Detail_script_content.setText(vlog.getContent());
                viewHolder.tv_verticalVlog_Detail_script_content.setVisibility(View.VISIBLE);
            }

            // 是否可合拍
            if (vlog.getOnlyMe() == 0) {
                viewHolder.img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_square_hepai);
                viewHolder.img_verticalVlog_showBtn.setEnabled(true);
                viewHolder.tv_verticalVlog_showtext.setText("一起合拍");
                onlyMesure = true;
            } else if (vlog.getOnlyMe() == 1 ){
                // 仅作者本人可合拍
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null && userEntity.getUserId() == vlog.getUserId()) {
                    viewHolder.img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_square_hepai);
                    viewHolder.img_verticalVlog_showBtn.setEnabled(true);
                    viewHolder.tv_verticalVlog_showtext.setText("一起合拍");
                    onlyMesure = true;
                } else {
                    viewHolder.img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_hepai_dis);
                    viewHolder.img_verticalVlog_showBtn.setEnabled(false);
                    viewHolder.tv_verticalVlog_showtext.setText("不可合拍");
                    onlyMesure = false;
                }
            }

            //填充列表 角色集合
            adapter_verticalVlog_Detail_roleList = new Adapter_VerticalVlog_Details_RoleList(mCtx);
            viewHolder.rv_verticalVlog_script.setAdapter(adapter_verticalVlog_Detail_roleList);
            // Dragging the role strip calls onTrigger(false), so the host learns that the user is
            // scrolling the strip. Each bind replaces the scroll listener of the previous bind.
            viewHolder.rv_verticalVlog_script.removeOnScrollListener(viewHolder.scriptScrollListener);
            viewHolder.scriptScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (listener != null) {
                            listener.onTrigger(false);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
            viewHolder.rv_verticalVlog_script.addOnScrollListener(viewHolder.scriptScrollListener);

            // 填充视频原视频内容
            redrawVlogDetail(vlog, viewHolder, adapter_verticalVlog_Detail_roleList);
            // The lambda parameter shadows the field, so this.onCheckedPosition stores it. Entries
            // with questionCommentId above 0 play in this row when commentStatus is 200. Otherwise
            // they show the mask, a toast and onNeedRefresh. Entries with an id of 0 or less hide
            // the like button and go through scrollVlogPlayPosition, which plays into
            // onFocusViewHolder.
            adapter_verticalVlog_Detail_roleList.setSelectedListener((onCheckedPosition, selectedId, selectedItem) -> {
                this.onCheckedPosition = onCheckedPosition;
                onCheckedVideo = (Entity_Script_videoList) selectedItem;
                userId = onCheckedVideo.getUserId();
                script_CommentVideo = onCheckedVideo;
                // Stops a running like shake so it does not carry over to the newly selected
                // entry.
                if (null != shake) {
                    shake.cancel();
                    viewHolder.img_verticalVlog_Detail_fabulous.clearAnimation();
                }
                if (onCheckedVideo != null && onCheckedVideo.getQuestionCommentId() > 0) {
                    viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                    // A liked value of 0 shows the empty heart; any other value shows the filled
                    // one.
                    if (onCheckedVideo.getLiked() == 0) {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                    } else {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                    }
                    // Stores the index on the entry itself before it is logged.
                    onCheckedVideo.setPosition(onCheckedPosition);
                    LogManager.d("点击第" + onCheckedPosition + "段脚本\n" + JSON.toJSONString(onCheckedVideo));

                    // 如果获取的数据有效
                    if (onCheckedVideo != null && StringUtil.isLegalLink(onCheckedVideo.getVideoUrl())) {
                        // 重新设置视频内容
                        adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                        redrawVlogScriptInfo(onCheckedVideo, viewHolder, vlog);
                        if (onCheckedVideo.getCommentStatus() == 200) {
                            viewHolder.rl_verticalVlog_mask.setVisibility(View.GONE);
                            // 将设置的链接设置到播放器中
                            LogManager.i("开始播放第" + onCheckedPosition + "个视频，视频链接：" + onCheckedVideo.getVideoUrl());
                            setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(onCheckedVideo.getVideoUrl(),onCheckedVideo.getVideoUrl_L()), "vlog", vlog.getQuestionId(), onCheckedVideo.getQuestionCommentId(), viewHolder.completedListener);
                        } else {
                            viewHolder.rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                            ToastUtils.toastShortMsg(mCtx, "当前视频正在加紧处理中，请稍后刷新后再次尝试...");
                            if (listener != null) {
                                listener.onNeedRefresh();
                            }
                        }
                    }
                } else {
                    viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
                    //播放对应到指定位置（滚动播放）
                    scrollVlogPlayPosition(onCheckedPosition, onCheckedVideo, vlog);
                }
                return false;
            });

            // One listener serves all eight views and dispatches on view identity. It does nothing
            // when no listener is set. position is the adapter position captured at bind time.
            viewHolder.itemClick = view -> {
                if (listener != null) {
                    if (view == viewHolder.img_verticalVlog_Detail_script_headImg) { //点击头像
                        listener.onItemHeadListener(userId);
                    } else if (view == viewHolder.img_verticalVlog_Detail_fabulous){  //点赞
                        viewHolder.img_verticalVlog_Detail_fabulous.startAnimation(shake);
                        // Position 0 likes the vlog by its questionId; other positions like the
                        // shown segment by its questionCommentId. Example: with segment 2 selected
                        // and a questionCommentId of 57, the call is onFabulous(0, 57, 2).
                        if (onCheckedPosition == 0) {
                            id = vlog.getQuestionId();
                        } else {
                            id = script_CommentVideo.getQuestionCommentId();
                        }
                        listener.onFabulous(0, id, onCheckedPosition);
                    } else if (view == viewHolder.ll_verticalVlog_dialog) { //评论
                        // Builds a fresh list from this row's vlog rather than passing
                        // script_videoLists, which may by now hold a later bound row's segments.
                        List<Entity_Script_videoList> temp = getVlogCommentTotals(vlog);
                        LogManager.e("temp\n" + JSON.toJSONString(temp));
                        listener.onItemVideoClickListener(vlog, temp, onCheckedPosition);
                    } else if (view == viewHolder.ll_verticalVlog_Detail_share) { //分享
                        listener.onShare(vlog);
                    } else if (view == viewHolder.img_verticalVlog_showBtn || view == viewHolder.tv_Together_vlog) { //合拍
                        listener.onActing(vlog, position);
                    } else if (view == viewHolder.ll_verticalVlog_Detail_commit) { //回复
                        listener.onReply(vlog);
                    }  else if (view == viewHolder.ll_verticalVlog_Detail_more) { //更多
                        listener.onMoreClick(vlog, script_CommentVideo, onCheckedPosition);
                    }
                }
            };
            // The same listener object goes on every button, so a rebind swaps them all at once.
            viewHolder.img_verticalVlog_Detail_script_headImg.setOnClickListener(viewHolder.itemClick);
            viewHolder.img_verticalVlog_Detail_fabulous.setOnClickListener(viewHolder.itemClick);
            viewHolder.ll_verticalVlog_dialog.setOnClickListener(viewHolder.itemClick);
            viewHolder.ll_verticalVlog_Detail_share.setOnClickListener(viewHolder.itemClick);
            viewHolder.img_verticalVlog_showBtn.setOnClickListener(viewHolder.itemClick);
            viewHolder.tv_Together_vlog.setOnClickListener(viewHolder.itemClick);
            viewHolder.ll_verticalVlog_Detail_commit.setOnClickListener(viewHolder.itemClick);
            viewHolder.ll_verticalVlog_Detail_more.setOnClickListener(viewHolder.itemClick);
        }
    }

    //填充视频
    private void setVideoViewPlaybackSource(
            final VlogViewHolder holder,
            CustomVideoBean customVideoBean,
            final String relationType,
            final long relationId,
            final long videoId,
            final VideoPlayCompletedListener completedListener) {
        // The player is created once and reused by every row and every clip.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(mCtx);
        }
        // release stops the previous clip. The view is then detached because a View can have only
        // one parent, and addView would throw if it were still attached to another row.
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);
        // A new controller is built on each call, so its prepare and complete views carry this
        // holder's ratio and replay listeners.
        initVideoView(vcoserVideoView, holder.replayListener, holder.ratioListener);
        // Index 0 puts the player beneath the container's other children in drawing order.
        holder.layout_playContainer.addView(vcoserVideoView, 0);
        vcoserVideoView.setCustomVideoBean(customVideoBean);
        // Registers the player under the list tag with the library's VideoViewManager.
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
        vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                //监听VideoView播放器状态
            }

            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                switch (playState) {
                    case 3: // 开始播放
                        try {
                            Map<String, String> map = new HashMap<>();
                            map.put("videoRelationType", relationType+"");
                            map.put("videoRelationId", relationId+"");
                            map.put("videoParentId", videoId+"");
                            //获取当前时间
                            Date sysDate = new Date();
                            String sysTimeStr = TimeProcessingUtils.getClearTimeByDate(sysDate);
                            map.put("startTime", sysTimeStr);
                            new UmengStatisticsTools(mCtx).sendEvents("Play_Video", map);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case 5: // 播放完成
                        try {
                            Map<String, String> map = new HashMap<>();
                            map.put("videoRelationType", relationType + "");
                            map.put("videoRelationId", relationId + "");
                            map.put("videoParentId", videoId + "");
                            //获取当前时间
                            Date sysDate = new Date();
                            String sysTimeStr = TimeProcessingUtils.getClearTimeByDate(sysDate);
                            map.put("completedTime", sysTimeStr);
                            new UmengStatisticsTools(mCtx).sendEvents("Play_Video_Completed", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This call drives readyToContinue, which may start the next clip through
                        // this same method.
                        if (completedListener != null) {
                            completedListener.playbackEnd();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts playback right after the source is set, with no wait for user action.
        vcoserVideoView.start();
    }

    /**
     * Public entry for playing a given entry. It always plays into onFocusViewHolder and uses the
     * strip adapter of the last bound row. Unlike the selection path, it does not check
     * commentStatus. Without a legal link nothing changes, including onCheckedPosition.
     */
    public void scrollVlogPlayPosition(int position, Entity_Script_videoList item, Entity_Vlog questionInfoEntity) {
        // 如果获取的数据有效
        if (item != null && StringUtil.isLegalLink(item.getVideoUrl())) {
            this.onCheckedPosition = position;
            // 重新设置视频内容
            adapter_verticalVlog_Detail_roleList.setOnFocusPosition(position);
            // 将设置的链接设置到播放器中
            setVideoViewPlaybackSource(onFocusViewHolder, new CustomVideoBean(item.getVideoUrl(),item.getVideoUrl_L()),"vlog", questionInfoEntity.getQuestionId(), item.getQuestionCommentId(), onFocusViewHolder.completedListener);
            // Draws the panel on the focused row and also makes item the current onCheckedVideo.
            redrawVlogScriptInfoDialog(item, questionInfoEntity);
        }
    }

    /**
     * Draws the info panel on the most recently bound row. Unlike redrawVlogScriptInfo, it stores
     * the entry as the selected video and has no exception guard.
     */
    private void redrawVlogScriptInfoDialog(final Entity_Script_videoList entity, Entity_Vlog questionInfoEntity) {
        if (entity != null) {
            // Stored before drawing, so the ratio listener and later calls act on this entry.
            onCheckedVideo = entity;
            // 重新设置vlog视频内容信息
            Glide.with(mCtx)
                    .load(onCheckedVideo.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(onFocusViewHolder.img_verticalVlog_Detail_script_headImg);

            // With no ornament URL, the empty frame drawable is set directly so a recycled frame
            // image does not linger.
            if (StringUtil.isNotBlank(entity.getOrnamentHeadUrl())) {
                Glide.with(mCtx)
                        .load(entity.getOrnamentHeadUrl())
                        .placeholder(R.drawable.picture_frame_empty)
                        .error(R.drawable.picture_frame_empty)
                        .into(onFocusViewHolder.crhv_pendan);
            } else {
                onFocusViewHolder.crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
            }
            //设置昵称 去掉评论前的回车
            onFocusViewHolder.tv_verticalVlog_Detail_script_userName.setText((onCheckedVideo.getNickName() == null ? "" : onCheckedVideo.getNickName().trim().replace("\n", "")) + " 饰");
            // The vlog's description is shown when it is non-empty and hidden otherwise.
            if (questionInfoEntity != null && !TextUtils.isEmpty(questionInfoEntity.getContent()) && !"".equals(questionInfoEntity.getContent())) {
                onFocusViewHolder.tv_verticalVlog_Detail_script_content.setVisibility(View.VISIBLE);
                onFocusViewHolder.tv_verticalVlog_Detail_script_content.setText(questionInfoEntity.getContent());
            } else {
                onFocusViewHolder.tv_verticalVlog_Detail_script_content.setVisibility(View.GONE);
            }
            // At position 0 the gender comes from the vlog's sex, and otherwise from the entry's
            // gender. 10 and 20 pick the two icons; any other value leaves the previous icon in
            // place.
            if(onCheckedPosition==0){
                if(questionInfoEntity.getSex()==10){
                    onFocusViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                }else if(questionInfoEntity.getSex()==20){
                    onFocusViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                }
            }else{
                if(entity.getGender()==10){
                    onFocusViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                }else if(entity.getGender()==20){
                    onFocusViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                }
            }
            // The segment's own proficiency data, used only when the position is above 0.
            Entity_PersonModelProficiency modelSpellEntity =  entity.getUserOfPersonProficiencyResponse();
            onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setVisibility(View.VISIBLE);
            // Position 0 takes the level and voice badges from the vlog rather than from the
            // entry.
            if(onCheckedPosition==0){
                if (null != questionInfoEntity){
                    if (null != questionInfoEntity.getUserOfPersonProficiencyResponse()) {
                        // A listNum above 0 switches to the ranking badge on the red background,
                        // whose text is the prefix plus listNum plus roleName; listNum 3 with
                        // roleName A gives 全服NO.3A. Otherwise the role badge shows roleName at the
                        // given level.
                        if (questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum() > 0) {
                            onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                            onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum() + questionInfoEntity.getRoleName(),
                                    questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum());
                        } else {
                            onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount(questionInfoEntity.getRoleName(), questionInfoEntity.getUserOfPersonProficiencyResponse().getLevel());

                        }
                    }
                    // The voice badge is visible when the clip has a human voice flag above 0. Its
                    // level is set only when both cvLevel and cvLevelExp are above 0; otherwise it
                    // keeps the value from an earlier draw.
                    if (questionInfoEntity.getVideoHaveHumanVoice()>0 ) {
                        onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                        if (questionInfoEntity.getUserOfPersonProficiencyResponse()!=null&&
                                questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                            onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setLevelCount(questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevel());
                        }
                    }else{
                        onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    // Without a vlog, the role badge falls back to a blank name at level 1 and the
                    // voice badge is hidden.
                    onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                    onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                }
            }else{
                // Segment branch: ranking, level and voice data all come from the entry's
                // proficiency object.
                if (modelSpellEntity != null) {
                    if (modelSpellEntity.getListNum() > 0) {
                        onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                        onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + modelSpellEntity.getListNum() + entity.getRoleName(),
                                modelSpellEntity.getListNum());
                    } else {
                        onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount(entity.getRoleName(), modelSpellEntity.getLevel());
                    }
                    if (entity.getVideoHaveHumanVoice()>0 ) {
                        onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                        if (entity.getUserOfPersonProficiencyResponse().getCvLevel() > 0 &&
                                entity.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                            onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setLevelCount(entity.getUserOfPersonProficiencyResponse().getCvLevel());
                        }
                    }  else{
                        onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    onFocusViewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                    onFocusViewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                }
            }
            // 第几段脚本的提示
            onFocusViewHolder.tv_verticalVlog_scriptNum.setText("正在播放 第" + (onCheckedPosition + 1) + "段合拍");
        }
    }

    /**
     * Gate for onBindViewHolder. Rows bound while it is false keep their previous content.
     */
    public void isTrigger(boolean trigger) {
        this.trigger = trigger;
    }


    /**
     * 获取类脚本评论总合
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        List<Entity_Script_videoList> temp = null;
        try {
            temp = new ArrayList<>();
            Entity_Script_videoList commentItem = new Entity_Script_videoList();
            if (posts != null) {
                commentItem.setUserId(posts.getUserId());
                // Other statuses leave the URL unset, which keeps StringUtil.isLegalLink from
                // accepting entry 0.
                if (posts.getQuestionStatus() == 200) {
                    commentItem.setVideoUrl(posts.getQuestionFileUrl());
                }
                commentItem.setQuestionCommentId(posts.getQuestionId());
                commentItem.setPersonModelId(posts.getPersonModelId());
                commentItem.setCover(posts.getCover());
                commentItem.setNickName(posts.getNickName());
                commentItem.setHeadImg(posts.getHeadImg());
                commentItem.setRoleName(posts.getRoleName());
                commentItem.setRoleImg(posts.getRoleImg());
                commentItem.setDetail(posts.getDetail());
                commentItem.setLiked(posts.getLiked());
                commentItem.setOrnamentHeadUrl(posts.getOrnamentHeadUrl());
                commentItem.setUserOfPersonProficiencyResponse(posts.getUserOfPersonProficiencyResponse());
                commentItem.setScriptContent(posts.getScriptContent());
                temp.add(commentItem);
                // A missing segment list leaves only entry 0, so the chain ends after the vlog's
                // own clip.
                if (posts.getScriptVideoList() != null) {
                    temp.addAll(posts.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    //重绘当前脚本视频信息
    private void redrawVlogScriptInfo(final Entity_Script_videoList entity, VlogViewHolder viewHolder, Entity_Vlog questionInfoEntity) {
        if (entity != null){
            try {
                // A clip is being shown, so the collab prompt from the end of the chain is hidden.
                viewHolder.ll_Together_vlog.setVisibility(View.GONE);
                // 重新设置vlog视频内容信息
                if (StringUtil.isNotBlank(entity.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(entity.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.img_verticalVlog_Detail_script_headImg);
                } else {
                    viewHolder.img_verticalVlog_Detail_script_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                if (StringUtil.isNotBlank(entity.getOrnamentHeadUrl()) ){
                    Glide.with(mCtx)
                            .load(entity.getOrnamentHeadUrl())
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(viewHolder.crhv_pendan);
                } else {
                    viewHolder.crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
                }

                // The nickname is trimmed and its newlines removed. A null nickname shows as empty.
                viewHolder.tv_verticalVlog_Detail_script_userName.setText((entity.getNickName() == null ? "" : entity.getNickName().trim().replace("\n", ""))  + " 饰");

                // Same rule as the dialog variant: position 0 takes gender from the vlog's sex; 10
                // and 20 choose the icon, and other values leave the old icon.
                if(onCheckedPosition==0){
                    if(questionInfoEntity.getSex()==10){
                        viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                    }else if(questionInfoEntity.getSex()==20){
                        viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                    }
                }else{
                    if(entity.getGender()==10){
                        viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                    }else if(entity.getGender()==20){
                        viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                    }
                }

                // Keeps the head click and the More action pointing at the entry now shown.
                userId = entity.getUserId();
                script_CommentVideo = entity;
                Entity_PersonModelProficiency modelSpellEntity = entity.getUserOfPersonProficiencyResponse();
                viewHolder.verticalVlog_Detail_script_roleLevel.setVisibility(View.VISIBLE);
                // Position 0 reads the vlog's proficiency; later positions read the entry's. The
                // ranking badge wins when listNum is above 0, and otherwise the plain level badge
                // is shown.
                if(onCheckedPosition==0){
                    if (null != questionInfoEntity){
                        if (null != questionInfoEntity.getUserOfPersonProficiencyResponse()) {
                            if (questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum() > 0) {
                                viewHolder.verticalVlog_Detail_script_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                                viewHolder.verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum() + questionInfoEntity.getRoleName(),
                                        questionInfoEntity.getUserOfPersonProficiencyResponse().getListNum());
                            } else {
                                viewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount(questionInfoEntity.getRoleName(), questionInfoEntity.getUserOfPersonProficiencyResponse().getLevel());

                            }
                        }
                        // The voice badge appears when the voice flag is above 0. Its level
                        // changes only when both cvLevel and cvLevelExp are positive.
                        if (questionInfoEntity.getVideoHaveHumanVoice()>0 ){
                            viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                            if (questionInfoEntity.getUserOfPersonProficiencyResponse()!=null &&
                                    questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevel()>0 &&
                                    questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevelExp()>0){
                                viewHolder.verticalVlog_Detail_script_cvLevel.setLevelCount(questionInfoEntity.getUserOfPersonProficiencyResponse().getCvLevel());
                            }
                        } else {
                            viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                        viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                }else{
                    // For a segment, the proficiency object must be present; without it the role
                    // badge falls back to a blank name at level 1 and the voice badge is hidden.
                    if (modelSpellEntity != null && entity != null) {
                        if (entity.getUserOfPersonProficiencyResponse().getListNum() > 0) {
                            viewHolder.verticalVlog_Detail_script_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                            viewHolder.verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + modelSpellEntity.getListNum() + entity.getRoleName(),
                                    entity.getUserOfPersonProficiencyResponse().getListNum());
                        } else {
                            viewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount(entity.getRoleName(), modelSpellEntity.getLevel());
                        }
                        if (entity.getVideoHaveHumanVoice()>0 ){
                            viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                            if (entity.getUserOfPersonProficiencyResponse().getCvLevel()>0 &&
                                    entity.getUserOfPersonProficiencyResponse().getCvLevelExp()>0) {
                                viewHolder.verticalVlog_Detail_script_cvLevel.setLevelCount(entity.getUserOfPersonProficiencyResponse().getCvLevel());
                            }
                        } else {
                            viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                        viewHolder.verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                }
                // 第几段脚本的提示
                viewHolder.tv_verticalVlog_scriptNum.setText("正在播放 第" + (onCheckedPosition + 1) + "段合拍");
            } catch (Exception e){

            }
        }
    }

    //重绘VLOG信息
    private void redrawVlogDetail(Entity_Vlog intent, VlogViewHolder viewHolder, Adapter_VerticalVlog_Details_RoleList adapter_verticalVlog_Detail_roleList) {
        if (intent != null) {
            adapter_verticalVlog_Detail_roleList.setData(intent, script_videoLists, true);
            // Entry 0 is the vlog's own clip, so the chain always starts from the vlog rather than
            // from a segment.
            onCheckedVideo = script_videoLists.size() > 0 ? script_videoLists.get(0): null;
            userId = onCheckedVideo.getUserId();
            script_CommentVideo = onCheckedVideo;
            // 如果获取的数据有效
            if (onCheckedVideo != null && StringUtil.isLegalLink(onCheckedVideo.getVideoUrl())) {
                viewHolder.rl_verticalVlog_mask.setVisibility(View.GONE);
                //播放第一段……
                setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(onCheckedVideo.getVideoUrl(),onCheckedVideo.getVideoUrl_L()),"vlog", intent.getQuestionId(), onCheckedVideo.getQuestionCommentId(), viewHolder.completedListener);
            } else {
                viewHolder.rl_verticalVlog_mask.setVisibility(View.VISIBLE);
            }

            // A liked value of 0 shows the empty heart; any other value shows the filled one.
            if (onCheckedVideo.getLiked() == 0) { //没点赞
                viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
            } else {
                viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
            }
            // 第几段脚本的提示
            viewHolder.tv_verticalVlog_scriptNum.setText("正在播放 第" + onCheckedPosition + "段合拍");
            // The count includes entry 0, so a vlog with 3 segments shows 共4段合拍.
            viewHolder.tv_verticalVlog_scriptCount.setText("共"+(script_videoLists != null ? script_videoLists.size() : 0)+"段合拍");
            // 重新设置vlog视频内容信息
            redrawVlogScriptInfo(onCheckedVideo, viewHolder, intent);
        }
    }

    /**
     * 准备好可以继续
     */
    private void readyToContinue(final VlogViewHolder viewHolder, final Entity_Vlog intent, Adapter_VerticalVlog_Details_RoleList adapter_verticalVlog_Detail_roleList) {
        // Stops a leftover like shake before the next clip is drawn.
        if (shake != null) {
            shake.cancel();
            viewHolder.img_verticalVlog_Detail_fabulous.clearAnimation();
        }

        // Advances only while a later entry exists. Example: with 4 entries, positions 0 to 2
        // advance, and position 3 falls to the last-entry branch below.
        if (onCheckedPosition >= 0 && script_videoLists != null && onCheckedPosition < script_videoLists.size() - 1) {
            viewHolder.ll_Together_vlog.setVisibility(View.GONE);
            onCheckedPosition++;
            // When the vlog is not visible, hidden entries are skipped but the index never passes
            // the last one. Example: with 4 entries, leaving 0 with entries 1 and 2 hidden, the
            // index goes 1, 2, 3 and stops at 3.
            if (!intent.isVisible()) { //判断可见性，跳过隐藏的段落
                for (int position = 0; position < script_videoLists.size(); position++) {
                    if (onCheckedPosition < script_videoLists.size() - 1) {
                        if (script_videoLists.get(onCheckedPosition).getHide() == 1) {
                            onCheckedPosition++;
                        }
                    }
                }
            }
            Entity_Script_videoList entity;
            // If that walk stops on a last entry that is also hidden, there is nothing left to
            // play, and the null entry takes the end-of-chain branch.
            if (!intent.isVisible() && onCheckedPosition == script_videoLists.size() - 1 && script_videoLists.get(script_videoLists.size() - 1).getHide() == 1) {
                entity = null;
            } else {
                LogManager.i("onCheckedPosition " + onCheckedPosition);
                entity = script_videoLists.get(onCheckedPosition);
            }

            LogManager.i("继续播放entity\n" + JSON.toJSONString(entity));

            // 如果获取的数据有效
            if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                viewHolder.ll_Together_vlog.setVisibility(View.GONE);
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                // 重新设置vlog视频内容信息
                redrawVlogScriptInfo(entity, viewHolder, intent);
                // A status other than 200 shows the toast and mask but, unlike selection in the
                // strip, does not call onNeedRefresh.
                if (entity.getCommentStatus() == 200) {
                    viewHolder.rl_verticalVlog_mask.setVisibility(View.GONE);
                    // 将设置的链接设置到播放器中
                    setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(entity.getVideoUrl(),entity.getVideoUrl_L()), "vlog", intent.getQuestionId(), entity.getQuestionCommentId(), viewHolder.completedListener);
                } else {
                    ToastUtils.toastShortMsg(mCtx, "当前视频正在加紧处理中，请稍后刷新后再次尝试...");
                    viewHolder.rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                }
                viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                    if (entity.getLiked() == 0) {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                    } else {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                    }
            } else { //合拍完成
                LogManager.i("播放最后一个");
                if (onlyMesure){
                    viewHolder.ll_Together_vlog.setVisibility(View.VISIBLE);
                }
                viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
           }
            // Past index 5 the strip scrolls one entry ahead so the next chip stays visible; at
            // position 6 of 10 it scrolls to 7. At the last entry it scrolls to the entry itself.
            if (onCheckedPosition > 5 && onCheckedPosition != script_videoLists.size() - 1) {
                viewHolder.rv_verticalVlog_script.scrollToPosition(onCheckedPosition + 1);
            } else {
                viewHolder.rv_verticalVlog_script.scrollToPosition(onCheckedPosition);
            }
        } else { // 已到最后一段
            LogManager.i("播放最后一个");
            if (onlyMesure){
                viewHolder.ll_Together_vlog.setVisibility(View.VISIBLE);
            }
            if (onCheckedPosition == script_videoLists.size()) {
                // 选中最后一个条目
                Entity_Script_videoList temp = script_videoLists.get(script_videoLists.size() - 1);
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(script_videoLists.size() - 1);
                // 如果获取的数据有效
                if (temp != null && StringUtil.isLegalLink(temp.getVideoUrl())) {
                    adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                    // 重新设置vlog视频内容信息
                    redrawVlogScriptInfo(temp, viewHolder, intent);
                    if (temp.getCommentStatus() == 200) {
                        viewHolder.rl_verticalVlog_mask.setVisibility(View.GONE);
                        // 将设置的链接设置到播放器中
                        setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(temp.getVideoUrl(),temp.getVideoUrl_L()), "vlog", intent.getQuestionId(), temp.getQuestionCommentId(), viewHolder.completedListener);
                    } else {
                        viewHolder.rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                    }
                    viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                    if (temp.getLiked() == 0) {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                    } else {
                        viewHolder.img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                    }
                } else {
                    viewHolder.img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
                }
                viewHolder.rv_verticalVlog_script.scrollToPosition(script_videoLists.size());
            } else {
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
            }
        }
    }

    //视频初始化
    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        StandardVideoController controller = new StandardVideoController(mCtx);
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(mCtx);//准备播放界面
        prepareView.setRatioListener(ratioListener);
        controller.addControlComponent(prepareView);
        SimpleProgressView simpleProgressView = new SimpleProgressView(mCtx);
        controller.addControlComponent(simpleProgressView);
        CompleteView completeView = new CompleteView(mCtx).setReplayListener(replayListener);
        controller.addControlComponent(completeView);//自动完成播放界面
        controller.addControlComponent(new ErrorView(mCtx));//错误界面
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller); //设置控制器
        mVideoView.setCacheEnabled(true);
    }


    /**
     * Looks up the row's views once per holder. The listener fields are reassigned on every bind
     * and read later by setVideoViewPlaybackSource and readyToContinue.
     */
    public class VlogViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout layout_playContainer;
        private final RecyclerView rv_verticalVlog_script;
        private final RelativeLayout rl_verticalVlog_mask;
        private final View_CustomRoundHeadView img_verticalVlog_Detail_script_headImg;
        private final AppCompatImageView crhv_pendan;
        private final AppCompatTextView tv_verticalVlog_Detail_script_userName;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatTextView tv_verticalVlog_Detail_script_content;
        private final BaseLevelStyleView verticalVlog_Detail_script_roleLevel;
        private final CVLevelStyleView verticalVlog_Detail_script_cvLevel;
        private final AppCompatTextView tv_verticalVlog_scriptNum;
        private final AppCompatTextView tv_verticalVlog_scriptCount;
        private final LinearLayout ll_verticalVlog_dialog;
        private final AppCompatImageView img_verticalVlog_Detail_fabulous;
        private final AppCompatImageView artPlayer_verticalVlog_cover;
        private final LinearLayout ll_verticalVlog_Detail_share;
        private final AppCompatImageView img_verticalVlog_showBtn;
        private final AppCompatTextView tv_Together_vlog;
        private final LinearLayout ll_verticalVlog_Detail_commit;
        private final LinearLayout ll_verticalVlog_Detail_more;
        private final RelativeLayout rl_verticalVlog_functionControl;
        private final LinearLayout rl_verticalVlog_scriptInfo;
        private final AppCompatTextView tv_verticalVlog_showtext;
        private final LinearLayout ll_Together_vlog;
        /**
         * Set per bind by dealWithViewHolder. setVideoViewPlaybackSource gets it as an argument
         * and calls it when the player reports completion.
         */
        private VideoPlayCompletedListener completedListener;
        /**
         * Given to the controller's complete view by initVideoView.
         */
        private VideoPlayReplayListener replayListener;
        /**
         * Given to the controller's prepare view by initVideoView.
         */
        private VideoPlayRatioListener ratioListener;
        /**
         * Shared click handler for the row's eight buttons.
         */
        private View.OnClickListener itemClick;
        /**
         * Kept on the holder so the next bind can remove the old scroll listener before adding its
         * own.
         */
        private RecyclerView.OnScrollListener scriptScrollListener;

        public VlogViewHolder(View itemView) {
            super(itemView);
            layout_playContainer = itemView.findViewById(R.id.layout_playContainer);
            rv_verticalVlog_script = itemView.findViewById(R.id.rv_verticalVlog_script);
            rl_verticalVlog_mask = itemView.findViewById(R.id.rl_verticalVlog_mask);
            img_verticalVlog_Detail_script_headImg = itemView.findViewById(R.id.img_verticalVlog_Detail_script_headImg);
            crhv_pendan = itemView.findViewById(R.id.crhv_pendan);
            tv_verticalVlog_Detail_script_userName = itemView.findViewById(R.id.tv_verticalVlog_Detail_script_userName);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
            tv_verticalVlog_Detail_script_content = itemView.findViewById(R.id.tv_verticalVlog_Detail_script_content);
            verticalVlog_Detail_script_roleLevel = itemView.findViewById(R.id.verticalVlog_Detail_script_roleLevel);
            verticalVlog_Detail_script_cvLevel = itemView.findViewById(R.id.verticalVlog_Detail_script_cvLevel);
            tv_verticalVlog_scriptNum = itemView.findViewById(R.id.tv_verticalVlog_scriptNum);
            tv_verticalVlog_scriptCount = itemView.findViewById(R.id.tv_verticalVlog_scriptCount);
            ll_verticalVlog_dialog = itemView.findViewById(R.id.ll_verticalVlog_dialog);
            img_verticalVlog_Detail_fabulous = itemView.findViewById(R.id.img_verticalVlog_Detail_fabulous);
            artPlayer_verticalVlog_cover = itemView.findViewById(R.id.artPlayer_verticalVlog_cover);
            ll_verticalVlog_Detail_share = itemView.findViewById(R.id.ll_verticalVlog_Detail_share);
            img_verticalVlog_showBtn = itemView.findViewById(R.id.img_verticalVlog_showBtn);
            tv_Together_vlog = itemView.findViewById(R.id.tv_Together_vlog);
            ll_verticalVlog_Detail_commit = itemView.findViewById(R.id.ll_verticalVlog_Detail_commit);
            ll_verticalVlog_Detail_more = itemView.findViewById(R.id.ll_verticalVlog_Detail_more);
            rl_verticalVlog_functionControl = itemView.findViewById(R.id.rl_verticalVlog_functionControl);
            rl_verticalVlog_scriptInfo = itemView.findViewById(R.id.rl_verticalVlog_scriptInfo);
            tv_verticalVlog_showtext = itemView.findViewById(R.id.tv_verticalVlog_showtext);
            ll_Together_vlog = itemView.findViewById(R.id.ll_Together_vlog);
            // 178 of 255 makes the collab prompt panel about 70 percent opaque.
            ll_Together_vlog.getBackground().setAlpha(178);
        }
    }


    /**
     * 点击接口
     */
    public interface VerticalVlogItem_ClickListener {

        /**
         * Called with false when the user starts dragging the role strip.
         */
        void onTrigger(boolean trigger);

        void onItemPlayHeadListener(long userId);

        /**
         * Receives the userId of the entry shown in the info panel when the head image is clicked.
         */
        void onItemHeadListener(long userId);

        void onChooseSubject(Entity_Vlog posts, Entity_Subject data);

        void onPlayRefresh(int position, Entity_Script_videoList vlogComment, Entity_Vlog posts);

        /**
         * Called when a selected segment's commentStatus is not 200, after the mask and toast are
         * shown.
         */
        void onNeedRefresh();

        void onReply(Entity_Vlog vlog);

        /**
         * Receives the row's vlog, the entry last shown in the info panel and the current segment
         * index.
         */
        void onMoreClick(Entity_Vlog vlog, Entity_Script_videoList data, int position);

        /**
         * position is the adapter position captured when the row was bound.
         */
        void onActing(Entity_Vlog data, int position);

        void onChoose(Entity_Vlog posts);

        void onDelete(Entity_Vlog posts);

        void onFollow(Entity_Vlog posts, int position);

        /**
         * From this adapter, parent is always 0. temp is the vlog questionId at position 0 and the
         * segment's questionCommentId otherwise.
         */
        void onFabulous(int parent, long temp, int position);

        /**
         * Receives a freshly built list for the clicked row, including entry 0 made from the vlog
         * itself.
         */
        void onItemVideoClickListener(Entity_Vlog vlog, List<Entity_Script_videoList> vlogCommentTotals, int position);

        void onReport(Entity_Vlog vlog);

        void onShare(Entity_Vlog data);
    }

    //订阅广告回调
    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog posts, Entity_Random_Banner data);
    }

}
