/*
 * Renders a chat notice that a user left a legion: onDraw inflates the group card layout, shows
 * the user's avatar and a line naming the user and the legion, and lets a tap on that line open
 * the user's profile.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class ShareInvite_OutGroup_Controller {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // Uses shareinvite_group_controller, whose rl_item view must be a RelativeLayout, since
        // the lookup below assigns it to a RelativeLayout variable.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_group_controller, null, false);
        parent.addMessageContentView(view);

        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        View_CustomRoundHeadView img_hide = view.findViewById(R.id.img_hide);
        TextView message = view.findViewById(R.id.chat_time_tv);

        // The nickname is coloured through a font tag and followed directly by the fixed text and
        // the legion name, with no space between them.
        message.setText( Html.fromHtml("<font color = #457AE6>" + data.nickName + "</font>" + "已退出"+data.legionName));

        // The avatar comes from data.headImg, the user's image, unlike the invitation card, which
        // uses the legion's head image. A blank URL sets a fixed drawable as the background
        // instead.
        if (StringUtil.isNotBlank(data.headImg)) {
            Glide.with(VCApplication.getInstance()).load(data.headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_hide);
        } else {
            int resId = R.drawable.blank_im_cover_h;
            img_hide.setBackgroundResource(resId);
        }

        message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The profile opened is that of data.userId, the user who left.
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setUserID(data.userId);
                IntentData.startNewActivityForResult(context, Act_Personal_HomePage.class, data1);
            }
        });

        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
    }


}
