/*
 * Plays a list of live-room segments one after another in a RecyclerView, using one shared
 * VcoserVideoView that is moved into whichever row starts playing. Binding a row,
 * scrollVlogPlayPosition, a replay or low-ratio request, and the automatic advance in
 * readyToContinue all lead to setVideoViewPlaybackSource. A segment whose person model id is 0 is
 * shown as narration text and advances after four seconds. Any other segment plays its video, and
 * a quick video also starts its dub audio in a separate MediaPlayer once playback begins.
 * Completion moves onCheckedPosition to the next segment until the last, reporting each step
 * through OnItemFocusListener, while the trigger flag gates both change notification and binding.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.Pia_Video_PrepareView;
import com.dueeeke.videocontroller.component.SimpleProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayCompletedListener;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VideoViewParamWarehouse;
import com.calnonor.app.ui.live.view.JumpShowTextView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.videoplayer.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared on the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder
 * and casts it to ContentHolder.
 */
public class Adapter_Live_Room_Video_Ui_Lists extends RecyclerView.Adapter implements VideoViewParamWarehouse {
    private final Context mCtx;
    /**
     * Holds the adapter's own copy of the segments. setData clears and refills it rather than
     * keeping the caller's list.
     */
    private List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseArrayList;
    private final boolean isPopping;
    /**
     * The single player shared by every row. It is created lazily the first time a video segment
     * plays and is then detached and re-attached from row to row.
     */
    private VcoserVideoView vcoserVideoView;
    private OnItemFocusListener listener;
    /**
     * Index of the segment currently playing. Binding a row, scrollVlogPlayPosition and
     * readyToContinue all overwrite it.
     */
    private int onCheckedPosition;
    /**
     * Last holder bound through dealWithViewHolder. scrollVlogPlayPosition plays into this row,
     * whatever position is passed.
     */
    private ContentHolder viewHoler = null;
    /**
     * Carries the pending four-second narration advance. It is cleared at the start of each
     * setVideoViewPlaybackSource call.
     */
    private Handler handler;
    private RelativeLayout rl_live_role;
    /**
     * Dub audio player for quick videos. A new instance replaces the old one each time a quick
     * video reaches the playing state.
     */
    private MediaPlayer mPlayer;

    public Adapter_Live_Room_Video_Ui_Lists(Context mCtx) {
        this.piaLiveRoomVideoResponseArrayList = new ArrayList<>();
        this.isPopping = false;
        this.mCtx = mCtx;
    }

    /**
     * Null or empty values leave the list empty, and the old entries are dropped in both cases.
     */
    public void setData(List<PiaLiveRoomVideoResponse> values, RelativeLayout rl_live_role) {
        if (piaLiveRoomVideoResponseArrayList == null) {
            piaLiveRoomVideoResponseArrayList = new ArrayList<>();
        } else {
            piaLiveRoomVideoResponseArrayList.clear();
        }
        if (values != null && values.size() > 0) {
            piaLiveRoomVideoResponseArrayList.addAll(values);
        }
        this.rl_live_role = rl_live_role;
        // Releases the shared player before rebinding, so the segment that was playing stops even
        // when trigger is false and no notification follows.
        customNotifyDataSetChanged();
    }

