package com.tencent.qcloud.tim.uikit.script;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Input bar of the room chat: text (with @-mentions) sent by the send button or the keyboard's
 * send key. With an OnMessageListener set, the text goes to the listener instead of the chat.
 * The room bar shows no "more" panel, so photo, capture, video and file are not offered.
 */
public class InputScriptLayout extends InputScriptLayoutUI {

    public interface OnMessageListener {
        void onOnMessageListener(String text);
    }

    private IChatScriptLayout mChatLayout;
    private OnMessageListener mOnMessageListener;

    public InputScriptLayout(Context context) {
        super(context);
    }

    public InputScriptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputScriptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        if (mSendTextButton != null) {
            mSendTextButton.setOnClickListener(v -> sendText());
        }
        if (mTextInput != null) {
            mTextInput.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            });
        }
    }

    private void sendText() {
        if (mTextInput == null || mTextInput.getText() == null) {
            return;
        }
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (mOnMessageListener != null) {
            mOnMessageListener.onOnMessageListener(text);
        } else if (mChatLayout != null) {
            mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        }
        mTextInput.setText("");
    }

    public void setChatLayout(IChatScriptLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    public void setOnMessageListener(OnMessageListener listener) {
        mOnMessageListener = listener;
    }

    /**
     * Puts "@name " for the picked member into the text.
     */
    public void updateInputText(String name, String userId) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(userId) || mTextInput == null) {
            return;
        }
        mTextInput.getText().insert(Math.max(mTextInput.getSelectionStart(), 0), "@" + name + " ");
    }

    /**
     * Keeps the unsent text as the conversation's draft.
     */
    public void setDraft() {
        if (mChatInfo == null || mTextInput == null || mTextInput.getText() == null) {
            return;
        }
        String prefix = mChatInfo.getType() == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_";
        String draft = mTextInput.getText().toString();
        V2TIMManager.getConversationManager().setConversationDraft(prefix + mChatInfo.getId(),
                TextUtils.isEmpty(draft) ? null : draft, null);
    }

    @Override
    protected void startCapture() {
    }

    @Override
    protected void startVideoRecord() {
    }

    @Override
    protected void startSendFile() {
    }

    @Override
    protected void startSendPhoto() {
    }
}
