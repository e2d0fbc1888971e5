/*
 * A control component that shows a playback progress bar from the simple progress layout, visible
 * only while the other controls are hidden. attach has to come first, since the play-state,
 * player-state and click handlers read the stored wrapper. Idle and completed states hide the view
 * and empty the bar, and the playing state shows the view and asks the wrapper to start progress
 * updates. Each setProgress call maps position over duration to a whole percent. Visibility and
 * lock events keep the bar opposite to the controller, and cutout padding follows the activity's
 * requested orientation.
 */
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 进度条
 */
public class SimpleProgressView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Assigned only in attach; any handler that reaches it earlier would hit a null wrapper.
     */
    protected ControlWrapper mControlWrapper;

    private final ProgressBar simpleVideoPlayer_playProgress;

    /**
     * A switch for the bar alone, checked when events arrive; setting it has no immediate effect
     * on what is shown.
     */
    private boolean mIsShowBottomProgress = true;

    private boolean mIsDragging;

    public SimpleProgressView(Context context) {
        super(context);
        setVisibility(GONE);
        // Inflates getLayoutId into this view; the layout must provide
        // simpleVideoPlayer_playProgress or the field below is null.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        simpleVideoPlayer_playProgress = findViewById(R.id.simpleVideoPlayer_playProgress);
    }

    /**
     * Invoked during construction, before any subclass fields are set, so an override should
     * return a constant.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_simple_progress_view;
    }

    public SimpleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        simpleVideoPlayer_playProgress = findViewById(R.id.simpleVideoPlayer_playProgress);
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        simpleVideoPlayer_playProgress = findViewById(R.id.simpleVideoPlayer_playProgress);
    }


    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // When the controller appears the bar is hidden; when the controller goes away the bar is
        // shown with a 300 ms fade-in. The animation passed in is ignored.
        if (isVisible) {
            //Bottom Progress
            if (mIsShowBottomProgress) simpleVideoPlayer_playProgress.setVisibility(GONE);
        } else {
            //Bottom Progress
            if (mIsShowBottomProgress) {
                simpleVideoPlayer_playProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                simpleVideoPlayer_playProgress.startAnimation(animation);
            }
        }

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state without a case here changes nothing.
        switch (playState) {
            case -1: // error
            case 1:  // preparing
            case 2:  // prepared
            case 8:  // start aborted
                setVisibility(GONE);
                break;
            case 0:  // idle
            case 5:  // playback completed
                setVisibility(GONE);
                // Both primary and secondary progress go back to zero, so a replay starts from an
                // empty bar.
                simpleVideoPlayer_playProgress.setProgress(0);
                simpleVideoPlayer_playProgress.setSecondaryProgress(0);
                break;
            case 3:  // playing
                if (mIsShowBottomProgress) {
                    // Decides the bar by whether the controller is showing right now, matching
                    // onVisibilityChanged.
                    if (mControlWrapper.isShowing()) {
                        //Bottom Progress
                        simpleVideoPlayer_playProgress.setVisibility(GONE);
                    } else {
                        simpleVideoPlayer_playProgress.setVisibility(VISIBLE);
                    }
                }
                setVisibility(VISIBLE);
                mControlWrapper.startProgress();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        // playerState itself is unused; without a cutout nothing changes, and an unlisted
        // orientation keeps the old padding.
        if (mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                simpleVideoPlayer_playProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // The cutout sits on the left in landscape and on the right in reverse landscape,
                // so cutoutHeight pads that edge.
                simpleVideoPlayer_playProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                simpleVideoPlayer_playProgress.setPadding(0, 0, cutoutHeight, 0);
            }

        }
    }

    @Override
    public void setProgress(int duration, int position) {
        try {
            // Two-decimal HALF_UP division, then times 100, gives a whole percent: 2997 of 3000
            // gives 0.999, rounds to 1.00, then becomes 100. Division by a zero duration throws,
            // and the catch sets 0.
            simpleVideoPlayer_playProgress.setProgress(new BigDecimal(position).divide(new BigDecimal(duration), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(0).intValue());
        } catch (Exception e) {
            simpleVideoPlayer_playProgress.setProgress(0);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // A locked screen counts as a hidden controller, so the bar fades in; an unlocked one
        // hides it.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view's id; ids other than fullscreen and iv_play fall through
        // with no action.
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        }else if (id==R.id.iv_play){
            mControlWrapper.togglePlay();
        }
    }

    /**
     * 横竖屏切换
     */
    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

}
