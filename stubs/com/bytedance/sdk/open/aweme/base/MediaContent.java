// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): what a share carries.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}
