/*
 * Builds a vertical chat screen in code and sends loading and sending through the kit that
 * getChatManager returns. Before each request, loadChatMessages and sendMessage bind the adapter
 * to that kit's current provider, and they skip the rebinding when the provider has not changed.
 * Scrolling the list to its top asks for the page before the oldest shown message. A successful
 * load or send scrolls to the end, except when an older page was loaded. The conversation's last
 * message is fetched separately into a protected field that subclasses can read.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The live room chat panel, built in code: title bar, join-request bar, notice bar, "@" line, the
 * message list and the input bar. The list shows what the subclass's kit holds for the open chat.
 */
public abstract class AbsLiveRoomChatLayout extends LinearLayout {

    protected ChatInfo mChatInfo;
    protected NoticeLayout mGroupApplyLayout;
    protected MessageLiveRoomListAdapter mAdapter;
    /**
     * Filled asynchronously by getConversationLastMessage. It stays null until that call succeeds
     * with a conversation that has a last message.
     */
    protected MessageInfo mConversationLastMessage;
    private TitleBarLayout mTitleBar;
    private NoticeLayout mNoticeLayout;
    private TextView mChatAtInfoLayout;
    private MessageLiveRoomLayout mMessageLayout;
    private InputLiveRoomLayout mInputLayout;
    /**
     * The provider the adapter was last pointed at, so bindProvider can skip rebinding the same
     * provider on every load or send.
     */
    private ChatProvider mBoundProvider;

    public AbsLiveRoomChatLayout(Context context) {
        super(context);
        initViews();
    }

    public AbsLiveRoomChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbsLiveRoomChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        Context context = getContext();
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mGroupApplyLayout = new NoticeLayout(context);
        addView(mGroupApplyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mNoticeLayout = new NoticeLayout(context);
        addView(mNoticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mChatAtInfoLayout = new TextView(context);
        mChatAtInfoLayout.setVisibility(GONE);
        addView(mChatAtInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLiveRoomLayout(context);
        // Height 0 with weight 1 gives the message list all the height left after the fixed-height
        // bars, which keeps the input bar at the bottom.
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLiveRoomLayout(context);
        // The input bar keeps a back-reference so its send actions can call sendMessage here.
        mInputLayout.setChatLayout(this);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAdapter = new MessageLiveRoomListAdapter();
        mMessageLayout.setAdapter(mAdapter);
        // Runs when the list comes to rest at its top. The first item in the provider's data
        // source is taken as the oldest message and passed with type 1, so the page loads without
        // jumping to the end. With no kit, no provider or an empty list, null is passed instead.
        mMessageLayout.setLoadMoreMessageHandler(() -> {
            ChatManagerLiveRoomKit manager = getChatManager();
            V2TIMMessage oldest = null;
            if (manager != null && manager.getCurrentProvider() != null && !manager.getCurrentProvider().getDataSource().isEmpty()) {
                oldest = manager.getCurrentProvider().getDataSource().get(0).getTimMessage();
            }
            loadChatMessages(oldest, 1);
        });
        mTitleBar.setOnLeftClickListener(v -> {
            // The back arrow closes the hosting screen only when the context is an Activity;
            // otherwise the click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * The kit that runs this chat; null until the chat is set.
     */
    public abstract ChatManagerLiveRoomKit getChatManager();

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        // The input bar gets the info even when it is null, but the title is only updated for a
        // non-null chat.
        if (chatInfo != null) {
            mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    /**
     * Loads the page of messages before lastMessage; type 1 (older page) keeps the scroll place,
     * the others scroll to the end.
     */
    public void loadChatMessages(V2TIMMessage lastMessage, final int type) {
        ChatManagerLiveRoomKit manager = getChatManager();
        // Nothing loads while no kit is set, and the loading header is not shown in that case.
        if (manager == null) {
            return;
        }
        // Rebinding before the request keeps the adapter on the kit's current provider, even if
        // the kit switched chats since the last call.
        bindProvider(manager.getCurrentProvider());
        // The header row shows loading until a callback clears it. The error path clears it as
        // well, otherwise the indicator would stay after a failed load.
        mAdapter.showLoading(true);
        manager.loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.showLoading(false);
                // Type 1 is an older page requested from the top. Scrolling to the end there would
                // move the user away from where they were reading.
                if (type != 1) {
                    mMessageLayout.scrollToEnd();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mAdapter.showLoading(false);
            }
        });
    }

    private void bindProvider(ChatProvider provider) {
        // A null provider is ignored, so the adapter keeps showing its previous list.
        if (provider != null && provider != mBoundProvider) {
            mAdapter.setDataSource(provider);
            mBoundProvider = provider;
        }
    }

    /**
     * Keeps the last message of the conversation (id "group_xxx" or "c2c_xxx").
     */
    public void getConversationLastMessage(String conversationId) {
        // Asynchronous: the result lands in mConversationLastMessage later. Errors are dropped and
        // leave the previous value in place.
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

    public void sendMessage(MessageInfo message, boolean retry) {
        ChatManagerLiveRoomKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        bindProvider(manager.getCurrentProvider());
        // retry is passed through to the kit unchanged. On success the list jumps to the newest
        // message, and on failure the error text is shown as a long toast.
        manager.sendMessage(message, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mMessageLayout.scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLiveRoomLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLiveRoomLayout getInputLiveRoomLayout() {
        return mInputLayout;
    }
}
