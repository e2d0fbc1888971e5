// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, not served; ads are not rebuilt): the SDK settings (ignored).
package com.bytedance.sdk.openadsdk;

/**
 * Every builder setter drops its argument and build() gives an empty config, unlike Pangle, whose
 * builder keeps the app settings.
 */
public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
