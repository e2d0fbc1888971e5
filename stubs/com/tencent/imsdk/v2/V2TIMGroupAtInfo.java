// Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo (in-process IM, see V2TIMManager).
// The app names the @-types both with and without the V2TIM_ prefix; both stand here.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    public static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";
    public static final int V2TIM_AT_ME = 1;
    public static final int V2TIM_AT_ALL = 2;
    public static final int V2TIM_AT_ALL_AT_ME = 3;
    public static final int AT_ME = V2TIM_AT_ME;
    public static final int AT_ALL = V2TIM_AT_ALL;
    public static final int AT_ALL_AT_ME = V2TIM_AT_ALL_AT_ME;

    long seq;
    int atType;

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
