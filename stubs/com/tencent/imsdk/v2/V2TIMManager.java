// Stand-in for the Tencent IM SDK's V2TIMManager. The served SDK (com.tencent.imsdk:imsdk:5.1.62) does all its
// work in libImSDK.so, an Android (bionic) library that a desktop JVM cannot load, and talks to Tencent's servers.
// This stand-in keeps the IM inside the process: login state, the own profile, groups with their members,
// conversations with their messages. Sent messages are stored in their conversation (a one-to-one message in the
// receiver's too, unless the receiver's black list holds the sender; a group's in each member's) and handed to the
// registered message listeners; callbacks arrive on the main thread, as the SDK's do. Groups that the app's server made
// are not known here, so a group is created the first time it is named, and one who opens its chat joins it.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_SENDER_MUTED = 10017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** A group with its members, keyed by user id in joining order. */
    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        /** Its messages as sent, oldest first, for a member who joins later. */
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    private boolean initialized;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private V2TIMSDKListener sdkListener;
    V2TIMGroupListener groupListener;
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    V2TIMConversationListener conversationListener;
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    /** Conversations of each user who logged in here, by conversation id. */
    private final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    final Map<String, List<String>> blackLists = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    /**
     * Context, sdkAppID and config are ignored and the call always returns true; in the SDK,
     * sdkAppID names the app that the instance belongs to.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        initialized = true;
        return true;
    }

    public String getVersion() {
        return "5.1.62";
    }

    /**
     * Any non-empty userSig is accepted unchecked and the status jumps straight to logged in,
     * never passing through V2TIM_STATUS_LOGINING; the SDK has the server verify the signature
     * first.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        synchronized (this) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
            } else {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
                if (!profiles.containsKey(userID)) {
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.userID = userID;
                    profiles.put(userID, info);
                }
            }
        }
        if (code != 0) {
            fail(callback, code, code == ERR_SDK_NOT_INITIALIZED ? "sdk not init" : "invalid userID or userSig");
        } else {
            succeed(callback);
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public synchronized void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /**
     * message is ignored; the SDK sends it as the reason of a join request for groups that need
     * approval.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        final V2TIMGroupMemberFullInfo member;
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            Group group = group(groupID);
            if (group.members.containsKey(loginUser)) {
                fail(callback, ERR_ALREADY_GROUP_MEMBER, "already group member");
                return;
            }
            member = addMember(group, loginUser);
        }
        succeed(callback);
        final V2TIMGroupListener listener = groupListener;
        if (listener != null) {
            post(() -> listener.onMemberEnter(groupID, Collections.singletonList(member)));
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            Group group = groups.get(groupID);
            if (group == null || group.members.remove(loginUser) == null) {
                fail(callback, ERR_NOT_GROUP_MEMBER, "not group member");
                return;
            }
            group.info.memberCount = group.members.size();
        }
        succeed(callback);
    }

    /**
     * Any logged-in user may dismiss a group, whether a member or not; the SDK lets only the owner
     * dismiss it.
     */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        final boolean wasMember;
        final V2TIMGroupMemberInfo opUser;
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            Group group = groups.remove(groupID);
            if (group == null) {
                fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            wasMember = group.members.containsKey(loginUser);
            opUser = memberInfo(loginUser);
        }
        succeed(callback);
        final V2TIMGroupListener listener = groupListener;
        if (listener != null && wasMember) {
            post(() -> listener.onGroupDismissed(groupID, opUser));
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        final V2TIMUserFullInfo self;
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            self = profiles.get(loginUser);
            if (info.nickNameSet) {
                self.nickName = info.nickName;
            }
            if (info.faceUrlSet) {
                self.faceUrl = info.faceUrl;
            }
        }
        succeed(callback);
        final V2TIMSDKListener listener = sdkListener;
        if (listener != null) {
            post(() -> listener.onSelfInfoUpdated(self));
        }
    }

    // ---- in-process state, used by the managers of this package ----

    /** Calls back with ERR_SDK_NOT_LOGGED_IN and returns false when nobody is logged in. */
    synchronized boolean checkLogin(Object callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) {
            return true;
        }
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    synchronized Group group(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            group.info.groupID = groupID;
            group.info.groupName = groupID;
            group.info.owner = loginUser;
            groups.put(groupID, group);
        }
        return group;
    }

    synchronized V2TIMGroupMemberFullInfo addMember(Group group, String userID) {
        V2TIMGroupMemberFullInfo member = group.members.get(userID);
        if (member == null) {
            member = new V2TIMGroupMemberFullInfo();
            V2TIMUserFullInfo profile = profiles.get(userID);
            member.userID = userID;
            member.nickName = profile == null ? null : profile.nickName;
            member.faceUrl = profile == null ? null : profile.faceUrl;
            member.role = userID.equals(group.info.owner)
                    ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            group.members.put(userID, member);
            group.info.memberCount = group.members.size();
        }
        return member;
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        return profiles.get(userID);
    }

    synchronized V2TIMGroupMemberInfo memberInfo(String userID) {
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        V2TIMUserFullInfo profile = profiles.get(userID);
        info.userID = userID;
        info.nickName = profile == null ? null : profile.nickName;
        info.faceUrl = profile == null ? null : profile.faceUrl;
        return info;
    }

    /** The logged-in user's conversations, by conversation id. */
    synchronized LinkedHashMap<String, V2TIMConversation> conversations() {
        return conversations(loginUser);
    }

    /** A user's conversations, by conversation id (a one-to-one message reaches its receiver's). */
    synchronized LinkedHashMap<String, V2TIMConversation> conversations(String user) {
        LinkedHashMap<String, V2TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    /** The users who hold conversations here. */
    synchronized List<String> users() {
        return new ArrayList<>(conversations.keySet());
    }

    synchronized List<V2TIMAdvancedMsgListener> msgListeners() {
        return new ArrayList<>(msgListeners);
    }

    // ---- callbacks: the SDK answers on the main thread ----

    private static Handler sMainHandler;

    /**
     * Without a main looper the runnable runs at once on the calling thread, so a callback can
     * fire before the call that caused it returns; the SDK delivers callbacks on the main thread.
     */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (V2TIMManager.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(main);
            }
        }
        sMainHandler.post(r);
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(final Object callback, final int code, final String desc) {
        if (callback instanceof V2TIMCallback) {
            post(() -> ((V2TIMCallback) callback).onError(code, desc));
        } else if (callback instanceof V2TIMValueCallback) {
            post(() -> ((V2TIMValueCallback<?>) callback).onError(code, desc));
        }
    }
}
