package com.calnonor.app.ui.modelling.activity;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private Entity_AddRole addRole;
    private List<Entity_Unity_EventActionList> addActionListArrayList;

    private static class tagUserInfo {
        public String name;
        public boolean listen;
        public int volume;
    }

    /**
     * 网络请求 查询avatar 形象动作分组列表
     */
    private void network_selectAvatarRoleActionList(long activityId) {
        Network_SelectAvatarRoleActionList network_selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        network_selectAvatarRoleActionList.setAvatarRoleId(activityId);
        network_selectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAvatarRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel modelResult, Object json, String fromCache) {
                // The response data is serialized back to JSON and parsed again to get a typed
                // list.
                List<Entity_Unity_EventActionList> tList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(modelResult.getData()), Entity_Unity_EventActionList.class);
                // The list is reused and cleared on every success, so a repeated request replaces
                // the earlier actions instead of adding to them. A null or empty result leaves it
                // empty, and the suit request still runs.
                if (addActionListArrayList == null)
                    addActionListArrayList = new ArrayList<>();
                else
                    addActionListArrayList.clear();
                if (tList != null && tList.size() > 0) {
                    addActionListArrayList.addAll(tList);
                }
                if (addActionListArrayList != null) {
                    // Chained here so the suit request starts only after the action list has been
                    // refilled, because that list is written into addRole before the editor opens.
                    network_selectRoleSuitList(1, addActionListArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel modelResult, Object json, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取商城搭配套装
     */
    private void network_selectRoleSuitList(int sceneType, List<Entity_Unity_EventActionList> unity_eventActionListList) {
        Network_SelectRoleSuitList network_selectRoleSuitList = new Network_SelectRoleSuitList();
        if (addRole != null) {
            // Without an addRole the request is sent with no avatar role id.
            network_selectRoleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectRoleSuitList.setSuitType(sceneType);
        // Failure and timeout do nothing, so the editor is only opened after a successful
        // response.
        RequestManager.getInstance().requestListDataByGet(this, network_selectRoleSuitList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel modelResult, Object json, String fromCache) {
                // This uses the same JSON round trip. Only the first returned suit supplies avatar
                // data, action id and emoji id; an empty result keeps addRole's existing values.
                List<Entity_AddRole> addRoleList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(modelResult.getData()), Entity_AddRole.class);
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setRoleAvatarData(addRoleList.get(0).getRoleAvatarData());
                }
                // The stored role is cleared before the updated addRole is saved below.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                addRole.setBusinessType("30");
                if (unity_eventActionListList != null) {
                    LogManager.i("动作集合列表 " + com.alibaba.fastjson.JSONArray.toJSONString(unity_eventActionListList));
                    addRole.setActionList(com.alibaba.fastjson.JSONArray.toJSONString(unity_eventActionListList));
                }
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setActionId(addRoleList.get(0).getActionId());
                    addRole.setEmojiId(addRoleList.get(0).getEmojiId());
                }
                addRole.setSceneType(sceneType);
                // Saved before the editor is started.
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null) {
                    baseIntent_carryData.setEntityUser(user);
                }
                baseIntent_carryData.setModellingType(6);
                baseIntent_carryData.setUnityFunctionType(300);
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel modelResult, Object json, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    @Override
    protected int getLayoutId() {
        return com.calnonor.app.R.layout.act_modelling_live_room;
    }
}
