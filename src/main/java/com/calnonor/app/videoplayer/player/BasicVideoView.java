/*
 * Extends the library's VideoView so it holds a list of alternative source URLs and the relation
 * ids of the video, and passes those ids to whichever of six control panel types is attached.
 * customSetUp fills urlList, splits the relation id and sets the first URL as the source. start
 * then checks the network, and on a non-WiFi connection it shows the panel's quality alert at most
 * once per day. Otherwise it starts or resumes playback through the shared MediaPlayerManager and
 * sends a Play_Video statistics event. setControlPanel must run before customSetUp, or the panel
 * never receives the ids.
 */
package com.calnonor.app.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.videoplayer.controls.FullScreenVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.FullVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.SimpleVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.VerticalScreenVideoPlayerControl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoView;

/**
 * 视频播放器模块封装。
 */

public class BasicVideoView extends VideoView {
    /**
     * Holds the part after "|" of a "parentId|videoId" relation id, or the whole relation id when
     * it has no "|".
     */
    private String videoId;
    /**
     * Set only when the relation id contains "|"; a later id without "|" leaves the earlier value
     * in place.
     */
    private String parentId;
    private String relationType;
    private String relationId;
    /**
     * Candidate source URLs in the order customSetUp received them; a typeCode from the quality
     * alert indexes this list, and index 0 is the default source.
     */
    private List<String> urlList;
    /**
     * Kept so start can build the statistics tool with the context the view was created with.
     */
    private final Context mCtx;
    /**
     * Null until setControlPanel runs, and every method that reads it checks for null first; the
     * instanceof chains below dispatch on its concrete type.
     */
    private AbsControlPanel absControlPanel;

    public BasicVideoView(Context context) {
        super(context);
        mCtx = context;
    }

