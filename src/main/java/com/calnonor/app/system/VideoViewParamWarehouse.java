package com.calnonor.app.system;

/**
 * <br/> ClassName: VideoViewParamWarehouse
 * <br/> Description: 系统及播放器基本参数仓库
 */
public interface VideoViewParamWarehouse {
    /**
     * 视频播放列表
     */
    String TAG_VIDEO_LIST = "VCOSER_VIDEO_LIST";

    /**
     * 视频播放
     */
    String TAG_VIDEO_VIEW = "VCOSER_VIDEO";
}
