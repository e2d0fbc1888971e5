/*
 * Renders a shared-video chat message with a cover image from data.url, data.text in the
 * chat_time_tv view and a caption that depends on data.manager. Tapping the card starts
 * Act_Video_DetailAndSocial directly, with no network request. It passes the video id and a
 * player-status extra.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

/**
 *  视频分享
 */
public class ShareVideoTIMUIController  {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity ctx) {

        View contentLayout = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_message_layout, null, false);
        //在业务布局中只需开发者这么一行代码，剩下的UI处理无需开发者关心
        parent.addMessageContentView(contentLayout);
        // Despite the field name, this is the view with id tv_title. It receives the fixed
        // caption, while data.text goes to chat_time_tv.
        TextView tx_share = contentLayout.findViewById(R.id.tv_title);//副标题
        TextView chat_time_tv = contentLayout.findViewById(R.id.chat_time_tv);
        View_SimpleRoundImageView chat_image = contentLayout.findViewById(R.id.img_url);//封面图
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so the
        // cover can be reused from the disk cache when the message is drawn again.
        Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).diskCacheStrategy(DiskCacheStrategy.ALL).into(chat_image);
        RelativeLayout rl_item = contentLayout.findViewById(R.id.rl_item);
        chat_time_tv.setText(data.text);
        // An empty manager gives the generic caption. Otherwise the manager string is inserted
        // into the sharing caption.
        if (data.manager.isEmpty()) {
            tx_share.setText("我发布了一个视频，一起来看看吧！");
        } else {
            tx_share.setText("分享给你" + data.manager + "的作品，一起来看看吧！");
        }

        rl_item.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(ctx, Act_Video_DetailAndSocial.class);
                intent.putExtra("videoId", data.serviceId);
                // The status is a String extra "1", so the receiver must read it as a String.
                // videoId carries data.serviceId with whatever numeric type that field has.
                intent.putExtra("videoPlayerStatus", "1");
                ctx.startActivity(intent);
            }
        });

    }
}
