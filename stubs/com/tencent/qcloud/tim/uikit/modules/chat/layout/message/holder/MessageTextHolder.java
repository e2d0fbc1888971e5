// Stand-in for TUIKit's MessageTextHolder (not served): a text message row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends MessageContentHolder {
    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        // Shows the text as it stands, without the emoji parsing TUIKit's text holder applies.
        text.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        addMessageContentView(text);
    }
}
