// Stand-in for the Tencent IM SDK's V2TIMConversationManager (in-process IM, see V2TIMManager): the logged-in
// user's conversations, newest message first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final V2TIMManager im = V2TIMManager.getInstance();

    public void setConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            im.conversationListener = listener;
        }
    }

    /** Pages through the conversations sorted by their last message, newest first; nextSeq is the start index. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>(im.conversations().values());
            Collections.sort(all, (a, b) -> Long.compare(time(b), time(a)));
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(from + Math.max(count, 0), all.size());
            // The result holds only the page of conversations, so a caller cannot learn a next seq
            // or whether the list is finished from it, as it can from the SDK's result.
            result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        }
        V2TIMManager.succeed(callback, result);
    }

    private static long time(V2TIMConversation conversation) {
        V2TIMMessage last = conversation.getLastMessage();
        return last == null ? conversation.draftTimestamp : last.timestamp;
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation;
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            conversation = im.conversations().get(conversationID);
        }
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
        } else {
            V2TIMManager.succeed(callback, conversation);
        }
    }

    /** Deletes the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            im.conversations().remove(conversationID);
        }
        V2TIMManager.succeed(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            conversation = im.conversations().get(conversationID);
            if (conversation != null) {
                conversation.draftText = draftText;
                conversation.draftTimestamp = draftText == null ? 0 : System.currentTimeMillis() / 1000;
            }
        }
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
        } else {
            V2TIMManager.succeed(callback);
            V2TIMMessageManager.INSTANCE.notifyConversation(conversation, false);
        }
    }
}
