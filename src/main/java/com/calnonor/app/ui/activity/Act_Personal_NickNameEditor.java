/*
 * Edits the logged-in user's nickname. After the server accepts it, the new name is copied to the
 * in-memory user, to the shared-preferences user model and to the IM profile. initData loads the
 * current name, trimmed and with newlines removed, into the editor and keeps it in originNickName.
 * The title bar's right action checks the edited text against that value before
 * requestUpdateNickName posts it. On server success the local copies are updated and
 * V2TIMManager.setSelfInfo is called; the screen closes in both of its callbacks.
 */
package com.calnonor.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateNickname_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

/**
 * 描述: 编辑昵称
 */
public class Act_Personal_NickNameEditor extends Base_Activity implements View.OnClickListener {

    private long loginUserid;  // 登录用户Id
    /**
     * Static, so its value is shared by every instance of this screen. It holds the normalized
     * starting name and is compared with the edit to detect no change.
     */
    private static String originNickName;  // 原始昵称

    private View_TitleBar vtb_nickNameEditor_titleBar;  // 标题栏
    private EditText edit_nickNameEditor_editor;  // 昵称编辑框
    private AppCompatImageView img_nickNameEditor_clear;  // 清空编辑框内容按钮

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_nicknameeditor;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        // 标题栏
        vtb_nickNameEditor_titleBar = findViewById(R.id.vtb_nickNameEditor_titleBar);

        // 昵称编辑框
        edit_nickNameEditor_editor = findViewById(R.id.edit_nickNameEditor_editor);

        // 清空内容
        img_nickNameEditor_clear = findViewById(R.id.img_nickNameEditor_clear);
    }

    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            // The name is trimmed and stripped of newlines the same way as the edited text, so an
            // untouched name compares equal. If no user is stored, neither field is set.
            originNickName = userEntity.getNickName().trim().replace("\n", "");
            edit_nickNameEditor_editor.setText(userEntity.getNickName().trim().replace("\n", ""));
            loginUserid = userEntity.getUserId();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // 点击关闭当前界面
        vtb_nickNameEditor_titleBar.setGoBackBtnListener(() -> this.finish());

        // 点击完成按钮
        vtb_nickNameEditor_titleBar.setTitleRigthListener(() -> {
            // 如果编辑框为空，则提示昵称不可以为空
            String newName = edit_nickNameEditor_editor.getText().toString().trim().replace("\n", "");
            // Checks run in order and the first match wins: blank, keyword, space, unchanged, then
            // length. For example, "ab c" fails at the space check before its length is looked at,
            // and an unchanged name closes the screen even when its length is outside 2-7.
            if (StringUtil.isBlank(newName)) {
                ToastUtils.toastLongMsg(getContext(), "昵称不可为空哦~");
                // A blank entry is replaced by the original name rather than left empty.
                edit_nickNameEditor_editor.setText(originNickName);

            } else if (newName.contains("Vcoser")) {  // 如果修改后的昵称包含关键字Vcoser，则提示用户需要修改
                ToastUtils.toastLongMsg(getContext(), "昵称不得包含关键字Vcoser");

            } else if (newName.contains(" ")) {  // 如果昵称里包括空格
                // Only inner spaces can reach this check because newName was trimmed; other
                // whitespace inside the name, such as tabs, is not tested.
                ToastUtils.toastLongMsg(getContext(), "昵称中不允许包含空格哦~");
            } else if (originNickName.equals(newName)) {  // 如果昵称未修改
                finish();
            } else if (newName.length() > 7 || newName.length() < 2) {
                ToastUtils.toastLongMsg(getContext(), "请设置2-7个字符，不可以包括空格哦～");
            } else {
                // 请求网络
                requestUpdateNickName(newName);
            }
        });

        // 点击清空内容按钮
        img_nickNameEditor_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clearing only empties the field; saving a blank field restores the original name.
        if (view.getId() == R.id.img_nickNameEditor_clear) {
            edit_nickNameEditor_editor.setText("");
        }
    }

    /**
     * 功能: 提交昵称
     */
    private void requestUpdateNickName(final String nickname) {
        // 填充请求参数
        Network_UpdateNickname_Request request = new Network_UpdateNickname_Request();
        // The name is normalized again here, while the callbacks store the parameter, which the
        // caller has already normalized the same way.
        request.setNickName(nickname.trim().replace("\n", ""));

        // 请求网络数据
        RequestManager.getInstance().requestComDataByPost(getContext(), request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 更新返回用户信息
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // Local copies are updated only when an in-memory user exists; the success toast
                // and the IM update run either way.
                if (userEntity != null) {
                    LogManager.d("成功获取到用户信息:::" + userEntity.getUserId());
                    userEntity.setNickName(nickname);
                    VCApplication.getInstance().saveUserEntity(userEntity);

                    // 更新sp缓存里面用户信息
                    SP_UserModel spModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (spModel != null) {
                        spModel.setNickName(nickname);
                    } else {
                        spModel = new SP_UserModel();
                        spModel.setAuthenticationId(userEntity.getAuthenticationId());
                        spModel.setUserId(userEntity.getUserId());
                        spModel.setNickName(nickname);
                        spModel.setGender(userEntity.getSex());
                        spModel.setPassword(userEntity.getLoginPwd());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", spModel);
                }
                ToastUtils.toastShortMsg(getContext(), "昵称修改成功");

                // 向腾讯同步新的昵称
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setNickname(nickname);
                //需要修改什么信息就设置什么信息，以修改昵称为例
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("modifySelfProfile success");
                        //更新本地登录用户的昵称
                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(nickname);
                        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                        if (baseCallListener != null) {
                            baseCallListener.refreshUserInfo();
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("modifySelfProfile err code = " + code + ", desc = " + desc);
                        // The error is only logged, and the screen closes as it does on success,
                        // so it stays open until the IM call answers.
                        finish();
                    }
                });
            }

            // Server failure or timeout leaves the screen open with the edited text.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
}
