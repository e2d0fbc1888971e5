// Stand-in for TUIKit's TUIKitListenerManager (not served): the app's chat and conversation listeners.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();

    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();
    private final List<TUIConversationControllerListener> conversationListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public List<TUIChatControllerListener> getTUIChatListeners() {
        return new ArrayList<>(chatListeners);
    }

    public List<TUIConversationControllerListener> getTUIConversationListeners() {
        return new ArrayList<>(conversationListeners);
    }
}
