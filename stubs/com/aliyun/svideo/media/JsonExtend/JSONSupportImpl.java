// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the JSON support handed to media storage (unused here).
package com.aliyun.svideo.media.JsonExtend;

public class JSONSupportImpl {
}
