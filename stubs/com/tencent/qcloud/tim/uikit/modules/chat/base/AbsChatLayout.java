// Stand-in for TUIKit's AbsChatLayout (not served): a chat screen built in code, a title bar, a notice bar, an
// "@" line, the message list and the input bar. The subclass says which ChatManagerKit runs the chat.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ILayout;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbsChatLayout extends LinearLayout implements ILayout {
    /** Opens the picker of the conversations to forward the selected messages to. */
    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgInfos);
    }

    public static final int FORWARD_MODE_ONE_BY_ONE = 0;

    protected ChatInfo mChatInfo;
    protected MessageListAdapter mAdapter;
    protected NoticeLayout mGroupApplyLayout;
    private TitleBarLayout mTitleBar;
    private NoticeLayout mNoticeLayout;
    private TextView mChatAtInfoLayout;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private LinearLayout mForwardLayout;
    private Button mForwardButton;
    private Button mDeleteButton;
    private onForwardSelectActivityListener mForwardSelectActivityListener;

    public AbsChatLayout(Context context) {
        super(context);
        initViews();
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbsChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mForwardLayout = new LinearLayout(context);
        mForwardButton = new Button(context);
        mForwardButton.setText("转发");
        mForwardLayout.addView(mForwardButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDeleteButton = new Button(context);
        mDeleteButton.setText("删除");
        mForwardLayout.addView(mDeleteButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mForwardLayout.setVisibility(GONE);
        addView(mForwardLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The kit that runs this chat (one-to-one or group). */
    public abstract ChatManagerKit getChatManager();

    /** Wires the list, the input bar and the title bar's back button. */
    public void initDefault() {
        mTitleBar.getLeftGroup().setVisibility(VISIBLE);
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mMessageLayout.setAdapter(mAdapter);
        }
        mMessageLayout.setLoadMoreMessageHandler(() -> loadMessages());
        mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onDeleteMessageClick(int position, MessageInfo msg) {
                if (getChatManager() != null) {
                    getChatManager().deleteMessage(msg);
                }
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo msg) {
                V2TIMManager.getMessageManager().revokeMessage(msg.getTimMessage(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(desc);
                    }
                });
            }

            @Override
            public void onForwardMessageClick(int position, MessageInfo msg) {
                if (mForwardSelectActivityListener != null) {
                    mForwardSelectActivityListener.onStartForwardSelectActivity(FORWARD_MODE_ONE_BY_ONE,
                            new ArrayList<>(Collections.singletonList(msg)));
                }
            }
        });
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    /** Opens the chat: the kit takes the chat info and the newest messages load. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        ChatManagerKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        if (manager.getCurrentChatInfo() != chatInfo) {
            manager.setCurrentChatInfo(chatInfo);
        }
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mMessageLayout.setAdapter(mAdapter);
        }
        mAdapter.setDataSource(manager.getCurrentProvider());
        loadChatMessages(chatInfo.getLocateTimMessage(), 0);
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /** Loads the page of messages before the oldest one shown. */
    public void loadMessages() {
        ChatManagerKit manager = getChatManager();
        V2TIMMessage oldest = null;
        if (manager != null && manager.getCurrentProvider() != null && !manager.getCurrentProvider().getDataSource().isEmpty()) {
            oldest = manager.getCurrentProvider().getDataSource().get(0).getTimMessage();
        }
        loadChatMessages(oldest, 1);
    }

    /** Loads the messages before lastMessage; type 0 opens the chat and scrolls to its end. */
    public void loadChatMessages(V2TIMMessage lastMessage, final int type) {
        ChatManagerKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.showLoading(true);
        }
        manager.loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mAdapter != null) {
                    mAdapter.showLoading(false);
                }
                if (type == 0) {
                    mMessageLayout.scrollToEnd();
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

    /** Sends msg in the open chat and scrolls to it. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        ChatManagerKit manager = getChatManager();
        if (manager == null) {
            return;
        }
        manager.sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mMessageLayout.scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        mMessageLayout.scrollToEnd();
    }

    /** Leaves the chat: the kit lets it go. */
    public void exitChat() {
        ChatManagerKit manager = getChatManager();
        if (manager != null) {
            manager.destroyChat();
        }
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        mForwardSelectActivityListener = listener;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public TextView getAtInfoLayout() {
        return mChatAtInfoLayout;
    }

    public LinearLayout getForwardLayout() {
        return mForwardLayout;
    }

    public Button getForwardButton() {
        return mForwardButton;
    }

    public Button getDeleteButton() {
        return mDeleteButton;
    }
}
