/*
 * Shows the group chat for one legion, using the legion id as the IM group id. getCurrentIntent
 * reads the legion from the launch intent, and initData then chooses one of two paths. If the IM
 * SDK is already logged in, joinGroup mounts the chat fragment right away. If it is not, getSig
 * fetches a signature from the server, logs in with it, and calls joinGroup once login succeeds.
 * If there is no valid legion, the screen shows a toast and closes.
 */
package com.calnonor.app.ui.legion.detail;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.chat.ChatFragment;
import com.calnonor.app.utils.ToastUtils;

/**
 * @Description:社团群消息界面
 */
public class Act_LeginGroup_Message extends Base_Activity {

    /**
     * Container that joinGroup replaces with the chat fragment.
     */
    private RelativeLayout rl_message_group;

    private ChatFragment mChatFragment;
    private Entity_Legion cur_legion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_legingroup_message;
    }

    @Override
    protected void getCurrentIntent() {
        // When no carry data is present, nothing closes here; cur_legion stays null and initData
        // shows the failure toast and finishes.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            cur_legion = carryData.getTemp_Legion();
            // A missing legion or an id of 0 or below cannot name a chat group, so the screen
            // closes before initData runs.
            if (cur_legion == null || cur_legion.getLegionId() <= 0) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        rl_message_group = (RelativeLayout) findViewById(R.id.rl_message_group);
    }

    @Override
    protected void initData() {
        // This repeats the id check because getCurrentIntent skips it when the extra was absent.
        if (cur_legion != null && cur_legion.getLegionId() > 0) {
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                joinGroup(String.valueOf(cur_legion.getLegionId()), cur_legion.getLegionName());
            } else {
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                // The user entity is passed in so that getSig can send its id to the server and
                // later log in with the same id.
                getSig(String.valueOf(cur_legion.getLegionId()), cur_legion.getLegionName(), loginUser);
            }
        } else {
            ToastUtil.toastLongMessage("加入社团失败");
            finish();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {

    }

    private void joinGroup(String legionId, String legionName) {
        // 群聊
        ChatInfo info = new ChatInfo();
        // Group id and title come straight from the legion; for example, legionId 42 gives the
        // group id "42".
        info.setType(2);
        info.setId(legionId);
        info.setChatName(legionName);

        mChatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", info);
        mChatFragment.setArguments(bundle);
        // commitAllowingStateLoss is used because this can run from an asynchronous login callback
        // after the activity state is saved, where a plain commit throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_message_group, mChatFragment).commitAllowingStateLoss();
    }

    private void getSig(String LegionId, String LegionName, final Entity_User loginUser) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(loginUser.getUserId());
        // On success, the response data is converted with String.valueOf and used as the IM login
        // signature.
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel response, Object Tag, String responseJson) {

            }

            @Override
            public void onSuccess(Response_JsonModel response, Object Tag, String responseJson) {
                // The IM user id is the app user id as a decimal string, matching the id sent in
                // the signature request.
                V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()), String.valueOf(response.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogManager.i("登录失败" + i);
                        // Error 6206 gets an expired-login toast; every other login error gets a
                        // general failure toast and no chat is shown.
                        if (i == 6206) {
                            ToastUtils.toastLongMsg(Act_LeginGroup_Message.this, "您的登录已过期，请重新登录");
                        } else {
                            ToastUtil.toastLongMessage("加入社团失败");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        // The chat is mounted only after a successful login, so the fragment never
                        // opens against a logged-out SDK.
                        joinGroup(LegionId, LegionName);
                    }
                });
            }
        }, false, true, true);
    }

}
