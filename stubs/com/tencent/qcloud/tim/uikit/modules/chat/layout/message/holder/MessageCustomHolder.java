// Stand-in for TUIKit's MessageCustomHolder (not served): a custom message row; the app's chat listeners draw
// it, and when none does, the message's text shows.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageCustomHolder extends MessageContentHolder {
    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            if (listener.bindCommonViewHolder(this, msg, position)) {
                return;
            }
        }
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        text.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        addMessageContentView(text);
    }
}
