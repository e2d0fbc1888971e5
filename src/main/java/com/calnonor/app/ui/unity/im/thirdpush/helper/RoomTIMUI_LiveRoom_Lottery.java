/*
 * Shows a lottery result in a live-room chat. It inflates the shared prop message layout, writes
 * data.random in the level font after fixed prefix text, and sets a fixed number icon.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;

public class RoomTIMUI_LiveRoom_Lottery {
    public static void onDraw( ICustomMessageViewGroup parent,  final CustomHelloMessage data  , final int position, final MessageScriptLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.room_live_message_prop, null,false);
        parent.addMessageContentView(view);
        TextView chatTimeTv = view.findViewById(R.id.chat_time_tv);
        AppCompatImageView controllerImg = view.findViewById(R.id.controller_img);
        // The typeface is read from assets on every draw; createFromAsset throws if the font file
        // is missing from assets.
        Typeface typeface = Typeface.createFromAsset(VCApplication.getInstance().getAssets(), "fonts/vcoser_level.ttf");

        chatTimeTv.setTypeface(typeface);
        // The number is appended as it is, so random 7 shows the fixed prefix followed by "7".
        chatTimeTv.setText("摇号"+ data.random);
        controllerImg.setImageResource(R.drawable.zhiboroom_emoji_number);

    }
}
