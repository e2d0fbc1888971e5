// Stand-in for TUIKit's MessageFileHolder (not served): a file message row with the file's name and size.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageFileHolder extends MessageContentHolder {
    public MessageFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        V2TIMFileElem elem = msg.getTimMessage() == null ? null : msg.getTimMessage().getFileElem();
        if (elem != null) {
            text.setText(elem.getFileName() + "\n" + Formatter.formatFileSize(itemView.getContext(), elem.getFileSize()));
        } else {
            text.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        }
        addMessageContentView(text);
    }
}
