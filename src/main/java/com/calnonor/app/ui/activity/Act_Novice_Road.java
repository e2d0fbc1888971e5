/*
 * Hub screen for beginner guides. It opens the voice-dubbing guide dialog, separate guide
 * activities for animation editing and Vlog editing, a help web page, and the script list used to
 * create a voice room. A carried piaNovice flag makes the guide dialog appear as soon as the views
 * are built. InstanceGME packs a room and drama detail into an Intent for Act_EnterRoom, tagging
 * the chat as a group conversation.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_NoviceDialog;
import com.calnonor.app.ui.guide.Act_Guide_CreateAnim;
import com.calnonor.app.ui.guide.Act_Guide_Vlog;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.activity.Act_Script_List;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_Ip_Room;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手之路
 *
 */
public class Act_Novice_Road extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_go_back;
    /**
     * Read from the carried data in getCurrentIntent; initView checks it to decide whether to open
     * the guide dialog right away.
     */
    private boolean piaNovice;

    private LinearLayout ll_novice_pia;//PIA配音指南
    private LinearLayout ll_novice_edit_animation;//编辑动画指南
    private LinearLayout ll_novice_vlog;//Vlog剪辑指南
    private LinearLayout ll_novice_helpCenter;//帮助中心

    /***************************** 首页单人音系配音 ****************************/
    private RelativeLayout rl_host_pia_room;//用户自己创建的音声房间。
    /**
     * Tapping this starts the script list for a result, using request code 1010.
     */
    private AppCompatTextView tv_home_pia_room;//创建房间
    private RecyclerView main_rec_pia_room;
    /**
     * Room list adapter; its selection listener returns false for every item.
     */
    private Adapter_Dialog_Script_Ip_Room adapterHomePiaRoom;
    /**
     * IP id 列表
     */
    private List<Long> ipIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_novice_road;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData objDate = getIntent().getParcelableExtra("INTENT_MODEL");
        if (objDate != null) {
            // When the extra is absent the flag stays false and the dialog only opens from the
            // guide entry.
            piaNovice = objDate.isPiaNovice();
        }
    }

    @Override
    protected void initView() {

        img_go_back = findViewById(R.id.img_go_back);
        /**
         * 指南模版
         */
        ll_novice_pia = findViewById(R.id.ll_novice_pia);
        ll_novice_edit_animation = findViewById(R.id.ll_novice_edit_animation);
        ll_novice_vlog = findViewById(R.id.ll_novice_vlog);
        ll_novice_helpCenter = findViewById(R.id.ll_novice_helpCenter);

        /***************************** 首页单人音系配音 ****************************/
        rl_host_pia_room = findViewById(R.id.rl_host_pia_room);//用户自己创建的音声房间。
        main_rec_pia_room = findViewById(R.id.main_rec_pia_room);
        tv_home_pia_room = findViewById(R.id.tv_home_pia_room);

        // Created without data; nothing on this screen fills it.
        adapterHomePiaRoom = new Adapter_Dialog_Script_Ip_Room(this);
        main_rec_pia_room.setAdapter(adapterHomePiaRoom);

        // Relies on getCurrentIntent having already set piaNovice by the time the views are built.
        if (piaNovice) {
            showGuidePage();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {

        img_go_back.setOnClickListener(this);
        ll_novice_pia.setOnClickListener(this);

        tv_home_pia_room.setOnClickListener(this);

        // Each guide entry launches its activity with an empty BaseIntent_CarryData, so the target
        // screen receives no parameters.
        ll_novice_edit_animation.setOnClickListener(new NoDoubleClickListener() {//编辑动画指南
            @Override
            protected void onNoDoubleClick(View v) {
                BaseIntent_CarryData entityData = new BaseIntent_CarryData();
                IntentData.startNewActivity(Act_Novice_Road.this, Act_Guide_CreateAnim.class, entityData);
            }
        });

        ll_novice_vlog.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BaseIntent_CarryData entityData = new BaseIntent_CarryData();
                IntentData.startNewActivity(Act_Novice_Road.this, Act_Guide_Vlog.class, entityData);
            }
        });

        ll_novice_helpCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                /** 内嵌页对象 */
                Object_GoalWeb goalWb = new Object_GoalWeb();
                /** 传递对象 */
                BaseIntent_CarryData entityData = new BaseIntent_CarryData();
                // The help page address travels inside an Object_GoalWeb on the carried data,
                // which Act_WebPage receives.
                goalWb.setWebURL("http://help.example/helpmall.html");
                entityData.setGoalWeb(goalWb);
                IntentData.startNewActivity(Act_Novice_Road.this, Act_WebPage.class, entityData);
            }
        });

        adapterHomePiaRoom.setSelectedListener(new Adapter_Dialog_Script_Ip_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pageIndex, int itemIndex_adapterPosition, Object dataModel, boolean isOnFocus) {
                // Always reports false, so tapping a room triggers no further action here.
                boolean isWorking = false;
                Entity_PiaFriendRoomList entityRoom = (Entity_PiaFriendRoomList) dataModel;
                return isWorking;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_go_back:
                finish();
                break;
            case R.id.ll_novice_pia:
                // Same dialog that a true piaNovice flag opens at start-up.
                showGuidePage();
                break;
            case R.id.tv_home_pia_room:
                /**
                 * 创建语音
                 */
                IntentData.startNewActivityForResult(Act_Novice_Road.this, Act_Script_List.class, new BaseIntent_CarryData(), 1010);
                break;

        }

    }

    private void showGuidePage() {
        LogManager.i("展示首次开机引导页 : showGuidePage()");
        // The completion callback is empty, so finishing the dialog causes nothing further on this
        // screen.
        Dialog_NoviceDialog mDialog_noviceDialog = new Dialog_NoviceDialog(Act_Novice_Road.this).setSelectedCallback(new Dialog_NoviceDialog.OnSelectCompletedCallback() {

            @Override
            public void onCompleted(int pageIndex) {
            }
        });
        mDialog_noviceDialog.show();
    }


    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {
        /** 声会话 */
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);// 群会话
        // Group chat id is the room id prefixed with "pia_", for example room id 42 gives
        // "pia_42".
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());

        Intent enterRoomIntent = new Intent(this, Act_EnterRoom.class);
        enterRoomIntent.putExtra("chatInfo", chatInfo);
        // startType 1 is passed unchanged for Act_EnterRoom to read alongside the room and drama
        // objects.
        enterRoomIntent.putExtra("startType", 1);
        enterRoomIntent.putExtra("joinRoomBean", joinRoomBean);
        enterRoomIntent.putExtra("piaDramaDetail", piaDramaDetail);
        // FLAG_ACTIVITY_NEW_TASK makes the room screen start in a new task rather than the current
        // one.
        enterRoomIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(enterRoomIntent);
    }

}
