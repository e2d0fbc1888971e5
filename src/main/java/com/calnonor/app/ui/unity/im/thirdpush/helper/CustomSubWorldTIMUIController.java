/*
 * Renders a custom sub-world message as a single line of text. It inflates the shared signa
 * message layout with the application context, hides the right-hand group, and shows the message
 * text trimmed and with every newline removed.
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

/**
 * 自定义子世界消息控制器
 */
public class CustomSubWorldTIMUIController {

    /** 根据自定义消息重绘布局，展示子世界消息文本 */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(VCApplication.getInstance());
        View contentView = inflater.inflate(R.layout.custom_signa_message_layout, null,false);
        parent.addMessageContentView(contentView);

        TextView tv_im_content = contentView.findViewById(R.id.chat_time_tv);
        RelativeLayout right_group_layout = contentView.findViewById(R.id.right_group_layout);

        // Hiding right_group_layout and forcing the text view visible leaves only the text in the
        // bubble, whatever the layout's defaults are.
        right_group_layout.setVisibility(View.GONE);
        tv_im_content.setVisibility(View.VISIBLE);
        // Unlike the script controller, there is no blank check: data.text must not be null here,
        // or trim throws a NullPointerException.
        tv_im_content.setText(data.text.trim().replace("\n",""));
    }
}
