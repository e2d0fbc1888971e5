/*
 * Renders a plain text bubble for a chat-room message by inflating the room text layout, appending
 * it to the parent's content area and copying data.text into chat_tv_content.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

/**
 * 聊天房   --》  聊天气泡
 */
public class RoomTIMUI_Room_Text_Controller {

    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position, MessageScriptLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo info, Activity context) {
        // A new view is built on every call, and nothing is kept between messages.
        LayoutInflater inflate = LayoutInflater.from(VCApplication.getInstance());
        View view = inflate.inflate(R.layout.room_text_message_layout, null, false);
        parent.addMessageContentView(view);

        AppCompatTextView text =  (AppCompatTextView) view.findViewById(R.id.chat_tv_content);

        // Null or blank text is skipped, so the view keeps whatever the layout itself defines.
        if(StringUtil.isNotBlank(data.text)){
            text.setText(data.text);
        }

    }

}
