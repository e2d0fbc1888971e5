/*
 * Runs an embedded Unity player inside an activity and carries messages both ways between it and
 * the native app. To send, each public helper builds a fastjson object, turns it into text, and
 * passes a command name plus that payload to sendU3DCommand or sendModellingU3DCommand. Those two
 * write the latest text for the command to a file and push it to the Unity object MsgMgr. Coming
 * back, the static OnReceivedMsg parses Unity's JSON and hands it to the single static
 * UnityMessageCallback, so every instance shares that callback, the login user and the
 * init-completed flag. onCreate fixes the order of the subclass hooks: layout, initView, callback,
 * initListener, getCurrentIntent, then initData. Broadcasts close the page on an exit action and
 * report download completion, which triggers a version-sync notice to Unity.
 */
package com.calnonor.app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.unity3d.player.UnityPlayer;
import com.calnonor.app.UnityPlayerActivity;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_DialogEntityRoleList;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MeetAi;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.OrganizeTeamRoleData;
import com.calnonor.app.datamodel.unity.Model_UnityMsgEntity;
import com.calnonor.app.datamodel.unityscript.ActionModelEntity;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadUIListener;
import com.calnonor.app.download.receiver.DownloadUIReceiver;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.DevelopmentTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.UnityParamWarehouse;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_How_Play;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_Unlocking;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Unity 基础控制Activity
 */
public abstract class Base_VCUnityActivity extends UnityPlayerActivity implements UnityParamWarehouse, OssParamWarehouse, ReceiverDictionary {

    // Unity发消息到原生后的回调接口类
    protected static UnityMessageCallback unityMessageCallback;

    // 当前登录用户信息
    protected static Entity_User loginUser;
    // 标识Unity是否加载完成
    private static boolean unityInitCompleted = false;

