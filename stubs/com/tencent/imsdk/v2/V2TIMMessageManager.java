// Stand-in for the Tencent IM SDK's V2TIMMessageManager (in-process IM, see V2TIMManager): messages are built here,
// kept in their conversation (a one-to-one message in the receiver's too, a group's in each member's) and handed to the
// registered listeners when sent.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final V2TIMManager im = V2TIMManager.getInstance();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !im.msgListeners.contains(listener)) {
            im.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.text = text;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.data = data;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMImageElem elem = new V2TIMImageElem();
        elem.path = imagePath;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, elem);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMSoundElem elem = new V2TIMSoundElem();
        elem.path = soundPath;
        elem.duration = duration;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, elem);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMVideoElem elem = new V2TIMVideoElem();
        elem.videoPath = videoFilePath;
        elem.snapshotPath = snapshotPath;
        elem.duration = duration;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, elem);
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMFileElem elem = new V2TIMFileElem();
        elem.path = filePath;
        elem.fileName = fileName;
        elem.fileSize = filePath == null ? 0 : (int) new File(filePath).length();
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, elem);
    }

    /**
     * Sends to a user (receiver) or a group (groupID): the message is stamped, stored in its conversation (and a copy
     * in the receiver's, unless they blocked the sender, or in each other member's of the group) and the callback is
     * told; the conversation listener and the message listeners hear of it as the user signed in when it reaches them
     * holds it: their own conversation and copy (the sender's own, else the very copy kept in the receiver's
     * conversation, which delete, revoke and history find), and nothing where that user holds none (a receiver who
     * blocked the sender).
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, final V2TIMSendCallback<V2TIMMessage> callback) {
        final Map<String, V2TIMMessage> held = new HashMap<>();
        final Map<String, V2TIMConversation> theirs = new HashMap<>();   // each holder's conversation of it
        final Set<String> fresh = new HashSet<>();                       // the holders whose conversation it starts
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return message == null ? null : message.msgID;
            }
            if (message == null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid message or receiver");
                return message == null ? null : message.msgID;
            }
            String self = im.getLoginUser();
            V2TIMUserFullInfo profile = im.profiles.get(self);
            message.sender = self;
            message.nickName = profile.nickName;
            message.faceUrl = profile.faceUrl;
            message.self = true;
            message.read = true;
            message.timestamp = System.currentTimeMillis() / 1000;
            if (!TextUtils.isEmpty(groupID)) {
                message.groupID = groupID;
                V2TIMManager.Group group = im.group(groupID);
                V2TIMGroupMemberFullInfo member = im.addMember(group, self);
                if (member.muteUntil > message.timestamp) {
                    V2TIMManager.fail(callback, V2TIMManager.ERR_SENDER_MUTED, "sender is muted in this group");
                    return message.msgID;
                }
                message.nameCard = member.nameCard;
            } else {
                message.userID = receiver;
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            int type = TextUtils.isEmpty(groupID) ? V2TIMConversation.V2TIM_C2C : V2TIMConversation.V2TIM_GROUP;
            String peer = TextUtils.isEmpty(groupID) ? receiver : groupID;
            V2TIMConversation conversation = conversation(self, type, peer, fresh);
            theirs.put(self, conversation);
            held.put(self, message);
            if (!conversation.messages.contains(message)) {
                conversation.messages.add(message);
                List<String> black = im.blackLists.get(receiver);
                if (type == V2TIMConversation.V2TIM_GROUP) {
                    // each other member's copy, unread, in their conversation of the group, which keeps it for later joiners
                    V2TIMManager.Group group = im.group(groupID);
                    group.messages.add(message);
                    for (String member : group.members.keySet()) {
                        if (!member.equals(self)) {
                            theirs.put(member, conversation(member, type, groupID, fresh));
                            held.put(member, deliver(member, message));
                        }
                    }
                } else if (black == null || !black.contains(self)) {
                    // the receiver's copy, unread, in their conversation with the sender; none where the receiver's
                    // black list holds the sender, who sees success all the same (the SDK's default for a blocked sender)
                    theirs.put(receiver, conversation(receiver, type, self, fresh));
                    held.put(receiver, deliver(receiver, message));
                }
            }
        }
        if (callback != null) {
            V2TIMManager.post(() -> callback.onProgress(100));
        }
        V2TIMManager.succeed(callback, message);
        notifyConversation(theirs, fresh);
        for (final V2TIMAdvancedMsgListener listener : im.msgListeners()) {
            V2TIMManager.post(() -> {
                if (held.containsKey(im.getLoginUser())) {
                    listener.onRecvNewMessage(held.get(im.getLoginUser()));
                }
            });
        }
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.C2C_PREFIX + userID, count, lastMsg, callback);
    }

    /**
     * The group's members are the app server's, not known here: one who opens the group's chat without a conversation of
     * it yet joins the group, with a copy of each line that the group holds.
     */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (im) {
            String self = im.getLoginUser();
            if (im.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                    && !im.conversations().containsKey(V2TIMConversation.GROUP_PREFIX + groupID)) {
                V2TIMManager.Group group = im.group(groupID);
                im.addMember(group, self);
                for (V2TIMMessage message : group.messages) {
                    deliver(self, message);
                }
            }
        }
        history(V2TIMConversation.GROUP_PREFIX + groupID, count, lastMsg, callback);
    }

    /** user's conversation with peer (a user, or a group, named as the group is), made when missing (user then noted in made). */
    private V2TIMConversation conversation(String user, int type, String peer, Set<String> made) {
        String id = (type == V2TIMConversation.V2TIM_GROUP ? V2TIMConversation.GROUP_PREFIX : V2TIMConversation.C2C_PREFIX) + peer;
        V2TIMConversation found = im.conversations(user).get(id);
        if (found == null) {
            if (made != null) {
                made.add(user);
            }
            found = new V2TIMConversation(type, peer);
            if (type == V2TIMConversation.V2TIM_GROUP) {
                found.showName = im.group(peer).info.groupName;
                found.faceUrl = im.group(peer).info.faceUrl;
            }
            im.conversations(user).put(id, found);
        }
        return found;
    }

    /** user's copy of message, unread, kept in their conversation of its group, or with its sender, and returned; their own line stays theirs. */
    private V2TIMMessage deliver(String user, V2TIMMessage message) {
        boolean group = !TextUtils.isEmpty(message.groupID);
        V2TIMConversation theirs = conversation(user, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                group ? message.groupID : message.sender, null);
        if (user.equals(message.sender)) {
            theirs.messages.add(message);
        } else {
            theirs.messages.add(message.received());
            theirs.unreadCount++;
        }
        return theirs.messages.get(theirs.messages.size() - 1);
    }

    /** Up to count messages older than lastMsg (or the newest when lastMsg is null), newest first. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            V2TIMConversation conversation = im.conversations().get(conversationID);
            if (conversation != null) {
                int end = conversation.messages.size();
                if (lastMsg != null) {
                    int index = conversation.messages.indexOf(lastMsg);
                    end = index >= 0 ? index : end;
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(conversation.messages.get(i));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.C2C_PREFIX + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.GROUP_PREFIX + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            conversation = im.conversations().get(conversationID);
            if (conversation != null) {
                for (V2TIMMessage message : conversation.messages) {
                    message.read = true;
                }
                conversation.unreadCount = 0;
            }
        }
        V2TIMManager.succeed(callback);
        if (conversation != null) {
            notifyConversation(conversation, false);
        }
    }

    /** Removes messages from their conversations. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            for (V2TIMConversation conversation : im.conversations().values()) {
                if (conversation.messages.removeAll(messages)) {
                    changed.add(conversation);
                }
            }
        }
        V2TIMManager.succeed(callback);
        for (V2TIMConversation conversation : changed) {
            notifyConversation(conversation, false);
        }
    }

    /** Marks a message as revoked in each holder's copy (the same msgID) and tells their conversation and the message listeners. */
    public void revokeMessage(final V2TIMMessage message, V2TIMCallback callback) {
        V2TIMConversation conversation = null;
        final Map<String, V2TIMConversation> theirs = new HashMap<>();   // each holder's conversation of it
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            for (V2TIMConversation c : im.conversations().values()) {
                if (c.messages.contains(message)) {
                    conversation = c;
                }
            }
            if (conversation == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message not found");
                return;
            }
            for (String user : im.users()) {
                for (V2TIMConversation c : im.conversations(user).values()) {
                    for (V2TIMMessage copy : c.messages) {
                        if (copy.msgID.equals(message.msgID)) {
                            copy.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                            theirs.put(user, c);
                        }
                    }
                }
            }
        }
        V2TIMManager.succeed(callback);
        notifyConversation(theirs, Collections.<String>emptySet());
        for (final V2TIMAdvancedMsgListener listener : im.msgListeners()) {
            V2TIMManager.post(() -> listener.onRecvMessageRevoked(message.msgID));
        }
    }

    void notifyConversation(V2TIMConversation conversation, boolean isNew) {
        String user = im.getLoginUser();
        notifyConversation(Collections.singletonMap(user, conversation), isNew ? Collections.singleton(user) : Collections.<String>emptySet());
    }

    /** Tells the conversation listener of the conversation (of theirs, by user) held by the user signed in when it reaches it, new if that user is in fresh. */
    private void notifyConversation(final Map<String, V2TIMConversation> theirs, final Set<String> fresh) {
        final V2TIMConversationListener listener = im.conversationListener;
        if (listener == null) {
            return;
        }
        V2TIMManager.post(() -> {
            V2TIMConversation conversation = theirs.get(im.getLoginUser());
            if (conversation == null) {
                return;
            }
            if (fresh.contains(im.getLoginUser())) {
                listener.onNewConversation(Collections.singletonList(conversation));
            } else {
                listener.onConversationChanged(Collections.singletonList(conversation));
            }
        });
    }
}
