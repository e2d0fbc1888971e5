// Stand-in for TUIKit's MessageForwardHolder (not served): a row for a merged-forward message. This IM forwards
// messages one by one, so the row shows the message's text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageForwardHolder extends MessageContentHolder {
    public MessageForwardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        text.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        addMessageContentView(text);
    }
}
