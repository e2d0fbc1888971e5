/*
 * Shows a list of live-room clips and plays them one after another, sharing one VcoserVideoView
 * and one MediaPlayer for dub audio across all rows. Binding a row, or a call to
 * scrollVlogPlayPosition, routes through setVideoViewPlaybackSource, which tears down the previous
 * clip's timer, audio and video before starting the new one. An item with a video URL is shown as
 * a still cover for four seconds, and an item with neither a video URL nor a word is played in the
 * shared video view. When a clip ends, readyToContinue moves to the next item or tells the
 * listener the list is exhausted. The trigger flag decides whether data changes rebind rows and
 * replay animations; addPosition clears it so an appended item does not restart the current clip.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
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
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.system.VideoViewParamWarehouse;
import com.calnonor.app.ui.live.view.JumpShowTextView;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.modelling.view.TopCropImageView;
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
 * Playback state lives on the adapter rather than on rows: onCheckedPosition, mPlayer, handler and
 * vcoserVideoView each hold one value, so the most recent setVideoViewPlaybackSource call wins
 * over any earlier row.
 */
public class Adapter_Modelling_Live_Room_Video_Ui_Lists extends RecyclerView.Adapter implements VideoViewParamWarehouse {

    /**
     * Owned copy of the clip list; setData copies into it instead of keeping the caller's list, so
     * later changes to the caller's list are not seen here.
     */
    private List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseArrayList = new ArrayList<>();
    /**
     * Created lazily on the first item that has neither a video URL nor a word; it is moved
     * between row containers rather than created per row.
     */
    private VcoserVideoView vcoserVideoView;
    private OnItemFocusListener listener;
    private final boolean isPopping;
    /**
     * Pending four-second advance timer; setVideoViewPlaybackSource cancels and nulls it first, so
     * at most one advance is pending at a time.
     */
    private Handler handler;
    private RelativeLayout rl_live_role;
    /**
     * Index of the item being played; readyToContinue advances it, and each bind or
     * scrollVlogPlayPosition call overwrites it.
     */
    private int onCheckedPosition;
    /**
     * When false, onBindViewHolder binds nothing, attach animations are skipped and
     * customNotifyDataSetChanged does not notify, so rows keep their current content.
     */
    private boolean trigger = true;
    /**
     * Most recently bound row; scrollVlogPlayPosition plays into it and does nothing while it is
     * still null.
     */
    private ContentHolder viewHoler = null;
    /**
     * Current dub audio player, or null; every replacement releases the previous one first, so
     * only one exists at a time.
     */
    private MediaPlayer mPlayer;
    /**
     * Dub player paused by pause(); onBackPress resumes it while it is still the current one.
     */
    private MediaPlayer pausedPlayer;

    private final Context mCtx;

    public Adapter_Modelling_Live_Room_Video_Ui_Lists(Context context) {
        this.isPopping = false;
        mCtx = context;
    }

    /**
     * Replaces the contents with a copy of data; null or empty data leaves the list empty and
     * getItemCount returns 0. Forces trigger on so every row rebinds and playback restarts.
     */
    public void setData(List<ModellingLiveRoomVideoResponse> data, RelativeLayout rl_live_role) {
        if (piaLiveRoomVideoResponseArrayList == null) {
            piaLiveRoomVideoResponseArrayList = new ArrayList<>();
        } else {
            piaLiveRoomVideoResponseArrayList.clear();
        }
        if (data != null && data.size() > 0)
            piaLiveRoomVideoResponseArrayList.addAll(data);
        this.rl_live_role = rl_live_role;
        trigger = true;
        customNotifyDataSetChanged();
    }

