// Stand-in for the Tencent IM SDK's V2TIMGroupMemberFullInfo (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Extends the member record with a role that defaults to plain member, a mute end time, and a flag
 * that setNameCard raises.
 */
public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    long muteUntil;
    boolean nameCardSet;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
        nameCardSet = true;
    }

    public int getRole() {
        return role;
    }
}
