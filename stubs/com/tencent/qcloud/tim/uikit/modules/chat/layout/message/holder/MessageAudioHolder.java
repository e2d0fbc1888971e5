// Stand-in for TUIKit's MessageAudioHolder (not served): a voice message row; a click plays or stops it.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageAudioHolder extends MessageContentHolder {
    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        final TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        int duration = msg.getTimMessage() != null && msg.getTimMessage().getSoundElem() != null
                ? msg.getTimMessage().getSoundElem().getDuration() : 0;
        final String label = "\u25B6 " + duration + "\"";
        text.setText(label);
        text.setOnClickListener(v -> {
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                return;
            }
            // This stub does not play a message that has no local file path; the real holder
            // downloads the sound first.
            if (msg.getDataPath() == null) {
                return;
            }
            text.setText("\u25A0 " + duration + "\"");
            AudioPlayer.getInstance().startPlay(msg.getDataPath(), success -> text.setText(label));
        });
        addMessageContentView(text);
    }
}
