// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the editor's input settings.
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

import java.util.ArrayList;

/**
 * Settings for the editor, held in fields with preset defaults and filled by the nested Builder.
 * build() returns the one object the Builder made, so setter calls after build() still change that
 * object. addMediaInfos skips null and appends to the preset list, while setMediaInfos replaces
 * the list outright.
 */
public class AliVideoClipEditInputParam {

    private int editingMode;
    private int frameRate = 30;
    private int gop = 250;
    private int ratio;
    private VideoQuality videoQuality = VideoQuality.HD;
    private int resolutionMode = 1;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int crf = 23;
    private float scaleRate = 1.0f;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic = true;
    private boolean hasWaterMark;
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();

    public int getEditingMode() { return editingMode; }

    public int getFrameRate() { return frameRate; }

    public int getGop() { return gop; }

    public int getRatio() { return ratio; }

    public VideoQuality getVideoQuality() { return videoQuality; }

    public int getResolutionMode() { return resolutionMode; }

    public VideoCodecs getVideoCodec() { return videoCodec; }

    public int getCrf() { return crf; }

    public float getScaleRate() { return scaleRate; }

    public VideoDisplayMode getScaleMode() { return scaleMode; }

    public boolean isHasTailAnimation() { return hasTailAnimation; }

    public boolean isCanReplaceMusic() { return canReplaceMusic; }

    public boolean isHasWaterMark() { return hasWaterMark; }

    public ArrayList<MediaInfo> getMediaInfos() { return mediaInfos; }

    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    public static class Builder {
        private final AliVideoClipEditInputParam p = new AliVideoClipEditInputParam();

        public Builder setEditingMode(int v) { p.editingMode = v; return this; }

        public Builder setFrameRate(int v) { p.frameRate = v; return this; }

        public Builder setGop(int v) { p.gop = v; return this; }

        public Builder setRatio(int v) { p.ratio = v; return this; }

        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }

        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }

        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }

        public Builder setCrf(int v) { p.crf = v; return this; }

        public Builder setScaleRate(float v) { p.scaleRate = v; return this; }

        public Builder setScaleMode(VideoDisplayMode v) { p.scaleMode = v; return this; }

        public Builder setHasTailAnimation(boolean v) { p.hasTailAnimation = v; return this; }

        public Builder setCanReplaceMusic(boolean v) { p.canReplaceMusic = v; return this; }

        public Builder setHasWaterMark(boolean v) { p.hasWaterMark = v; return this; }

        public Builder addMediaInfos(ArrayList<MediaInfo> infos) {
            if (infos != null) {
                p.mediaInfos.addAll(infos);
            }
            return this;
        }

        public AliVideoClipEditInputParam build() { return p; }
    }
}
