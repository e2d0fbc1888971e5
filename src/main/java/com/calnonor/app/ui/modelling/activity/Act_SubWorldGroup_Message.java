/*
 * Opens a group chat for the sub-world passed in the launch intent by placing a ChatFragment into
 * the layout container. If the IM SDK already reports a logged-in status, the chat opens at once.
 * Otherwise the app server is asked for a signature for the current user, the SDK logs in with it,
 * and the chat opens only after that login succeeds. The screen finishes when the world is missing
 * or its id is not positive.
 */
package com.calnonor.app.ui.modelling.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_World;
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

public class Act_SubWorldGroup_Message extends Base_Activity {

    private RelativeLayout rl_message_group;
    private Entity_Sub_World sub_world;
    private ChatFragment mChatFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_legingroup_message;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null){
            sub_world = carryData.getTemp_SubWorld();
            // A missing world or an id of zero or less ends the screen here. When no carry data
            // arrives at all, the check in initData shows the failure toast and finishes instead.
            if (sub_world == null || sub_world.getAvatarWorldId() <= 0){
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        rl_message_group = findViewById(R.id.rl_message_group);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The same check is repeated because getCurrentIntent may have called finish, and finish
        // does not stop this method from running.
        if (sub_world != null && sub_world.getAvatarWorldId() > 0){
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                joinGroup(String.valueOf(sub_world.getAvatarWorldId()),sub_world.getWorldName());
            }else {
                Entity_User mLoginUser = VCApplication.getInstance().getUserEntity();
                // The current user is passed straight to getSig, which reads its user id.
                getSig(String.valueOf(sub_world.getAvatarWorldId()),sub_world.getWorldName(),mLoginUser);
            }
        }else {
            ToastUtil.toastLongMessage("加入社团失败");
            finish();
        }
    }

    @Override
    protected void onResumeData() {

    }
    /**
     * The group id is the world id prefixed with "group_world_", so world 42 becomes
     * group_world_42. The ChatInfo reaches the fragment as a Serializable argument under
     * "chatInfo".
     */
    private void joinGroup(String LegionId,String LegionName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId("group_world_"+LegionId);
        chatInfo.setChatName(LegionName);
        mChatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        mChatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved. That can happen here because this method is also reached from an async login
        // callback.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_message_group, mChatFragment).commitAllowingStateLoss();
    }
    /**
     * 获取登录签名Sig
     */
    private void getSig(final String LegionId,String LegionName,Entity_User loginUser) {
        // The same user id is sent to the server and, as text, used as the IM login id. The
        // response's data field, converted with String.valueOf, serves as the signature.
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(this,
                request,
                Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                        V2TIMManager.getInstance().login(
                                String.valueOf(loginUser.getUserId()),
                                String.valueOf(responseJsonModel.getData()),
                                new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogManager.i("登录失败"+code);
                                        // Code 6206 is reported to the user as an expired login,
                                        // other codes as a general failure, and the chat is not
                                        // opened in either case.
                                        if (code == 6206) {
                                            ToastUtil.toastLongMessage("您的登录已过期，请重新登录");
                                        } else {
                                            ToastUtil.toastLongMessage("加入社团失败");
                                        }

                                    }
                                    @Override
                                    public void onSuccess() {
                                        LogManager.i("登录成功");
                                        joinGroup(LegionId,LegionName);
                                    }
                                });
                    }
                    // The server failure and timeout callbacks are empty, so no chat opens and no
                    // message is shown.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

                    }
                    @Override
                    public void onTimeOut() {

                    }
                },
                false, true, true);
    }
}