    /**
     * Plays the attach animation only while trigger is on, so rows attached after addPosition
     * appear without it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogManager.i("滑动立绘1");
        if (trigger) {
            addAnimation(holder);
        }
    }

    /**
     * All three animators are started together with the same 500 ms duration, so they run at the
     * same time on the row's alpha rather than one after another.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        for (Animator anim : getAnimators(holder.itemView)) {
            LogManager.i("滑动立绘2");
            anim.setDuration(500).start();
        }
    }

    public Animator[] getAnimators(View view) {
        LogManager.i("滑动立绘3");
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0.5f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f)
        };
    }

    /**
     * deletePostion must be a valid index: List.remove(int) throws IndexOutOfBoundsException
     * otherwise. An empty list is ignored. Forces a full rebind, which restarts playback.
     */
    public void removePosition(int deletePostion) {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            piaLiveRoomVideoResponseArrayList.remove(deletePostion);
            trigger = true;
            customNotifyDataSetChanged();
        }
    }

    /**
     * Appending to a non-empty list clears trigger, so the notifyDataSetChanged below leaves the
     * bound rows and the playing clip untouched; only the first item into an empty list binds and
     * starts playing.
     */
    public void addPosition(ModellingLiveRoomVideoResponse postionModelRedrawSendBack) {
        if (piaLiveRoomVideoResponseArrayList.size() > 0) {
            trigger = false;
        } else {
            trigger = true;
        }
        piaLiveRoomVideoResponseArrayList.add(postionModelRedrawSendBack);
        notifyDataSetChanged();
    }

    /**
     * Always stops the shared video view first, even when trigger is off and no rebind follows.
     */
    public void customNotifyDataSetChanged() {
        if (vcoserVideoView != null) {
            vcoserVideoView.release();
        }
        if (trigger) {
            // RecyclerView throws IllegalStateException when notified during layout or scrolling;
            // the exception is swallowed, so that refresh is dropped rather than crashing.
            try {
                notifyDataSetChanged();
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * Lets the host control rebinding directly; while false, data changes are recorded but rows
     * are not redrawn.
     */
    public void isTrigger(boolean trigger) {
        this.trigger = trigger;
    }

    /**
     * Mutes only the current dub player, not the video view. setVideoViewPlaybackSource creates
     * later players without calling setVolume, so the mute does not carry over to the next clip.
     */
    public void CloseVolume() {
        if (mPlayer != null) {
            mPlayer.setVolume(0, 0);
        }
    }

    public void OpenVolume() {
        if (mPlayer != null) {
            mPlayer.setVolume(1, 1);
        }
    }

    /**
     * Pauses the shared video and, if dub audio is playing, remembers that exact player so
     * onBackPress can resume it.
     */
    public void pause() {
        if (vcoserVideoView != null) {
            vcoserVideoView.pause();
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            pausedPlayer = mPlayer;
        }
    }

    /**
     * The video view is restarted unconditionally. The dub player is resumed only if pause()
     * paused it and it has not been replaced since; a player created by a later clip is left as it
     * is.
     */
    public void onBackPress() {
        if (vcoserVideoView != null) {
            vcoserVideoView.start();
        }
        if (pausedPlayer != null && pausedPlayer == mPlayer) {
            mPlayer.start();
        }
        pausedPlayer = null;
    }

    /**
     * Switches playback to entity on holder. It first cancels the pending advance timer, clears
     * the aside text and releases the old dub player. It then starts dub audio if the entity has a
     * voice URL and picks one of three displays: cover with timed advance, word-only with timed
     * advance, or video playback. relationType, relationId and videoId are used only for the
     * statistics events. callBack is called when the video completes.
     */
    private void setVideoViewPlaybackSource(final ContentHolder holder, CustomVideoBean customVideoBean, final String relationType, final long relationId, final long videoId, final VideoPlayCompletedListener callBack, ModellingLiveRoomVideoResponse entity) {

        // Cancelling here keeps the previous clip's four-second timer from advancing past the clip
        // being started now.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        holder.item_tv_aside.setText("");
        holder.item_tv_aside.stop();
        // release() can throw IllegalStateException depending on the player's state; it is logged,
        // and the reference is dropped either way.
        if (mPlayer != null) {
            try {
                mPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer = null;
        }
        if (entity != null) {
            // Dub audio is prepared asynchronously and started by the prepared listener, so this
            // method returns before any audio plays; an IOException from setDataSource leaves
            // mPlayer non-null but never started.
            if (StringUtil.isNotBlank(entity.getDubVoiceUrl())) {
                mPlayer = new MediaPlayer();
                try {
                    mPlayer.reset();
                    mPlayer.setDataSource(entity.getDubVoiceUrl());
                    // The stream type must be set before prepareAsync() to take effect.
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    try {
                        // prepareAsync() returns at once; start() runs when the remote source
                        // is ready.
                        mPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            LogManager.i("播放完毕");
                        }
                    });
                } catch (IOException e) {
                    LogManager.i("播放失败");
                }
            }
            // The URL from getVideoUrl is loaded here as a still bitmap, with no video playback
            // for this item.
            if (StringUtil.isNotBlank(entity.getVideoUrl())) {
                holder.layout_playContainer.setVisibility(View.GONE);
                holder.item_img_action_cover.setVisibility(View.VISIBLE);
                // Uses the application context, so the load is not tied to an activity's
                // lifecycle; SIZE_ORIGINAL asks Glide for the full-size bitmap, which becomes the
                // cover's glow background.
                Glide.with(VCApplication.getInstance())
                        .asBitmap()
                        .load(entity.getVideoUrl())
                        .placeholder(R.mipmap.female_stand)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ViewUtils.setBackgroundGlow(holder.item_img_action_cover, resource, 0, 0, 0);
                            }
                        });
                LogManager.i("旁白");
                if (StringUtil.isNotBlank(entity.getWord())) {
                    holder.item_tv_aside.setVisibility(View.VISIBLE);
                    // Drawable alpha runs from 0 to 255, so 178 leaves the aside background about
                    // 70% opaque.
                    holder.item_tv_aside.getBackground().setAlpha(178);
                } else {
                    holder.item_tv_aside.setVisibility(View.GONE);
                }
                holder.item_tv_aside.start(entity.getWord(), 140);
                // Handler() with no arguments binds to the calling thread's looper; after 4000 ms
                // readyToContinue moves to the next item, so a cover item stays on screen for four
                // seconds.
                handler = new Handler();
                Runnable resumeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        readyToContinue(holder);
                    }
                };
                handler.postDelayed(resumeRunnable, 4000);
            } else {
                holder.layout_playContainer.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(entity.getWord())) {
                    if (StringUtil.isNotBlank(entity.getVideoUrl())) {
                        holder.item_img_action_cover.setVisibility(View.VISIBLE);
                        Glide.with(mCtx)
                                .asBitmap()
                                .load(entity.getVideoUrl())
                                .placeholder(R.mipmap.female_stand)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        ViewUtils.setBackgroundGlow(holder.item_img_action_cover, resource, 0, 0, 0);
                                    }
                                });
                    } else {
                        holder.item_img_action_cover.setVisibility(View.GONE);
                    }
                    if (StringUtil.isNotBlank(entity.getWord())) {
                        holder.item_tv_aside.setVisibility(View.VISIBLE);
                    } else {
                        holder.item_tv_aside.setVisibility(View.GONE);
                    }
                    holder.item_tv_aside.start(entity.getWord(), 140);
                    handler = new Handler();
                    Runnable resumeRunnable = new Runnable() {
                        @Override
                        public void run() {
                            readyToContinue(holder);
                        }
                    };
                    handler.postDelayed(resumeRunnable, 4000);
                } else {
                    // Neither a video URL nor a word: the aside panel is hidden and the shared
                    // video view plays the item.
                    holder.item_ll_Aside.setVisibility(View.GONE);
                    if (vcoserVideoView == null) {
                        vcoserVideoView = new VcoserVideoView(mCtx);
                    }
                    // Stops whatever the shared view was playing before it is reused for this row.
                    vcoserVideoView.release();
                    // A view can have only one parent, and addView throws if the view is still
                    // attached to a previous row's container, so it is detached first.
                    Utils.removeViewFormParent(vcoserVideoView);
                    initVideoView(vcoserVideoView, holder.replayListener, holder.ratioListener);
                    // Index 0 places the video beneath the container's other children.
                    holder.layout_playContainer.addView(vcoserVideoView, 0);
                    vcoserVideoView.setCustomVideoBean(customVideoBean);
                    // Registers the view with the shared VideoViewManager under the
                    // "VCOSER_VIDEO_LIST" tag.
                    VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
                    vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {
                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            // Only the playing and completed states are acted on; all other states
                            // are ignored.
                            switch (playState) {
                                case VideoView.STATE_PLAYING:
                                    // For a quick video, the dub audio is restarted from scratch
                                    // each time the video enters the playing state, replacing the
                                    // player started earlier in this method, and the word is shown
                                    // as an overlay.
                                    if (entity.getQuickVideo() > 0) {
                                        if (mPlayer != null) {
                                            try {
                                                mPlayer.release();
                                            } catch (IllegalStateException e) {
                                                e.printStackTrace();
                                            }
                                            mPlayer = null;
                                        }
                                        if (StringUtil.isNotBlank(entity.getDubVoiceUrl())) {
                                            mPlayer = new MediaPlayer();
                                            try {
                                                mPlayer.reset();
                                                mPlayer.setDataSource(entity.getDubVoiceUrl());
                                                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                                        mediaPlayer.start();
                                                    }
                                                });
                                                try {
                                                    // prepareAsync returns at once. The dub audio
                                                    // starts when it is ready.
                                                    mPlayer.prepareAsync();
                                                } catch (IllegalStateException e) {
                                                    e.printStackTrace();
                                                }
                                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        LogManager.i("播放完毕");
                                                    }
                                                });
                                            } catch (IOException e) {
                                                LogManager.i("播放失败");
                                            }
                                        }
                                        if (StringUtil.isNotBlank(entity.getWord())) {
                                            holder.tv_quick_content.setVisibility(View.VISIBLE);
                                            holder.tv_quick_content.setText(entity.getWord());
                                        } else {
                                            holder.tv_quick_content.setVisibility(View.GONE);
                                        }
                                    } else {
                                        holder.tv_quick_content.setVisibility(View.GONE);
                                    }
                                    // Statistics failures are caught and logged, so they never
                                    // interrupt playback.
                                    try {
                                        Map params = new HashMap<>();
                                        params.put("videoRelationType", relationType + "");
                                        params.put("videoRelationId", relationId + "");
                                        params.put("videoParentId", videoId + "");
                                        params.put("startTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                                        new UmengStatisticsTools(mCtx).sendEvents("Play_Video", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Completion logs its own event and then calls callBack; for rows
                                // bound through dealWithViewHolder, that is the row's
                                // completedListener, which advances to the next clip.
                                case VideoView.STATE_PLAYBACK_COMPLETED:
                                    try {
                                        Map params = new HashMap<>();
                                        params.put("videoRelationType", relationType + "");
                                        params.put("videoRelationId", relationId + "");
                                        params.put("videoParentId", videoId + "");
                                        params.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                                        new UmengStatisticsTools(mCtx).sendEvents("Play_Video_Completed", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (callBack != null) {
                                        callBack.playbackEnd();
                                    }
                                    break;
                            }
                        }

                    });
                    vcoserVideoView.start();
                }
            }
        }
    }

    /**
     * Every row uses the same layout and is wrapped in ContentHolder, which onBindViewHolder
     * relies on when it casts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_live_room_video_ui_list, parent, false);
        return new ContentHolder(itemView);
    }

    /**
     * Binding a row starts playback of that row's item, because dealWithViewHolder ends in
     * setVideoViewPlaybackSource.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            // While trigger is off, rows keep whatever they last showed; this is how addPosition
            // avoids restarting the current clip.
            if (trigger) {
                ContentHolder mHolder = (ContentHolder) holder;
                if (mHolder != null) {
                    dealWithViewHolder(mHolder, position, piaLiveRoomVideoResponseArrayList.get(position));
                }
            }
        }
    }

    /**
     * Returns 0 for a null or empty list.
     */
    @Override
    public int getItemCount() {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            return piaLiveRoomVideoResponseArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Makes this row the current target. It stores the holder and position and builds the row's
     * completion, replay and low-ratio callbacks, all capturing person. It then starts playing
     * person.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final ModellingLiveRoomVideoResponse person) {
        if (mHolder == null) return;
        viewHoler = mHolder;
        onCheckedPosition = position;
        // Completion moves straight on to the next item in the list.
        mHolder.completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {
                LogManager.i(getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                readyToContinue(mHolder);
            }
        };
        // Replay restarts the same item on the same row, which also restarts its dub audio and
        // statistics.
        viewHoler.replayListener = new VideoPlayReplayListener() {
            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");
                if (person != null) {
                    setVideoViewPlaybackSource(mHolder,
                            new CustomVideoBean(person.getVideoUrl(), person.getVideoUrl()),
                            "vlog", person.getAvatarLiveRoomVideoId(), person.getAvatarLiveRoomVideoId(), mHolder.completedListener, person);
                }
            }
        };
        // Handed to the video controller's prepare view by initVideoView.
        viewHoler.ratioListener = new VideoPlayRatioListener() {
            @Override
            public void onOriginal() {
            }

            // Restarts the same item exactly as replay does; the original-ratio callback does
            // nothing.
            @Override
            public void onLowRatio() {
                setVideoViewPlaybackSource(mHolder,
                        new CustomVideoBean(person.getVideoUrl(), person.getVideoUrl()),
                        "vlog", person.getAvatarLiveRoomVideoId(), person.getAvatarLiveRoomVideoId(), mHolder.completedListener, person);
            }
        };
        // Cleared on every bind; it becomes visible again only when a quick video reaches the
        // playing state.
        mHolder.tv_quick_content.setVisibility(View.GONE);
        redrawVlogDetail(person, mHolder);
    }

    /**
     * Replaces any earlier listener; with none set, selection and end-of-list notices are simply
     * skipped.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        //设置监听
        this.listener = selectedListener;
    }

    /**
     * Reports the item as selected before playback starts, then reports onAddItemSelected(false),
     * meaning more items remain.
     */
    private void redrawVlogDetail(final ModellingLiveRoomVideoResponse liveRoomVideoResponse, ContentHolder viewHolder) {
        if (liveRoomVideoResponse != null) {
            LogManager.i("当前播放片段" + onCheckedPosition);
            if (listener != null) {
                listener.onItemSelected(onCheckedPosition, liveRoomVideoResponse);
            }

            if (liveRoomVideoResponse != null) {
                setVideoViewPlaybackSource(viewHolder,
                        new CustomVideoBean(liveRoomVideoResponse.getVideoUrl(), liveRoomVideoResponse.getVideoUrl()),
                        "vlog", liveRoomVideoResponse.getAvatarLiveRoomVideoId(), liveRoomVideoResponse.getAvatarLiveRoomVideoId(), viewHolder.completedListener, liveRoomVideoResponse);
            }

            if (listener != null) {
                listener.onAddItemSelected(false);
            }
        }
    }

    /**
     * Jumps playback to playPosition in the most recently bound row without rebinding.
     * playPosition must be a valid index, or List.get throws IndexOutOfBoundsException.
     */
    public void scrollVlogPlayPosition(int playPosition) {
        trigger = true;
        onCheckedPosition = playPosition;
        ModellingLiveRoomVideoResponse response = piaLiveRoomVideoResponseArrayList.get(playPosition);
        if (response != null) {
            if (viewHoler != null) {
                setVideoViewPlaybackSource(viewHoler,
                        new CustomVideoBean(response.getVideoUrl(), response.getVideoUrl()),
                        "vlog", response.getAvatarLiveRoomVideoId(), response.getAvatarLiveRoomVideoId(), viewHoler.completedListener, response);
            }
        }
    }

    // Moves on to the next clip, or tells the listener that the last one has been reached.
    private void readyToContinue(ContentHolder viewHolder) {
        // Advances only while a later item exists: with 3 items, position 1 moves to 2, but
        // position 2 fails 2 < 2 and falls through to onAddItemSelected(true). An empty list gives
        // 0 < -1 and also falls through.
        if (onCheckedPosition >= 0) {
            if (piaLiveRoomVideoResponseArrayList != null && onCheckedPosition < piaLiveRoomVideoResponseArrayList.size() - 1) {
                onCheckedPosition++;
                ModellingLiveRoomVideoResponse response = piaLiveRoomVideoResponseArrayList.get(onCheckedPosition);
                LogManager.i("继续播放entity\n" + JSON.toJSONString(response));
                if (response != null) {
                    // The full rebind stops the shared video and redraws rows before the next item
                    // is played into viewHolder.
                    trigger = true;
                    customNotifyDataSetChanged();
                    setVideoViewPlaybackSource(viewHolder,
                            new CustomVideoBean(response.getVideoUrl(), response.getVideoUrl()),
                            "vlog", response.getAvatarLiveRoomVideoId(), response.getAvatarLiveRoomVideoId(), viewHolder.completedListener, response);
                }
                // Runs even when the next item is null, so the listener can receive a null model.
                if (listener != null) {
                    listener.onItemSelected(onCheckedPosition, response);
                }
                if (listener != null) {
                    listener.onAddItemSelected(false);
                }
                return;
            }
        }
        // Reached at the end of the list or when the position is negative; true is passed as
        // isShowLoading.
        if (listener != null) {
            listener.onAddItemSelected(true);
        }
        LogManager.i("播放最后一个");
    }

    /**
     * Callbacks from the adapter to its host; the adapter ignores the booleans these methods
     * return.
     */
    public interface OnItemFocusListener {

        /**
         * false while more clips remain, true once the last clip is reached.
         */
        boolean onAddItemSelected(boolean isShowLoading);

        /**
         * Called with the index and item that is about to play or has just been advanced to.
         */
        boolean onItemSelected(int position, ModellingLiveRoomVideoResponse model);
    }

    /**
     * Caches the row's views once per holder; the three listener fields are reassigned on every
     * bind.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        /**
         * Container that the shared video view is inserted into at index 0.
         */
        private final FrameLayout layout_playContainer;
        private final ConstraintLayout item_ll_Aside;
        private final JumpShowTextView item_tv_aside;
        private final TopCropImageView item_img_action_cover;
        private final AppCompatTextView tv_quick_content;
        private VideoPlayCompletedListener completedListener;
        private VideoPlayReplayListener replayListener;
        private VideoPlayRatioListener ratioListener;

        public ContentHolder(View itemView) {
            super(itemView);
            layout_playContainer = itemView.findViewById(R.id.layout_playContainer);
            tv_quick_content = itemView.findViewById(R.id.tv_quick_content);
            item_ll_Aside = itemView.findViewById(R.id.item_ll_Aside);
            item_tv_aside = itemView.findViewById(R.id.item_tv_aside);
            item_img_action_cover = itemView.findViewById(R.id.item_img_action_cover);
        }
    }

    /**
     * Builds a new controller on every call. Orientation switching and gestures are off and cutout
     * adaptation is on. It holds a prepare view carrying the row's low-ratio listener, a progress
     * view and an error view. The video view's cache is then enabled.
     */
    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener artReplayListener, VideoPlayRatioListener artRatioListener) {
        StandardVideoController controller = new StandardVideoController(mCtx);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView pia_video_prepareView = new Pia_Video_PrepareView(mCtx);
        // The prepare view is where the ratio callbacks built in dealWithViewHolder are attached.
        pia_video_prepareView.setRatioListener(artRatioListener);
        controller.addControlComponent(pia_video_prepareView);
        SimpleProgressView simpleProgressView = new SimpleProgressView(mCtx);
        controller.addControlComponent(simpleProgressView);
        controller.addControlComponent(new ErrorView(mCtx));
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        // Replaces any controller set on the shared view for a previous row.
        mVideoView.setVideoController(controller);
        mVideoView.setCacheEnabled(true);
    }
}
