// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfoResult (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Holds a list of members and a nextSeq value, both fixed at construction.
 */
public class V2TIMGroupMemberInfoResult {
    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;

    V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
