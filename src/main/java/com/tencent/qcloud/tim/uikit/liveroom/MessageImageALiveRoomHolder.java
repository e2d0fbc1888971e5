/*
 * Fills the bubble with a new image view that is sized to its picture, up to 180×240 dp. Glide
 * loads the picture from the local path if there is one, otherwise from the URI.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * An image (or a video's cover) row of the live room.
 */
public class MessageImageALiveRoomHolder extends MessageEmptyLiveRoomHolder {

    public MessageImageALiveRoomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        ImageView image = new ImageView(itemView.getContext());
        image.setAdjustViewBounds(true);
        image.setMaxWidth(dp(180));
        image.setMaxHeight(dp(240));
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The path wins over the URI. With neither, the image view stays empty but is still added
        // to the bubble.
        if (msg.getDataPath() != null) {
            Glide.with(itemView.getContext()).load(msg.getDataPath()).into(image);
        } else if (msg.getDataUri() != null) {
            Glide.with(itemView.getContext()).load(msg.getDataUri()).into(image);
        }
        addMessageContentView(image);
    }
}
