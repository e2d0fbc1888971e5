/*
 * Provides a playback control bar with elapsed and total time labels, a seek bar, a play/pause
 * toggle and a window open/close toggle. The owner calls initPlayer to supply a video and two
 * callbacks. With a valid video, that call resets the elapsed time, fills both labels and starts
 * playing, which reports onPlay back to the owner. User taps flip the per-view toggles and report
 * through PlaybackClickCallback, seek bar changes go out through PlaybackProgressCallback, and the
 * owner refreshes the labels with setPlayDuration.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.TimeProcessingUtils;

public class View_PlaybackProgress extends RelativeLayout implements View.OnClickListener{

    /**
     * WINDOW_STATE and PLAY_STATE belong to each view and use 0 and 1, starting at 0. The two
     * durations are static, so every instance shares them and a new view starts from whatever
     * durations the previous one left behind.
     */
    private int WINDOW_STATE=0;
    private int PLAY_STATE=0;
    private static long totalDuration = 0;
    private static long curPlaybackDuration=0;

    private Entity_Video videoInfoDetail;
    private AppCompatTextView view_playback_curDuration;
    private SeekBar view_playback_seekBarControl;
    private AppCompatTextView view_playback_totalDuration;
    private AppCompatImageView view_playback_windowOpenOrClose;
    private AppCompatImageView view_playback_playOrPause;
    private Context mCtx;
    /**
     * Null until initPlayer runs; seek bar changes arriving earlier are only logged.
     */
    private PlaybackProgressCallback progressCallback;

    public interface PlaybackProgressCallback {
        void onPlayback(boolean isDragging, long progress, int secondaryProgress);
    }
    private PlaybackClickCallback clickCallback;
    public interface PlaybackClickCallback {
        void onPlay();
        void onPause();
        void onOpenWindow();
        void onCloseWindow();
    }

    public View_PlaybackProgress(Context context) {
        super(context);
        initCustomView(context,null);
    }

    public View_PlaybackProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context,attrs);
    }

    public View_PlaybackProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context,attrs);
    }

    /**
     * Callbacks are stored first so startPlaying below reports onPlay to the new owner. Nothing
     * else happens unless the video is non-null with an id above 0. For example, an id of 0 keeps
     * the old labels and play state, while a duration of 0 still sets the shared durations but
     * leaves the labels unchanged and does not start playback.
     */
    public void initPlayer(Entity_Video video,PlaybackProgressCallback callback,PlaybackClickCallback playbackClickCallback) {
        videoInfoDetail = video;
        progressCallback=callback;
        clickCallback=playbackClickCallback;
        if (videoInfoDetail!=null&&videoInfoDetail.getVideoId()>0) {
            curPlaybackDuration=0;
            totalDuration=videoInfoDetail.getDuration();
            if (totalDuration>0) {
                view_playback_curDuration.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,curPlaybackDuration, TimeProcessingUtils.DF_SIMPLE_HMS));
                view_playback_totalDuration.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,totalDuration, TimeProcessingUtils.DF_SIMPLE_HMS));
                startPlaying();
            }
        }
    }

    private void initCustomView(Context context, AttributeSet attributeSet) {
        mCtx=context;
        LayoutInflater.from(context).inflate(R.layout.view_playback_progress,this,true);
        view_playback_playOrPause=findViewById(R.id.view_playback_playOrPause);
        view_playback_curDuration=findViewById(R.id.view_playback_curDuration);
        view_playback_seekBarControl=findViewById(R.id.view_playback_seekBarControl);
        view_playback_totalDuration=findViewById(R.id.view_playback_totalDuration);
        view_playback_windowOpenOrClose=findViewById(R.id.view_playback_windowOpenOrClose);

        view_playback_playOrPause.setOnClickListener(this);
        view_playback_windowOpenOrClose.setOnClickListener(this);

        // Installed once per view, this listener reads progressCallback when each change arrives,
        // so callbacks swapped in by initPlayer take effect without re-registering.
        view_playback_seekBarControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogManager.i("onProgressChanged: "+progress);
                if (progressCallback!=null) {
                    // fromUser becomes isDragging, so progress set from code is also reported, but
                    // with false; secondaryProgress is always passed as 0.
                    progressCallback.onPlayback(fromUser,progress,0);
                }

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogManager.i("onStartTrackingTouch: 开始拖动");
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogManager.i("onStartTrackingTouch: 结束拖动");
            }
        });
        // Because totalDuration is static, a view built after another view's initPlayer shows that
        // earlier total until its own data arrives.
        if (totalDuration>0) {
            view_playback_totalDuration.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,totalDuration, TimeProcessingUtils.DF_SIMPLE_HMS));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_playback_playOrPause) {
            // The toggle only advances when a click callback is set; with none, taps leave the
            // state and icon unchanged.
            if (PLAY_STATE==0) {

                if (clickCallback!=null) {
                    clickCallback.onPlay();
                    PLAY_STATE=1;
                    // State 1 means playing and shows btn_export, while state 0 shows
                    // btn_playback_pause, the same pairing that startPlaying and pause use.
                    view_playback_playOrPause.setImageResource(R.drawable.btn_export);
                }
            }else if (PLAY_STATE==1) {
                if (clickCallback!=null) {
                    clickCallback.onPause();
                    PLAY_STATE=0;
                    view_playback_playOrPause.setImageResource(R.drawable.btn_playback_pause);
                }
            }
        } else if (id == R.id.view_playback_windowOpenOrClose) {
            // WINDOW_STATE 0 opens on tap and moves to 1, showing btn_playback_openwindow; 1
            // closes and returns to 0.
            if (WINDOW_STATE==0) {
                if (clickCallback!=null) {
                    clickCallback.onOpenWindow();
                    WINDOW_STATE=1;
                    view_playback_windowOpenOrClose.setImageResource(R.drawable.btn_playback_openwindow);
                }
            }else if (WINDOW_STATE==1) {
                if (clickCallback!=null) {
                    clickCallback.onCloseWindow();
                    WINDOW_STATE=0;
                    view_playback_windowOpenOrClose.setImageResource(R.drawable.btn_playback_closewindow);
                }
            }
        }

    }

    /**
     * Unlike a tap, this sets the playing state and icon even without a callback, then sends
     * onPlay if one exists; calling it while already playing sends onPlay again.
     */
    public void startPlaying() {
        PLAY_STATE=1;
        view_playback_playOrPause.setImageResource(R.drawable.btn_export);
        if (clickCallback!=null) {
            clickCallback.onPlay();
        }
    }

    /**
     * Mirrors startPlaying for the paused state, again notifying whatever the previous state was.
     */
    public void pause() {
        PLAY_STATE=0;
        view_playback_playOrPause.setImageResource(R.drawable.btn_playback_pause);
        if (clickCallback!=null) {
            clickCallback.onPause();
        }
    }


    /**
     * Only the labels change; the static durations and the seek bar position are not touched. A
     * value of 0 or less is skipped, so passing 5000 and 0 updates only the total and keeps the
     * previous elapsed text.
     */
    public void setPlayDuration(long durTotal,long durCurrent) {
        if (durTotal>0) {
            view_playback_totalDuration.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,durTotal, TimeProcessingUtils.DF_SIMPLE_HMS));
        }
        if (durCurrent>0) {
            view_playback_curDuration.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,durCurrent, TimeProcessingUtils.DF_SIMPLE_HMS));
        }
    }

}
