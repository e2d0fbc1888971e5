// Stand-in for the Tencent IM SDK's V2TIMFriendOperationResult (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    String userID;
}
