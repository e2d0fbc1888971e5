/*
 * Draws one custom chat message as a single clickable line of text, and a tap on it opens the AI
 * photo album screen. onDraw inflates the layout and adds it to the message container supplied by
 * the chat library. It shows the message text, and on a tap it starts the album screen for a
 * result, passing the message's drawType as the re-edit value.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Ai_PhotoAlbum;
import com.calnonor.app.utils.IntentData;

public class CustomAiImgTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,
                              final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener,
                              final MessageInfo msg, final Activity context) {

        // Inflated with the application context and no parent. The view is attached through
        // addMessageContentView instead.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.custom_ai_message_layout, null, false);
        parent.addMessageContentView(view);
        AppCompatTextView tv_im_giftName = view.findViewById(R.id.tv_im_giftName);

        tv_im_giftName.setText(data.text);


        tv_im_giftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads data.drawType at tap time from the message captured when the view was
                // drawn.
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setReedit(data.drawType);
                IntentData.startNewActivityForResult(context, Act_Ai_PhotoAlbum.class
                        , data1);

            }
        });




    }
}
