// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): the share request and response.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public final class Share {

    /** Type of share requests and responses. */
    public static final int TYPE_SHARE = 4;

    private Share() {
    }

    public static class Request extends BaseReq {
        public ArrayList<String> mHashTagList;
        public MediaContent mMediaContent;

        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }
}
