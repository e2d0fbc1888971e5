// Stand-in for TUIKit's InputLayout (not served): the chat's input bar, built in code, a text field with
// @-mentions and a send button. The photo, capture, video and file entries can be switched off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private TIMMentionEditText mTextInput;
    private Button mSendTextButton;
    private MessageHandler mMessageHandler;
    private ChatInfo mChatInfo;
    /**
     * These four flags are only stored in this stub, which has no photo, capture, video or file
     * entries to hide; in the real input bar, each flag removes the matching entry from the "more"
     * panel.
     */
    private boolean mSendPhotoDisable;
    private boolean mCaptureDisable;
    private boolean mVideoRecordDisable;
    private boolean mSendFileDisable;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextInput = new TIMMentionEditText(getContext());
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendTextButton = new Button(getContext());
        mSendTextButton.setText("发送");
        mSendTextButton.setEnabled(false);
        addView(mSendTextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSendTextButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        mSendTextButton.setOnClickListener(v -> sendText());
    }

    /** Sends the typed text. */
    private void sendText() {
        String text = mTextInput.getText() == null ? "" : mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
            return;
        }
        mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        mTextInput.setText("");
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public TIMMentionEditText getInputText() {
        return mTextInput;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getDraft())) {
            mTextInput.setText(chatInfo.getDraft());
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /** Puts "@name " for the picked group member into the text. */
    public void updateInputText(String name, String userId) {
        // This stub checks userId but does not keep it, so the text that is sent carries no
        // mention; the real input bar records the picked member so that the sent message mentions
        // them.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(userId)) {
            return;
        }
        mTextInput.getText().insert(Math.max(mTextInput.getSelectionStart(), 0), "@" + name + " ");
    }

    /** Keeps the unsent text as the conversation's draft. */
    public void setDraft() {
        if (mChatInfo == null || mTextInput.getText() == null) {
            return;
        }
        String prefix = mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_";
        String draft = mTextInput.getText().toString();
        V2TIMManager.getConversationManager().setConversationDraft(prefix + mChatInfo.getId(),
                TextUtils.isEmpty(draft) ? null : draft, null);
    }

    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisable = disable;
    }

    public void disableCaptureAction(boolean disable) {
        mCaptureDisable = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }
}
