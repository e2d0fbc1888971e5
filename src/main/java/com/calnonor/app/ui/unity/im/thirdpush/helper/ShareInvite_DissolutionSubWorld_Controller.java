/*
 * Renders a sub-world dissolution notice as a chat message by inflating the same layout as the
 * group dissolution notice, attaching it to the row container and showing the payload's text
 * unchanged.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;

public class ShareInvite_DissolutionSubWorld_Controller {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // Reuses the group dissolution layout, so any change to that layout or to its chat_time_tv
        // id affects both notices.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_dissgroup_controller, null, false);
        parent.addMessageContentView(view);

        TextView message = view.findViewById(R.id.chat_time_tv);
        // Unlike the group variant, no suffix is added here; data.text must already hold the full
        // sentence.
        message.setText(data.text);

        message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }
}
