// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): the media of a share.
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
    public String mTag;
}
