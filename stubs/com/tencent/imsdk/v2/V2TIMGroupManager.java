// Stand-in for the Tencent IM SDK's V2TIMGroupManager (in-process IM, see V2TIMManager): group profiles and
// the members kept for each group.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    private final V2TIMManager im = V2TIMManager.getInstance();

    /** Applies the name and face that the caller set on info. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            if (info == null || info.groupID == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            // No role is checked, so any logged-in user can rename a group or change its face; the
            // SDK allows this only to users with the right role.
            V2TIMGroupInfo stored = im.group(info.groupID).info;
            if (info.nameSet) {
                stored.groupName = info.groupName;
            }
            if (info.faceUrlSet) {
                stored.faceUrl = info.faceUrl;
            }
            V2TIMConversation conversation = im.conversations().get(V2TIMConversation.GROUP_PREFIX + info.groupID);
            if (conversation != null) {
                conversation.showName = stored.groupName;
                conversation.faceUrl = stored.faceUrl;
            }
        }
        V2TIMManager.succeed(callback);
    }

    /** All members that pass the role filter, in joining order; one page holds them all. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            V2TIMManager.Group group = im.groups.get(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            for (V2TIMGroupMemberFullInfo member : group.members.values()) {
                if (filter == V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                    list.add(member);
                }
            }
        }
        // nextSeq is ignored and 0 comes back as the next seq, so a caller that pages until it
        // sees 0 stops after this one call; the SDK hands members out in pages.
        V2TIMManager.succeed(callback, new V2TIMGroupMemberInfoResult(0, list));
    }

    /** Sets the name card of info's user in the group; the user is kept as a member of it. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            if (groupID == null || info == null || info.userID == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID or userID is empty");
                return;
            }
            // A user who is not yet in the group is added to it here, and the caller's role is not
            // checked; the SDK rejects a user who is not a member.
            V2TIMGroupMemberFullInfo member = im.addMember(im.group(groupID), info.userID);
            if (info.nameCardSet) {
                member.nameCard = info.nameCard;
            }
        }
        V2TIMManager.succeed(callback);
    }

    /** Mutes a member for seconds (0 lifts the mute). */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            if (groupID == null || userID == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID or userID is empty");
                return;
            }
            // The target is added to the group if absent, and the caller need not be owner or
            // admin as the SDK requires.
            V2TIMGroupMemberFullInfo member = im.addMember(im.group(groupID), userID);
            member.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        }
        V2TIMManager.succeed(callback);
    }

    /** Removes the members; the logged-in user, if among them, hears of it through the group listener. */
    public void kickGroupMember(final String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        final List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        final V2TIMGroupMemberInfo opUser;
        final boolean selfKicked;
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            V2TIMManager.Group group = im.groups.get(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            for (String userID : memberList) {
                V2TIMGroupMemberOperationResult result = new V2TIMGroupMemberOperationResult();
                result.memberID = userID;
                V2TIMGroupMemberFullInfo removed = group.members.remove(userID);
                result.result = removed != null ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                        : V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID;
                if (removed != null) {
                    kicked.add(removed);
                }
                results.add(result);
            }
            group.info.memberCount = group.members.size();
            selfKicked = memberList.contains(im.getLoginUser());
            opUser = im.memberInfo(im.getLoginUser());
        }
        V2TIMManager.succeed(callback, results);
        final V2TIMGroupListener listener = im.groupListener;
        if (listener != null && selfKicked) {
            V2TIMManager.post(() -> listener.onMemberKicked(groupID, opUser, kicked));
        }
    }
}
