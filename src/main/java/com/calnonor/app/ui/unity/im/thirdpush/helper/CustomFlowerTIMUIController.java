/*
 * Draws a flower message: the sender's name, a fixed sentence that includes the role name, and an
 * optional popularity line. Tapping the sender's name opens that user's personal home page. Each
 * call inflates a fresh view, so no state is kept between messages.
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
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

public class CustomFlowerTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg, final Activity context) {

        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.custom_flower_message_layout, null, false);
        parent.addMessageContentView(view);
        AppCompatTextView tv_im_userName = view.findViewById(R.id.tv_im_userName);
        AppCompatTextView tv_im_roleName = view.findViewById(R.id.tv_im_roleName);
        AppCompatTextView tv_im_feelValue = view.findViewById(R.id.tv_im_feelValue);


        tv_im_userName.setText(data.userName);
        // The role name is joined into fixed text, so a null roleName shows up as the word "null".
        tv_im_roleName.setText("给你的VC" + data.roleName+"送上鲜花");

        // A feelValue of 0 or less hides the popularity line with GONE, so it takes no space. A
        // value of 5 shows the line with 5 inside the fixed text.
        if (data.feelValue > 0){
            tv_im_feelValue.setVisibility(View.VISIBLE);
            tv_im_feelValue.setText("，人气+"+data.feelValue+"！");
        }else{
            tv_im_feelValue.setVisibility(View.GONE);

        }
        // The tap opens the home page of data.userId, the sender id held by the message when the
        // view was drawn.
        tv_im_userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setUserID(data.userId);

                IntentData.startNewActivity(context, Act_Personal_HomePage.class
                        , data1);

            }
        });
    }
}