    /**
     * Handles one broadcast per registration: when a broadcast arrives, it unregisters itself
     * through the delivering context and does nothing else.
     */
    public BroadcastReceiver broadcastReceiverForQuitUnity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 取消注册广播
            context.unregisterReceiver(this);
        }
    };

    /**
     * Created lazily by initBroadcastReceiver on the first checkUnityVersionRes call and null
     * until then. That is why onDestroy checks it before unregistering.
     */
    private DownloadUIReceiver uiReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initView so subclasses can find their views. The Unity
        // callback is stored only after initView, and initData runs last, once listeners and
        // intent extras are ready.
        setContentView(getLayoutId());

        // 初始化布局
        initView();

        try {
            // The callback lands in a static field, so the newest activity to pass through
            // onCreate receives every Unity message, even while an older instance is still alive.
            // If the subclass throws, the stack trace is printed and the previously stored
            // callback, which may be another instance's or null, stays in effect.
            unityMessageCallback = initUnityMessageCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化监听
        initListener();
        // 获取传入参数
        getCurrentIntent();
        // 初始化UI数据
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava("Base_VCUnityActivity onResume()");
        // Portrait is requested again on every resume rather than once at creation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 注册关闭unity页面的广播
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with the exitUnityAct action reaches finishUnityAct, which closes this
        // page. onDestroy undoes this registration.
        intentFilter.addAction("exitUnityAct");
        registerReceiver(finishUnityAct, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // 释放unity内存占用
        if (mUnityPlayer != null) {
            // The player is quit before super.onDestroy so Unity releases its memory while the
            // activity is still being torn down. The null check skips the call when there is no
            // player reference.
            mUnityPlayer.quit();
        }
        // 取消注册广播
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The exception is printed and teardown continues, so the player quit
            // above and the super call below still happen.
            unregisterReceiver(finishUnityAct);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if(uiReceiver != null){
            // Unregistered only when checkUnityVersionRes created and registered it. Unregistering
            // a receiver that was never registered would throw.
            unregisterReceiver(uiReceiver);
        }

        super.onDestroy();
    }

    /**
     * 获取当前登录用户信息
     */
    public static Entity_User getLoginUser() {
        // Static, so one value is shared by every instance and outlives any single activity. It is
        // null until setLoginUser runs. The scene helpers in this class take their own loginUser
        // parameter instead of reading this field.
        return loginUser;
    }

    /**
     * 设定当前登录用户
     *
     * @param loginUser
     */
    public static void setLoginUser(Entity_User loginUser) {
        // Replaces the shared user for all instances at once; passing null clears it.
        Base_VCUnityActivity.loginUser = loginUser;
    }

    /**
     * 获取unity初始化是否完成
     */
    public static boolean isUnityInitCompleted() {
        // Reads the shared flag. OnReceivedMsg sets it to true when a message id parses to 1000.
        // Nothing in this class sets it back to false, so it stays true across activities until a
        // caller uses the setter.
        return unityInitCompleted;
    }

    /**
     * 设定unity初始化完成标记为completeStatus
     */
    public static void setUnityInitCompleted(boolean completeStatus) {
        // Overwrites the flag for every instance at once. OnReceivedMsg calls this with true.
        unityInitCompleted = completeStatus;

    }

    /**
     * Called once per onCreate, after initView. Its result replaces the static callback shared by
     * all instances. If it throws, the exception is printed and whatever callback was stored
     * before stays active.
     */
    protected abstract UnityMessageCallback initUnityMessageCallback() throws Exception;

    /**
     * 初始化容器组件
     */
    protected void initUnityPluginContainSize(final View container, int viewHeight) {
        // The single viewHeight value is applied to both width and height, which gives a square
        // container: 600 yields 600 by 600 pixels. Any negative input becomes MATCH_PARENT (-1) on
        // both axes, so -5 and WRAP_CONTENT (-2) both end up filling the parent. A null container,
        // or one whose layout params are of another class, is left untouched.
        if (null != container) {
            // The three branches differ only in the cast. setLayoutParams is called again with the
            // edited object so the view requests a new layout pass.
            if (container.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                if (viewHeight < 0) {
                    viewHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                params.width = viewHeight;
                params.height = viewHeight;
                container.setLayoutParams(params);
                LogManager.i("unity plugin container setLayoutParams completed!");
            } else if (container.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                if (viewHeight < 0) {
                    viewHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                params.width = viewHeight;
                params.height = viewHeight;
                container.setLayoutParams(params);
                LogManager.i("unity plugin container setLayoutParams completed!");
            } else if (container.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                if (viewHeight < 0) {
                    viewHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                params.width = viewHeight;
                params.height = viewHeight;
                container.setLayoutParams(params);
                LogManager.i("unity plugin container setLayoutParams completed!");
            }
        }
    }

    /**
     * 获取主应用Activity对象上下文
     */
    public Context getContext() {
        // Returns this activity instance itself as a Context, not the application context.
        return Base_VCUnityActivity.this;
    }

    /**
     * 将UnityPlayer显示在指定View上
     */
    protected boolean initUnityPlugin(RelativeLayout containerView) {
        // Removing all children first leaves the container holding only the player. The player is
        // added filling the container on both axes and takes focus so input reaches Unity. The
        // method returns true unconditionally.
        LogManager.unityCommand(false, "initUnityPlugin");
        containerView.removeAllViews();
        containerView.addView(mUnityPlayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mUnityPlayer.requestFocus();
        return true;
    }

    /**
     * 销毁unity 并且关闭页面
     */
    protected void recycleUnityAndClosePage(final RecycleCallback recycleCallback) {
        // quit runs at once, but the callback waits a fixed 2500 ms on a Handler bound to the
        // calling thread's Looper. The caller must therefore be on a thread with a Looper, such as
        // the main thread. With a null callback the player is still quit, but nothing is notified.
        mUnityPlayer.quit();
        // 销毁完毕后退出unity并关闭当前页面
        new Handler().postDelayed(() -> {
            if (null != recycleCallback) {
                recycleCallback.recycleCompleted();
            }
        }, 2500);
    }

    /**
     * 设定当前业务场景 (通过 businessScene 的值确定 具体进入的业务场景)
     */
    public boolean setChannelBusinessScene(final int businessType, final JSONObject commandObject, final long recommendEnv) {
        // Only businessType reaches Unity, stringified so that 3 becomes "3". It shares the
        // SetBusinessScene command with setBusinessScene but sends a one-key payload.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("businessType", businessType + "");
        return sendU3DCommand("SetBusinessScene", commandJsonObject.toJSONString());
    }

    /**
     * 设定当前业务场景 (通过 businessScene 的值确定 具体进入的业务场景)
     */
    public boolean setBusinessScene(final int businessType, final JSONObject commandObject, final long recommendEnv, final String recommendEffect,final String recommendEffectFilter, final String recommendAction ,final String recommendTagAction , final String recommendWords, String prop, String piaHint, String scriptContent, String takeList) {
        // Numbers become strings by concatenation with "", so businessType 2 and recommendEnv 15
        // arrive as "2" and "15". carryData holds commandObject already serialized, so Unity
        // receives JSON nested inside a JSON string, and a null commandObject throws
        // NullPointerException here. accessPoint and isDevelopment come from global configuration,
        // not from the caller.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("businessType", businessType + "");
        commandJsonObject.put("carryData", commandObject.toJSONString());
        commandJsonObject.put("envModelId", recommendEnv + "");
        commandJsonObject.put("effectId", recommendEffect);
        commandJsonObject.put("filterId", recommendEffectFilter);
        commandJsonObject.put("recommendActionId", recommendAction);
        commandJsonObject.put("recommendActionTagId", recommendTagAction);
        commandJsonObject.put("recommendWords", recommendWords);
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("isDevelopment", DevelopmentTools.isInDevelopment());
        commandJsonObject.put("recommendProp", prop);
        commandJsonObject.put("piaHint", piaHint);
        commandJsonObject.put("againRedactContent", scriptContent);
        commandJsonObject.put("takeList", takeList);
        return sendU3DCommand("SetBusinessScene", commandJsonObject.toJSONString());
    }

    /**
     * 捏脸 轮播按钮口型动作事件
     */
    public boolean setBusinessSceneB(final Entity_AddRole addRole, Entity_User loginUser, int type,String actionIsPaint) {
        // addRole and loginUser must both be non-null, because their getters are called without
        // checks.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());

        commandJsonObject.put("avatarRoleId", addRole.getAvatarRoleId());

        commandJsonObject.put("businessType", addRole.getBusinessType());
        commandJsonObject.put("actionIsPaint", actionIsPaint);

        LogManager.i("businessType== "+ addRole.getBusinessType());
        // The action list is routed by business type. "10" or "20" put it in actionData2 and blank
        // actionData. "40" blanks both. Any other value, such as "30", puts it in actionData. Both
        // keys are always present, and because equals is called on the literals, a null type falls
        // into that last group.
        if("10".equals(addRole.getBusinessType()) || "20".equals(addRole.getBusinessType())){
            commandJsonObject.put("actionData2", addRole.getActionList());
            commandJsonObject.put("actionData", "");
        }else {
            if(!"40".equals(addRole.getBusinessType())){
                commandJsonObject.put("actionData2", "");
                commandJsonObject.put("actionData", addRole.getActionList());
            }else {
                commandJsonObject.put("actionData2", "");
                commandJsonObject.put("actionData", "");
            }
        }


        // roleVip is 1 for any positive count of remaining VIP days and 0 otherwise: 3 days gives
        // 1, while 0 or -2 gives 0.
        if (loginUser.getVipRemainDays() > 0) {
            commandJsonObject.put("roleVip", 1);
        } else {
            commandJsonObject.put("roleVip", 0);
        }

        // sceneType is sent as a string only when it is positive; 0 or below leaves the key out
        // entirely.
        if (addRole.getSceneType() > 0) {
            commandJsonObject.put("sceneType", addRole.getSceneType() + "");
        }

        commandJsonObject.put("roleGender", addRole.getSex() + "");
        // type 5 sends transcribeJson instead of the avatar data, and every other type sends
        // roleAvatarDataJson. The payload never carries both.
        if(type==5){
            commandJsonObject.put("transcribeJson", addRole.getTranscribeJson());
        }else {
            commandJsonObject.put("roleAvatarDataJson", addRole.getRoleAvatarData());
        }

        LogManager.i("捏脸unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneB", commandJsonObject.toJSONString());
    }

    /**
     * 捏脸 轮播切换 动作事件
     */
    public boolean SendRoleEulerAnglesY(String actionIndex) {
        // Sends only the caller's index string in a one-key payload. The role itself is not
        // identified here.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("actionIndex", actionIndex);

        LogManager.i("捏脸unity确认或取消动作数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SendRoleEulerAnglesY", commandJsonObject.toJSONString());
    }

    /**
     * 捏脸 轮播按钮口型动作事件
     */
    public boolean SceneBPlayAction(String actionId, String emojiId, Float actionY, Float positionX, Float positionY, Float positionZ, Float rotationY) {
        // The Float arguments are boxed, so a null position or rotation is accepted and passed on
        // to fastjson as null rather than 0.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("actionId", actionId);
        commandJsonObject.put("emojiId", emojiId);

        commandJsonObject.put("actionY", actionY);
        commandJsonObject.put("positionX", positionX);
        commandJsonObject.put("positionY", positionY);
        commandJsonObject.put("positionZ", positionZ);
        commandJsonObject.put("rotationY", rotationY);

        LogManager.i("捏脸unity确认或取消动作数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneBPlayAction", commandJsonObject.toJSONString());
    }

    /**
     * 频道格式化数据
     */
    public boolean setBusinessSceneC(Entity_CustomRole roleData, Entity_User loginUser,String bgUrl) {
        JSONObject commandJsonObject = new JSONObject();
        // The role list comes from the channel room saved in preferences, not from the method
        // arguments.
        Entity_FindChannelRoom entity_findChannelRoom= SharedPreferenceUtil.getSelectedCustomRole();
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());
        // Every list entry whose avatarRoleId differs from roleData's overwrites the same three
        // keys, so the last differing entry wins. For ids 7, 9 and 12 with roleData id 9, the
        // payload carries role 12. If the list is empty or every entry matches, no avatarRoleId,
        // roleGender or roleAvatarDataJson key is written.
        for(int i=0; i<entity_findChannelRoom.getChannelRoleList().size(); i++){
            if(entity_findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() != roleData.getAvatarRoleId()){
                commandJsonObject.put("avatarRoleId", entity_findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId());
                commandJsonObject.put("roleGender", entity_findChannelRoom.getChannelRoleList().get(i).getRoleSex() + "");
                commandJsonObject.put("roleAvatarDataJson", entity_findChannelRoom.getChannelRoleList().get(i).getRoleAvatarData());
            }
        }


        // bgUrl goes out under sceneType, and the second-role keys are always empty strings. The
        // result is a single-role scene with businessType "10".
        commandJsonObject.put("sceneType", bgUrl);
        commandJsonObject.put("roleGender2", "");
        commandJsonObject.put("roleAvatarDataJson2", "");
        commandJsonObject.put("businessType", "10");

        LogManager.i("频道unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneC", commandJsonObject.toJSONString());
    }

    /**
     * 直播间格式化数据
     */
    public boolean setBusinessSceneD(List<OrganizeTeamRoleData> roleData, Entity_User loginUser) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());


        // The list is serialized to a JSON array string and stored as a string value, so the roles
        // arrive double-encoded. An empty list becomes "[]".
        commandJsonObject.put("roleAvatarDataJson", JSONObject.toJSONString(roleData));

        LogManager.i("直播间unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneD", commandJsonObject.toJSONString());
    }

    /**
     * 直播间抢镜, 更换角色模型
     */
    public boolean setSceneDChangeRoleModel(Long avatarRoleId,String roleGender) {
        JSONObject commandJsonObject = new JSONObject();

        // The payload keys differ from the parameter names: avatarRoleId is sent as roleId and
        // roleGender as suitType.
        commandJsonObject.put("roleId", avatarRoleId);
        commandJsonObject.put("suitType", roleGender);

        LogManager.i("直播间抢镜unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDChangeRoleModel", commandJsonObject.toJSONString());
    }

    /**
     * 直播间抢镜, 切换动作
     */
    public boolean setSceneDPlayAction(Long actionId, String actionName, Float positionX, Float positionY, Float positionZ, Float rotationY) {
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("actionId", actionId);
        // actionName is sent under emojiId, the same key the SceneB and SceneC action payloads
        // use.
        commandJsonObject.put("emojiId", actionName);
        commandJsonObject.put("positionX", positionX);
        commandJsonObject.put("positionY", positionY);
        commandJsonObject.put("positionZ", positionZ);
        commandJsonObject.put("rotationY", rotationY);

        LogManager.i("直播间切换动作unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDPlayAction", commandJsonObject.toJSONString());
    }

    /**
     * 直播间切换场景
     */
    public boolean setSceneDChangeScene(String bgUrl) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("bgUrl", bgUrl);

        LogManager.i("直播间切换场景unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDChangeScene", commandJsonObject.toJSONString());
    }

    /**
     * 直播间切换立绘位置
     */
    public boolean setSceneDChangePos(String posType) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("posType", posType);

        LogManager.i("直播间抢镜立绘位置unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDChangePos", commandJsonObject.toJSONString());
    }

    /**
     * 直播间发言
     */
    public boolean setSceneDSpeaking() {
        // Sends an empty "{}" payload, so the command name alone carries the request. The blank
        // check in sendU3DCommand still passes, because "{}" is not blank.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("直播间抢镜立绘位置unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDSpeaking", commandJsonObject.toJSONString());
    }

    /**
     * 直播间切换滤镜
     */
    public boolean setSceneDChangeProfile() {
        // Like setSceneDSpeaking, this sends only the command name with "{}".
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("直播间切换滤镜unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SceneDChangeProfile", commandJsonObject.toJSONString());
    }

    /**
     * 直播间点击加入或离开调用unity 更新角色
     */
    public boolean SynchronizationRoles(List<OrganizeTeamRoleData> roleData) {
        JSONObject commandJsonObject = new JSONObject();

        // Carries the role list in the same double-encoded form as setBusinessSceneD, but without
        // accessPoint or userToken.
        commandJsonObject.put("roleAvatarDataJson", JSONObject.toJSONString(roleData));

        LogManager.i("直播间有人进入或者离开调用unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SynchronizationRoles", commandJsonObject.toJSONString());
    }

    /**
     * 主线剧情事件读取
     */
    public boolean setBusinessEventSceneC(Entity_AddRole addRole, Entity_User loginUser,String bgUrl, Entity_DialogEntityRoleList onDataRole, Entity_DialogEntityRoleList toDataRole, Entity_DialogEntityRoleList threeAddRole,Entity_DialogEntityRoleList fourAddRole,Entity_DialogEntityRoleList fiveAddRole, String ProfileId) {
        // Builds a scene with up to five role slots. onDataRole fills the main keys, toDataRole
        // the second-role keys, and the remaining three roles the NPC, NPC2 and NPC3 keys.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());

        commandJsonObject.put("avatarRoleId", addRole.getAvatarRoleId());

        // Unlike the other slots, a null main role leaves roleGender and roleAvatarDataJson absent
        // rather than sending empty strings.
        if(onDataRole!=null){
            commandJsonObject.put("roleGender", onDataRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJson", onDataRole.getRoleAvatarData());
        }

        // Each optional slot still writes both of its keys as "" when its role is null. So with
        // only onDataRole set, all eight keys from roleGender2 through roleAvatarDataJsonNPC3 are
        // present and empty.
        if(toDataRole!=null){
            commandJsonObject.put("roleGender2", toDataRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJson2", toDataRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGender2", "");
            commandJsonObject.put("roleAvatarDataJson2", "");
        }

        if(threeAddRole!=null){
            commandJsonObject.put("roleGenderNPC", threeAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC", threeAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC", "");
            commandJsonObject.put("roleAvatarDataJsonNPC", "");
        }

        if(fourAddRole!=null){
            commandJsonObject.put("roleGenderNPC2", fourAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC2", fourAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC2", "");
            commandJsonObject.put("roleAvatarDataJsonNPC2", "");
        }

        if(fiveAddRole!=null){
            commandJsonObject.put("roleGenderNPC3", fiveAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC3", fiveAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC3", "");
            commandJsonObject.put("roleAvatarDataJsonNPC3", "");
        }

        // A blank bgUrl omits sceneType completely, whereas setBusinessSceneC always sends it.
        if(StringUtil.isNotBlank(bgUrl)){
            commandJsonObject.put("sceneType", bgUrl);
        }
        // businessType is fixed at "30" while the command name stays SetBusinessSceneC, the same
        // command the channel scene sends with "10".
        commandJsonObject.put("businessType", "30");

        LogManager.i("profileId== "+ProfileId);
        commandJsonObject.put("profileId", ProfileId);
        LogManager.i("读事件背景== "+bgUrl);
        LogManager.i("频道unity读取事件数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneC", commandJsonObject.toJSONString());
    }

    /**
     * 世界地图剧情子场景
     */
    public boolean setBusinessMapSubSceneC(Entity_AddRole addRole, Entity_User loginUser,String bgUrl, AvatarAiWorldRoleDataDetailResponse roleData, AvatarAiWorldRoleDataDetailResponse npcAddRole, AvatarAiWorldRoleDataDetailResponse npcTwoAddRole,AvatarAiWorldRoleDataDetailResponse npcThreeAddRole) {
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());

        // avatarRoleId falls back in a fixed order. addRole is used when it is non-null with a
        // positive id; otherwise the first non-null of roleData, npcAddRole, npcTwoAddRole and
        // npcThreeAddRole. For example, addRole id 0, roleData null and npcAddRole id 44 gives 44.
        // With none available the key is omitted.
        if(addRole!=null && addRole.getAvatarRoleId()>0){
            commandJsonObject.put("avatarRoleId", addRole.getAvatarRoleId());
        }else{
            if(roleData!=null){
                commandJsonObject.put("avatarRoleId", roleData.getAvatarRoleId());
            }else if(npcAddRole!=null){
                commandJsonObject.put("avatarRoleId", npcAddRole.getAvatarRoleId());
            }else if(npcTwoAddRole!=null){
                commandJsonObject.put("avatarRoleId", npcTwoAddRole.getAvatarRoleId());
            }else if(npcThreeAddRole!=null){
                commandJsonObject.put("avatarRoleId", npcThreeAddRole.getAvatarRoleId());
            }
        }

        // As in the event scene, a null roleData leaves the main keys out, while each null NPC
        // writes its two keys as empty strings.
        if(roleData!=null){
            commandJsonObject.put("roleGender", roleData.getSex() + "");
            commandJsonObject.put("roleAvatarDataJson", roleData.getRoleAvatarData());
        }

        if(npcAddRole!=null){
            commandJsonObject.put("roleGenderNPC", npcAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC", npcAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC", "");
            commandJsonObject.put("roleAvatarDataJsonNPC", "");
        }

        if(npcTwoAddRole!=null){
            commandJsonObject.put("roleGenderNPC2", npcTwoAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC2", npcTwoAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC2", "");
            commandJsonObject.put("roleAvatarDataJsonNPC2", "");
        }

        if(npcThreeAddRole!=null){
            commandJsonObject.put("roleGenderNPC3", npcThreeAddRole.getSex() + "");
            commandJsonObject.put("roleAvatarDataJsonNPC3", npcThreeAddRole.getRoleAvatarData());
        }else {
            commandJsonObject.put("roleGenderNPC3", "");
            commandJsonObject.put("roleAvatarDataJsonNPC3", "");
        }

        commandJsonObject.put("businessType", "30");

        LogManager.i("读事件背景== "+bgUrl);
        LogManager.i("频道unity读取事件数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneC", commandJsonObject.toJSONString());
    }

    /**
     * 世界地图单人动作播放
     */
    public boolean setBusinessMapSubPlayWorldAction(String role1ActionId, Float role1positionX, Float role1positionY, Float role1positionZ, Float role1rotationY, String role1EmojiId, int playActionRole,Float role1rotationX,Float role1rotationZ, int type) {
        // playActionRole is sent as the raw int, whereas setBusinessEventPlayMultipleAction2
        // remaps it first. type appears only in the log.
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("role1ActionId", role1ActionId);
        commandJsonObject.put("role1positionX", role1positionX);
        commandJsonObject.put("role1positionY", role1positionY);
        commandJsonObject.put("role1positionZ", role1positionZ);
        commandJsonObject.put("role1rotationY", role1rotationY);
        commandJsonObject.put("role1EmojiId", role1EmojiId);
        commandJsonObject.put("playActionRole", playActionRole);
        commandJsonObject.put("role1rotationX", role1rotationX);
        commandJsonObject.put("role1rotationZ", role1rotationZ);

        LogManager.i("单人动作播放 "+commandJsonObject.toJSONString());
        LogManager.i("单人动作播放type "+type);
        return sendU3DCommand("PlayWorldAction", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天格式化数据
     */
    public boolean setBusinessAi(Entity_User loginUser,String bgUrl, Entity_AiRoleList onDataRole) {
        JSONObject commandJsonObject = new JSONObject();
        // onDataRole supplies the id, the stringified sex, the avatar data and the profileId. Its
        // placeType is sent under scenePictureType.
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());
        commandJsonObject.put("avatarRoleId", onDataRole.getAvatarRoleId());
        commandJsonObject.put("roleGender", onDataRole.getSex() + "");
        commandJsonObject.put("roleAvatarDataJson", onDataRole.getRoleAvatarData());
        commandJsonObject.put("sceneType", bgUrl);
        commandJsonObject.put("businessType", "30");
        commandJsonObject.put("profileId", onDataRole.getProfileId());
        commandJsonObject.put("scenePictureType", onDataRole.getPlaceType());

        LogManager.i("Ai聊天unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneC", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天拍摄格式化数据
     */
    public boolean setBusinessCapture(Entity_User loginUser,String bgUrl, Entity_AddRole onDataRole,String roleAvatarDataJson) {
        // The avatar data is taken from the roleAvatarDataJson argument, not from onDataRole; the
        // id and gender still come from onDataRole.
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("accessPoint", NetworkConfigManager.getNetworkConnectUrl());
        commandJsonObject.put("userToken", loginUser.getAuthenticationId());
        commandJsonObject.put("avatarRoleId", onDataRole.getAvatarRoleId());
        commandJsonObject.put("roleGender", onDataRole.getSex() + "");
        commandJsonObject.put("roleAvatarDataJson", roleAvatarDataJson);
        commandJsonObject.put("sceneType", bgUrl);
        commandJsonObject.put("businessType", "30");

        LogManager.i("sceneType== "+bgUrl);
        LogManager.i("Ai拍摄unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetBusinessSceneC", commandJsonObject.toJSONString());
    }

    /**
     * 切换为Ai业务类型
     * */
    public boolean setBusinessSetAiBusinessType() {
        // Carries "{}"; the command name SetAiBusinessType is the whole request.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("Ai拍摄unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetAiBusinessType", commandJsonObject.toJSONString());
    }

    /**
     * 切换为拍照格式
     * */
    public boolean setBusinessSetStartModuleActBusinessType() {
        // Carries "{}" under SetStartModuleActBusinessType; no state changes on the Java side.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("Ai拍摄unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetStartModuleActBusinessType", commandJsonObject.toJSONString());
    }

    /**
     * 主线剧情双人动作播放
     */
    public boolean setBusinessEventPlayMultipleAction(String role1ActionId, Float role1positionX, Float role1positionY, Float role1positionZ, Float role1rotationY, Float role1rotationX,Float role1rotationZ, String role1EmojiId, String role2ActionId, Float role2positionX, Float role2positionY, Float role2positionZ, Float role2rotationY,Float role2rotationX,Float role2rotationZ, String role2EmojiId, int roleSort) {
        JSONObject commandJsonObject = new JSONObject();
        // roleSort 0 copies both roles as given. Any other value, including negatives, swaps them
        // so the role1 keys carry the role2 arguments. For example, roleSort 1 with role1ActionId
        // "a" and role2ActionId "b" sends role1ActionId "b" and role2ActionId "a", and the same
        // swap applies to every position, rotation and emoji.
        if(roleSort == 0){
            // 对应界面无变换
            commandJsonObject.put("role1ActionId", role1ActionId);
            commandJsonObject.put("role1positionX", role1positionX);
            commandJsonObject.put("role1positionY", role1positionY);
            commandJsonObject.put("role1positionZ", role1positionZ);
            commandJsonObject.put("role1rotationY", role1rotationY);
            commandJsonObject.put("role1rotationX", role1rotationX);
            commandJsonObject.put("role1rotationZ", role1rotationZ);
            commandJsonObject.put("role1EmojiId", role1EmojiId);
            commandJsonObject.put("role2ActionId", role2ActionId);
            commandJsonObject.put("role2positionX", role2positionX);
            commandJsonObject.put("role2positionY", role2positionY);
            commandJsonObject.put("role2positionZ", role2positionZ);
            commandJsonObject.put("role2rotationY", role2rotationY);
            commandJsonObject.put("role2EmojiId", role2EmojiId);
            commandJsonObject.put("role2rotationX", role2rotationX);
            commandJsonObject.put("role2rotationZ", role2rotationZ);
        }else{
            // 对应界面已变换
            commandJsonObject.put("role1ActionId", role2ActionId);
            commandJsonObject.put("role1positionX", role2positionX);
            commandJsonObject.put("role1positionY", role2positionY);
            commandJsonObject.put("role1positionZ", role2positionZ);
            commandJsonObject.put("role1rotationY", role2rotationY);
            commandJsonObject.put("role1rotationX", role2rotationX);
            commandJsonObject.put("role1rotationZ", role2rotationZ);
            commandJsonObject.put("role1EmojiId", role2EmojiId);
            commandJsonObject.put("role2ActionId", role1ActionId);
            commandJsonObject.put("role2positionX", role1positionX);
            commandJsonObject.put("role2positionY", role1positionY);
            commandJsonObject.put("role2positionZ", role1positionZ);
            commandJsonObject.put("role2rotationY", role1rotationY);
            commandJsonObject.put("role2EmojiId", role1EmojiId);
            commandJsonObject.put("role2rotationX", role1rotationX);
            commandJsonObject.put("role2rotationZ", role1rotationZ);
        }
        LogManager.i("播放多人动作数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("PlayMultipleAction", commandJsonObject.toJSONString());
    }

    /**
     * 选中模式切换播放动作
     */
    public boolean setBusinessPlayMultipleAction(MultiAction multiaction, int type, String emoJiId, int multipleActionVolume) {
        // The action list must hold at least two entries, because indexes 0 and 1 are read without
        // checks; fewer raises IndexOutOfBoundsException.
        JSONObject commandJsonObject = new JSONObject();

        // multipleActionVolume 0 takes role1's emoji from the list. In both volume cases, type 0
        // maps entry 0 to role1 and entry 1 to role2, and any other type swaps them.
        if(multipleActionVolume == 0){
            // 改变动作
            if(type == 0){
                commandJsonObject.put("role1ActionId", multiaction.getActionDataList().get(0).getActionId());
                commandJsonObject.put("role1positionX", multiaction.getActionDataList().get(0).getPositionX());
                commandJsonObject.put("role1positionY", multiaction.getActionDataList().get(0).getPositionY());
                commandJsonObject.put("role1positionZ", multiaction.getActionDataList().get(0).getPositionZ());
                commandJsonObject.put("role1rotationY", multiaction.getActionDataList().get(0).getRotationY());
                commandJsonObject.put("role1rotationX", multiaction.getActionDataList().get(0).getRotationX());
                commandJsonObject.put("role1rotationZ", multiaction.getActionDataList().get(0).getRotationZ());
                commandJsonObject.put("role1EmojiId", multiaction.getActionDataList().get(0).getEmojiId());

                commandJsonObject.put("role2ActionId", multiaction.getActionDataList().get(1).getActionId());
                commandJsonObject.put("role2positionX", multiaction.getActionDataList().get(1).getPositionX());
                commandJsonObject.put("role2positionY", multiaction.getActionDataList().get(1).getPositionY());
                commandJsonObject.put("role2positionZ", multiaction.getActionDataList().get(1).getPositionZ());
                commandJsonObject.put("role2rotationY", multiaction.getActionDataList().get(1).getRotationY());
                commandJsonObject.put("role2EmojiId", multiaction.getActionDataList().get(1).getEmojiId());
                commandJsonObject.put("role2rotationX", multiaction.getActionDataList().get(1).getRotationX());
                commandJsonObject.put("role2rotationZ", multiaction.getActionDataList().get(1).getRotationZ());
            }else{
                commandJsonObject.put("role1ActionId", multiaction.getActionDataList().get(1).getActionId());
                commandJsonObject.put("role1positionX", multiaction.getActionDataList().get(1).getPositionX());
                commandJsonObject.put("role1positionY", multiaction.getActionDataList().get(1).getPositionY());
                commandJsonObject.put("role1positionZ", multiaction.getActionDataList().get(1).getPositionZ());
                commandJsonObject.put("role1rotationY", multiaction.getActionDataList().get(1).getRotationY());
                commandJsonObject.put("role1rotationX", multiaction.getActionDataList().get(1).getRotationX());
                commandJsonObject.put("role1rotationZ", multiaction.getActionDataList().get(1).getRotationZ());
                commandJsonObject.put("role1EmojiId", multiaction.getActionDataList().get(1).getEmojiId());

                commandJsonObject.put("role2ActionId", multiaction.getActionDataList().get(0).getActionId());
                commandJsonObject.put("role2positionX", multiaction.getActionDataList().get(0).getPositionX());
                commandJsonObject.put("role2positionY", multiaction.getActionDataList().get(0).getPositionY());
                commandJsonObject.put("role2positionZ", multiaction.getActionDataList().get(0).getPositionZ());
                commandJsonObject.put("role2rotationY", multiaction.getActionDataList().get(0).getRotationY());
                commandJsonObject.put("role2EmojiId", multiaction.getActionDataList().get(0).getEmojiId());
                commandJsonObject.put("role2rotationX", multiaction.getActionDataList().get(0).getRotationX());
                commandJsonObject.put("role2rotationZ", multiaction.getActionDataList().get(0).getRotationZ());
            }
        }else {
            // Same swap by type, but here role1EmojiId is the emoJiId argument. For example, type
            // 1 with emoJiId "e5" puts entry 1's action and "e5" in role1, and entry 0's action
            // and emoji in role2.
            if(type == 0){
                // 对应界面无变换
                commandJsonObject.put("role1ActionId", multiaction.getActionDataList().get(0).getActionId());
                commandJsonObject.put("role1positionX", multiaction.getActionDataList().get(0).getPositionX());
                commandJsonObject.put("role1positionY", multiaction.getActionDataList().get(0).getPositionY());
                commandJsonObject.put("role1positionZ", multiaction.getActionDataList().get(0).getPositionZ());
                commandJsonObject.put("role1rotationY", multiaction.getActionDataList().get(0).getRotationY());
                commandJsonObject.put("role1rotationX", multiaction.getActionDataList().get(0).getRotationX());
                commandJsonObject.put("role1rotationZ", multiaction.getActionDataList().get(0).getRotationZ());
                commandJsonObject.put("role1EmojiId", emoJiId);
                commandJsonObject.put("role2ActionId", multiaction.getActionDataList().get(1).getActionId());
                commandJsonObject.put("role2positionX", multiaction.getActionDataList().get(1).getPositionX());
                commandJsonObject.put("role2positionY", multiaction.getActionDataList().get(1).getPositionY());
                commandJsonObject.put("role2positionZ", multiaction.getActionDataList().get(1).getPositionZ());
                commandJsonObject.put("role2rotationY", multiaction.getActionDataList().get(1).getRotationY());
                commandJsonObject.put("role2EmojiId", multiaction.getActionDataList().get(1).getEmojiId());
                commandJsonObject.put("role2rotationX", multiaction.getActionDataList().get(1).getRotationX());
                commandJsonObject.put("role2rotationZ", multiaction.getActionDataList().get(1).getRotationZ());
            }else{
                // 对应界面已变换
                commandJsonObject.put("role1ActionId", multiaction.getActionDataList().get(1).getActionId());
                commandJsonObject.put("role1positionX", multiaction.getActionDataList().get(1).getPositionX());
                commandJsonObject.put("role1positionY", multiaction.getActionDataList().get(1).getPositionY());
                commandJsonObject.put("role1positionZ", multiaction.getActionDataList().get(1).getPositionZ());
                commandJsonObject.put("role1rotationY", multiaction.getActionDataList().get(1).getRotationY());
                commandJsonObject.put("role1rotationX", multiaction.getActionDataList().get(1).getRotationX());
                commandJsonObject.put("role1rotationZ", multiaction.getActionDataList().get(1).getRotationZ());
                commandJsonObject.put("role1EmojiId", emoJiId);
                commandJsonObject.put("role2ActionId", multiaction.getActionDataList().get(0).getActionId());
                commandJsonObject.put("role2positionX", multiaction.getActionDataList().get(0).getPositionX());
                commandJsonObject.put("role2positionY", multiaction.getActionDataList().get(0).getPositionY());
                commandJsonObject.put("role2positionZ", multiaction.getActionDataList().get(0).getPositionZ());
                commandJsonObject.put("role2rotationY", multiaction.getActionDataList().get(0).getRotationY());
                commandJsonObject.put("role2EmojiId", multiaction.getActionDataList().get(0).getEmojiId());
                commandJsonObject.put("role2rotationX", multiaction.getActionDataList().get(0).getRotationX());
                commandJsonObject.put("role2rotationZ", multiaction.getActionDataList().get(0).getRotationZ());
            }
        }

        LogManager.i("播放多人动作数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("PlayMultipleAction", commandJsonObject.toJSONString());
    }

    /**
     * 加载Ai聊天第二个模型
     */
    public boolean setBusinessChangeAvatarModel2(String roleAvatarDataJson,int roleGender) {
        JSONObject commandJsonObject = new JSONObject();

        // roleGender is sent as a number here, while setBusinessChangeAvatarModel sends the
        // caller's string.
        commandJsonObject.put("roleAvatarDataJson", roleAvatarDataJson);
        commandJsonObject.put("roleGender", roleGender);

        LogManager.i("加载模型2数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("ChangeAvatarModel2", commandJsonObject.toJSONString());
    }

    /**
     * 加载NPC模型
     */
    public boolean setBusinessChangeAvatarModelNPC(String roleAvatarDataJson,int roleGender) {
        JSONObject commandJsonObject = new JSONObject();

        // Same payload as setBusinessChangeAvatarModel2, differing only in the
        // ChangeAvatarModelNPC command name.
        commandJsonObject.put("roleAvatarDataJson", roleAvatarDataJson);
        commandJsonObject.put("roleGender", roleGender);

        LogManager.i("加载模型2数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("ChangeAvatarModelNPC", commandJsonObject.toJSONString());
    }

    /**
     * 点击左右滑动分别单人动作播放
     */
    public boolean setBusinessPlayMultipleAction2(String role1ActionId, Float role1positionX, Float role1positionY, Float role1positionZ, Float role1rotationY, String role1EmojiId, String playActionRole,Float role1rotationX,Float role1rotationZ, int type) {
        JSONObject commandJsonObject = new JSONObject();

        // playActionRole is passed through unchanged as a string.
        // setBusinessEventPlayMultipleAction2 sends the same command but translates an int first.
        commandJsonObject.put("role1ActionId", role1ActionId);
        commandJsonObject.put("role1positionX", role1positionX);
        commandJsonObject.put("role1positionY", role1positionY);
        commandJsonObject.put("role1positionZ", role1positionZ);
        commandJsonObject.put("role1rotationY", role1rotationY);
        commandJsonObject.put("role1EmojiId", role1EmojiId);
        commandJsonObject.put("playActionRole", playActionRole);
        commandJsonObject.put("role1rotationX", role1rotationX);
        commandJsonObject.put("role1rotationZ", role1rotationZ);

        LogManager.i("单人动作播放 "+commandJsonObject.toJSONString());
        LogManager.i("单人动作播放type "+type);
        return sendU3DCommand("PlayMultipleAction2", commandJsonObject.toJSONString());
    }

    /**
     * 主线点击左右滑动分别单人动作播放
     */
    public boolean setBusinessEventPlayMultipleAction2(String role1ActionId, Float role1positionX, Float role1positionY, Float role1positionZ, Float role1rotationY, String role1EmojiId, int playActionRole,Float role1rotationX,Float role1rotationZ, int type) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("role1ActionId", role1ActionId);
        commandJsonObject.put("role1positionX", role1positionX);
        commandJsonObject.put("role1positionY", role1positionY);
        commandJsonObject.put("role1positionZ", role1positionZ);
        commandJsonObject.put("role1rotationY", role1rotationY);
        commandJsonObject.put("role1EmojiId", role1EmojiId);

        // The int is remapped before sending: 0 becomes "3", 1 stays "1", 2 stays "2" and 3
        // becomes "4". Any other value, such as 4 or -1, leaves playActionRole out of the payload.
        if(playActionRole == 0){
            commandJsonObject.put("playActionRole", "3");
        }else if(playActionRole == 1){
            commandJsonObject.put("playActionRole", "1");
        }else if(playActionRole == 2){
            commandJsonObject.put("playActionRole", "2");
        }else if(playActionRole == 3){
            commandJsonObject.put("playActionRole", "4");
        }
        commandJsonObject.put("role1rotationX", role1rotationX);
        commandJsonObject.put("role1rotationZ", role1rotationZ);

        LogManager.i("单人动作播放 "+commandJsonObject.toJSONString());
        LogManager.i("单人动作播放type "+type);
        return sendU3DCommand("PlayMultipleAction2", commandJsonObject.toJSONString());
    }

    /**
     * 主线点击左右滑动分别单人动作播放
     */
    public boolean setBusinessEventPlayMultipleAction3(String role1ActionId, Float role1positionX, Float role1positionY, Float role1positionZ, Float role1rotationY, String role1EmojiId, int playActionRole,Float role1rotationX,Float role1rotationZ, int type) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("role1ActionId", role1ActionId);
        commandJsonObject.put("role1positionX", role1positionX);
        commandJsonObject.put("role1positionY", role1positionY);
        commandJsonObject.put("role1positionZ", role1positionZ);
        commandJsonObject.put("role1rotationY", role1rotationY);
        commandJsonObject.put("role1EmojiId", role1EmojiId);
        // Sends playActionRole as the raw int under PlayMultipleAction3; the other keys match the
        // two Action2 variants.
        commandJsonObject.put("playActionRole", playActionRole);
        commandJsonObject.put("role1rotationX", role1rotationX);
        commandJsonObject.put("role1rotationZ", role1rotationZ);

        LogManager.i("单人动作播放 "+commandJsonObject.toJSONString());
        LogManager.i("单人动作播放type "+type);
        return sendU3DCommand("PlayMultipleAction3", commandJsonObject.toJSONString());
    }

    /**
     * 设定当前业务点数据
     */
    public boolean setBusinessSetPreview(String sceneUrl, String scenePictureType, String photoId, String photoType, String weatherEffectId, String profileId, String backGroundId) {
        JSONObject commandJsonObject = new JSONObject();

        // Each field is added only when StringUtil reports it as not blank, so blank values are
        // omitted rather than sent empty. With sceneUrl "s1" and everything else null the payload
        // is {"sceneUrl":"s1"}. With every field blank it is "{}", which is still sent.
        if(StringUtil.isNotBlank(sceneUrl)){
            commandJsonObject.put("sceneUrl", sceneUrl);
        }

        if(StringUtil.isNotBlank(scenePictureType)){
            commandJsonObject.put("scenePictureType", scenePictureType);
        }

        if(StringUtil.isNotBlank(photoId)){
            commandJsonObject.put("photoId", photoId);
        }

        if(StringUtil.isNotBlank(photoType)){
            commandJsonObject.put("photoType", photoType);
        }

        if(StringUtil.isNotBlank(weatherEffectId)){
            commandJsonObject.put("weatherEffectId", weatherEffectId);
        }

        if(StringUtil.isNotBlank(backGroundId)){
            commandJsonObject.put("backGroundId", backGroundId);
        }

        if(StringUtil.isNotBlank(profileId)){
            commandJsonObject.put("profileId", profileId);
        }

        LogManager.i("设置当前段数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetPreview", commandJsonObject.toJSONString());
    }

    /**
     * 设定当前业务点数据
     */
    public boolean setBusinessEventSetPreview(String sceneUrl, String scenePictureType, String photoId, String photoType, String weatherEffectId, String profileId, String backGroundId, String isCameraMove) {
        JSONObject commandJsonObject = new JSONObject();

        if(StringUtil.isNotBlank(sceneUrl)){
            commandJsonObject.put("sceneUrl", sceneUrl);
        }

        if(StringUtil.isNotBlank(scenePictureType)){
            commandJsonObject.put("scenePictureType", scenePictureType);
        }

        if(StringUtil.isNotBlank(photoId)){
            commandJsonObject.put("photoId", photoId);
        }

        if(StringUtil.isNotBlank(photoType)){
            commandJsonObject.put("photoType", photoType);
        }

        if(StringUtil.isNotBlank(weatherEffectId)){
            commandJsonObject.put("weatherEffectId", weatherEffectId);
        }

        if(StringUtil.isNotBlank(backGroundId)){
            commandJsonObject.put("backGroundId", backGroundId);
        }

        if(StringUtil.isNotBlank(profileId)){
            commandJsonObject.put("profileId", profileId);
        }

        // isCameraMove is the only field written unconditionally. The rest follow the same
        // non-blank rule as setBusinessSetPreview, under the same SetPreview command.
        commandJsonObject.put("isCameraMove", isCameraMove);

        LogManager.i("设置当前段数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetPreview", commandJsonObject.toJSONString());
    }

    /**
     * 获取两个角色的相对旋转角度
     */
    public boolean setBusinessGetRoleEulerAnglesY2() {
        // Sends "{}"; any angle values would come back through OnReceivedMsg rather than as this
        // method's result, which only reports whether the send succeeded.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("获取两个角色的旋转角度 "+commandJsonObject.toJSONString());
        return sendU3DCommand("GetRoleEulerAnglesY2", commandJsonObject.toJSONString());
    }

    /**
     * 约会切换场景
     */
    public boolean setBusinessChangeScenes(MeetAi meetAi) {
        JSONObject commandJsonObject = new JSONObject();

        // Reads the place URL and place type straight from meetAi, so meetAi must be non-null.
        commandJsonObject.put("sceneUrl", meetAi.getMeetPlaceUrl());
        commandJsonObject.put("scenePictureType", meetAi.getPlaceType());

        LogManager.i("约会unity数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("ChangeScenes", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天动作播放
     */
    public boolean setBusinessPlayAiAinm(String aiActionId, String aiEmojiId, Float positionX, Float positionY, Float positionZ, Float rotationY) {
        JSONObject commandJsonObject = new JSONObject();

        // Uses the key names aiActionId and aiEmojiId, unlike the actionId and emojiId keys of the
        // scene action commands.
        commandJsonObject.put("aiActionId", aiActionId);
        commandJsonObject.put("aiEmojiId", aiEmojiId);

        commandJsonObject.put("positionX", positionX);
        commandJsonObject.put("positionY", positionY);
        commandJsonObject.put("positionZ", positionZ);
        commandJsonObject.put("rotationY", rotationY);

        LogManager.i("Ai聊天动作数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("PlayAiAinm", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天录制预览
     */
    public boolean setBusinessAiPreview(String aiActionId,
                                        String aiEmojiId,
                                        Float positionX,
                                        Float positionY,
                                        Float positionZ,
                                        String rotationY,
                                        String cameraType,
                                        String chatContent,
                                        String chatContentId,
                                        int chatContentRoleType,
                                        String chatContentVcName,
                                        String soundEffect,
                                        String contentTime) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("aiActionId", aiActionId);
        commandJsonObject.put("aiEmojiId", aiEmojiId);

        commandJsonObject.put("positionX", positionX);
        commandJsonObject.put("positionY", positionY);
        commandJsonObject.put("positionZ", positionZ);

        // rotationY arrives as text and is converted here. "45.5" becomes 45.5f and a blank value
        // becomes 0.0f. A non-numeric value such as "abc" throws NumberFormatException out of this
        // method before anything is sent.
        if(StringUtil.isNotBlank(rotationY)){
            commandJsonObject.put("rotationY", Float.parseFloat(rotationY));
        }else{
            commandJsonObject.put("rotationY", Float.parseFloat("0"));
        }

        commandJsonObject.put("cameraType", cameraType);

        commandJsonObject.put("chatContent", chatContent);
        commandJsonObject.put("chatContentVcName", chatContentVcName);
        // chatContentId goes out under the key avatarAiChatRecordId.
        commandJsonObject.put("avatarAiChatRecordId", chatContentId);
        commandJsonObject.put("chatContentRoleType", chatContentRoleType);

        commandJsonObject.put("soundEffect", soundEffect);

        commandJsonObject.put("contentTime", contentTime);

        LogManager.i("Ai聊天录制预览 "+commandJsonObject.toJSONString());
        return sendU3DCommand("AiPreview", commandJsonObject.toJSONString());
    }

    /**
     * 拍摄模式多人录制预览
     */
    public boolean setBusinessCapturePreview(String cameraType,
                                        String chatContent,
                                        int chatContentRoleType,
                                        String chatContentVcName,
                                        String contentTime,
                                        String audioChatUrl,
                                        String soundEffect) {
        JSONObject commandJsonObject = new JSONObject();

        commandJsonObject.put("cameraType", cameraType);

        commandJsonObject.put("chatContent", chatContent);
        // chatContentRoleType is remapped to a string: 2 becomes "3", while 1 and 3 both become
        // "2". Any other value, such as 0, omits the key. This variant carries no action or
        // position fields, adds audioChatUrl, and still uses the AiPreview command.
        if(chatContentRoleType==2){
            commandJsonObject.put("chatContentRoleType", "3");
        }else if(chatContentRoleType==3){
            commandJsonObject.put("chatContentRoleType", "2");
        }else if(chatContentRoleType==1){
            commandJsonObject.put("chatContentRoleType", "2");
        }
        commandJsonObject.put("chatContentVcName", chatContentVcName);
        commandJsonObject.put("audioChatUrl", audioChatUrl);

        commandJsonObject.put("soundEffect", soundEffect);

        commandJsonObject.put("contentTime", contentTime);

        LogManager.i("拍摄模式多人录制预览 "+commandJsonObject.toJSONString());
        return sendU3DCommand("AiPreview", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天取消录制回复
     */
    public boolean setBusinessAiRestoreCameraPos() {
        // Sends "{}" under RestoreCameraPos.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("Ai聊天取消录制回复 "+commandJsonObject.toJSONString());
        return sendU3DCommand("RestoreCameraPos", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天 动作 参数
     */
    public boolean setBusinessAiSetParameter(int isPlayClickEffeect,
                                             int isPointerUp,
                                             int isOnDrag,
                                             int isGravity,
                                             int isZoom,
                                             int isEyesIK,
                                             int isFluctuate) {
        JSONObject commandJsonObject = new JSONObject();

        // Each switch is sent as the int the caller passes; nothing here limits the values to 0 or
        // 1.
        commandJsonObject.put("isPlayClickEffeect", isPlayClickEffeect);
        commandJsonObject.put("isPointerUp", isPointerUp);
        commandJsonObject.put("isOnDrag", isOnDrag);
        commandJsonObject.put("isGravity", isGravity);
        commandJsonObject.put("isZoom", isZoom);
        commandJsonObject.put("isEyesIK", isEyesIK);
        commandJsonObject.put("isFluctuate", isFluctuate);

        LogManager.i("Ai聊天录制预览 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetParameter", commandJsonObject.toJSONString());
    }

    /**
     * 拍摄模式 获取缩放角度
     */
    public boolean setBusinessGetCameraPos() {
        // Sends "{}"; the return value reports only whether the command was sent.
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("获取缩放角度 "+commandJsonObject.toJSONString());
        return sendU3DCommand("GetCameraPos", commandJsonObject.toJSONString());
    }

    /**
     * 缩放角度设置
     */
    public boolean setBusinessSetCameraPos(String cameraString) {
        JSONObject commandJsonObject = new JSONObject();

        // cameraString is forwarded as text without parsing or checks.
        commandJsonObject.put("cameraString", cameraString);

        LogManager.i("缩放角度设置 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetCameraPos", commandJsonObject.toJSONString());
    }

    /**
     * 拍摄模式 禁止触摸设置
     */
    public boolean setBusinessSetParameter2(int isPlayClickEffeect, int isInitModelEffeect) {
        JSONObject commandJsonObject = new JSONObject();

        // Both switches are sent as the ints given, under SetParameter2, which is separate from
        // the seven-switch SetParameter command.
        commandJsonObject.put("isPlayClickEffeect", isPlayClickEffeect);
        commandJsonObject.put("isInitModelEffeect", isInitModelEffeect);

        LogManager.i("拍摄模式禁止触摸 "+commandJsonObject.toJSONString());
        return sendU3DCommand("SetParameter2", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天录制开始
     */
    public boolean setBusinessStartAiVideo() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("Ai聊天录制开始 "+commandJsonObject.toJSONString());
        // StartAiVideo and ExportAiVideo below both carry "{}"; their order is left to the caller.
        return sendU3DCommand("StartAiVideo", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天录制完毕
     */
    public boolean setBusinessExportAiVideo() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("Ai聊天录制完毕 "+commandJsonObject.toJSONString());
        return sendU3DCommand("ExportAiVideo", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天 点击下一句
     */
    public boolean setBusinessAiGetRoleEulerAnglesY() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.i("下一句 "+commandJsonObject.toJSONString());
        // Carries "{}" under GetRoleEulerAnglesY, the single-role counterpart of
        // GetRoleEulerAnglesY2.
        return sendU3DCommand("GetRoleEulerAnglesY", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天录制数据准备
     */
    public boolean setBusinessAiPrestrain(String aiActionJson,String audioJson) {
        JSONObject commandJsonObject = new JSONObject();

        // Both arguments are stored as string values, so any JSON they hold reaches Unity nested
        // inside the payload text.
        commandJsonObject.put("aiActionJson", aiActionJson);
        commandJsonObject.put("audioJson", audioJson);

        LogManager.i("Ai聊天录制数据准备 "+commandJsonObject.toJSONString());
        return sendU3DCommand("AiPrestrain", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天录制音频数据准备
     */
    public boolean setBusinessAiPrestrainAudios(String aiActionJson,String audioJson) {
        JSONObject commandJsonObject = new JSONObject();

        // Only audioJson is placed in the payload.
        commandJsonObject.put("audioJson", audioJson);

        LogManager.i("Ai聊天录制数据准备 "+commandJsonObject.toJSONString());
        return sendU3DCommand("AiPrestrainAudios", commandJsonObject.toJSONString());
    }

    /**
     * Ai聊天换装数据
     */
    public boolean setBusinessChangeAvatarModel(String sex, String modelData) {
        JSONObject commandJsonObject = new JSONObject();

        // roleGender is the caller's string, sent as given, unlike the int used by the Model2 and
        // NPC variants.
        commandJsonObject.put("roleAvatarDataJson", modelData);
        commandJsonObject.put("roleGender", sex);

        LogManager.i("Ai聊天换装数据 "+commandJsonObject.toJSONString());
        return sendU3DCommand("ChangeAvatarModel", commandJsonObject.toJSONString());
    }

    /**
     * 切换场景，跳转至自带场景
     * @param roomCode 场景编码，拼接在 SwitchScene 之后
     */
    public boolean originSwitchScene(final String roomCode){
        // roomCode becomes part of the command name, not the payload: "3" sends SwitchScene3:{}. A
        // null roomCode yields the name SwitchScenenull.
        LogManager.i("初始切换Unity场景 SwitchScene" + roomCode + JSON.toJSONString(new JSONObject()));
        return sendU3DCommand("SwitchScene" + roomCode, JSON.toJSONString(new JSONObject()));
    }

    /**
     * 通知Unity按用户id查询主角色
     */
    public boolean originFindUserMainByUserId(){
        return sendU3DCommand("FindUserMainByUserId", JSON.toJSONString(new JSONObject()));
    }

    /**
     * 初始化脚本
     */
    public boolean initScript() {
        return sendU3DCommand("CreatePlot", JSON.toJSONString(new JSONObject()));
    }
    public boolean initScriptWithExistedScript(final JSONArray list) {
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        // The frame list is wrapped in data, and data is serialized to text before going into
        // command, so it reaches Unity as a JSON string inside the JSON payload. Music is empty,
        // and both the loop and cartoon flags are false.
        data.put("m_plotFrameList", list);

        com.alibaba.fastjson.JSONObject command = new com.alibaba.fastjson.JSONObject();
        command.put("m_music", "");
        command.put("m_musicLoop", false);
        command.put("isCartoon", false);
        command.put("data", data.toJSONString());

        return sendU3DCommand("CreatePlotJson", command.toJSONString());
    }

    /**
     * 初始化脚本 添加一帧
     */
    public boolean addNewScript(final int curRole, final long curModelId, final String scale) {
        // All three commands are sent before their results are combined, so a failed AddPlotFrame
        // does not stop SetCurFrameModel or the aside reset. The model is placed at birth point 1,
        // and passing null turns aside mode off. The result is true only if all three sends
        // succeeded.
        boolean addResult = sendU3DCommand("AddPlotFrame", JSON.toJSONString(new JSONObject()));
        boolean setModelResult = setRoleModel(curRole, curModelId, scale, 1);
        boolean setAsideResult = setAsideModeAndPutAside(null);
        return addResult && setModelResult && setAsideResult ;
    }

    /**
     * 设置当前帧模型   角色名字（角色序号 1 2 3...）和模型名字
     */
    public boolean setRoleModel(final int name, final long model, final String scale, final int roleSite) {
        JSONObject obj = new JSONObject();
        // Every value is sent as a string. name 2, model 25 and roleSite 1 give name "2", model
        // "m25" and birthPoint "1". A blank scale defaults to "1.00", and any other scale text
        // passes through unchanged.
        obj.put("name", "" + name);
        obj.put("model", "m" + model);
        obj.put("birthPoint",""+roleSite);
        obj.put("scale", !StringUtil.isNotBlank(scale) ? "1.00" : scale);
        return sendU3DCommand("SetCurFrameModel", obj.toJSONString());
    }

    /**
     * 设置当前帧角色动作  name: 角色序号 1 2 3...  action: 动作id
     */
    public void setRoleAction(final int roleSort, final ActionModelEntity actionModel) {
        JSONObject obj = new JSONObject();
        // A role index of 0 or less is clamped to "1". isLoop and isMove are "1" only when the
        // entity value is exactly 10, otherwise "0". A negative moveTime becomes "5", so -1 sends
        // "5" while 0 sends "0". actionModel must be non-null, and the send result is dropped
        // because the method is void.
        obj.put("name", roleSort <= 0 ? "1" : "" + roleSort);
        obj.put("action", StringUtil.replenishThousands(actionModel.getActionModelId()));
        obj.put("isLoop", actionModel.getIsLoop()==10?"1":"0");
        obj.put("isMove", actionModel.getIsMove() == 10?"1":"0");
        obj.put("moveTime", actionModel.getMoveTime()>=0?""+actionModel.getMoveTime():"5");
        obj.put("cameraType",""+actionModel.getCameraType());
        obj.put("focalLength",""+actionModel.getFocalLength());
        obj.put("birthPoint",""+actionModel.getBirthPoint());

        sendU3DCommand("SetCurFrameModelAction", obj.toJSONString());
    }

    /**
     * 播放当前帧
     */
    public boolean playCurStory(final int sort) {
        JSONObject obj = new JSONObject();
        // frame is sent as a number; the aside, music and lines helpers in this class call this
        // with 0 after a successful change.
        obj.put("frame", sort);
        return sendU3DCommand("PlayCurPlot", obj.toJSONString());
    }

    /**
     * 写旁白
     */
    public boolean setAsideModeAndPutAside(final List<String> asideList) {
        // Joins the entries with newlines: ["a","b","c"] gives "a\nb\nc". While the accumulated
        // text is still blank, each entry replaces it instead of being appended, so ["", "b"]
        // gives "b" with no leading newline.
        if(asideList != null && asideList.size() > 0){
            String asideVal = "";
            for (int i = 0; i < asideList.size(); i++) {
                if(StringUtil.isNotBlank(asideVal)){
                    asideVal += "\n"+asideList.get(i);
                }else{
                    asideVal = asideList.get(i);
                }
            }

            JSONObject obj1 = new JSONObject();
            obj1.put("b", true);
            // The result of switching the mode on is not checked. Only the SetSpeakAside result
            // decides whether frame 0 is replayed, and a failure there makes the method return
            // false.
            sendU3DCommand("SetSpeakAsideMode", obj1.toJSONString());

            JSONObject obj2 = new JSONObject();
            obj2.put("speakAside", asideVal);

            if(sendU3DCommand("SetSpeakAside", obj2.toJSONString())){
                return playCurStory(0);
            }
        }else{
            // A null or empty list switches aside mode off and returns that send's result, with no
            // replay.
            JSONObject obj1 = new JSONObject();
            obj1.put("b", false);
            return sendU3DCommand("SetSpeakAsideMode", obj1.toJSONString());
        }
        return false;
    }

    /**
     * 放音乐
     */
    public void putSound(final String sound) {
        JSONObject obj = new JSONObject();
        // Music is always set non-looping. After a successful send, frame 0 is replayed and the
        // replay's result is discarded.
        obj.put("music", sound);
        obj.put("loop", false);

        if(sendU3DCommand("SetPlotFrameMusic", obj.toJSONString())){
            playCurStory(0);
        }
    }

    /**
     * 放台词    每句话用\n换行
     */
    public void putLines(final int sort, final List<String> lines) {
        // A one-element array holds the text so it can be reassigned in place. Joining works like
        // the aside text, with a blank prefix replaced rather than appended. A null or empty list
        // still sends, with subtitles set to an empty string.
        final String[] lineVal = {""};
        if(lines != null && lines.size() > 0){
            for (int i = 0; i < lines.size(); i++) {
                if(StringUtil.isNotBlank(lineVal[0])){
                    lineVal[0] += "\n"+lines.get(i);
                }else {
                    lineVal[0] = lines.get(i);
                }
            }
        }

        JSONObject obj = new JSONObject();
        obj.put("name", sort <= 0 ? "1" : "" + sort);
        obj.put("subtitles", lineVal[0]);
        if(sendU3DCommand("SetCurFrameModelSubtitles", obj.toJSONString())){
            playCurStory(0);
        }
    }

    /**
     * 放贴纸   是角色对应的序号
     */
    public boolean putPhotoSticker(final int sort, final String sticker) {
        JSONObject obj = new JSONObject();
        // Roles at 0 or below fall back to actor "1", the same clamp used for actions and
        // subtitles.
        obj.put("actor", sort <= 0 ? "1" : "" + sort);
        obj.put("sticker", sticker);
        return sendU3DCommand("SetPhotoSticker", obj.toJSONString());
    }

    /**
     * 清空场景
     */
    public boolean clearTotalScript() {
        return sendU3DCommand("SetClearScene", new JSONObject().toJSONString());
    }


    /**
     * 删除当前编辑中的剧情
     */
    public void deleteEditingScript(final Integer sort) {
        JSONObject obj = new JSONObject();
        // frameId carries the boxed index, and the send result is not returned to the caller.
        obj.put("frameId", sort);
        sendU3DCommand("DeletePlotFrame", obj.toJSONString());
    }

    /**
     * 导出剧情视频
     */
    public boolean exportScriptToVideo(final String outPutPath) {
        JSONObject obj = new JSONObject();
        // outPutPath is passed to Unity exactly as given; this method neither creates folders nor
        // checks for the exported file.
        obj.put("path", outPutPath);
        return sendU3DCommand("ExportVideo", obj.toJSONString());
    }


    /**
     * 完成全部剧情编辑
     */
    public boolean unityCommitScript() {
        return sendU3DCommand("CompleteScript", new JSONObject().toJSONString());
    }

    /**
     * 完成全部剧情编辑（带弹出显示的操作）
     */
    public boolean unityCommitCompleteCommand() {
        return sendU3DCommand("ShowVideoBarPanel", new JSONObject().toJSONString());
    }

    /**
     * 完成捏脸
     */
    public boolean unityCommitCompleteCommandModelling() {
        // This helper and the shop, channel, scene C action, photo, weather, role and love-effect
        // helpers below all send through sendModellingU3DCommand.
        return sendModellingU3DCommand("FinishPanel", new JSONObject().toJSONString());
    }

    /**
     * 关闭商店面板
     */
    public boolean unityCommitCompleteCloseShoppingPanel() {
        return sendModellingU3DCommand("CloseShoppingPanel", new JSONObject().toJSONString());
    }

    /**
     * 完成频道
     */
    public boolean unityCommitCompleteCommandChannel() {
        return sendModellingU3DCommand("Speaking", new JSONObject().toJSONString());
    }

    /**
     * 切换动作事件
     */
    public boolean unityCommitCompleteSceneCPlayAction(String actionId, String emojiId, Float positionX, Float positionY, Float positionZ, Float rotationY) {
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("actionId", actionId);
        commandJsonObject.put("emojiId", emojiId);
        commandJsonObject.put("positionX", positionX);
        commandJsonObject.put("positionY", positionY);
        commandJsonObject.put("positionZ", positionZ);
        commandJsonObject.put("rotationY", rotationY);

        // Logged through unityCallback, as are the other logging helpers in this group, rather
        // than through LogManager.i.
        LogManager.unityCallback("初始化切换动作 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("SceneCPlayAction", commandJsonObject.toJSONString());
    }

    /**
     * 播放贴纸
     */
    public boolean unityCommitCompleteSetPhotoGif(String photoId,String photoType) {
        JSONObject commandJsonObject = new JSONObject();
        // photoId and photoType are sent as strings without checks. ClosePhoto below takes no
        // arguments.
        commandJsonObject.put("photoId", photoId);
        commandJsonObject.put("photoType", photoType);

        LogManager.unityCallback("初始化播放贴纸 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("SetPhoto", commandJsonObject.toJSONString());
    }

    /**
     * 关闭贴纸
     */
    public boolean unityCommitCompleteClosePhotoGif() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.unityCallback("初始化关闭贴纸 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("ClosePhoto", commandJsonObject.toJSONString());
    }

    /**
     * 播放天气特效
     */
    public boolean unityCommitCompleteSetWeatherEffect(String weatherEffectId) {
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("weatherEffectId", weatherEffectId);

        LogManager.unityCallback("天气特效 播放 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("SetWeatherEffect", commandJsonObject.toJSONString());
    }

    /**
     * 关闭天气特效
     */
    public boolean unityCommitCompleteCloseWeatherEffect() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.unityCallback("天气特效 关闭 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("CloseWeatherEffect", commandJsonObject.toJSONString());
    }

    /**
     * 切换角色
     */
    public boolean unityCommitCompleteChangeRoleModel(String roleId) {
        JSONObject commandJsonObject = new JSONObject();
        commandJsonObject.put("roleId", roleId);

        LogManager.unityCallback("初始化切换角色 ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("ChangeRoleModel", commandJsonObject.toJSONString());
    }

    /**
     * 播放爱心特效
     */
    public boolean unityCommitCompleteSceneCPlayLoveEffect() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.unityCallback("初始化im ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("SceneCPlayLoveEffect", commandJsonObject.toJSONString());
    }

    /**
     * 关闭爱心特效
     */
    public boolean unityCommitCompleteSceneCCloseLoveEffect() {
        JSONObject commandJsonObject = new JSONObject();

        LogManager.unityCallback("初始化im ::: " + commandJsonObject.toJSONString() );
        return sendModellingU3DCommand("SceneCCloseLoveEffect", commandJsonObject.toJSONString());
    }

    /**
     * 完成全部剧情编辑（带弹出显示的操作）
     */
    public boolean unityClickCompleteCommand() {
        // CompleteScript, ShowVideoBarPanel and this ShowVideoBarPanelDeficiency command all carry
        // "{}" and differ only by name.
        return sendU3DCommand("ShowVideoBarPanelDeficiency", new JSONObject().toJSONString());
    }


    /**
     * 重置所有内容
     */
    public boolean resetAll() {
        // Sends "{}" under ResetAll; no Java-side field such as the init flag is reset here.
        return sendU3DCommand("ResetAll", JSON.toJSONString(new JSONObject()));
    }

    /**
     * 初始化所有内容
     */
    public boolean initUnityIm() {
        return sendU3DCommand("InitUnityIm", JSON.toJSONString(new JSONObject()));
    }

    /**
     * 初始化数据
     */
    public boolean putInitUnityIm(final String microphoneType, final String volumeType, String history) {
        // Sends under the PutOSSUrl command name, the same one putOSSUrl uses, but with
        // microphoneType, volumeType and history instead of UUID and ossUrl.
        JSONObject obj = new JSONObject();
        obj.put("microphoneType", microphoneType);
        obj.put("volumeType", volumeType);
        obj.put("history", history);
        LogManager.unityCallback("初始化im ::: " + obj.toJSONString() );
        return sendU3DCommand("PutOSSUrl", obj.toJSONString());
    }

    /**
     * 上传录音数据
     */
    public boolean putOSSUrl(final String uuid, final String url) {
        JSONObject obj = new JSONObject();
        // The id key is upper-case UUID, while the URL key is ossUrl.
        obj.put("UUID", uuid);
        obj.put("ossUrl", url);
        return sendU3DCommand("PutOSSUrl", obj.toJSONString());
    }

    /**
     * 唤醒检查
     */
    public boolean checkWakeUp(){
        return sendU3DCommand("CheckWakeup", JSON.toJSONString(new JSONObject()));
    }

    /**
     * Like callFunction_Aside below, this sends a fixed command name with an empty "{}" payload.
     */
    public boolean callFunction_Anim(){
        return sendU3DCommand("AddPlotForVideo1", JSON.toJSONString(new JSONObject()));
    }

    public boolean callFunction_Aside(){
        return sendU3DCommand("AddPlotForVideo2", JSON.toJSONString(new JSONObject()));
    }

    // 以指定指令名发送空参数指令
    public boolean callCustomFunction(String funCode){
        // funCode is trimmed before sending. A blank value makes sendU3DCommand show a toast and
        // return false.
        return sendU3DCommand(funCode, JSON.toJSONString(new JSONObject()));
    }

    public void showUnityTips(Context context, String title, String notice,String imgurl,  OnFunctionListener function){
        // The dialog is built on the given context and shown at once, with the listener attached
        // before show.
        new Dialog_Unity_Unlocking(context, title, notice, imgurl).setListener(function).show();
    }

    public void showGameHowPlayDialog(Context context, String notice, List<ImageModBean> list){
        // Shows the how-to-play dialog with the notice text and image list; nothing here waits for
        // it to close.
        new Dialog_Pia_Game_How_Play(context, notice, list).show();
    }

    // 通知Unity版本同步完成
    public boolean notifyVersionSyncCompleted() {
        // Called from the download receiver once the version file finishes downloading; it carries
        // "{}".
        JSONObject obj = new JSONObject();
        LogManager.i("加载unity20" +obj.toJSONString() );
        return sendU3DCommand("NotifyVersionSyncCompleted", obj.toJSONString());
    }

    /**
     * 向Unity发送指令
     */
    protected boolean sendU3DCommand(final String businessId, final String commandMsg) {
        // A blank command name or payload is rejected with a long toast and false, before anything
        // is logged, written or sent.
        if (StringUtil.isBlank(businessId) || StringUtil.isBlank(commandMsg)) {
            ToastUtil.toastLongMessage("信息内容不可为空");
            return false;
        }
        boolean result = false;
        // Wire format is "<command>:<payload>". For example "SetPreview" with {"photoId":"a b"}
        // becomes SetPreview:{"photoId":"a b"}.
        String data = businessId.trim() + ":" + commandMsg.trim();
        if (StringUtil.isNotBlank(data)) {
            // The file is written before the send, so the file for a command holds its latest text
            // even when the send then fails.
            putStrToTxt(businessId, data);
            result = sendMsg(data);
            // true means only that UnitySendMessage was called without throwing; it does not
            // confirm that Unity handled the command.
            if (result) {
                LogManager.unityCommand(false, "SSSSSS Send command to unity succeeded!");
            } else {
                LogManager.unityCommand(true, "SSSSSS Failed to send command to unity!");
            }
        }
        return result;
    }

    /**
     * Used by the modelling, shop, channel, scene C action, photo, weather, role-change and
     * love-effect helpers in this class.
     */
    protected boolean sendModellingU3DCommand(final String businessId, final String commandMsg) {
        if (StringUtil.isBlank(businessId) || StringUtil.isBlank(commandMsg)) {
            ToastUtil.toastLongMessage("信息内容不可为空");
            return false;
        }
        boolean result = false;
        String data = businessId.trim() + ":" + commandMsg.trim();
        // Apart from the log text, this method behaves the same as sendU3DCommand.
        if (StringUtil.isNotBlank(data)) {
            putStrToTxt(businessId, data);
            result = sendMsg(data);
            if (result) {
                LogManager.unityCommand(false, "Send command to unity succeeded!");
            } else {
                LogManager.unityCommand(true, "Failed to send command to unity!");
            }
        }
        return result;
    }

    /**
     * 向Unity发送消息
     */
    private boolean sendMsg(final String msg) {
        try {
            // Without a player reference nothing is sent and false is returned, so helpers called
            // after the player is gone report failure rather than throwing.
            if (mUnityPlayer == null) {
                return false;
            }
            LogManager.unityCommand(false, "The message content pushed to UnityPlayer is ::: \n" + msg + '\n');
            LogManager.unityCommand(false, "The MSG_MGR UnityPlayer is ::: \nMsgMgr\nOnReceivedMsg");
            // Targets the Unity object MsgMgr and its OnReceivedMsg method, passing the whole
            // name:payload text as one string argument.
            UnityPlayer.UnitySendMessage("MsgMgr", "OnReceivedMsg", msg);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unity发送消息到主应用
     * 接收到消息后对字符串数据进行解析并生成Model_UnityMsgEntity实例化对象，调用回调监听
     */
    public static void OnReceivedMsg(String strJson) {
        // Dispatches to whichever callback the most recent onCreate stored, since both this method
        // and the callback field are static.
        LogManager.unityCallback("RECEIVED UNITY MESSAGE IN Base_VCUnityActivity \n msgBody ::: " + strJson);

        LogManager.i("unityMessage serialize to Model_UnityMsgEntity strJson ::: \n " + JSON.toJSONString(strJson));
        // A blank input gives a null entity and the message is dropped. Invalid JSON makes
        // parseObject throw out of this method, because the parse sits outside the try block.
        Model_UnityMsgEntity msgEntity = StringUtil.isNotBlank(strJson) ? JSON.parseObject(strJson, Model_UnityMsgEntity.class) : null;
        LogManager.i("unityMessage serialize to Model_UnityMsgEntity msgEntity ::: \n " + JSON.toJSONString(msgEntity));
        // Nothing happens when no callback is stored. A message that arrives before onCreate
        // stores one is lost, including the one with id 1000, so the init flag is not set in that
        // case.
        if (unityMessageCallback != null && msgEntity != null) {
            LogManager.unityCallback("unityMessage serialize to Model_UnityMsgEntity completed ::: \n[" + JSON.toJSONString(msgEntity) + "]");
            try {
                // An id that StringUtil does not report as numeric gives bid 0 instead of
                // throwing: "1000" gives 1000, and "abc" gives 0.
                int bid = StringUtil.isNumeric(msgEntity.getId()) ? Integer.parseInt(msgEntity.getId()) : 0;
                // toCode is always 0 here; it is passed along to fill the callback signature.
                int toCode = 0;
                LogManager.i("unityMessage serialize toCode= " + toCode);
                String data = msgEntity.getData();
                LogManager.i("unityMessage serialize strData= " + data);
                LogManager.i("unityMessage serialize bid= " + bid);
                LogManager.i("unityMessage serialize UNITY_CALLBACK_BUSINESS_INIT= 1000");
                // 1000 为Unity初始化完成回调
                if (bid == 1000) {
                    setUnityInitCompleted(true);
                }

                try {

                    // Any exception from the callback is wrapped and then caught by the outer
                    // handler, which prints and logs it. A failing callback therefore never
                    // propagates to whoever called OnReceivedMsg.
                    unityMessageCallback.OnReceiveMsg(strJson, bid, toCode, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.unityCallback("unityMessage onError: \n" + e.getMessage());
            }
        }
    }

    public static void putStrToTxt(String id, String str) {
        // Uses the player's current activity instead of an instance, so it works from static code.
        // If there is no current activity, the write is skipped silently.
        Context context = UnityPlayer.currentActivity;
        if (context == null) {
            return;
        }
        // The file lives in the app's internal files directory and is named after the command: id
        // "SetPreview" gives unityLogSetPreview.txt. The stream opens in overwrite mode, so each
        // file holds only the last text sent under that name.
        String savePath = context.getFilesDir().toString() + File.separator + "unityLog" + id + ".txt";
        FileOutputStream fos;
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android. The
                // finally block closes the stream even when the write fails.
                fos.write(str.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // Failures are only printed and logged; the caller goes on to send the command
            // regardless.
            e.printStackTrace();
            LogManager.e("Output error : \n" + e.getMessage());
        }
    }

    // 判断是否为特定机型
    protected boolean isStrangePhone() {
        // Because && binds tighter than ||, the V4 and m1metal device codes match only with their
        // paired manufacturer, while the other five codes match on device alone. Every comparison
        // ignores case.
        return "mx5".equalsIgnoreCase(Build.DEVICE)||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) ||
                "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }


    /**
     * 设置广播接收器
     */
    private void initBroadcastReceiver() {
        // Only onComplete does any work; the other listener callbacks are empty.
        uiReceiver = new DownloadUIReceiver();
        LogManager.i("加载unity19" +uiReceiver );
        uiReceiver.setUiListener(new DownloadUIListener() {
            @Override
            public void onStart(DownloadEntity_Broadcast entity_broadcast) {
            }

            @Override
            public void onCancel(DownloadEntity_Broadcast entity_broadcast) {
            }

            @Override
            public void onPause(DownloadEntity_Broadcast entity_broadcast) {
            }

            @Override
            public void onProgress(DownloadEntity_Broadcast entity_broadcast) {
            }

            @Override
            public void onComplete(DownloadEntity_Broadcast entity_broadcast) {
                if (entity_broadcast != null) {
                    List<String> urlList = entity_broadcast.getTask_urls();
                    LogManager.i("加载unity21" + urlList);
                    // The notice to Unity goes out only when the completed task has exactly one
                    // URL, task type 6504, and that URL equals VERSION_FILE_URL. Any other
                    // completion broadcast is ignored.
                    if (urlList != null && urlList.size() == 1 &&
                            entity_broadcast.getTask_type() == 6504) {
                        if (VERSION_FILE_URL.equals(entity_broadcast.getTask_urls().get(0))) {
                            notifyVersionSyncCompleted();
                        }
                    }
                }
            }

            @Override
            public void onFunction(int function, DownloadEntity_Broadcast entity_broadcast) {
            }

            @Override
            public void onRelease() {
            }

        });
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the download.ui action and stays registered until onDestroy unregisters it.
        intentFilter.addAction("download.ui");
        registerReceiver(uiReceiver, intentFilter);
    }

    public void checkUnityVersionRes() {
        // Builds a task with type 6500 and sends it as JSON text in the ExtraParameter extra of a
        // download.action broadcast.
        DownloadEntity_Broadcast task = new DownloadEntity_Broadcast();
        task.setTask_type(6500);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(task));
        // The receiver is registered before the broadcast goes out, so the completion report is
        // not missed. Later calls reuse the existing receiver and register nothing new.
        if (uiReceiver == null) {
            initBroadcastReceiver();
        }
        sendBroadcast(intent);
    }

    /**
     * Called from onCreate after the Unity callback is stored, and before getCurrentIntent and
     * initData.
     */
    protected abstract void initListener();

    // 获取传入参数
    protected abstract void getCurrentIntent();

    // 获取当前布局Id
    protected abstract int getLayoutId();

    /**
     * Called right after setContentView and before the callback, listeners and intent data are set
     * up, so it may rely on the layout but on nothing else.
     */
    protected abstract void initView();

    /**
     * Called last in onCreate, after intent parameters have been read.
     */
    protected abstract void initData();

    /**
     * 收到退出广播时关闭页面
     */
    BroadcastReceiver finishUnityAct = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the hosting activity for any exitUnityAct broadcast; onDestroy then quits
            // the player and unregisters the receivers.
            finish();
        }
    };

    /**
     * Unity Message消息提供
     */
    public interface UnityMessageCallback {
        /**
         * bid is the parsed message id, or 0 when it is not numeric. toCode is always 0 when
         * called from OnReceivedMsg, and data is the entity's data field. Exceptions thrown here
         * are caught and logged by OnReceivedMsg.
         */
        void OnReceiveMsg(String strBody, final int bid, final int toCode, final String data) throws Exception;
    }

    /**
     * 聊天室消息回调
     */
    public interface ChatRoomMessageCallback {
        /**
         * Implementations receive a code and a parsed ChatMessage and may throw any exception to
         * their caller.
         */
        void OnReceiveMsg(int toCode, ChatMessage msg) throws Exception;
    }

    /**
     * 销毁U3D完毕回调接口
     */
    public interface RecycleCallback {
        /**
         * Invoked by recycleUnityAndClosePage about 2500 ms after the player is told to quit, on
         * the thread whose Looper backs the Handler.
         */
        void recycleCompleted();
    }


}
