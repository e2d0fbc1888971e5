// Stand-in for TUIKit's ConversationManagerKit (not served): keeps the conversation list from the IM SDK's
// conversations (top ones first, then the newest), the total unread count and its watchers. Top marks are kept
// in the app's preferences, per user.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationManagerKit {
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** Hears when the list changed. */
    public interface OnListChangedListener {
        void onListChanged(List<ConversationInfo> list);
    }

    private static final String TAG = "ConversationManagerKit";
    private static final String PREFS = "tuikit_top_conversations";
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();
    private final List<OnListChangedListener> mListListeners = new ArrayList<>();
    private int mUnreadTotal;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Starts listening to the IM SDK's conversation changes. */
    public void init() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }
        });
    }

    /** Reloads the whole list. */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                mDataSource.clear();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    mDataSource.add(toInfo(conversation));
                }
                listChanged();
                if (callBack != null) {
                    // The callback gets a copy of the list here, where TUIKit hands over its
                    // conversation provider.
                    callBack.onSuccess(new ArrayList<>(mDataSource));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    private void onChanged(List<V2TIMConversation> conversations) {
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = toInfo(conversation);
            int index = indexOf(info.getConversationId());
            if (index >= 0) {
                mDataSource.set(index, info);
            } else {
                mDataSource.add(info);
            }
        }
        listChanged();
    }

    private ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(TextUtils.isEmpty(conversation.getShowName()) ? info.getId() : conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setGroupType(conversation.getGroupType());
        info.setUnRead(conversation.getUnreadCount());
        info.setDraft(conversation.getDraftText());
        info.setTop(topIds().contains(conversation.getConversationID()));
        V2TIMMessage last = conversation.getLastMessage();
        MessageInfo lastInfo = MessageInfoUtil.convertTIMMessage2MessageInfo(last);
        info.setLastMessage(lastInfo);
        info.setLastMessageTime(last != null ? last.getTimestamp() : conversation.getDraftTimestamp());
        info.setLastMessageText(displayText(lastInfo));
        return info;
    }

    private static CharSequence displayText(MessageInfo msg) {
        if (msg == null) {
            return "";
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            return MessageTipsHolder.revokedText(msg);
        }
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getTUIConversationListeners()) {
                CharSequence text = listener.getConversationDisplayString(msg);
                if (text != null) {
                    return text;
                }
            }
        }
        return msg.getExtra() == null ? "" : msg.getExtra().toString();
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i).getConversationId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    private void listChanged() {
        Collections.sort(mDataSource);
        int total = 0;
        for (ConversationInfo info : mDataSource) {
            total += info.getUnRead();
        }
        mUnreadTotal = total;
        for (MessageUnreadWatcher watcher : new ArrayList<>(mUnreadWatchers)) {
            watcher.updateUnread(total);
        }
        for (OnListChangedListener listener : new ArrayList<>(mListListeners)) {
            listener.onListChanged(getConversationList());
        }
    }

    public List<ConversationInfo> getConversationList() {
        return new ArrayList<>(mDataSource);
    }

    public void addListChangedListener(OnListChangedListener listener) {
        if (!mListListeners.contains(listener)) {
            mListListeners.add(listener);
        }
    }

    public void removeListChangedListener(OnListChangedListener listener) {
        mListListeners.remove(listener);
    }

    public int getUnreadTotal() {
        return mUnreadTotal;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
            watcher.updateUnread(mUnreadTotal);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    /** Marks or unmarks a conversation as top. */
    public void setConversationTop(ConversationInfo conversation, IUIKitCallBack callBack) {
        Set<String> top = topIds();
        boolean nowTop = !conversation.isTop();
        if (nowTop) {
            top.add(conversation.getConversationId());
        } else {
            top.remove(conversation.getConversationId());
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putStringSet(prefsKey(), top).apply();
        }
        conversation.setTop(nowTop);
        int index = indexOf(conversation.getConversationId());
        if (index >= 0) {
            mDataSource.get(index).setTop(nowTop);
        }
        listChanged();
        if (callBack != null) {
            callBack.onSuccess(conversation);
        }
    }

    /** Deletes the conversation with a user or group, and its messages. */
    public void deleteConversation(String id, boolean isGroup) {
        final String conversationId = (isGroup ? "group_" : "c2c_") + id;
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                int index = indexOf(conversationId);
                if (index >= 0) {
                    mDataSource.remove(index);
                }
                listChanged();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Empties a conversation's messages; the conversation stays in the list. */
    public void clearConversationMessage(ConversationInfo conversation) {
        final String conversationId = conversation.getConversationId();
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                V2TIMManager.getMessageManager().deleteMessages(messages, null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (conversation.isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(conversation.getId(), Integer.MAX_VALUE, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversation.getId(), Integer.MAX_VALUE, null, history);
        }
    }

    /** Forgets the list (e.g. on leaving the IM); it loads again on the next login. */
    public void destroyConversation() {
        mDataSource.clear();
        mUnreadTotal = 0;
        mListListeners.clear();
    }

    private Set<String> topIds() {
        SharedPreferences prefs = prefs();
        return prefs == null ? new HashSet<>() : new HashSet<>(prefs.getStringSet(prefsKey(), new HashSet<>()));
    }

    private static SharedPreferences prefs() {
        Context context = TUIKit.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String prefsKey() {
        return "top_" + V2TIMManager.getInstance().getLoginUser();
    }
}
