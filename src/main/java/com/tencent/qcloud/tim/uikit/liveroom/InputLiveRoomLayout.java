/*
 * Wires the send button and the keyboard's send action, both inherited from the parent, to one
 * path that hands the text to the chat layout as a text message. setChatLayout has to be called
 * first; until then, sends are ignored. The four media hooks are left empty.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Input bar of the live room chat: text sent by the send button or the keyboard's send key. The
 * live room bar shows no "more" panel, so photo, capture, video and file are not offered.
 */
public class InputLiveRoomLayout extends InputLiveRoomLayoutUI {

    private AbsLiveRoomChatLayout mChatLayout;

    public InputLiveRoomLayout(Context context) {
        super(context);
    }

    public InputLiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLiveRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Each listener is attached only when its view exists, since either view may be null here.
        if (mSendTextButton != null) {
            mSendTextButton.setOnClickListener(v -> sendText());
        }
        if (mTextInput != null) {
            mTextInput.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    // Returning true consumes the send action; other editor actions fall back to
                    // default handling.
                    return true;
                }
                return false;
            });
        }
    }

    private void sendText() {
        if (mTextInput == null || mTextInput.getText() == null || mChatLayout == null) {
            return;
        }
        String text = mTextInput.getText().toString();
        // Whitespace-only text is dropped, but non-blank text is sent untrimmed: "  hi " goes out
        // with its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        // The field is cleared right after the hand-over, before the result of the send is known.
        mTextInput.setText("");
    }

    void setChatLayout(AbsLiveRoomChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    @Override
    protected void startSendPhoto() {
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
}
