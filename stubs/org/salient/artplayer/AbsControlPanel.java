// Stand-in for artplayer (org.salient.artplayer:artplayer-java, not served): base of the control layer laid over a VideoView; receives the player's state changes.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public abstract class AbsControlPanel extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected VideoView mTarget;

    public AbsControlPanel(Context context) {
        super(context);
        init(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract int getResourceId();

    /** Inflates the panel's layout; subclasses look up their views after calling this. */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getResourceId(), this, true);
    }

    public void setTarget(VideoView target) {
        this.mTarget = target;
    }

    public VideoView getTarget() {
        return mTarget;
    }

    public void showUI(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(VISIBLE);
            }
        }
    }

    public void hideUI(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(GONE);
            }
        }
    }

    public void onStateError() {
    }

    public void onStateIdle() {
    }

    public void onStatePreparing() {
    }

    public void onStatePrepared() {
    }

    public void onStatePlaying() {
    }

    public void onStatePaused() {
    }

    public void onStatePlaybackCompleted() {
    }

    public void onBufferingUpdate(int percent) {
    }

    public void onInfo(int what, int extra) {
    }

    /** Called every 300 ms while playing, off the main thread. */
    public void onProgressUpdate(int progress, long position, long duration) {
    }

    public void onSeekComplete() {
    }

    public void onEnterSecondScreen() {
    }

    public void onExitSecondScreen() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
