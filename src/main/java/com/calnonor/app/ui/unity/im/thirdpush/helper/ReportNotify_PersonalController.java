/*
 * Draws a chat card that names a reported user and opens that user's personal home page when
 * tapped. onDraw inflates the card into the message holder and writes data.text, highlighted,
 * through Html.fromHtml. The click handler puts data.serviceId into a BaseIntent_CarryData as the
 * user ID and starts Act_Personal_HomePage for a result.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;

public class ReportNotify_PersonalController {
    public static void onDraw( ICustomMessageViewGroup parent,  final CustomHelloMessage data  , final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.reportnotify_personalcontroller, null,false);
        parent.addMessageContentView(view);
        TextView chatTimeTv = view.findViewById(R.id.chat_time_tv);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);

        // Only data.text sits inside the font tag, so it alone is colored after the fixed leading
        // text.
        chatTimeTv.setText(Html.fromHtml("我要举报<font color = #457AE6>" +  data.text + "</font>"));

        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                // serviceId is read as a user ID here, while ReportNotify_Controller sends the
                // same field as a vlog question id.
                baseIntentCarryData.setUserID(data.serviceId);
                IntentData.startNewActivityForResult(context, Act_Personal_HomePage.class, baseIntentCarryData);
            }
        });
    }
}
