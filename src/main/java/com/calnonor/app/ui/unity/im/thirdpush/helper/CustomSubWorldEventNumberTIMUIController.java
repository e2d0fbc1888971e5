/*
 * Renders a custom message about a role shuttling into a sub-world. It shows the message text and
 * gives a separate click view that opens the sub-world details page. The click builds fresh
 * Entity_Sub_World and Entity_AddRole objects from ids and names carried in the message and packs
 * them into BaseIntent_CarryData for Act_Sub_WorldDetails.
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
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.utils.IntentData;

/**
 * 自定义子世界角色穿梭控制器
 */
public class CustomSubWorldEventNumberTIMUIController {

    /** 根据自定义消息重绘布局是展示某个子世界穿梭角色情况 */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        // Inflation uses the application context rather than the passed activity, so views get the
        // application theme, not the activity theme.
        LayoutInflater inflater = LayoutInflater.from(VCApplication.getInstance());
        View contentView = inflater.inflate(R.layout.custom_sub_world_event_number_layout, null,false);
        parent.addMessageContentView(contentView);

        AppCompatTextView tv_im_event_content = contentView.findViewById(R.id.tv_im_event_content);
        AppCompatTextView tv_im_click = contentView.findViewById(R.id.tv_im_click);
        tv_im_event_content.setText(data.text);
        // Only the click view reacts; the event text itself has no listener.
        tv_im_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Just the world id and name are set; every other field of the entity keeps its
                // default, so the details page has to load the rest itself.
                Entity_Sub_World sub_world = new Entity_Sub_World();
                sub_world.setAvatarWorldId(data.avatarWorldId);
                sub_world.setWorldName(data.worldName);

                Entity_AddRole role = new Entity_AddRole();
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                role.setAvatarRoleId(data.avatarRoleId);
                role.setName(data.roleName);
                carryData.setAddRole(role);
                carryData.setTemp_SubWorld(sub_world);
                // The activity context, not the application context used for inflation, starts the
                // new page.
                IntentData.startNewActivity(context, Act_Sub_WorldDetails.class,carryData);
            }
        });
    }

}
