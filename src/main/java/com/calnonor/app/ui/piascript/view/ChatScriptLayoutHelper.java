/*
 * Applies one fixed message-list style to chat layouts and sends emoji as messages. The two
 * customize methods set identical values on the MessageScriptLayout of either a ChatScriptLayout
 * or a ChatUnityLayout, so a style change has to be made in both to keep the two screens alike.
 */
package com.calnonor.app.ui.piascript.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.ui.unity.room.view.ChatUnityLayout;

public class ChatScriptLayoutHelper {

    private final Context mContext;
    private static final String TAG = ChatScriptLayoutHelper.class.getSimpleName();
    private String groupId;

    public ChatScriptLayoutHelper(Context context){
        mContext = context;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void sendEmojiMessage(ChatScriptLayout chatLayout, String emojiCode) {
        // The emoji code is sent as the body of an ordinary text message built by MessageInfoUtil,
        // not as a separate message type.
        chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(emojiCode), false);
    }

    /**
     * getMessageLayout() must return the list view, since every setting below is applied to it
     * directly with no null check.
     */
    public void customizeChatLayout(final ChatScriptLayout layout) {

        // 设置新样式
        MessageScriptLayout messageLayout = layout.getMessageLayout();
        // 设置头像半径
        messageLayout.setAvatarRadius(30);
        // 设置头像大小
        messageLayout.setAvatarSize(new int[]{0, 0});
        // 设置头像旁气泡上方名字字体
        messageLayout.setNameFontSize(12);
        // 设置头像旁气泡上方名字文字颜色
        messageLayout.setNameFontColor(Color.parseColor("#87AAF0"));
        // 设置右边气泡
        messageLayout.setRightBubble(new ColorDrawable(0xFFCCE4FC));
        // 设置左边气泡
        messageLayout.setLeftBubble(new ColorDrawable(0xFFE4E7EB));
        // 设置聊天内容文字大小
        messageLayout.setChatContextFontSize(12);
        // 设置右边聊天内容文字颜色
        messageLayout.setRightChatContentFontColor(Color.parseColor("#AFB7C5"));
        // 设置左边聊天内容文字颜色
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#AFB7C5"));
        // 设置聊天时间文字大小
        messageLayout.setChatTimeFontSize(12);
        // 设置系统文字大小
        messageLayout.setTipsMessageFontSize(12);
    }

    /**
     * Mirrors customizeChatLayout value for value for the Unity chat screen; keep the two in step
     * when changing either.
     */
    public void customizeChatUnityLayout(final ChatUnityLayout layout) {

        // 设置新样式
        MessageScriptLayout messageLayout = layout.getMessageLayout();
        // 设置头像半径
        messageLayout.setAvatarRadius(30);
        // 设置头像大小
        messageLayout.setAvatarSize(new int[]{0, 0});
        // 设置头像旁气泡上方名字字体
        messageLayout.setNameFontSize(12);
        // 设置头像旁气泡上方名字文字颜色
        messageLayout.setNameFontColor(Color.parseColor("#87AAF0"));
        // 设置右边气泡
        messageLayout.setRightBubble(new ColorDrawable(0xFFCCE4FC));
        // 设置左边气泡
        messageLayout.setLeftBubble(new ColorDrawable(0xFFE4E7EB));
        // 设置聊天内容文字大小
        messageLayout.setChatContextFontSize(12);
        // 设置右边聊天内容文字颜色
        messageLayout.setRightChatContentFontColor(Color.parseColor("#AFB7C5"));
        // 设置左边聊天内容文字颜色
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#AFB7C5"));
        // 设置聊天时间文字大小
        messageLayout.setChatTimeFontSize(12);
        // 设置系统文字大小
        messageLayout.setTipsMessageFontSize(12);
    }

    public void customizeMessageLayout(final MessageScriptLayout messageLayout) {
    }
}
