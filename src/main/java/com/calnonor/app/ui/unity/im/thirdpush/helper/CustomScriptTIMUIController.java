/*
 * Renders a custom message inside the script chat layout as plain text. It inflates the shared
 * signa message layout, attaches it to the message view group and shows the message text with
 * outer whitespace trimmed and every newline removed.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

public class CustomScriptTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageScriptLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.custom_signa_message_layout, null,false);
        parent.addMessageContentView(contentView);

        TextView tv_im_content = contentView.findViewById(R.id.chat_time_tv);

        // A null or blank text skips setText, leaving the text view with whatever the layout
        // defines.
        if(StringUtil.isNotBlank(data.text)){
            tv_im_content.setText(data.text.trim().replace("\n",""));
        }

    }
}
