/*
 * Renders a chat message announcing that a legion was dissolved: onDraw inflates a fixed layout,
 * hands it to the message row container and fills its single text view from the message payload.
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

public class ShareInvite_DissolutionGroup_Controller {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // Inflated with the application context and no parent, so the view is attached only
        // through addMessageContentView on the next line.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_dissgroup_controller, null, false);
        parent.addMessageContentView(view);

        TextView message = view.findViewById(R.id.chat_time_tv);
        // The text is the legion name followed by a fixed suffix; a null legionName would print as
        // "null".
        message.setText(data.legionName + "社团已解散");

        message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }
}
