// Stand-in for TUIKit's MessageImageHolder (not served): an image or video message row showing the picture or
// the video's snapshot; a click on a video opens it in a player.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageImageHolder extends MessageContentHolder {
    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        ImageView image = new ImageView(itemView.getContext());
        image.setAdjustViewBounds(true);
        image.setMaxWidth(dp(180));
        image.setMaxHeight(dp(240));
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (msg.getDataPath() != null) {
            Glide.with(itemView.getContext()).load(msg.getDataPath()).into(image);
        }
        // Only video rows get a click here, opening an outside player; TUIKit's holder also opens
        // images full screen and plays videos in its own screen.
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_VIDEO && msg.getDataUri() != null) {
            image.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(msg.getDataUri(), "video/mp4");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            });
        }
        addMessageContentView(image);
    }
}
