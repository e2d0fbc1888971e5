/*
 * Walks a new user through choosing a gender and creating a first avatar role. The gender images
 * set `sex` to 10 (man) or 20 (woman). Confirming runs the authorization guide, then a
 * confirmation dialog, then a POST that creates the role. A GET then fetches that role's stand
 * actions, and the full-screen Unity editor opens while this screen finishes. `createdRole` keeps
 * the created role so a repeat confirm after a failed action lookup does not create a second role.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleStandActionResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_FindStandAction;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

public class Act_Modelling_Novice extends Base_Activity implements View.OnClickListener
{

    private AppCompatImageView img_user_selected_women;
    private AppCompatImageView img_user_selected_man;
    private AppCompatImageView img_user_confirm_gender;
    private AppCompatImageView img_limit_back;
    /**
     * Starts at 20, the same value the women button sets, so the women option is selected until
     * the man button is tapped.
     */
    private int sex = 20;

    private String selected_gender;

    /**
     * Comes from the incoming carry data and chooses the modelling type handed to the editor: 8
     * when true, 1 otherwise.
     */
    private boolean isPiaNovice;

    /**
     * Role already created on the server, reused if the stand-action lookup has to be retried.
     */
    private Entity_AddRole createdRole;

    @Override protected int getLayoutId()
    {
        return R.layout.act_modelling_novice;
    }

    @Override protected void getCurrentIntent()
    {
        // Reads the carry data under the key "INTENT_MODEL"; if it is absent, isPiaNovice keeps
        // its default of false.
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if(data != null)
        {
            this.isPiaNovice = data.isPiaNovice();
        }

    }

    @Override protected void initView()
    {
        this.img_user_selected_women = this.findViewById(R.id.img_user_selected_women);
        this.img_user_selected_man = this.findViewById(R.id.img_user_selected_man);
        this.img_user_confirm_gender = this.findViewById(R.id.img_user_confirm_gender);
        this.img_limit_back = this.findViewById(R.id.img_limit_back);
    }

    @Override protected void initData()
    {

    }

    @Override protected void onResumeData()
    {

    }

    @Override protected void initListener()
    {
        this.img_user_selected_women.setOnClickListener(this);
        this.img_user_selected_man.setOnClickListener(this);
        this.img_user_confirm_gender.setOnClickListener(this);
        this.img_limit_back.setOnClickListener(this);
    }

    /**
     * 发送广播 检查Unity资源
     **/
    private void broadcastUnityResCheck()
    {
        // Sends a broadcast with action "download.action" and the entity as a JSON string under
        // "ExtraParameter"; any receiver registered for that action gets the task type 6499.
        DownloadEntity_Broadcast entity_broadcast = new DownloadEntity_Broadcast();
        entity_broadcast.setTask_type(6499);
        Intent checkResources_intent = new Intent();
        checkResources_intent.setAction("download.action");
        checkResources_intent.putExtra("ExtraParameter", JSON.toJSONString(entity_broadcast));
        sendBroadcast(checkResources_intent);
    }

    @Override public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.img_limit_back:
                this.finish();
                break;
            case R.id.img_user_confirm_gender:
                // The onSuccess and onEmpty branches both store the first-startup flag and open
                // the same confirmation dialog; only onSuccess also logs and sends the
                // resource-check broadcast, and onFail does nothing.
                InitializationUtils.guideEmpower(this, new InitializationUtils.EmpowerListener()
                {
                    @Override public void onSuccess()
                    {
                        //就授权
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        broadcastUnityResCheck();

                        if(sex > 0)
                        {
                            // The value 10 gets the "boy" confirmation text; any other positive
                            // value, in practice 20, gets the "girl" text.
                            if(sex == 10)
                            {
                                selected_gender = "性别确认后不可更改，是否确认性别为男生?";
                            }
                            else
                            {
                                selected_gender = "性别确认后不可更改，是否确认性别为女生?";
                            }
                            ConfirmDialog confirmDialog = new ConfirmDialog(Act_Modelling_Novice.this.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", selected_gender, "返回", "确认", new ConfirmDialog.ClickListenerInterface()
                            {
                                @Override public void doRightJob()
                                {
                                    // Only the right-hand "确认" button creates the role, using
                                    // `sex` as it stands when the button is pressed; the "返回"
                                    // button runs an empty handler.
                                    network_addRole(sex);
                                }

                                @Override public void doLeftJob()
                                {

                                }
                            });
                            confirmDialog.show();
                        }
                        else
                        {
                            ToastUtil.toastLongMessage("请先选择性别哦~");
                        }
                    }

                    @Override public void onEmpty()
                    {
                        // Same path as onSuccess, minus the log and the Unity resource broadcast.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        if(sex > 0)
                        {
                            if(sex == 10)
                            {
                                selected_gender = "性别确认后不可更改，是否确认性别为男生?";
                            }
                            else
                            {
                                selected_gender = "性别确认后不可更改，是否确认性别为女生?";
                            }
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", selected_gender, "返回", "确认", new ConfirmDialog.ClickListenerInterface()
                            {
                                @Override public void doRightJob()
                                {
                                    network_addRole(sex);
                                }

                                @Override public void doLeftJob()
                                {

                                }
                            });
                            confirmDialog.show();
                        }
                        else
                        {
                            ToastUtil.toastLongMessage("请先选择性别哦~");
                        }
                    }

                    @Override public void onFail()
                    {
                        //授权失败
                    }
                });
                break;
            case R.id.img_user_selected_man:
                // The two image swaps keep exactly one gender image in the selected state.
                this.img_user_selected_women.setImageResource(R.drawable.modelling_gender_no_selected);
                this.img_user_selected_man.setImageResource(R.drawable.user_gender_selected);
                sex = 10;
                break;
            case R.id.img_user_selected_women:
                this.img_user_selected_man.setImageResource(R.drawable.modelling_gender_no_selected);
                this.img_user_selected_women.setImageResource(R.drawable.user_gender_selected);
                sex = 20;
                break;
        }
    }

    private void network_addRole(int sex)
    {
        // A role made by an earlier confirm is reused: control skips the create request and goes
        // straight to the stand-action lookup.
        if(createdRole != null)
        {
            network_findStandAction(createdRole);
            return;
        }
        Network_AddRole network_addRole = new Network_AddRole();
        network_addRole.setSex(sex);
        // The POST callback hands back the parsed Entity_AddRole in objectsupport, which onSuccess
        // casts.
        RequestManager.getInstance().requestComDataByPost(Act_Modelling_Novice.this, network_addRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack()
        {
            @Override public void onSuccess(Response_JsonModel result, Object objectsupport, String jsonStr)
            {
                Entity_AddRole addRole = (Entity_AddRole) objectsupport;
                // A null entity does nothing and leaves createdRole null, so the next confirm
                // tries to create the role again.
                if(addRole != null)
                {
                    createdRole = addRole;
                    network_findStandAction(addRole);
                }
            }

            // Failure and timeout are silent and leave createdRole unset, so confirming again
            // repeats the create request.
            @Override public void onFailure(Response_JsonModel result, Object objectsupport, String jsonStr)
            {

            }

            @Override public void onTimeOut()
            {

            }
        }, false, true, true);

    }

    private void network_findStandAction(Entity_AddRole addRoleBean)
    {
        Network_FindStandAction action = new Network_FindStandAction();
        // The lookup is keyed only by the avatar role id of the role just created or reused.
        action.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_Novice.this, action, AvatarRoleStandActionResponse.class, new RequestManager.IResponseResultCallBack()
        {
            @Override public void onSuccess(Response_JsonModel result, Object objectsupport, String jsonStr)
            {
                AvatarRoleStandActionResponse standActionList = (AvatarRoleStandActionResponse) objectsupport;
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                // These setters change the role object itself, which is the same instance as
                // createdRole, so the business type "10" and the JSON action list also stay on the
                // cached role.
                addRoleBean.setBusinessType("10");
                addRoleBean.setActionList(JSONArray.toJSONString(standActionList));
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                // The current user is attached only when the application holds one; otherwise the
                // carry data goes without it.
                if(entityUser != null)
                {
                    data.setEntityUser(entityUser);
                }
                data.setAddRole(addRoleBean);
                if(isPiaNovice)
                {
                    data.setModellingType(8);
                }
                else
                {
                    data.setModellingType(1);
                }
                // Every editor launch from this screen uses function type 300; only the modelling
                // type differs.
                data.setUnityFunctionType(300);
                IntentData.startNewActivity(Act_Modelling_Novice.this.getContext(), Act_Unity_FullScreenEditor.class, data);
                // Finishing after the launch means back from the editor does not return to the
                // gender picker.
                Act_Modelling_Novice.this.finish();

            }

            // If this fails, the role already exists on the server, and confirming again retries
            // only the stand-action lookup for that role.
            @Override public void onFailure(Response_JsonModel result, Object objectsupport, String jsonStr)
            {
                ToastUtil.toastLongMessage("获取角色动作失败，请重试");
            }

            @Override public void onTimeOut()
            {
                ToastUtil.toastLongMessage("获取角色动作失败，请重试");
            }
        }, false, true, true);
    }
}
