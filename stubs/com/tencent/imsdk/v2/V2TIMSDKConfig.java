// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (in-process IM, see V2TIMManager): nothing to set here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
