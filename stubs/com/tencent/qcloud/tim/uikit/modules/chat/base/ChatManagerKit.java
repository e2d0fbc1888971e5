// Stand-in for TUIKit's ChatManagerKit (not served): runs the open chat over the IM SDK. It loads the history
// into a ChatProvider, sends messages, takes in the messages that arrive for this chat, and forwards messages.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatManagerKit {
    protected static final String TAG = "ChatManagerKit";
    protected static final int MSG_PAGE_COUNT = 20;

    protected ChatProvider mCurrentProvider;
    protected boolean mIsLoading;
    protected boolean mIsChatFragmentShow;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onReceiveMessage(msg);
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            if (mCurrentProvider == null) {
                return;
            }
            for (MessageInfo info : new ArrayList<>(mCurrentProvider.getDataSource())) {
                if (msgID.equals(info.getId())) {
                    info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                    info.setMsgType(MessageInfo.MSG_TYPE_REVOKE);
                    mCurrentProvider.updateMessageInfo(info);
                }
            }
        }
    };

    protected ChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    public abstract ChatInfo getCurrentChatInfo();

    protected abstract boolean isGroup();

    /** Opens a chat: a fresh provider whose messages the list will show. */
    public void setCurrentChatInfo(ChatInfo info) {
        mCurrentProvider = new ChatProvider();
        mIsLoading = false;
    }

    public ChatProvider getCurrentProvider() {
        return mCurrentProvider;
    }

    public void setChatFragmentShow(boolean show) {
        mIsChatFragmentShow = show;
        if (show) {
            markRead();
        }
    }

    public void destroyChat() {
        mCurrentProvider = null;
        mIsLoading = false;
    }

    /** Loads the page of history before lastMessage (or the newest page) into the provider. */
    public void loadChatMessages(V2TIMMessage lastMessage, final IUIKitCallBack callBack) {
        final ChatInfo chatInfo = getCurrentChatInfo();
        if (chatInfo == null || mIsLoading) {
            return;
        }
        mIsLoading = true;
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                mIsLoading = false;
                if (mCurrentProvider == null || getCurrentChatInfo() != chatInfo) {
                    return;
                }
                List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                mCurrentProvider.addOlderMessageInfos(MessageInfoUtil.convertTIMMessages2MessageInfos(oldestFirst));
                markRead();
                if (callBack != null) {
                    callBack.onSuccess(mCurrentProvider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mIsLoading = false;
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMessage, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMessage, history);
        }
    }

    /** Sends message to the open chat and shows it in the list; retry sends a failed message again. */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        final ChatInfo chatInfo = getCurrentChatInfo();
        if (message == null || message.getTimMessage() == null || chatInfo == null) {
            if (callBack != null) {
                callBack.onError(TAG, -1, "no chat or message");
            }
            return;
        }
        message.setSelf(true);
        message.setRead(true);
        message.setGroup(isGroup());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (TextUtils.isEmpty(message.getId())) {
            message.setId(message.getTimMessage().getMsgID());
        }
        if (mCurrentProvider != null) {
            if (retry) {
                mCurrentProvider.updateMessageInfo(message);
            } else {
                mCurrentProvider.addMessageInfo(message);
            }
        }
        String receiver = isGroup() ? null : chatInfo.getId();
        String groupID = isGroup() ? chatInfo.getId() : null;
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), receiver, groupID,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(sent.getTimestamp());
                        if (mCurrentProvider != null) {
                            mCurrentProvider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(mCurrentProvider);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (mCurrentProvider != null) {
                            mCurrentProvider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /**
     * Sends a copy of each message to the user or group id. forwardMode and isMergeMessage are accepted for the
     * app's calls; this IM has no merged messages, so every message is sent one by one. A copy sent into the open
     * chat (selfConversation) is shown in it. The callback hears once, after the last copy.
     */
    public void forwardMessage(List<MessageInfo> messages, final boolean isGroup, final String id, String offlineTitle,
                               int forwardMode, final boolean selfConversation, boolean isMergeMessage, final IUIKitCallBack callBack) {
        if (messages == null || messages.isEmpty() || TextUtils.isEmpty(id)) {
            if (callBack != null) {
                callBack.onError(TAG, -1, "nothing to forward");
            }
            return;
        }
        final int[] left = {messages.size()};
        final boolean[] failed = {false};
        for (MessageInfo info : messages) {
            V2TIMMessage copy = copyOf(info.getTimMessage());
            if (copy == null) {
                finishForward(left, failed, true, -1, "message cannot be forwarded", callBack);
                continue;
            }
            final MessageInfo copyInfo = MessageInfoUtil.convertTIMMessage2MessageInfo(copy);
            V2TIMManager.getMessageManager().sendMessage(copy, isGroup ? null : id, isGroup ? id : null,
                    V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage sent) {
                            if (selfConversation && mCurrentProvider != null && copyInfo != null) {
                                copyInfo.setSelf(true);
                                copyInfo.setMsgTime(sent.getTimestamp());
                                copyInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                                mCurrentProvider.addMessageInfo(copyInfo);
                            }
                            finishForward(left, failed, false, 0, null, callBack);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            finishForward(left, failed, true, code, desc, callBack);
                        }
                    });
        }
    }

    private void finishForward(int[] left, boolean[] failed, boolean error, int code, String desc, IUIKitCallBack callBack) {
        if (error && !failed[0]) {
            failed[0] = true;
            if (callBack != null) {
                callBack.onError(TAG, code, desc);
            }
        }
        left[0]--;
        if (left[0] == 0 && !failed[0] && callBack != null) {
            callBack.onSuccess(null);
        }
    }

    private static V2TIMMessage copyOf(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        // This stub rebuilds each copy from the element's fields, so only text, custom, image,
        // sound, video and file messages can be forwarded, and every video is labelled mp4. TUIKit
        // instead forwards with the SDK's createForwardMessage, which carries a message of any
        // type as it is.
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return V2TIMManager.getMessageManager().createTextMessage(message.getTextElem().getText());
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return V2TIMManager.getMessageManager().createCustomMessage(message.getCustomElem().getData());
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return V2TIMManager.getMessageManager().createImageMessage(message.getImageElem().getPath());
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return V2TIMManager.getMessageManager().createSoundMessage(message.getSoundElem().getPath(), message.getSoundElem().getDuration());
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return V2TIMManager.getMessageManager().createVideoMessage(message.getVideoElem().getVideoPath(), "mp4",
                        message.getVideoElem().getDuration(), message.getVideoElem().getSnapshotPath());
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return V2TIMManager.getMessageManager().createFileMessage(message.getFileElem().getPath(), message.getFileElem().getFileName());
            default:
                return null;
        }
    }

    /** Deletes a message of the open chat. */
    public void deleteMessage(final MessageInfo message) {
        if (message == null || message.getTimMessage() == null) {
            return;
        }
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(message.getTimMessage()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (mCurrentProvider != null) {
                    mCurrentProvider.remove(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** A message that arrived: shown when it belongs to the open chat. */
    protected void onReceiveMessage(V2TIMMessage msg) {
        ChatInfo chatInfo = getCurrentChatInfo();
        if (mCurrentProvider == null || chatInfo == null || msg == null) {
            return;
        }
        boolean mine = isGroup() ? chatInfo.getId() != null && chatInfo.getId().equals(msg.getGroupID())
                : TextUtils.isEmpty(msg.getGroupID()) && (chatInfo.getId() != null
                && (chatInfo.getId().equals(msg.getUserID()) || chatInfo.getId().equals(msg.getSender())));
        if (!mine) {
            return;
        }
        MessageInfo info = MessageInfoUtil.convertTIMMessage2MessageInfo(msg);
        if (info != null) {
            mCurrentProvider.addMessageInfo(info);
            if (mIsChatFragmentShow) {
                markRead();
            }
        }
    }

    private void markRead() {
        ChatInfo chatInfo = getCurrentChatInfo();
        if (chatInfo == null || V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }
}
