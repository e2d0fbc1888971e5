/*
 * Provides an abstract base view for a chat screen. Its constructors inflate chat_script_layout
 * into this LinearLayout and cache the title bar, message area, input area, voice recording
 * overlay, notice layouts, forward/delete controls, send image and speaker/mic switches, then call
 * the init hook for subclasses. Callers reach the cached views through getters and set the active
 * chat with setChatInfo. That method updates the input layout and the centered title. The
 * IChatScriptLayout callbacks are empty no-ops.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ChatScriptLayoutUI extends LinearLayout implements IChatScriptLayout {

    private TitleBarLayout mTitleBar;
    private MessageScriptLayout mMessageLayout;
    private InputScriptLayout mInputLayout;
    private LinearLayout mForwardLayout;
    private Button mForwardButton;
    private Button mDeleteButton;
    /**
     * Left protected so subclasses can drive the recording overlay, icon and tips while the user
     * records.
     */
    protected View mRecordingGroup;
    protected ImageView mRecordingIcon;
    protected TextView mRecordingTips;

    private TextView mChatAtInfoLayout;
    /**
     * Holds whatever was last passed to setChatInfo, including null.
     */
    protected ChatInfo mChatInfo;

    protected NoticeLayout mGroupApplyLayout;
    private NoticeLayout mNoticeLayout;

    private AppCompatImageView img_script_send_message;

    private RadioButton rb_speaker_switch;
    private RadioButton rb_mic_rg_switch;

    /**
     * Each constructor delegates to initViews after the superclass is set up, so the getters
     * return views as soon as construction finishes.
     */
    public ChatScriptLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public ChatScriptLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatScriptLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        // With this as root the inflated tree becomes this view's children and v refers to this
        // same layout, so findViewById below searches within it.
        final View v = inflate(getContext(), R.layout.chat_script_layout, this);

        mTitleBar = v.findViewById(R.id.chat_title_bar);

        mMessageLayout = v.findViewById(R.id.chat_message_layout);

        mInputLayout = v.findViewById(R.id.chat_input_layout);
        // Links the input area back to this layout right after lookup; the chat info is still
        // unset at this point.
        mInputLayout.setChatLayout(this);


        mRecordingGroup = v.findViewById(R.id.voice_recording_view);
        mRecordingIcon = v.findViewById(R.id.recording_icon);
        mRecordingTips = v.findViewById(R.id.recording_tips);

        mGroupApplyLayout = v.findViewById(R.id.chat_group_apply_layout);
        mNoticeLayout  = v.findViewById(R.id.chat_notice_layout);
        mChatAtInfoLayout = v.findViewById(R.id.chat_at_text_view);

        mForwardLayout = v.findViewById(R.id.forward_layout);
        mForwardButton = v.findViewById(R.id.forward_button);
        mDeleteButton = v.findViewById(R.id.delete_button);

        img_script_send_message = v.findViewById(R.id.img_script_send_message);
        rb_speaker_switch = v.findViewById(R.id.rb_speaker_switch);
        rb_mic_rg_switch = v.findViewById(R.id.rb_mic_rg_switch);


        // Called after all lookups so an override can use any view field; since it runs inside the
        // superclass constructor, a subclass's own field initializers have not run yet.
        init();
    }

    /**
     * Empty by default; subclasses override it to attach listeners or adjust views.
     */
    protected void init() {}

    @Override
    public void initDefault() {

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

    public AppCompatImageView getSendImg(){
        return img_script_send_message;
    }

    public RadioButton getSendMic(){
        return rb_mic_rg_switch;
    }

    public RadioButton getSendSpeaker(){
        return rb_speaker_switch;
    }

    public InputScriptLayout getInputScriptLayout() {
        return mInputLayout;
    }

    public MessageScriptLayout getMessageLayout() {
        return mMessageLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public TextView getAtInfoLayout() {
        return mChatAtInfoLayout;
    }

    /**
     * Order matters: the input layout is updated first and always, including with null, while the
     * early return skips the title so a null chat keeps the old title.
     */
    public void setChatInfo(ChatInfo info) {
        mChatInfo = info;
        mInputLayout.setChatInfo(info);
        if (info == null) {
            return;
        }
        String chatName = info.getChatName();
        getTitleBar().setTitle(chatName, ITitleBarLayout.POSITION.MIDDLE);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * No-op in this base class; a subclass must override it for messages to load.
     */
    @Override
    public void loadMessages(int type) {

    }

    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public void sendMessage(MessageInfo message, boolean retry) {

    }

    @Override
    public void exitChat() {

    }

}
