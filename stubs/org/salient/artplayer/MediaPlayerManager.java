// Stand-in for artplayer (org.salient.artplayer:artplayer-java, not served): the one shared android.media.MediaPlayer, drawn into the current VideoView and reporting to its control panel.
package org.salient.artplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Unlike artplayer, where the playback engine can be swapped through setMediaPlayer, this class
 * always drives the platform android.media.MediaPlayer.
 */
public class MediaPlayerManager {

    public enum PlayerState {
        ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED
    }

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private VideoView currentVideoView;
    Object dataSource;   // what the player was given to play (playVideo), while it holds it
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private PlayerState playerState = PlayerState.IDLE;
    private boolean mute;
    private Timer progressTimer;

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public VideoView getCurrentVideoView() {
        return currentVideoView;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && playerState == PlayerState.PLAYING && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        return mediaPlayer != null && isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean isInPlaybackState() {
        return playerState == PlayerState.PREPARED || playerState == PlayerState.PLAYING
                || playerState == PlayerState.PAUSED || playerState == PlayerState.PLAYBACK_COMPLETED;
    }

    public void seekTo(long time) {
        if (mediaPlayer != null && isInPlaybackState()) {
            mediaPlayer.seekTo((int) time);
        }
    }

    public void start() {
        if (mediaPlayer != null && isInPlaybackState()) {
            mediaPlayer.start();
            setState(PlayerState.PLAYING);
            startProgressTimer();
        }
    }

    public void pause() {
        if (mediaPlayer != null && playerState == PlayerState.PLAYING) {
            mediaPlayer.pause();
            setState(PlayerState.PAUSED);
            cancelProgressTimer();
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float v = mute ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        }
    }

    /** Releases the player; the last view's panel is told it is idle. */
    public void releaseMediaPlayer() {
        cancelProgressTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Cleared first so that the TextureView releases the texture when it is removed.
        surfaceTexture = null;
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
        setState(PlayerState.IDLE);
        currentVideoView = null;
        dataSource = null;
    }

    /** Releases the player and closes a fullscreen or tiny view left open in the given activity. */
    public void releasePlayerAndView(Context context) {
        VideoView current = currentVideoView;
        if (current != null && current.isSecondScreen() && Utils.scanForActivity(current.getContext()) == Utils.scanForActivity(context)) {
            current.exitFullscreen();
        }
        releaseMediaPlayer();
    }

    /** Leaves a fullscreen or tiny view if one is current; returns true when it did. */
    public boolean backPress() {
        VideoView current = currentVideoView;
        if (current != null && current.isSecondScreen()) {
            if (current.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                current.exitFullscreen();
            } else {
                current.exitTinyWindow();
            }
            return true;
        }
        return false;
    }

    void playVideo(VideoView videoView) {
        releaseMediaPlayer();
        currentVideoView = videoView;
        dataSource = videoView.getDataSourceObject();
        textureView = new TextureView(videoView.getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                if (surfaceTexture == null) {
                    surfaceTexture = st;
                    openPlayer();
                } else if (textureView != null) {
                    textureView.setSurfaceTexture(surfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // Kept so the video survives moving between views.
                return surfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        attachTexture(videoView);
        setState(PlayerState.PREPARING);
    }

    /** Moves the running video into another view, as when entering or leaving fullscreen. */
    void moveTo(VideoView target) {
        currentVideoView = target;
        if (textureView != null) {
            attachTexture(target);
        }
        dispatchState(playerState);
    }

    private void attachTexture(VideoView videoView) {
        if (textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        videoView.getTextureViewContainer().addView(textureView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void openPlayer() {
        VideoView view = currentVideoView;
        if (view == null || view.getDataSourceObject() == null) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        float v = mute ? 0f : 1f;
        mp.setVolume(v, v);
        mp.setOnPreparedListener(p -> {
            if (mediaPlayer != p) {
                return;
            }
            setState(PlayerState.PREPARED);
            p.start();
            setState(PlayerState.PLAYING);
            startProgressTimer();
        });
        mp.setOnCompletionListener(p -> {
            if (mediaPlayer == p) {
                cancelProgressTimer();
                setState(PlayerState.PLAYBACK_COMPLETED);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (mediaPlayer == p) {
                cancelProgressTimer();
                setState(PlayerState.ERROR);
            }
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            AbsControlPanel panel = panel();
            if (mediaPlayer == p && panel != null) {
                panel.onBufferingUpdate(percent);
            }
        });
        mp.setOnSeekCompleteListener(p -> {
            AbsControlPanel panel = panel();
            if (mediaPlayer == p && panel != null) {
                panel.onSeekComplete();
            }
        });
        mp.setOnInfoListener((p, what, extra) -> {
            AbsControlPanel panel = panel();
            if (mediaPlayer == p && panel != null) {
                panel.onInfo(what, extra);
            }
            return false;
        });
        try {
            surface = new Surface(surfaceTexture);
            mp.setSurface(surface);
            mp.setDataSource(view.getContext(), android.net.Uri.parse(view.getDataSourceObject().toString()));
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(PlayerState.ERROR);
        }
    }

    private AbsControlPanel panel() {
        return currentVideoView == null ? null : currentVideoView.getControlPanel();
    }

    private void setState(PlayerState state) {
        playerState = state;
        dispatchState(state);
    }

    private void dispatchState(final PlayerState state) {
        final AbsControlPanel panel = panel();
        if (panel == null) {
            return;
        }
        Runnable r = () -> {
            switch (state) {
                case ERROR: panel.onStateError(); break;
                case IDLE: panel.onStateIdle(); break;
                case PREPARING: panel.onStatePreparing(); break;
                case PREPARED: panel.onStatePrepared(); break;
                case PLAYING: panel.onStatePlaying(); break;
                case PAUSED: panel.onStatePaused(); break;
                case PLAYBACK_COMPLETED: panel.onStatePlaybackCompleted(); break;
                default: break;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    /** Reports position and percentage to the current panel every 300 ms while playing. */
    public void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer("artplayer-progress", true);
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                main.post(() -> {
                    AbsControlPanel panel = panel();
                    if (panel == null || mediaPlayer == null || playerState != PlayerState.PLAYING) {
                        return;
                    }
                    long position = mediaPlayer.getCurrentPosition();
                    long duration = mediaPlayer.getDuration();
                    int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
                    panel.onProgressUpdate(percent, position, duration);
                });
            }
        }, 0, 300);
    }

    public void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
