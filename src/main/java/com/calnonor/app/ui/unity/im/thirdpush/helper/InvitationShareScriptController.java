/*
 * Renders a shared-script card bubble with a cover image and a title. A tap opens the script
 * details screen, but only while the user has a selected role with a positive id. The selected
 * role is read from preferences when the tap happens, not when the bubble is drawn.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitationShareScriptController {


    private static List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View contentView = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout, null, false);
        parent.addMessageContentView(contentView);
        // 此处为自定义消息气泡
        RelativeLayout rl_item = contentView.findViewById(R.id.rl_item);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        View_SimpleRoundImageView imageViewChatLeft = contentView.findViewById(R.id.img_url);
        // The placeholder and the error image are the same default drawable, so a failed load and
        // a blank url look alike.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(imageViewChatLeft);
        } else {
            imageViewChatLeft.setImageResource(R.drawable.room_jvben_default);
        }

        if (StringUtil.isNotBlank(data.text)) {
            tv_title.setText(data.text);
        }


        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The role is read on each tap, so changing the selected role after the bubble is
                // drawn changes what a tap does. With no role, or a role id of 0 or less, the tap
                // does nothing.
                Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
                if (selectedAddRole!=null && selectedAddRole.getAvatarRoleId()>0){

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // The carry data's scriptId is filled from the message's avatarRoleId field.
                    // It is then passed to IntentData.startNewActivity together with the Activity
                    // given to onDraw.
                    carryData.setScriptId(data.avatarRoleId);
                    IntentData.startNewActivity(context, Act_Home_Script_Details.class, carryData);


                }
            }
        });
    }


}
