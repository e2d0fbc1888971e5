/*
 * Renders a plain text line in chat by reusing a custom message layout, hiding its right-hand
 * group section and showing only the payload text with padding.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;

public class ShareInvite_OutSubWorld_Controller {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.custom_signa_message_layout, null, false);
        parent.addMessageContentView(view);

        TextView message = view.findViewById(R.id.chat_time_tv);
        RelativeLayout right_group_layout = view.findViewById(R.id.right_group_layout);
        right_group_layout.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        // The padding is in pixels, not density-independent units, so the gap varies with screen
        // density.
        message.setPadding(20,20,20,20);

        // data.text must be non-null. It is trimmed and every newline is removed, so " a\nb " is
        // shown as "ab".
        message.setText(data.text.trim().replace("\n", ""));
    }

}
