/*
 * Fills the object returned by TUIKitConfigs.getConfigs with a default IM SDK config and a default
 * general config.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The TUIKit settings the application starts the IM with.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        GeneralConfig config = new GeneralConfig();
        // Each call overwrites this object's SDK and general configs with fresh defaults.
        TUIKitConfigs configs = TUIKitConfigs.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setGeneralConfig(config);
        return configs;
    }
}
