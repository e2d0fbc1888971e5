/*
 * Styles and drives the chat area shown under a live room. customizeChatLayout takes the message
 * layout out of a ChatLiveRoomLayout and sets its avatar, name, content, time and tips text sizes
 * and colors. sendEmojiMessage wraps a plain string as a text message and sends it through that
 * same chat layout.
 */
package com.calnonor.app.ui.live.view;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qcloud.tim.uikit.liveroom.MessageLiveRoomLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Description: 在线直播底部聊天布局的助手
 */
public class ChatLiveRoomLayoutHelper {
    private static final String TAG = "ChatLiveRoomLayoutHelper";
    private final Context mContext;
    private String groupId;

    public ChatLiveRoomLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 设置群组ID
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 自定义消息界面
     */
    public void customizeMessageLayout(final MessageLiveRoomLayout messageLayout) {
    }

    /**
     * 自定义聊天界面
     *
     */
    public void customizeChatLayout(final ChatLiveRoomLayout chatLayout){
        MessageLiveRoomLayout messageLayout = chatLayout.getMessageLayout();

        messageLayout.setAvatarRadius(30);
        // A zero width and height are passed as the avatar size, while the radius above is still
        // set to 30.
        messageLayout.setAvatarSize(new int[]{0,0});
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(Color.parseColor("#87AAF0"));
        messageLayout.setChatContextFontSize(12);
        messageLayout.setRightChatContentFontColor(Color.parseColor("#AFB7C5"));
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#AFB7C5"));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setTipsMessageFontSize(12);
        chatLayout.getInputLiveRoomLayout();
    }

    public void sendEmojiMessage(ChatLiveRoomLayout chatLayout,String message){
        // Emoji are sent as part of an ordinary text message built from the raw string; false is
        // passed through as sendMessage's second argument.
        chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(message),false);
    }

}
