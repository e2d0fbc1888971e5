// Stand-in for the Tencent IM SDK's V2TIMCallback (the served SDK needs its Android .so, which a desktop JVM cannot load).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