    public BasicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
    }

    public BasicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
    }

    /**
     * Runs the library setup first, then fires onSetup on the listener of the attached panel.
     * Nothing is fired when there is no panel, the panel is none of the six known types, or its
     * listener is null.
     */
    @Override
    public void setUp(Object dataSourceObjects, WindowType windowType, Object data) {
        super.setUp(dataSourceObjects, windowType, data);
        if (absControlPanel != null) {
            if (absControlPanel instanceof ListVideoPlayerControl) {
                if (((ListVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((ListVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            } else if (absControlPanel instanceof SimpleVideoPlayerControl) {
                if (((SimpleVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((SimpleVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            } else if (absControlPanel instanceof FullVideoPlayerControl) {
                if (((FullVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((FullVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            } else if (absControlPanel instanceof FullScreenVideoPlayerControl) {
                if (((FullScreenVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((FullScreenVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            } else if (absControlPanel instanceof VerticalScreenVideoPlayerControl) {
                if (((VerticalScreenVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((VerticalScreenVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            } else if (absControlPanel instanceof InteractionVideoPlayerControl) {
                if (((InteractionVideoPlayerControl) absControlPanel).getListener() != null) {
                    ((InteractionVideoPlayerControl) absControlPanel).getListener().onSetup();
                }
            }
        }
    }

    /**
     * Does nothing unless the list is non-empty and its first entry passes isLegalLink. For
     * example, "12|345" gives parentId "12" and videoId "345", while "345" gives videoId "345" and
     * leaves parentId unchanged.
     */
    public void customSetUp(List<String> videoUrl, String videoRelationType, final String videoRelationId) {
        if (videoUrl != null && videoUrl.size() > 0 && StringUtil.isLegalLink(videoUrl.get(0))) {
            LogManager.i(BasicVideoView.class.getSimpleName() + "\n" + videoUrl + "\nvideoRelationType = " + videoRelationType + " | videoRelationId = " + videoRelationId);
            this.relationType = videoRelationType;
            this.relationId = videoRelationId;
            // "parentId|videoId" 形式的关联ID需要拆分
            if (StringUtil.isNotBlank(videoRelationId) && videoRelationId.contains("|")) {
                this.parentId = videoRelationId.split("\\|")[0];
                this.videoId = videoRelationId.split("\\|")[1];
            } else {
                this.videoId = videoRelationId;
            }
            // The existing list is reused and cleared, so urlList holds only the URLs from the
            // latest call.
            if (urlList == null) {
                urlList = new ArrayList<>();
            } else {
                urlList.clear();
            }
            // Copies the entries, so later changes to the caller's list do not reach urlList.
            urlList.addAll(videoUrl);
            LogManager.i(BasicVideoView.class.getSimpleName() + "\n" + videoUrl + "\nrelationType = " + this.relationType + " | videoId = " + this.videoId + " | parentId = " + this.parentId);
            // The first URL is trimmed and all inner spaces are removed before it becomes the
            // source, so "a b.mp4" becomes "ab.mp4".
            setUp(videoUrl.get(0).trim().replace(" ", ""));
            // A panel receives the relation type and ids only when its listener is already set, so
            // both the panel and its listener must be attached before this call.
            if (absControlPanel != null) {
                if (absControlPanel instanceof ListVideoPlayerControl) {
                    if (((ListVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((ListVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((ListVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((ListVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                } else if (absControlPanel instanceof SimpleVideoPlayerControl) {
                    if (((SimpleVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((SimpleVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((SimpleVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((SimpleVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                } else if (absControlPanel instanceof FullVideoPlayerControl) {
                    if (((FullVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((FullVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((FullVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((FullVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                } else if (absControlPanel instanceof FullScreenVideoPlayerControl) {
                    if (((FullScreenVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((FullScreenVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((FullScreenVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((FullScreenVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                } else if (absControlPanel instanceof VerticalScreenVideoPlayerControl) {
                    if (((VerticalScreenVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((VerticalScreenVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((VerticalScreenVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((VerticalScreenVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                } else if (absControlPanel instanceof InteractionVideoPlayerControl) {
                    if (((InteractionVideoPlayerControl) absControlPanel).getListener() != null) {
                        ((InteractionVideoPlayerControl) absControlPanel).setVideoRelationType(this.relationType);
                        ((InteractionVideoPlayerControl) absControlPanel).setVideoRelationId(this.videoId);
                        ((InteractionVideoPlayerControl) absControlPanel).setVideoParentId(this.parentId);
                    }
                }
            }
        }
    }

    /**
     * Delegates unchanged to the library; custom logic lives in the three-argument setUp and in
     * customSetUp.
     */
    @Override
    public void setUp(String videoUrl) {
        super.setUp(videoUrl);
    }

    /**
     * Keeps its own reference to the panel so the instanceof dispatches can reach the
     * panel-specific methods. setTarget binds the panel back to this view.
     */
    @Override
    public void setControlPanel(AbsControlPanel mControlPanel) {
        super.setControlPanel(mControlPanel);
        this.absControlPanel = mControlPanel;
        mControlPanel.setTarget(this);
    }

    /**
     * Either reports an error offline, or defers to the quality alert and returns, or makes sure a
     * source is set and then plays or resumes it. Only the last two paths send the statistics
     * event.
     */
    @Override
    public void start() {
        Log.i("LogManager", "BasicVideoView start");
        // With no network and a panel attached, only onStateError runs, with no playback and no
        // statistics. With no network and no panel, execution falls into the else branch.
        if (!Utils.isNetConnected(this.getContext()) && absControlPanel != null) {
            absControlPanel.onStateError();
        } else {
            // The key is the runtime class's simple name, so a subclass stores its alert date
            // under its own key.
            final String signKey = getClass().getSimpleName();
            // curTime is today's date as a string. A stored checkTime equal to it means the alert
            // was already answered today.
            final String curTime = TimeProcessingUtils.longToSimpleCNDate(System.currentTimeMillis());
            String checkTime = SharedPreferenceUtil.getString(signKey);
            LogManager.i("signKey = " + signKey + "\ncurTime = " + curTime + "\ncheckTime = " + checkTime);
            // 非WiFi网络下每天只提示一次
            if (Utils.isWifiConnected(this.getContext()) || absControlPanel == null || checkTime.equals(curTime)) {
                // A source already taken from urlList (the quality the alert's choice set up) stays.
                if (urlList != null && urlList.size() > 0 && !urlList.contains(getDataSourceObject())) {
                    // Falls back to the first URL whenever the current source is not one of the
                    // list entries.
                    setUp(urlList.get(0));
                }
            } else {
                // Each branch hands its panel a callback and returns at once, so this start call
                // neither plays nor records statistics. The callback only records the date and
                // sets the source.
                if (absControlPanel instanceof ListVideoPlayerControl) {
                    LogManager.i("show WifiAlert ListVideoPlayerControl");
                    ((ListVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            // The date is stored before the choice is checked, so even an
                            // out-of-range choice suppresses the alert for the rest of the day.
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                // An out-of-range typeCode sets no source. For example, with 2
                                // URLs, typeCode 2 changes nothing.
                                if (typeCode >= 0 && typeCode < urlList.size()) {
                                    // A chosen URL that fails isLegalLink is replaced by the first
                                    // URL.
                                    String url = StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0);
                                    setUp(url);
                                }
                            }
                        }
                    });
                    return;
                } else if (absControlPanel instanceof SimpleVideoPlayerControl) {
                    LogManager.i("show WifiAlert SimpleVideoPlayerControl");
                    ((SimpleVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                // Unlike the other panels, an out-of-range typeCode falls back to
                                // the first URL here. For example, with 3 URLs, typeCode 5 selects
                                // urlList.get(0).
                                String url = typeCode >= 0 && typeCode < urlList.size() ? (StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0)) : urlList.get(0);
                                setUp(url);
                            }
                        }
                    });
                    return;
                } else if (absControlPanel instanceof FullVideoPlayerControl) {
                    LogManager.i("show WifiAlert FullVideoPlayerControl");
                    ((FullVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                if (typeCode >= 0 && typeCode < urlList.size()) {
                                    String url = StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0);
                                    setUp(url);
                                }
                            }
                        }
                    });
                    return;
                } else if (absControlPanel instanceof FullScreenVideoPlayerControl) {
                    LogManager.i("show WifiAlert FullScreenVideoPlayerControl");
                    ((FullScreenVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                if (typeCode >= 0 && typeCode < urlList.size()) {
                                    String url = StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0);
                                    setUp(url);

                                }
                            }
                        }
                    });
                    return;
                } else if (absControlPanel instanceof VerticalScreenVideoPlayerControl) {
                    LogManager.i("show WifiAlert VerticalScreenVideoPlayerControl");
                    ((VerticalScreenVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                if (typeCode >= 0 && typeCode < urlList.size()) {
                                    String url = StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0);
                                    setUp(url);
                                }
                            }
                        }
                    });
                    return;
                } else if (absControlPanel instanceof InteractionVideoPlayerControl) {
                    LogManager.i("show WifiAlert InteractionVideoPlayerControl");
                    ((InteractionVideoPlayerControl) absControlPanel).showWifiAlert(new ResSelectListener() {
                        @Override
                        public void resType(int typeCode) {
                            SharedPreferenceUtil.putString(signKey, curTime);
                            if (urlList != null && urlList.size() > 0) {
                                if (typeCode >= 0 && typeCode < urlList.size()) {
                                    String url = StringUtil.isLegalLink(urlList.get(typeCode)) ? urlList.get(typeCode) : urlList.get(0);
                                    setUp(url);
                                }
                            }
                        }
                    });
                    return;
                }
            }
            // Playback is attempted only when the current source passes isLegalLink; otherwise
            // only an error is logged.
            if (getDataSourceObject() != null && StringUtil.isLegalLink(getDataSourceObject().toString())) {
                LogManager.i(getClass().getSimpleName() + " start() url : " + getDataSourceObject().toString());
                // When this view is the one currently bound to the shared manager, the manager's
                // state picks the action instead of a fresh play.
                if (isCurrentPlaying()) {
                    switch (MediaPlayerManager.instance().getPlayerState()) {
                        // An idle or failed player needs the full play sequence again.
                        case IDLE:
                        case ERROR:
                            play();
                            LogManager.i(getClass().getSimpleName() + " isCurrentPlaying() | play()");
                            break;
                        // A finished video restarts from position 0.
                        case PLAYBACK_COMPLETED:
                            MediaPlayerManager.instance().seekTo(0L);
                            MediaPlayerManager.instance().start();
                            LogManager.i(getClass().getSimpleName() + " isCurrentPlaying() | MediaPlayerManager.instance().start()");
                            break;
                        // A prepared or paused player is only resumed.
                        case PREPARED:
                        case PAUSED:
                            MediaPlayerManager.instance().start();
                            LogManager.i(getClass().getSimpleName() + " isCurrentPlaying() | MediaPlayerManager.instance().start()");
                            break;
                        // Any other state, such as one already playing, is left untouched.
                        default:
                            break;
                    }
                } else {
                    // A view not bound to the manager always goes through play().
                    play();
                    LogManager.i(getClass().getSimpleName() + " | play()");
                }
            } else {
                LogManager.e(getClass().getSimpleName() + " | 播放链接异常");
            }
            // The event is sent whether or not the URL passed the link check. Any exception from
            // building or sending it is caught, so statistics cannot break start.
            try {
                Map<String, String> userMap = new HashMap<>();
                // Concatenating with "" turns a null field into the text "null" instead of a null
                // map value.
                userMap.put("videoRelationType", "" + relationType);
                userMap.put("videoRelationId", "" + videoId);
                userMap.put("videoParentId", "" + parentId);
                userMap.put("startTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                new UmengStatisticsTools(mCtx).sendEvents("Play_Video", userMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The panels call this with the index of the chosen quality in urlList.
     */
    public interface ResSelectListener {
        void resType(int typeCode);
    }

}
