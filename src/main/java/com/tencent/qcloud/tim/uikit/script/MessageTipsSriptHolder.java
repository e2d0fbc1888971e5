/*
 * Builds one grey, centred TextView for each tips message bound to the row and hands it to the
 * inherited addMessageItemView. A revoked message shows a fixed notice chosen by whether the
 * current user sent it; any other message shows its extra as text.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A tips row of the script room (joins, leaves, revoked messages), centred across the row.
 */
public class MessageTipsSriptHolder extends MessageEmptyScriptHolder {

    public MessageTipsSriptHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView tips = new TextView(itemView.getContext());
        tips.setGravity(Gravity.CENTER);
        tips.setTextColor(Color.GRAY);
        // A font size of 0 counts as unset, so the view keeps its default size.
        if (properties.tipsMessageFontSize != 0) {
            tips.setTextSize(properties.tipsMessageFontSize);
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            tips.setText(msg.isSelf() ? "您撤回了一条消息" : "对方撤回了一条消息");
        } else {
            // A null extra gives an empty line instead of the text "null".
            tips.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        }
        addMessageItemView(tips);
    }
}
