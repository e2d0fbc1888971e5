package com.calnonor.app.ui.gameplay.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldMyOnHookInfoResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EndOnHookG;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookStateG;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_EndHookActionResults;
import com.calnonor.app.ui.gameplay.dialog.Dialog_End_Hook_Results;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene screen for one AI-world role: it shows the on-hook indicator, ends or queries on-hook
 * runs, and opens the Unity map dialog once storage access and login are in place.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {
    private AvatarAiWorldRoleInfoGResponse response;//角色信息实体
    private Entity_AddRole addRole;//玩家与Ai对话的游戏角色
    /**
     * Sent to the Unity dialog as the function code; set to 3 before a launch that carries on-hook
     * dialog results.
     */
    private int isType = 0;
    /**
     * Sent to the Unity dialog as the position; reset to 0 before a launch that carries on-hook
     * dialog results.
     */
    private int isMemory = 0;
    private int isFriend = 0;

    private AiWorldMapSubGResponse aiWorldMapSubGResponse;

    /**
     * Zero means no on-hook run has been picked yet, and the id is then left out of the launch
     * data.
     */
    private long avatarAiWorldOnHookExecId;
    private long avatarAiWorldGameId;

    /**
     * Filled in place by the result dialogs, so this list object stays the one handed to the
     * launch data.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();//交流数据
    private AppCompatImageView img_instruct;//挂机指示灯是否亮起

    /**
     * Gets storage access for the running API level, then goes to the Unity dialog when logged in,
     * or to login when not. All three branches build the same launch data.
     */
    private void getPermissions() {
        // From API 30, all-files access is a special permission granted in system settings, not
        // through a runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Recorded as soon as access is confirmed, before the login check, so it is set on
                // both the login and the dialog path.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    // Only a positive run id is passed on; otherwise the field stays unset.
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    // Login type 11 marks a login started from this screen.
                    data.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Request code 0 comes back through onActivityResult, which only logs it.
                // Returning from settings does not resume the launch; the user has to trigger it
                // again.
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(Act_SceneDetails.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            }
        } else {
            // Below API 23, storage permission is granted at install, so the launch goes ahead
            // directly.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setAddRole(addRole);
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (null != entityUser) {
                    data.setEntityUser(entityUser);
                }
                if(avatarAiWorldOnHookExecId>0){
                    data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                }
                data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                data.setFunctionCode(isType);
                data.setPosition(isMemory);
                IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Accepts both request codes used by this screen. An empty grantResults, as on a cancelled
        // request, counts as denied.
        if (requestCode == 0 || requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is logged and nothing else happens here, including after the all-files
        // settings page.
        LogManager.i("关闭大地图页面" + requestCode);
    }

    /**
     * 终止挂机
     *
     * @return void
     */
    private void network_endOnHookG() {
        //请求参数
        Network_EndOnHookG network = new Network_EndOnHookG();
        // The game id is sent only when positive; otherwise the request goes out without it.
        if(avatarAiWorldGameId >0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByPost(this, network, AiWorldMyOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel base, Object object, String responsebody) {
                AiWorldMyOnHookInfoResponse respons = (AiWorldMyOnHookInfoResponse) object;
                // A null body, a failure or a timeout leaves the indicator and the dialog state as
                // they were.
                if (respons != null) {
                    // The run is marked off before the filter is built, so the check below always
                    // takes the full-colour branch.
                    aiWorldMapSubGResponse.setOnHook(0);
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 gives greyscale and 1 gives the identity matrix, that is the
                    // original colours.
                    if (aiWorldMapSubGResponse.getOnHook() == 1) {//开启，灰白
                        matrix.setSaturation(0);
                    } else {
                        matrix.setSaturation(1f);
                    }

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);


                    img_instruct.setColorFilter(filter);

                    //获取角色是否可以对话
                    network_selectUserPlayInfoList(isFriend);
                }
            }

            @Override
            public void onFailure(Response_JsonModel base, Object object, String responsebody) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询挂机信息
     *
     * @return void
     */
    private void network_findOnHookStateG(int location) {
        //请求参数
        Network_FindOnHookStateG network = new Network_FindOnHookStateG();
        if(avatarAiWorldGameId >0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        // Both result dialogs read response.getPower(), so the role info has to be loaded before
        // this reply arrives.
        RequestManager.getInstance().requestComDataByGet(this, network, AiWorldMyOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel base, Object object, String responsebody) {
                AiWorldMyOnHookInfoResponse respons = (AiWorldMyOnHookInfoResponse) object;
                if (respons != null) {
                    // Location 4 uses Dialog_End_Hook_Results, and any other value uses
                    // Dialog_EndHookActionResults. Both get the same listener logic.
                    if (location == 4) {
                        //挂机结果弹窗
                        new Dialog_End_Hook_Results(Act_SceneDetails.this, respons, addRole,response.getPower(), new Dialog_End_Hook_Results.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long aiWorldOnHookExecId) {
                                avatarAiWorldOnHookExecId = aiWorldOnHookExecId;
                                // The list is cleared rather than replaced, so a call with null or
                                // an empty list leaves it empty, not stale.
                                if(avatarAiWorldDialogResponseList==null){
                                    avatarAiWorldDialogResponseList = new ArrayList<>();
                                }else{
                                    avatarAiWorldDialogResponseList.clear();
                                }
                                if(avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0){
                                    avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                }
                                // An empty list means the dialog is still being generated, so no
                                // launch happens; the user gets a toast and can retry later.
                                if(avatarAiWorldDialogResponseList!=null && avatarAiWorldDialogResponseList.size()>0){
                                    isMemory = 0;
                                    // Sets the values that getPermissions copies into the function
                                    // code and position of the launch data.
                                    isType = 3;
                                    getPermissions();
                                }else{
                                    ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                }
                                return false;
                            }

                            @Override
                            public boolean onItemSelectedPlay(int pic) {
                                // 0 ends the on-hook run and 1 offers the low-power battery
                                // dialog. Other values do nothing.
                                switch (pic) {
                                    case 0:
                                        network_endOnHookG();
                                        break;
                                    case 1:
                                        //是否使用电池
                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(int picture, Entity_Unlockd account) {
                                                // 1 uses a battery and 2 opens recharge. Other
                                                // choices close without action.
                                                switch (picture) {
                                                    case 1:
                                                        network_useBattery();
                                                        break;
                                                    case 2:
                                                        dialogRecharge();
                                                        break;
                                                }
                                                return false;
                                            }
                                        }).show();
                                        break;
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        //挂机结果弹窗
                        new Dialog_EndHookActionResults(Act_SceneDetails.this, respons, addRole,response.getPower(), new Dialog_EndHookActionResults.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long aiWorldOnHookExecId) {
                                avatarAiWorldOnHookExecId = aiWorldOnHookExecId;
                                if(avatarAiWorldDialogResponseList==null){
                                    avatarAiWorldDialogResponseList = new ArrayList<>();
                                }else{
                                    avatarAiWorldDialogResponseList.clear();
                                }
                                if(avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0){
                                    avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                }
                                // Same as the location-4 listener: launch only when dialog results
                                // exist.
                                if(avatarAiWorldDialogResponseList!=null && avatarAiWorldDialogResponseList.size()>0){
                                    isMemory = 0;
                                    isType = 3;
                                    getPermissions();

                                }else{
                                    ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                }

                                return false;
                            }

                            @Override
                            public boolean onItemSelectedPlay(int pic) {
                                switch (pic) {
                                    case 0:
                                        network_endOnHookG();
                                        break;
                                    case 1:
                                        //是否使用电池
                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(int picture, Entity_Unlockd account) {
                                                switch (picture) {
                                                    case 1:
                                                        network_useBattery();
                                                        break;
                                                    case 2:
                                                        dialogRecharge();
                                                        break;
                                                }
                                                return false;
                                            }
                                        }).show();
                                        break;
                                }
                                return false;
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel base, Object object, String responsebody) {


            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scene_details;
    }


    @Override
    protected void onResumeData() {

    }

}
