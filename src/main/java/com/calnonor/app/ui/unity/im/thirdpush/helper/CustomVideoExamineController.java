/*
 * Renders a video-review message as text that opens the video detail page when tapped. onDraw
 * inflates the shared signa message layout, attaches it and shows the message text. A click on the
 * text logs the message's serviceId and starts Act_Video_DetailAndSocial with that id and a player
 * status extra.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;

/**
 * 自定义视频审核控制器
 */
public class CustomVideoExamineController {

    /** 根据自定义消息重绘布局是展示视频审核 */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.custom_signa_message_layout, null,false);
        parent.addMessageContentView(contentView);
        TextView tv_im_content = contentView.findViewById(R.id.chat_time_tv);
        tv_im_content.setText(data.text);

        // The listener sits on the text view itself, so only taps on the text open the video.
        tv_im_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LogManager.i("作品审核通过  " + data.serviceId);
                Intent intent = new Intent(context, Act_Video_DetailAndSocial.class);
                // The extra keeps serviceId's own numeric type, so the receiving activity must
                // read "videoId" with the matching getter or it gets the default value.
                intent.putExtra("videoId",  data.serviceId);
                // The status is passed as the string "1", not a number, so it must be read with
                // getStringExtra.
                intent.putExtra("videoPlayerStatus", "1");
                context.startActivity(intent);
            }
        });
    }

}
