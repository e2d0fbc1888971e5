/*
 * Chat view that adds two notice bars at construction, then picks a ChatManagerKit singleton from
 * the ChatInfo type: the C2C kit or the group kit. Until setChatInfo runs with a non-null info,
 * both kit fields are null and getChatManager returns null. For group chats it also handles the
 * group kit's notifications: it finishes the host activity on a forced exit, retitles on a rename
 * and shows or hides the apply bar.
 */
package com.calnonor.app.ui.unity.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticelegionLayout;
import com.tencent.qcloud.tim.uikit.component.Pia_Game_NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.calnonor.app.R;

/**
 * The chat panel of one conversation: one-to-one chats run on the C2C kit, all others on the group
 * kit. Above the messages it carries the drama-room bar and the club bar, hidden until shown.
 */
public class ChatLayout extends AbsChatLayout implements GroupChatManagerKit.GroupNotifyHandler {

    /**
     * Stays false until a non-null ChatInfo is set, so getChatManager takes the C2C branch before
     * that.
     */
    private boolean isGroup = false;
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    private Pia_Game_NoticeLayout mPiaGameNoticeLayout;
    private NoticelegionLayout mNoticeLegionLayout;

    public ChatLayout(Context context) {
        super(context);
        initNotices();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotices();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotices();
    }

    /**
     * The two bars sit right under the title bar.
     */
    private void initNotices() {
        mPiaGameNoticeLayout = new Pia_Game_NoticeLayout(getContext());
        addView(mPiaGameNoticeLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mNoticeLegionLayout = new NoticelegionLayout(getContext());
        // Index 2 counts the bar already added at index 1, so the game bar comes first and the
        // legion bar second.
        addView(mNoticeLegionLayout, 2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Picks the kit by the chat type; the kit then opens the chat (a group chat as a GroupInfo).
     */
    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        if (chatInfo != null) {
            // Every type other than V2TIM_C2C counts as a group, not only the group type itself.
            isGroup = chatInfo.getType() != V2TIMConversation.V2TIM_C2C;
            if (isGroup) {
                mGroupChatManager = GroupChatManagerKit.getInstance();
                // The group kit's notifications now reach this layout's onGroupForceExit,
                // onGroupNameChanged and onApplied.
                mGroupChatManager.setGroupHandler(this);
            } else {
                mC2CChatManager = C2CChatManagerKit.getInstance();
            }
        }
        // Runs with a null info too, but only after the fields are set, so the base class sees the
        // new kit choice.
        super.setChatInfo(chatInfo);
    }

    @Override
    public ChatManagerKit getChatManager() {
        if (isGroup) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }

    public Pia_Game_NoticeLayout getPia_Game_NoticeLayout() {
        return mPiaGameNoticeLayout;
    }

    public NoticelegionLayout getNoticeLegionLayout() {
        return mNoticeLegionLayout;
    }

    @Override
    public void onGroupForceExit() {
        // A context that is not an Activity cannot be finished, and then nothing happens.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onGroupNameChanged(String newName) {
        getTitleBar().setTitle(newName, ITitleBarLayout.POSITION.MIDDLE);
    }

    @Override
    public void onApplied(int size) {
        // A count of 0 hides the bar; for example, 3 shows group_apply_tips formatted with 3.
        if (size == 0) {
            mGroupApplyLayout.setVisibility(GONE);
        } else {
            mGroupApplyLayout.getContent().setText(getContext().getString(R.string.group_apply_tips, size));
            mGroupApplyLayout.setVisibility(VISIBLE);
        }
    }
}
