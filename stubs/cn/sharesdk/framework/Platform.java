// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): a share platform whose client is never installed; sharing reports an error.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_VIDEO = 6;
    /** Action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    /** What to share, by key. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setFilePath(String filePath) {
            params.put("filePath", filePath);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    Platform(String name) {
    }

    /** Answers false: no platform client can be used. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            callback.onCallback(Boolean.FALSE);
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Nothing is sent; the listener gets an error. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            MAIN.post(() -> l.onError(this, ACTION_SHARE, new UnsupportedOperationException("ShareSDK is not available in this build")));
        }
    }
}
