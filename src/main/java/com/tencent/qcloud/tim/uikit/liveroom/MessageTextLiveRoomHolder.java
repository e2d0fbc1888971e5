/*
 * Fills the bubble with a new text view on each bind, styled from Properties, with black as the
 * default color. The text comes from the message's extra. For custom messages it is replaced by
 * the text field that Gson parses from the custom data bytes.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;

/**
 * A text row of the live room; a custom room message (CustomHelloMessage) shows its text.
 */
public class MessageTextLiveRoomHolder extends MessageEmptyLiveRoomHolder {

    public MessageTextLiveRoomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        if (properties.chatContextFontSize != 0) {
            text.setTextSize(properties.chatContextFontSize);
        }
        int color = msg.isSelf() ? properties.rightChatContentFontColor : properties.leftChatContentFontColor;
        if (color != 0) {
            text.setTextColor(color);
        }
        // A null extra shows as empty text.
        String content = msg.getExtra() == null ? "" : msg.getExtra().toString();
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && msg.getCustomElemData() != null) {
            // The bytes are decoded with the platform default charset. If parsing throws or the
            // text field is null, the text taken from the extra is kept.
            try {
                CustomHelloMessage data = new Gson().fromJson(new String(msg.getCustomElemData()), CustomHelloMessage.class);
                if (data != null && data.text != null) {
                    content = data.text;
                }
            } catch (Exception ignored) {
            }
        }
        text.setText(content);
        addMessageContentView(text);
    }
}
