// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): launch settings (ignored).
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {

    private OpenSdkConfig() {
    }

    public static class Builder {
        public Builder setGoToMargetAppNotInstall(boolean value) {
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig();
        }
    }
}
