package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Get Token for Online TTS Service
 */
public class Network_GetAccessToken extends BaseHttpRequestEntity {
    /**
     * Takes no parameters; the fixed msg code alone defines this request.
     */
    public Network_GetAccessToken() {
        this.setMsgCode("/auth/V1.9.0/tts/findAccessToken");
    }
}
