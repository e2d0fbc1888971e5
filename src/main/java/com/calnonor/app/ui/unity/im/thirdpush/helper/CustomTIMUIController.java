/*
 * Renders a generic custom message as padded plain text. It inflates the shared signa message
 * layout with the application context, hides the right-hand group, pads the text view and shows
 * the message text trimmed and with every newline removed.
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

public class CustomTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(VCApplication.getInstance());
        View contentView = inflater.inflate(R.layout.custom_signa_message_layout, null,false);
        parent.addMessageContentView(contentView);

        TextView tv_im_content = contentView.findViewById(R.id.chat_time_tv);
        RelativeLayout right_group_layout = contentView.findViewById(R.id.right_group_layout);

        right_group_layout.setVisibility(View.GONE);
        tv_im_content.setVisibility(View.VISIBLE);
        // setPadding takes raw pixels, so these 20-pixel insets look smaller on denser screens.
        tv_im_content.setPadding(20,20,20,20);
        // data.text must be non-null; trim on null throws before anything is shown.
        tv_im_content.setText(data.text.trim().replace("\n",""));
    }
}
