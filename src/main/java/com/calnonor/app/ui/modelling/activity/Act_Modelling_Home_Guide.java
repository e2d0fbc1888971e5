/*
 * Decides where a user enters avatar modelling. Opening the screen requests the user's avatar
 * roles from the server. If at least one role comes back, the first one is passed to
 * Act_Modelling_Home as a first step and this screen closes. If none come back, the guidance
 * dialog opens with scene 1. A failed or timed-out request closes the screen.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingGuidance;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Home_Guide extends Base_Activity implements View.OnClickListener
{

    /**
     * Holds the roles from the latest successful request; each success clears it and refills it,
     * so a second response never appends to the first.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    @Override protected int getLayoutId()
    {
        return R.layout.act_modelling_home_guide;
    }

    @Override protected void getCurrentIntent()
    {

    }

    @Override protected void initView()
    {
        // initView is the only lifecycle hook here that does any work, so the role request starts
        // as soon as the view is set up.
        network_selectAvatarRoleListByUserId();
    }

    @Override protected void initData()
    {

    }

    @Override protected void onResumeData()
    {

    }

    @Override protected void initListener()
    {

    }

    @Override public void onClick(View v)
    {

    }

    /**
     * Shows the guidance dialog for the given scene; the completion callback is empty, so
     * finishing the dialog changes nothing on this screen.
     */
    private void showGuidePage(int guideScene)
    {
        LogManager.i("首次进入捏脸系统显示引导页 : showGuidePage()");
        Dialog_ModellingGuidance guidance = new Dialog_ModellingGuidance(this, guideScene);
        guidance.setSelectedCallback(new Dialog_ModellingGuidance.OnSelectCompletedCallback()
        {
            @Override public void onCompleted(int guideScene)
            {

            }
        }).show();

    }

    /**
     * 请求用户的创建的角色list
     **/
    private void network_selectAvatarRoleListByUserId()
    {
        Network_SelectAvatarRoleListByUserId network_selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance()
                .requestListDataByGet(getContext(), network_selectAvatarRoleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack()
                {
                    @Override public void onSuccess(Response_JsonModel result, Object objectsupport, String jsonStr)
                    {
                        // The generic response data is serialized back to JSON and parsed as a
                        // list of Entity_AddRole, giving typed entities; this local shadows the
                        // field, hence the qualified outer references below.
                        List<Entity_AddRole> addRoleList = JSON.parseArray(JSON.toJSONString(result.getData()), Entity_AddRole.class);
                        if(Act_Modelling_Home_Guide.this.addRoleList == null)
                        {
                            Act_Modelling_Home_Guide.this.addRoleList = new ArrayList<>();
                        }
                        else
                        {
                            Act_Modelling_Home_Guide.this.addRoleList.clear();
                        }
                        // A null or empty parse leaves the field empty, which sends control to the
                        // guidance branch.
                        if(addRoleList != null && addRoleList.size() > 0)
                        {
                            Act_Modelling_Home_Guide.this.addRoleList.addAll(addRoleList);
                        }

                        if(Act_Modelling_Home_Guide.this.addRoleList != null && Act_Modelling_Home_Guide.this.addRoleList.size() > 0)
                        {
                            BaseIntent_CarryData carry = new BaseIntent_CarryData();
                            // Only the first role is carried forward; with three roles returned,
                            // index 0 is used and the others are dropped.
                            carry.setAddRole(Act_Modelling_Home_Guide.this.addRoleList.get(0));
                            carry.setFirstStep(true);
                            IntentData.startNewActivityForResult(Act_Modelling_Home_Guide.this, Act_Modelling_Home.class, carry);
                            // Finishing right after the launch takes this screen off the back
                            // stack.
                            finish();
                        }
                        else
                        {
                            // Scene 1 is the case where the user has no roles yet.
                            showGuidePage(1);
                        }
                    }

                    // Failure and timeout close this screen, since neither a redirect nor the
                    // guidance dialog can be chosen without the role list.
                    @Override public void onFailure(Response_JsonModel result, Object objectsupport, String jsonStr)
                    {
                        finish();
                    }

                    @Override public void onTimeOut()
                    {
                        finish();
                    }
                }, true, true, true);
    }
}
