/*
 * Hosts a Unity view for chatting with an AI role. The role comes from the launching intent's
 * carried data. Once Unity reports that it is ready, or if it already was, the role's data is
 * fetched, its name and latest message are shown, and the scene is set up with a background. Each
 * send posts the typed text and shows the reply, keeping the send button disabled while a request
 * is in flight. Back, by key or by the back button, goes through a confirm dialog handled by
 * ExitListener.
 */
package com.calnonor.app.ui.unity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Network_SendAiChat;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatData;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.utils.StringUtil;

/**
 * Unity AI 角色聊天页：Unity 初始化完成后拉取AI角色数据并进入AI场景，输入文字与AI对话
 */
public class Act_Unity_AI extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * Unity初始化完成回调
     */
    private static final int UNITY_CALLBACK_BUSINESS_INIT = 1000;

    private RelativeLayout rl_unity_ai_container;
    private AppCompatImageView img_unity_ai_back;
    private AppCompatTextView tv_unity_ai_name;
    private AppCompatTextView tv_unity_ai_message;
    private AppCompatEditText et_unity_ai_input;
    private AppCompatTextView tv_unity_ai_send;

    private Entity_AddRole addRole;
    private Entity_AiRoleList aiRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A start event is logged on every creation of this activity; its exit counterpart is sent
        // from ExitListener.
        new UmengStatisticsTools(this).sendEvents("Unity_Active_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Unity player is resumed on every start, but only when one exists.
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_ai;
    }

    @Override
    protected void initView() {
        rl_unity_ai_container = findViewById(R.id.rl_unity_ai_container);
        img_unity_ai_back = findViewById(R.id.img_unity_ai_back);
        tv_unity_ai_name = findViewById(R.id.tv_unity_ai_name);
        tv_unity_ai_message = findViewById(R.id.tv_unity_ai_message);
        et_unity_ai_input = findViewById(R.id.et_unity_ai_input);
        tv_unity_ai_send = findViewById(R.id.tv_unity_ai_send);
        initUnityPlugin(rl_unity_ai_container);
    }

    @Override
    protected void initListener() {
        img_unity_ai_back.setOnClickListener(this);
        tv_unity_ai_send.setOnClickListener(this);
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the carried model from the INTENT_MODEL extra; a missing extra leaves addRole
        // null, and both network calls then return without requesting.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            if (carryData.getEntityUser() != null) {
                setLoginUser(carryData.getEntityUser());
            }
        }
        // Falls back to the application's current user when the intent carried none, so
        // setBusinessAi receives the app-wide user.
        if (getLoginUser() == null) {
            setLoginUser(VCApplication.getInstance().getUserEntity());
        }
    }

    @Override
    protected void initData() {
        // Unity已就绪（非首次进入）时直接加载，否则等待 1000 初始化回调
        if (isUnityInitCompleted()) {
            network_findAiChatData();
        }
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() {
        // The fetch updates views, so it is posted to the UI thread with runOnUiThread; every
        // message is logged and other bids are ignored.
        return (strBody, bid, toCode, data) -> {
            LogManager.unityCallback("Act_Unity_AI bid= " + bid + " data= " + data);
            if (bid == UNITY_CALLBACK_BUSINESS_INIT) {
                runOnUiThread(this::network_findAiChatData);
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_unity_ai_back) {
            showExitDialog();
        } else if (id == R.id.tv_unity_ai_send) {
            // getText may return null for an EditText, hence the fallback; input that is blank
            // after trimming sends nothing.
            String content = et_unity_ai_input.getText() == null ? "" : et_unity_ai_input.getText().toString().trim();
            if (StringUtil.isNotBlank(content)) {
                network_sendAiChat(content);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the same confirm dialog as the back button, so the key
        // itself never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // The dialog's right button is the confirm; ExitListener holds this activity so that it
        // can reset Unity and finish it.
        new General_ConfirmDialog(this, General_ConfirmDialog.DIALOG_CONFIRM_TITLE_RIGHT_RED, "温馨提示", "确定要离开吗？", "取消", "确定", new ExitListener(this)).show();
    }

    /**
     * 关闭Unity页面
     */
    public void closeUnityActivity() {
        // Only calls finish; any Unity reset is left to the caller, as ExitListener does through
        // resetAll before calling this.
        finish();
    }

    /**
     * 获取AI角色数据，进入AI场景
     */
    private void network_findAiChatData() {
        // Without a role id above zero no request is made, and this method does not set up the
        // Unity scene.
        if (addRole == null || addRole.getAvatarRoleId() <= 0) {
            return;
        }
        Network_FindAiChatData request = new Network_FindAiChatData();
        request.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_AiRoleList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                // A null result leaves the name, the message and the scene untouched.
                aiRole = (Entity_AiRoleList) obj;
                if (aiRole == null) {
                    return;
                }
                tv_unity_ai_name.setText(aiRole.getRoleName());
                // 显示最近一条对话
                if (aiRole.getAiChatHistoryList() != null && !aiRole.getAiChatHistoryList().isEmpty()) {
                    // The last list element is taken as the most recent exchange, so the list is
                    // read as oldest first.
                    tv_unity_ai_message.setText(aiRole.getAiChatHistoryList().get(aiRole.getAiChatHistoryList().size() - 1).getChatContent());
                }
                // Prefers the meeting-place image and falls back to the role's background when
                // that is blank.
                String bgUrl = StringUtil.isNotBlank(aiRole.getMeetPlaceUrl()) ? aiRole.getMeetPlaceUrl() : aiRole.getBackground();
                setBusinessAi(getLoginUser(), bgUrl, aiRole);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
                LogManager.e("findAiChatData failure: " + msg);
            }

            // A timeout is ignored silently, with no log and no retry; a failure is only logged.
            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 发送聊天内容，显示AI回复
     */
    private void network_sendAiChat(String content) {
        // Same role-id guard as the fetch: without a valid id, nothing is sent and the button
        // stays enabled.
        if (addRole == null || addRole.getAvatarRoleId() <= 0) {
            return;
        }
        Network_SendAiChat request = new Network_SendAiChat();
        request.setAvatarRoleId(addRole.getAvatarRoleId());
        request.setChatContent(content);
        // Disabled before the request so that repeated taps cannot start a second send; each of
        // the three callbacks re-enables it.
        tv_unity_ai_send.setEnabled(false);
        RequestManager.getInstance().requestComDataByPost(this, request, AiDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                tv_unity_ai_send.setEnabled(true);
                // The input is cleared only on success, so a failed or timed-out message stays in
                // the box for resending.
                et_unity_ai_input.setText("");
                AiDialog reply = (AiDialog) obj;
                // A null or blank reply keeps the previous message showing.
                if (reply != null && StringUtil.isNotBlank(reply.getChatContent())) {
                    tv_unity_ai_message.setText(reply.getChatContent());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
                tv_unity_ai_send.setEnabled(true);
            }

            @Override
            public void onTimeOut() {
                tv_unity_ai_send.setEnabled(true);
            }
        }, true, true, true);
    }

    /**
     * Exit-confirm listener for this Unity screen; only the right button acts, and the left button
     * does nothing here.
     */
    static class ExitListener implements General_ConfirmDialog.ClickListener {
        final Act_Unity_AI activity;

        @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
        public void doLeftJob() {
        }

        ExitListener(Act_Unity_AI act_Unity_AI) {
            this.activity = act_Unity_AI;
        }

        @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
        public void doRightJob() {
            // The exit event is logged on every confirm, even when the reset below fails.
            new UmengStatisticsTools(this.activity).sendEvents("Unity_Active_Exit", null);
            // The activity closes only after resetAll reports success; on false it stays open.
            if (this.activity.resetAll()) {
                this.activity.closeUnityActivity();
            }
        }
    }
}
