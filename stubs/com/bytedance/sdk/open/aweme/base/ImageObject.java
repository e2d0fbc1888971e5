// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): images to share, by path.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {
    public ArrayList<String> mImagePaths;
}
