/*
 * Base of the room chat panel; it ties the list adapter to whatever provider the subclass's kit
 * currently holds. initDefault wires the back arrow, creates the adapter and routes the list's
 * scroll-to-top to loadMessages(1). Loading and sending both first bind the kit's current provider
 * into the adapter, then call the kit. Loading shows the header spinner until either callback
 * fires. exitChat destroys the kit's chat and forgets the bound provider, so the next chat binds
 * afresh.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The room chat panel: the message list shows what the subclass's kit holds for the open chat,
 * the input bar sends through the kit, and scrolling to the top loads older messages.
 */
public abstract class AbsScriptChatLayout extends ChatScriptLayoutUI {

    /**
     * Created lazily by whichever of initDefault or bindProvider first runs while a message layout
     * exists.
     */
    protected MessageScriptListAdapter mAdapter;
    /**
     * Filled asynchronously by getConversationLastMessage; if the lookup fails or the conversation
     * has no last message, it keeps its earlier value.
     */
    protected MessageInfo mConversationLastMessage;
    /**
     * The provider the adapter currently reads, compared by identity so the same provider is not
     * set twice; exitChat clears it.
     */
    private ChatProvider mBoundProvider;

    public AbsScriptChatLayout(Context context) {
        super(context);
    }

    public AbsScriptChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsScriptChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The kit that runs this chat; null until the chat is set.
     */
    public abstract ChatManagerScriptKit getChatManager();

    @Override
    public void initDefault() {
        if (getTitleBar() != null) {
            // The back arrow finishes the host only when this view's context is an Activity; under
            // any other context the click does nothing.
            getTitleBar().setOnLeftClickListener(v -> {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        MessageScriptLayout messageLayout = getMessageLayout();
        if (mAdapter == null && messageLayout != null) {
            mAdapter = new MessageScriptListAdapter();
            messageLayout.setAdapter(mAdapter);
        }
        if (messageLayout != null) {
            // Reaching the top of the list asks for the page before the oldest message shown.
            messageLayout.setLoadMoreMessageHandler(() -> loadMessages(1));
        }
    }

    @Override
    public void loadMessages(int type) {
        V2TIMMessage oldest = null;
        ChatManagerScriptKit manager = getChatManager();
        // Only for type 1 with messages already listed is the first, oldest item taken as the
        // anchor; otherwise null is passed on to loadChatMessages.
        if (type == 1 && manager != null && manager.getCurrentProvider() != null
                && !manager.getCurrentProvider().getDataSource().isEmpty()) {
            oldest = manager.getCurrentProvider().getDataSource().get(0).getTimMessage();
        }
        loadChatMessages(oldest, type);
    }

    /**
     * Loads the page of messages before lastMessage into the list; type 0 (open) scrolls to the end.
     */
    public void loadChatMessages(V2TIMMessage lastMessage, final int type) {
        ChatManagerScriptKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        // Binding before the request makes the adapter show the list this kit fills; it is skipped
        // when that provider is already bound.
        bindProvider(manager.getCurrentProvider());
        if (mAdapter != null) {
            // The header row shows a spinner while the request runs; both callbacks hide it again.
            mAdapter.showLoading(true);
        }
        manager.loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mAdapter != null) {
                    mAdapter.showLoading(false);
                }
                // After an older page (type 1) the scroll position is left alone so the reader
                // stays where they were; every other type jumps to the newest row.
                if (type != 1 && getMessageLayout() != null) {
                    getMessageLayout().scrollToEnd();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mAdapter != null) {
                    mAdapter.showLoading(false);
                }
            }
        });
    }

    private void bindProvider(ChatProvider provider) {
        // A null provider is ignored and leaves the previous binding in place.
        if (provider == null || provider == mBoundProvider) {
            return;
        }
        // The adapter may still be missing if this runs before initDefault.
        if (mAdapter == null && getMessageLayout() != null) {
            mAdapter = new MessageScriptListAdapter();
            getMessageLayout().setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setDataSource(provider);
            // The provider is recorded only once the adapter took it, so if no adapter could be
            // made the next call tries again.
            mBoundProvider = provider;
        }
    }

    /**
     * Keeps the last message of the conversation (id "group_xxx" or "c2c_xxx").
     */
    public void getConversationLastMessage(String conversationId) {
        // The result arrives on a callback. Errors are ignored, leaving mConversationLastMessage
        // unchanged.
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                if (conversation != null && conversation.getLastMessage() != null) {
                    mConversationLastMessage = MessageInfoUtil.convertTIMMessage2MessageInfo(conversation.getLastMessage());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void sendMessage(MessageInfo message, boolean retry) {
        ChatManagerScriptKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        bindProvider(manager.getCurrentProvider());
        manager.sendMessage(message, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (getMessageLayout() != null) {
                    getMessageLayout().scrollToEnd();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed send shows the IM's error text as a long toast, and the list is not
                // scrolled.
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    @Override
    public void exitChat() {
        ChatManagerScriptKit manager = getChatManager();
        if (manager != null) {
            manager.destroyChat();
        }
        // This is cleared even when there is no kit, so reopening with the very same provider
        // object still rebinds it.
        mBoundProvider = null;
    }
}
