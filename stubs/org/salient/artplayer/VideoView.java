// Stand-in for artplayer (org.salient.artplayer:artplayer-java, not served): a video frame that MediaPlayerManager draws into, with a control panel on top and a fullscreen mode.
package org.salient.artplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    public enum WindowType {
        NORMAL, LIST, FULLSCREEN, TINY
    }

    private final FrameLayout textureViewContainer;
    private Object dataSourceObject;
    private Object data;
    private WindowType windowType = WindowType.NORMAL;
    private AbsControlPanel controlPanel;
    private VideoView parentVideoView;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureViewContainer = new FrameLayout(context);
        textureViewContainer.setBackgroundColor(Color.BLACK);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url) {
        setUp(url, WindowType.NORMAL, null);
    }

    public void setUp(Object dataSourceObject, WindowType windowType, Object data) {
        this.dataSourceObject = dataSourceObject;
        this.windowType = windowType == null ? WindowType.NORMAL : windowType;
        this.data = data;
    }

    public Object getDataSourceObject() {
        return dataSourceObject;
    }

    public Object getData() {
        return data;
    }

    public WindowType getWindowType() {
        return windowType;
    }

    public void setControlPanel(AbsControlPanel panel) {
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        if (panel != null) {
            if (panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            panel.setTarget(this);
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public AbsControlPanel getControlPanel() {
        return controlPanel;
    }

    public VideoView getParentVideoView() {
        return parentVideoView;
    }

    public void setParentVideoView(VideoView parentVideoView) {
        this.parentVideoView = parentVideoView;
    }

    FrameLayout getTextureViewContainer() {
        return textureViewContainer;
    }

    /** True when the shared player is playing this view's source in this view. */
    public boolean isCurrentPlaying() {
        MediaPlayerManager manager = MediaPlayerManager.instance();
        return manager.getCurrentVideoView() == this && dataSourceObject != null && dataSourceObject.equals(manager.dataSource);
    }

    /** Resumes this view's video when it is paused or prepared in the shared player, otherwise plays it from the start. */
    public void start() {
        if (isCurrentPlaying()) {
            MediaPlayerManager.PlayerState state = MediaPlayerManager.instance().getPlayerState();
            if (state == MediaPlayerManager.PlayerState.PAUSED || state == MediaPlayerManager.PlayerState.PREPARED) {
                MediaPlayerManager.instance().start();
                return;
            }
            if (state == MediaPlayerManager.PlayerState.PLAYING || state == MediaPlayerManager.PlayerState.PREPARING) {
                return;
            }
        }
        play();
    }

    /** Prepares and plays the data source from the start in the shared player. */
    public void play() {
        if (dataSourceObject == null) {
            return;
        }
        MediaPlayerManager.instance().playVideo(this);
    }

    public void pause() {
        if (isCurrentPlaying()) {
            MediaPlayerManager.instance().pause();
        }
    }

    /** Shows this view over the whole activity in the given orientation; playback of the parent view moves here. */
    public void startFullscreen(int screenOrientation) {
        Activity activity = Utils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        windowType = WindowType.FULLSCREEN;
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        savedOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(screenOrientation);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MediaPlayerManager manager = MediaPlayerManager.instance();
        if (parentVideoView != null && manager.getCurrentVideoView() == parentVideoView) {
            manager.moveTo(this);
        } else if (!isCurrentPlaying()) {
            play();
        }
        if (controlPanel != null) {
            controlPanel.onEnterSecondScreen();
        }
    }

    public void exitFullscreen() {
        leaveSecondScreen();
    }

    public void exitTinyWindow() {
        leaveSecondScreen();
    }

    /** Removes this fullscreen or tiny view and hands playback back to the parent view. */
    private void leaveSecondScreen() {
        if (windowType != WindowType.FULLSCREEN && windowType != WindowType.TINY) {
            return;
        }
        Activity activity = Utils.scanForActivity(getContext());
        if (activity != null && windowType == WindowType.FULLSCREEN) {
            activity.setRequestedOrientation(savedOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (controlPanel != null) {
            controlPanel.onExitSecondScreen();
        }
        MediaPlayerManager manager = MediaPlayerManager.instance();
        if (manager.getCurrentVideoView() == this && parentVideoView != null) {
            manager.moveTo(parentVideoView);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        windowType = WindowType.NORMAL;
    }

    boolean isSecondScreen() {
        return windowType == WindowType.FULLSCREEN || windowType == WindowType.TINY;
    }
}
