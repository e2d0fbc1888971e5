// Stand-in for TUIKit's MessageTipsHolder (not served): a centred tip row, e.g. for a revoked message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTipsHolder extends MessageBaseHolder {
    private final TextView tipsText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
        tipsText = new TextView(itemView.getContext());
        tipsText.setGravity(Gravity.CENTER);
        tipsText.setTextColor(Color.GRAY);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(tipsText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            tipsText.setText(revokedText(msg));
        } else {
            tipsText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        }
    }

    /** The words a revoked message reads as: here, and in its conversation's row when it is the last. */
    public static String revokedText(MessageInfo msg) {
        return msg.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
    }
}
