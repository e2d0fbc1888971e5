/*
 * Offers four ways to tune a selected avatar role: action, expression, dialogue and opening line.
 * The selected role comes from SharedPreferenceUtil, and the house comes from the parcelable
 * "INTENT_MODEL" extra. Action and expression taps first pass through
 * InitializationUtils.guideEmpower. They then chain two GET requests, the role action list
 * followed by the role suit list. The results are merged into the cached role, saved back, and
 * used to open Act_Unity_FullScreenEditor. The opening-line tap re-queries the user's roles and
 * opens either the poster background screen with the first role or Act_Modelling_Role_Dta when no
 * role comes back.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_AvatarRoleTrain;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddRoleAction;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarRoleTrain;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Adjust_Guidance;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All five image views share this activity as their click listener, and onClick tells them apart
 * by view id.
 */
public class Act_Modelling_Adjust extends Base_Activity implements View.OnClickListener {


    private AppCompatImageView modelling_img_adjust_back;
    private AppCompatImageView img_action_guide_click;
    private AppCompatImageView img_expression_guide_click;
    private AppCompatImageView img_dialogue_guide_click;
    private AppCompatImageView img_alveole_click;

    /**
     * The selected role, read from preferences; it stays null when the intent has no
     * "INTENT_MODEL" extra or nothing was cached, and network_selectRoleSuitList mutates it and
     * saves it back.
     */
    private Entity_AddRole addRole;
    /**
     * Set only from the incoming carry data; it is passed on unchanged to the dialogue tuning
     * screen.
     */
    private Entity_AvatarHouse avatarHouse;

