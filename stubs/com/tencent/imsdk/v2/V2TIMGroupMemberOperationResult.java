// Stand-in for the Tencent IM SDK's V2TIMGroupMemberOperationResult (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_INVALID = 2;

    String memberID;
    int result;
}
