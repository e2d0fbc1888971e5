/*
 * Collects the fixed settings handed to the Aliyun short-video SDK: the crop and fill display
 * modes, hardware H.264 encoding, HD quality, a default frame rate of 30 and the action string of
 * the broadcast that announces a finished synthesis.
 */
package com.calnonor.app.system;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public interface AliParamWarehouse {

    /**  合成完成广播*/
    String ACTION_SYNTHESIS_COMPLETED = "com.calnonor.app.synthesis.completed";
    /** 画面裁剪模式*/
    VideoDisplayMode CROP_MODE = VideoDisplayMode.SCALE;
    /** 画面填充模式*/
    VideoDisplayMode FILL_MODE = VideoDisplayMode.FILL;
    /** 编码模式*/
    VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    /**  视频质量*/
    VideoQuality VIDEO_QUALITY = VideoQuality.HD;
    /** 默认帧率*/
    int DEFAULT_FRAME_RATE = 30;
    /** 默认图片帧间隔*/
    int DEFAULT_FRAME_SPACING = 250;
    /** 画面分辨率,标清480P, 高清720P, 超清1080P*/
    int RESOLUTION_MODE = 3;
    /** 屏幕大小比*/
    int SCREEN_SCALE = 1;
    /** 出场动画*/
    boolean isTailAnimation = false;

}