    /**
     * Reused buffer for the latest action list response; it is cleared on each response and handed
     * to network_selectRoleSuitList.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    /**
     * Filled by network_selectAvatarRoleListByUserId; network_selectRoleSuitList declares a local
     * of the same name, so that method does not touch this field.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_new_adjust;
    }

    @Override
    protected void getCurrentIntent() {
        // The role is loaded only when the extra is present; without it addRole stays null and the
        // action and expression taps do nothing.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            //选中人物 缓存
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = carryData.getAvatarHouse();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the cached role each time a new intent reaches this activity, so a role saved
        // by an earlier step is used by the next tap.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        LogManager.i("进入动作返回AvatarRoleId== " + (addRole != null ? addRole.getAvatarRoleId() : null));

        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");

    }

    @Override
    protected void initView() {
        //返回
        modelling_img_adjust_back = findViewById(R.id.modelling_img_adjust_back);

        //动作引导
        img_action_guide_click = findViewById(R.id.img_action_guide_click);
        //表情引导
        img_expression_guide_click = findViewById(R.id.img_expression_guide_click);
        //对话引导
        img_dialogue_guide_click = findViewById(R.id.img_dialogue_guide_click);
        //开场白引导
        img_alveole_click = findViewById(R.id.img_alveole_click);


    }

    @Override
    protected void initData() {
        //网络请求
        network_findAvatarRoleTrain();
    }

    @Override
    protected void initListener() {
        // Each listener needs its view to have been found by initView first, or setOnClickListener
        // is called on null.
        modelling_img_adjust_back.setOnClickListener(this);
        img_action_guide_click.setOnClickListener(this);
        img_expression_guide_click.setOnClickListener(this);
        img_dialogue_guide_click.setOnClickListener(this);
        img_alveole_click.setOnClickListener(this);

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware back key and the back image both finish with result code 6, so the
                // caller sees the same result either way; other keys fall through to the default
                // handling.
                setResult(6);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //广播更新
    private void broadcastUnityResCheck() {
        // Builds a download broadcast with task type 6499, serializes it with fastjson under
        // "ExtraParameter" and sends it on action "download.action"; any receiver registered for
        // that action gets it.
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
        Act_Modelling_Adjust.this.sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        BaseIntent_CarryData carryData;
        switch (v.getId()) {
            //返回
            case R.id.modelling_img_adjust_back:
                setResult(6);
                finish();
                break;
            //动作引导
            case R.id.img_action_guide_click:
                //检查动作更新
                if (addRole != null) {
                    // Both onSuccess and onEmpty set "VCOSER_FIRSTSTARTUP" to true and request the
                    // action list with business type 30, but only onSuccess logs and sends the
                    // resource check broadcast; onFail does nothing.
                    InitializationUtils.guideEmpower(Act_Modelling_Adjust.this, new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            //检查更新
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            //广播检查更新
                            broadcastUnityResCheck();
                            //网络请求 查索引
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);

                        }

                        @Override
                        public void onEmpty() {
                            //网络请求 查索引
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            //表情引导
            case R.id.img_expression_guide_click:
                if (addRole != null) {
                    // Same flow as the action branch except for business type 50, which becomes
                    // businessType "50" on the saved role.
                    InitializationUtils.guideEmpower(Act_Modelling_Adjust.this, new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            //检查更新
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            //广播检查更新
                            broadcastUnityResCheck();
                            //网络请求 查索引
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);

                        }

                        @Override
                        public void onEmpty() {
                            //网络请求 查索引
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            //对话引导
            case R.id.img_dialogue_guide_click:
                // A fresh carry data object gets the role only when one is selected, while
                // avatarHouse is always set, possibly to null.
                carryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    carryData.setAddRole(addRole);
                }
                carryData.setAvatarHouse(avatarHouse);
                IntentData.startNewActivity(Act_Modelling_Adjust.this, Act_DialogueTuning.class, carryData);
                break;
            //开场白引导
            case R.id.img_alveole_click:
                //重新查询选择角色
                network_selectAvatarRoleListByUserId(16, false, 1, null, 0);


                break;
        }
    }

    /*****
     * 动作，表情，对话 引导
     **/
    private void adjustAction_Guide(int guidance) {
        // Shows the guidance dialog for the given guidance value; the completion callback does
        // nothing with the selected value.
        Dialog_Modelling_Adjust_Guidance guidance_dialog = new Dialog_Modelling_Adjust_Guidance(Act_Modelling_Adjust.this, guidance);
        guidance_dialog.setSelectedCallback(new Dialog_Modelling_Adjust_Guidance.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int value) {

            }
        });
        guidance_dialog.show();
    }

    /*****
     * 网络请求 查询角色培养
     **/
    private void network_findAvatarRoleTrain() {
        // The request carries avatarRoleId only when addRole is set; on success the data is cast
        // to Entity_AvatarRoleTrain and its actionTrain and eventTrain states are checked, where 0
        // means not started and 1 in progress.
        Network_FindAvatarRoleTrain airtModel = new Network_FindAvatarRoleTrain();
        if (addRole != null) {
            airtModel.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, airtModel, Entity_AvatarRoleTrain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {
                Entity_AvatarRoleTrain avatarRoleTrain = (Entity_AvatarRoleTrain) data;
                if (avatarRoleTrain != null) {
                    //动作培养任务状态
                    if (avatarRoleTrain.getActionTrain() == 0) {
                        //0 未开始
                    } else if (avatarRoleTrain.getActionTrain() == 1) {
                        //1 进行中
                    }
                    //事件培养任务状态
                    if (avatarRoleTrain.getEventTrain() == 0) {
                        //0 未开始
                    } else if (avatarRoleTrain.getEventTrain() == 1) {
                        //1 进行中
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }


        }, true, true, true);
    }

    /*****
     * 查询角色动作列表
     **/
    private void network_selectAvatarRoleActionList(long avatarRoleId, int businessType) {
        // The action type is set explicitly to null, and only the role id identifies the query.
        Network_SelectAvatarRoleActionList rolemodellingMode = new Network_SelectAvatarRoleActionList();
        rolemodellingMode.setAvatarRoleId(avatarRoleId);
        rolemodellingMode.setActionType(null);

        RequestManager.getInstance().requestListDataByGet(this, rolemodellingMode, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {
                // The payload is converted to a typed list by a fastjson round trip, serializing
                // getData() and parsing it back as Entity_Unity_EventActionList; the data argument
                // is not used.
                List<Entity_Unity_EventActionList> addActionList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                // The buffer is cleared before refilling, so repeated taps do not accumulate. For
                // example, 3 actions on the first tap and 0 on the second leave the buffer empty,
                // and the editor then gets "[]" as the action list.
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (addActionList != null && addActionList.size() > 0) {
                    addActionListArrayList.addAll(addActionList);
                }
                // The buffer is never null after the lines above, so every successful action query
                // leads on to the suit query with suit type 1.
                if (addActionListArrayList != null) {
                    network_selectRoleSuitList(1, addActionListArrayList, businessType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }


        }, false, true, true);
    }

    /*****
     * 网络请求 查询套装
     **/
    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> actionList, int businessType) {
        // The suit query carries the role id only when addRole is set, plus the suit type passed
        // by the caller.
        Network_SelectRoleSuitList suitModel = new Network_SelectRoleSuitList();
        if (addRole != null) {
            suitModel.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        suitModel.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(this, suitModel, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {
                // A local that shadows the field of the same name; only its first element is read
                // below.
                List<Entity_AddRole> addRoleList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoleList != null && addRoleList.size() > 0) {
                    // Only the first suit's avatar data is copied onto the role; on an empty
                    // result the role keeps its previous avatar data.
                    addRole.setRoleAvatarData(addRoleList.get(0).getRoleAvatarData());
                }
                // The cached role is cleared before the updated copy is saved below, so the cache
                // is empty while the role is being rebuilt.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Only 30 maps to "30"; any other business type, including 50, maps to "50".
                if (businessType == 30) {
                    //查询动作
                    addRole.setBusinessType("30");
                } else {
                    //查询表情
                    addRole.setBusinessType("50");
                }
                if (actionList != null) {
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(actionList));
                    // The action list is stored on the role as a JSON array string, which the log
                    // line above also prints.
                    addRole.setActionList(JSONArray.toJSONString(actionList));

                }

                // Action and emoji ids also come from the first suit only; an empty suit list
                // leaves the role's previous ids unchanged.
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setActionId(addRoleList.get(0).getActionId());
                    addRole.setEmojiId(addRoleList.get(0).getEmojiId());
                }

                // Scene type mirrors the suit type, which is 1 on the path from
                // network_selectAvatarRoleActionList.
                addRole.setSceneType(suitType);
                // The carry data built here holds no role, only the user and the two type values,
                // so the updated role is carried only by this saved copy.
                SharedPreferenceUtil.saveSelectedAddRole(addRole);

                //携带用户数据
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    carryData.setEntityUser(entityUser);
                }
                // Fixed modelling type 4 and Unity function type 300 are passed to the editor as
                // they stand.
                carryData.setModellingType(4);
                carryData.setUnityFunctionType(300);
                LogManager.i("进入动作AvatarRoleId== " + addRole.getAvatarRoleId());
                LogManager.i("进入动作ActionId== " + addRole.getActionId());


                // This runs inside the suit callback, so the editor opens only after both requests
                // have succeeded.
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }


    /*****
     * 网络请求 添加角色动作
     **/
    private void network_addRoleAction(List<Entity_Unity_EventActionList> actionLists) {
        // Builds a POST body with the role id when a role is selected, and with the action list
        // only when it is non-empty; all three callbacks ignore the response.
        Network_AddRoleAction roleAction = new Network_AddRoleAction();
        if (addRole != null) {
            roleAction.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (actionLists != null && actionLists.size() > 0) {
            roleAction.setActionList(actionLists);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), roleAction, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel response, Object dataMode, String message) {

            }

            @Override
            public void onSuccess(Response_JsonModel response, Object dataMode, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /*****
     * 查询已选角色。
     *
     * @param businessType : 开场白 16
     **/
    private void network_selectAvatarRoleListByUserId(int businessType, boolean isLoadComplete, int isFriends, Entity_SelectFriendList selectFriendList, int shareType) {
        // The request model is sent with no fields set.
        Network_SelectAvatarRoleListByUserId addRoleModel = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), addRoleModel, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {
                List<Entity_AddRole> mAddRoleList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                // The field is cleared and refilled on each response, so it holds only the latest
                // role list.
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (mAddRoleList != null && mAddRoleList.size() > 0) {
                    addRoleList.addAll(mAddRoleList);
                }
                //清理选中人物
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                    //保存选中展示人物
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    // Only business type 16 leads anywhere from a non-empty list; any other type
                    // just caches the first role.
                    if (businessType == 16) {
                        carryData.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivity(Act_Modelling_Adjust.this, Act_SharePoster_Background.class, carryData);
                    }


                } else {
                    //无可选角色
                    //去捏脸
                    IntentData.startNewActivity(Act_Modelling_Adjust.this, Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                }

            }

            // On failure or timeout neither the cache nor the screen changes.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {
            }

            @Override
            public void onTimeOut() {

            }

        }, true, true, true);

    }
}
