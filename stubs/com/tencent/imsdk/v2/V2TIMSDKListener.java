// Stand-in for the Tencent IM SDK's V2TIMSDKListener (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
