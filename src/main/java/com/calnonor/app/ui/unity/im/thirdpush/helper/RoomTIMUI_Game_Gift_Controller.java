/*
 * Draws a gift message in a room chat: it inflates the gift layout into the message holder, sets
 * the message text, and loads the gift image from data.url with Glide.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

public class RoomTIMUI_Game_Gift_Controller {
    public static void onDraw( ICustomMessageViewGroup parent,  final CustomHelloMessage data  , final int position, final MessageScriptLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.room_gift_message_layout, null,false);
        parent.addMessageContentView(view);
        AppCompatTextView chat_tv_content = view.findViewById(R.id.chat_tv_content);
        AppCompatImageView controller_img = view.findViewById(R.id.controller_img);
        // A blank or null text skips setText, so chat_tv_content keeps whatever text the layout
        // gives it.
        if (StringUtil.isNotBlank(data.text)){
            chat_tv_content.setText(data.text);
        }
        // The load is bound to the application context, and all_emoji_2 serves both as the image
        // while loading and as the image when data.url fails to load.
        Glide.with(VCApplication.getInstance())
                .load(data.url)
                .placeholder(R.drawable.all_emoji_2)
                .error(R.drawable.all_emoji_2)
                .into(controller_img);
    }
}
