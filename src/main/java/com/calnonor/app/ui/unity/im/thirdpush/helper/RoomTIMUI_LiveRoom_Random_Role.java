/*
 * Shows a random-role pick in a live-room chat. It reuses the layout and level font of the lottery
 * message, but writes data.text after a fixed prefix and sets the random-pick icon.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;

public class RoomTIMUI_LiveRoom_Random_Role {
    public static void onDraw( ICustomMessageViewGroup parent,  final CustomHelloMessage data  , final int position, final MessageScriptLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.room_live_message_prop, null,false);
        parent.addMessageContentView(view);
        TextView chatTimeTv = view.findViewById(R.id.chat_time_tv);
        LinearLayout llMessageBg = view.findViewById(R.id.ll_message_bg);
        AppCompatImageView controllerImg = view.findViewById(R.id.controller_img);
        // The font is loaded from assets on each draw; createFromAsset throws if the file is
        // missing.
        Typeface typeface = Typeface.createFromAsset(VCApplication.getInstance().getAssets(), "fonts/vcoser_level.ttf");
        chatTimeTv.setTypeface(typeface);
        // Unlike the lottery message, the result shown here is the message text, not the random
        // number.
        chatTimeTv.setText("抽中"+ data.text);
        controllerImg.setImageResource(R.drawable.zhiboroom_emoji_suiji);

    }
}