    /**
     * 移除某条数据
     *
     * @param position
     */
    public void removePosition(int position) {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            // position must lie in 0..size-1. The guard only checks that the list is not empty, so
            // an index outside the list makes List.remove throw IndexOutOfBoundsException.
            piaLiveRoomVideoResponseArrayList.remove(position);
            customNotifyDataSetChanged();
        }
    }

    public void customNotifyDataSetChanged() {
        if (vcoserVideoView != null) {
            // Stopping playback first means no video keeps running in a row that is about to be
            // rebound.
            vcoserVideoView.release();//卸载视频
        }
        if (trigger) {
            try {
                // RecyclerView throws IllegalStateException when notified during layout or
                // scrolling. That exception is swallowed here, so the refresh is simply dropped in
                // that case.
                notifyDataSetChanged();
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * While false, customNotifyDataSetChanged skips notification and onBindViewHolder skips
     * playback. scrollVlogPlayPosition and readyToContinue set it back to true.
     */
    private boolean trigger = true;

    public void isTrigger(boolean trigger) {
        this.trigger = trigger;
    }

    /**
     * 关闭音量播放
     */
    public void CloseVolume() {
        // Only the dub audio is muted, not the video view. A MediaPlayer created later for the
        // next quick video does not receive this volume.
        if (mPlayer != null) {
            mPlayer.setVolume(0, 0);
        }
    }

    /**
     * 打开音量播放
     */
    public void OpenVolume() {
        if (mPlayer != null) {
            mPlayer.setVolume(1, 1);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (vcoserVideoView != null) {
            vcoserVideoView.pause();
        }
    }

    /**
     * 开始
     */
    public void onBackPress() {
        // Resumes the shared video view, which pause() stopped. The dub MediaPlayer is not touched
        // by either method.
        if (vcoserVideoView != null) {
            vcoserVideoView.start();
        }
    }

    private void setVideoViewPlaybackSource(final ContentHolder holder, CustomVideoBean bean, final String relationType, final long relationId, final long videoId, final VideoPlayCompletedListener completedListener, final PiaLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        if (handler != null) {
            // Drops any pending narration advance so an earlier narration's timer cannot skip past
            // the segment chosen now.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        holder.item_tv_aside.setText("");
        holder.item_tv_aside.stop();
        // Person model id 0 marks a narration segment. It gets no video, and its text is shown in
        // the aside layout instead.
        if (piaLiveRoomVideoResponse.getPersonModelId() == 0) {
            LogManager.i("旁白");
            holder.layout_playContainer.setVisibility(View.GONE);
            holder.item_ll_Aside.setVisibility(View.VISIBLE);
            // The narration text and the value 140 are passed to JumpShowTextView.start. The
            // advance below does not wait for that display to finish.
            holder.item_tv_aside.start(piaLiveRoomVideoResponse.getWord(), 140);
            handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    readyToContinue(holder);
                }
            };
            // After 4000 ms readyToContinue advances from this holder, just as a finished video
            // would.
            handler.postDelayed(runnable, 4000);
        } else {
            holder.layout_playContainer.setVisibility(View.VISIBLE);
            holder.item_ll_Aside.setVisibility(View.GONE);
            if (vcoserVideoView == null) {
                vcoserVideoView = new VcoserVideoView(mCtx);
            }
            // Releasing before reuse stops whatever segment the shared view was playing in another
            // row.
            vcoserVideoView.release();//卸载视频
            // A View can only have one parent, so the shared player must be detached from its
            // previous row before addView below.
            Utils.removeViewFormParent(vcoserVideoView);
            // A fresh controller is built on every call so it carries this holder's replay and
            // ratio listeners.
            initVideoView(vcoserVideoView, holder.replayListener, holder.ratioListener);
            // Index 0 puts the player first in the container's drawing order, so any other
            // children of layout_playContainer draw above it.
            holder.layout_playContainer.addView(vcoserVideoView, 0);
            vcoserVideoView.setCustomVideoBean(bean);
            //列表共用一个 VideoView
            VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
            vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {//监听器
                @Override
                public void onPlayStateChanged(int playState) {
                    // Each time the view reaches the playing state, the quick-video and analytics
                    // steps below run again. This includes resuming after a pause, which recreates
                    // the dub player and sends another Play_Video event.
                    switch (playState) {
                        //视频正在播放
                        case VideoView.STATE_PLAYING:
                            //是快速视频
                            if (piaLiveRoomVideoResponse.getQuickVideo() > 0) {
                                if (mPlayer != null) {
                                    try {
                                        // The previous dub player is released before a new one is
                                        // made, so two dub tracks never overlap.
                                        mPlayer.release();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                    mPlayer = null;
                                }
                                //如果存在配音音频
                                if (StringUtil.isNotBlank(piaLiveRoomVideoResponse.getDubVoiceUrl())) {
                                    // A new player per start means the dub audio always plays from
                                    // its beginning, in step with the video that has just begun.
                                    mPlayer = new MediaPlayer();
                                    try {
                                        mPlayer.reset();
                                        mPlayer.setDataSource(piaLiveRoomVideoResponse.getDubVoiceUrl());
                                        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        try {
                                            // prepareAsync returns at once. The dub audio starts
                                            // when it is ready.
                                            mPlayer.prepareAsync();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }
                                        // The completion listener is attached after prepareAsync.
                                        // It only logs and does not affect the segment advance,
                                        // which is driven by the video.
                                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                LogManager.i("播放完毕");
                                            }
                                        });
                                    } catch (IOException e) {
                                        // If setDataSource throws, mPlayer stays assigned but is
                                        // never prepared, and the video continues without dub
                                        // audio.
                                        LogManager.i("播放失败");
                                    }
                                }
                                // The segment's text is shown only for quick videos with non-blank
                                // words. Otherwise the label is hidden again after
                                // dealWithViewHolder hid it.
                                if (StringUtil.isNotBlank(piaLiveRoomVideoResponse.getWord())) {
                                    holder.tv_quick_content.setVisibility(View.VISIBLE);
                                    holder.tv_quick_content.setText(piaLiveRoomVideoResponse.getWord());
                                } else {
                                    holder.tv_quick_content.setVisibility(View.GONE);
                                }
                            } else {
                                holder.tv_quick_content.setVisibility(View.GONE);
                            }
                            try {
                                Map<String, String> map = new HashMap<>();
                                // relationType is always "vlog" here, and relationId and videoId
                                // receive the same segment id from every caller.
                                map.put("videoRelationType", relationType + "");
                                map.put("videoRelationId", relationId + "");
                                map.put("videoParentId", videoId + "");
                                map.put("startTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(mCtx);
                                umengStatisticsTools.sendEvents("Play_Video", map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        //播放完成
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            try {
                                Map<String, String> map = new HashMap<>();
                                map.put("videoRelationType", relationType + "");
                                map.put("videoRelationId", relationId + "");
                                map.put("videoParentId", videoId + "");
                                map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(mCtx);
                                umengStatisticsTools.sendEvents("Play_Video_Completed", map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //播放完成对外监听执行
                            if (completedListener != null) {
                                // In rows set up by dealWithViewHolder, this listener calls
                                // readyToContinue, which moves on to the next segment.
                                completedListener.playbackEnd();
                            }
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }
            });
            // Playback starts only after the state listener is attached, so the first playing
            // state is not missed.
            vcoserVideoView.start();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_video_ui_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing for an empty list or while trigger is false. Otherwise every bind
        // moves the shared player into this row and starts its segment.
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            if (trigger) {
                ContentHolder mHolder = (ContentHolder) holder;
                if (mHolder != null) {
                    dealWithViewHolder(mHolder, position, piaLiveRoomVideoResponseArrayList.get(position));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            return piaLiveRoomVideoResponseArrayList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final PiaLiveRoomVideoResponse person) {
        if (mHolder == null) {
            return;
        }
        // The bound row becomes the current one. Whichever row binds last owns the player and
        // decides onCheckedPosition.
        viewHoler = mHolder;
        onCheckedPosition = position;
        //播放完成监听
        mHolder.completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {
                LogManager.i(getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                readyToContinue(mHolder);
            }
        };
        //重新播放监听
        viewHoler.replayListener = new VideoPlayReplayListener() {
            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");
                if (person != null) {
                    // Replay restarts the same segment from the start, with the same listeners and
                    // analytics ids.
                    setVideoViewPlaybackSource(mHolder, new CustomVideoBean(person.getVideoUrl(), person.getVideoUrl()), "vlog", person.getPiaLiveRoomVideoId(), person.getPiaLiveRoomVideoId(), mHolder.completedListener, person);
                }
            }
        };
        //视频清晰度监听
        viewHoler.ratioListener = new VideoPlayRatioListener() {
            @Override
            public void onLowRatio() {
                // A low-ratio request reloads the same URL, since the bean gets getVideoUrl for
                // both of its fields.
                setVideoViewPlaybackSource(mHolder, new CustomVideoBean(person.getVideoUrl(), person.getVideoUrl()), "vlog", person.getPiaLiveRoomVideoId(), person.getPiaLiveRoomVideoId(), mHolder.completedListener, person);
            }

            @Override
            public void onOriginal() {

            }
        };
        // Hidden until the playing state decides whether this quick video shows its words.
        mHolder.tv_quick_content.setVisibility(View.GONE);
        redrawVlogDetail(person, mHolder);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * 重画Item
     *
     * @param liveRoomVideoResponse
     * @param viewHolder
     */
    private void redrawVlogDetail(PiaLiveRoomVideoResponse liveRoomVideoResponse, ContentHolder viewHolder) {
        if (liveRoomVideoResponse != null) {
            LogManager.i("当前播放片段" + onCheckedPosition);
            if (listener != null) {
                // The listener learns of the selection before playback starts.
                // onAddItemSelected(false) is sent after the segment has been handed to the
                // player.
                listener.onItemSelected(onCheckedPosition, liveRoomVideoResponse);
            }
            if (liveRoomVideoResponse != null) {
                setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(liveRoomVideoResponse.getVideoUrl(), liveRoomVideoResponse.getVideoUrl()), "vlog", liveRoomVideoResponse.getPiaLiveRoomVideoId(), liveRoomVideoResponse.getPiaLiveRoomVideoId(), viewHolder.completedListener, liveRoomVideoResponse);
            }
            if (listener != null) {
                listener.onAddItemSelected(false);
            }
        }
    }

    /**
     * 跳到指定片段并播放
     *
     * @param playPosition
     */
    public void scrollVlogPlayPosition(int playPosition) {
        trigger = true;
        onCheckedPosition = playPosition;
        // playPosition must be inside the list, or get throws. The segment plays in viewHoler, the
        // last bound row, and the listener is not told of the change.
        PiaLiveRoomVideoResponse liveRoomVideoResponse = piaLiveRoomVideoResponseArrayList.get(playPosition);
        if (liveRoomVideoResponse != null && viewHoler != null) {
            setVideoViewPlaybackSource(viewHoler, new CustomVideoBean(liveRoomVideoResponse.getVideoUrl(), liveRoomVideoResponse.getVideoUrl()), "vlog", liveRoomVideoResponse.getPiaLiveRoomVideoId(), liveRoomVideoResponse.getPiaLiveRoomVideoId(), viewHoler.completedListener, liveRoomVideoResponse);
        }
    }

    //准备做衔接
    private void readyToContinue(ContentHolder viewHolder) {
        // Advances only when a later segment exists. With 3 items and onCheckedPosition 1, 1 < 2,
        // so playback moves to index 2. At index 2, 2 < 2 fails, so onAddItemSelected(true)
        // reports that the end is reached.
        if (onCheckedPosition >= 0 && piaLiveRoomVideoResponseArrayList != null && (onCheckedPosition < piaLiveRoomVideoResponseArrayList.size() - 1)) {
            onCheckedPosition++;
            PiaLiveRoomVideoResponse entity = piaLiveRoomVideoResponseArrayList.get(onCheckedPosition);
            LogManager.i("继续播放entity\n" + JSON.toJSONString(entity));
            if (entity != null) {
                trigger = true;
                // Releases the player and requests a rebind before the next segment is started in
                // the same holder.
                customNotifyDataSetChanged();
                setVideoViewPlaybackSource(viewHolder, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()), "vlog", entity.getPiaLiveRoomVideoId(), entity.getPiaLiveRoomVideoId(), viewHolder.completedListener, entity);
            }
            if (listener != null) {
                // The new position is reported even if the entry at that index is null and nothing
                // was started.
                listener.onItemSelected(onCheckedPosition, entity);
            }
            if (listener != null) {
                listener.onAddItemSelected(false);
            }
        } else {
            if (listener != null) {
                listener.onAddItemSelected(true);
            }
            LogManager.i("播放最后一个");
        }
    }

    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        // Orientation changes and gestures are turned off, so the only controls are the prepare,
        // progress and error components.
        StandardVideoController controller = new StandardVideoController(mCtx);
        controller.setEnableOrientation(false);//不启用屏幕旋转
        Pia_Video_PrepareView vcoserPrepareView = new Pia_Video_PrepareView(mCtx);
        //设置清晰度监听
        vcoserPrepareView.setRatioListener(ratioListener);
        controller.addControlComponent(vcoserPrepareView);
        controller.addControlComponent(new SimpleProgressView(mCtx));
        controller.addControlComponent(new ErrorView(mCtx));
        //关闭手势
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);
        //开启边缓存
        mVideoView.setCacheEnabled(true);
    }

    /**
     * The adapter ignores the boolean results of both methods.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, PiaLiveRoomVideoResponse response);

        /**
         * Receives true when there is no next segment to advance to, and false after a segment has
         * been started.
         */
        boolean onAddItemSelected(boolean isShow);
    }

    /**
     * Row views for one segment: a video container and a quick-text label for video segments, and
     * an aside layout for narration.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_quick_content;
        private final FrameLayout layout_playContainer;
        /**
         * The three listeners are replaced on every bind by dealWithViewHolder. The replay and
         * ratio listeners are handed to the controller that initVideoView builds.
         */
        private VideoPlayReplayListener replayListener;
        private VideoPlayRatioListener ratioListener;
        private VideoPlayCompletedListener completedListener;
        private final LinearLayout item_ll_Aside;
        private final JumpShowTextView item_tv_aside;

        public ContentHolder(View itemView) {
            super(itemView);
            layout_playContainer = itemView.findViewById(R.id.layout_playContainer);
            tv_quick_content = itemView.findViewById(R.id.tv_quick_content);
            item_ll_Aside = itemView.findViewById(R.id.item_ll_Aside);
            item_tv_aside = itemView.findViewById(R.id.item_tv_aside);
        }
    }
}
