/*
 * Renders a custom chat message card with an image and a title, and a tap opens
 * Act_Friends_Modelling_Home for the user and avatar role carried in the message. The image comes
 * from data.url, or from a fixed default drawable when the url is blank. The title is set only
 * when data.text is not blank, so otherwise the layout's own text stays. The click navigates only
 * when the application reports a logged-in user.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class ShareVC_Controller  {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {

        View contentLayout = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_event_layout, null, false);

        //在业务布局中只需开发者这么一行代码，剩下的UI处理无需开发者关心
        parent.addMessageContentView(contentLayout);
        RelativeLayout rl_item = contentLayout.findViewById(R.id.rl_item);
        TextView tv_title = contentLayout.findViewById(R.id.tv_title);
        AppCompatImageView img_url = contentLayout.findViewById(R.id.img_url);

        // A blank url skips Glide entirely and sets the default drawable directly. This is the
        // same drawable Glide uses as its placeholder and error image.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);
        } else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }
        if (StringUtil.isNotBlank(data.text)) {
            // A blank text leaves whatever the layout defines in tv_title.
            tv_title.setText(data.text);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // When no user is logged in, the tap is consumed and nothing happens.
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    Entity_SelectFriendList entity_selectFriendList = new Entity_SelectFriendList();
                    // Only avatarRoleId and userId are filled in, so every other field of
                    // Entity_SelectFriendList reaches the target activity at its Java default.
                    entity_selectFriendList.setAvatarRoleId(data.avatarRoleId);
                    entity_selectFriendList.setUserId(data.userId);
                    baseIntent_carryData.setSelectFriendList(entity_selectFriendList);
                    IntentData.startNewActivity(context, Act_Friends_Modelling_Home.class, baseIntent_carryData);
                }
            }
        });
    }
}
