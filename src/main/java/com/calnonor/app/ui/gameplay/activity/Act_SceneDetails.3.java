package com.calnonor.app.ui.gameplay.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景详情
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    private RelativeLayout rl_img_title;
    private AppCompatImageView img_familiarityTips;
    private AppCompatTextView tv_familiarity;
    private AppCompatImageView img_addPower;
    private AppCompatTextView tv_start_go;
    private AppCompatImageView img_task;
    private AppCompatImageView img_instruct;
    private AppCompatImageView img_explore;
    private LinearLayout ll_map_stateBg;
    private LinearLayout ll_friendsBg;
    private AppCompatImageView img_show_hook;
    private LinearLayout ll_moreBg;
    private AppCompatTextView tv_ai_world;
    private AppCompatTextView tv_ai_SceneName;
    private AppCompatTextView tv_ai_worldName;
    private LinearLayout ll_memory_recordBg;
    private LinearLayout ll_organizationsBg;
    private AppCompatImageView img_add_action_icon;

    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * Starts as an empty list, and network_selectAiWorldGList fills it again on each successful
     * response.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private Entity_AddRole addRole;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    /**
     * A value of 1 makes initData request hook info for userPlayInfo.
     */
    private int position;
    private UserPlayInfo userPlayInfo;

    private ConstraintLayout img_message_bubble_bg1;
    private ConstraintLayout img_message_bubble_bg2;
    private ConstraintLayout img_message_bubble_bg3;
    private ConstraintLayout img_message_bubble_bg4;
    private ConstraintLayout img_message_bubble_bg5;
    private ConstraintLayout img_message_bubble_bg6;
    private ConstraintLayout img_message_bubble_bg7;
    private ConstraintLayout img_message_bubble_bg8;
    private ConstraintLayout img_message_bubble_bg9;
    private ConstraintLayout img_message_bubble_bg10;
    private ConstraintLayout img_message_bubble_bg11;
    private ConstraintLayout img_message_bubble_bg12;
    private ConstraintLayout img_message_bubble_bg13;
    private ConstraintLayout img_message_bubble_bg14;
    private ConstraintLayout img_message_bubble_bg15;
    private ConstraintLayout img_message_bubble_bg16;
    private ConstraintLayout img_message_bubble_bg17;
    private ConstraintLayout img_message_bubble_bg18;
    private ConstraintLayout img_message_bubble_bg19;
    private ConstraintLayout img_message_bubble_bg20;
    private ConstraintLayout img_message_bubble_bg21;
    private ConstraintLayout img_message_bubble_bg22;

    @Override
    protected void initData() {
        // Hook info is requested only when position is 1 and userPlayInfo is present. Otherwise
        // nothing is requested.
        if (position == 1) {
            if (userPlayInfo != null) {
                network_findOnHookInfoG(userPlayInfo);
            }
        }
        // A null world or sub-map leaves the matching title text unchanged.
        if (avatarAiWorldGResponse != null) {
            tv_ai_worldName.setText(avatarAiWorldGResponse.getWorldName());
        }

        if (aiWorldMapSubGResponse != null) {
            tv_ai_SceneName.setText(aiWorldMapSubGResponse.getSubName());
        }
    }


    @Override
    protected void initListener() {
        tv_familiarity.setOnClickListener(this);
        img_addPower.setOnClickListener(this);
        img_familiarityTips.setOnClickListener(this);
        img_task.setOnClickListener(this);
        img_instruct.setOnClickListener(this);
        img_explore.setOnClickListener(this);
        ll_map_stateBg.setOnClickListener(this);
        ll_friendsBg.setOnClickListener(this);
        img_show_hook.setOnClickListener(this);
        ll_moreBg.setOnClickListener(this);
        tv_ai_world.setOnClickListener(this);
        tv_start_go.setOnClickListener(this);
        tv_ai_worldName.setOnClickListener(this);
        ll_memory_recordBg.setOnClickListener(this);
        ll_organizationsBg.setOnClickListener(this);
        img_add_action_icon.setOnClickListener(this);
        rl_img_title.setOnClickListener(this);
        img_message_bubble_bg1.setOnClickListener(this);
        img_message_bubble_bg2.setOnClickListener(this);
        img_message_bubble_bg3.setOnClickListener(this);
        img_message_bubble_bg4.setOnClickListener(this);
        img_message_bubble_bg5.setOnClickListener(this);
        img_message_bubble_bg6.setOnClickListener(this);
        img_message_bubble_bg7.setOnClickListener(this);
        img_message_bubble_bg8.setOnClickListener(this);
        img_message_bubble_bg9.setOnClickListener(this);
        img_message_bubble_bg10.setOnClickListener(this);
        img_message_bubble_bg11.setOnClickListener(this);
        img_message_bubble_bg12.setOnClickListener(this);
        img_message_bubble_bg13.setOnClickListener(this);
        img_message_bubble_bg14.setOnClickListener(this);
        img_message_bubble_bg15.setOnClickListener(this);
        img_message_bubble_bg16.setOnClickListener(this);
        img_message_bubble_bg17.setOnClickListener(this);
        img_message_bubble_bg18.setOnClickListener(this);
        img_message_bubble_bg19.setOnClickListener(this);
        img_message_bubble_bg20.setOnClickListener(this);
        img_message_bubble_bg21.setOnClickListener(this);
        img_message_bubble_bg22.setOnClickListener(this);
    }

    private void network_selectAiWorldGList(){
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldGList,
                AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel,
                                          Object responseSupport, String content) {
                        // The response data is turned back into JSON and parsed again to get a
                        // typed AvatarAiWorldGResponse list from the untyped getData() value.
                        List<AvatarAiWorldGResponse> listAiWorld = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);
                        // The list is cleared on every success so that repeated requests replace
                        // the worlds rather than append duplicates.
                        if (avatarAiWorldGResponseList ==null){
                            avatarAiWorldGResponseList = new ArrayList<>();
                        }else {
                            avatarAiWorldGResponseList.clear();
                        }

                        // A null parse result leaves the list empty instead of failing in addAll.
                        if (listAiWorld != null) {
                            avatarAiWorldGResponseList.addAll(listAiWorld);
                        }
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        if (addRole!=null){
                            baseIntent_carryData.setAddRole(addRole);
                        }
                        if (avatarAiWorldGResponse!=null){
                            // The world list goes into the carried data only when a current world
                            // is set. The world itself is set at 161 even when it is null.
                            baseIntent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                        }
                        // Act_JoinGame always receives position 0 from this screen, whatever this
                        // activity's own position is.
                        baseIntent_carryData.setPosition(0);
                        IntentData.startNewActivityForResult(Act_SceneDetails.this, Act_JoinGame.class, baseIntent_carryData);
                    }

                    // Failure and timeout do nothing, so no screen opens and the list keeps
                    // whatever the last success left in it.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel,
                                          Object responseSupport, String content) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Result code 200 is set before finish() so the caller sees it instead of the default
            // RESULT_CANCELED. Returning true consumes the back key, so the default back handling
            // does not also run.
            setResult(200);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
