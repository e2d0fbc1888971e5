/*
 * Collects a nickname after login, checks it, sends it to the server, and then puts it on the IM
 * SDK profile before opening Act_Settings_LogHead. A text watcher keeps the confirm button enabled
 * only while the text is 2 to 7 characters long, and the click handler repeats stricter checks on
 * the trimmed text. On server success, requestUpdateNickName updates the cached user entity and
 * the shared-preference user model. It then sets the IM profile directly if already logged in, or
 * goes through getSig, which fetches a signature, logs into IM and then sets the profile. Only a
 * successful IM profile update opens the next screen and finishes this one, while skip posts
 * New_Login_Skip and finishes.
 */
package com.calnonor.app.ui.activity.firstsetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateNickname_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.event.New_Login_Skip;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class Act_Settings_LogUserName extends Base_Activity implements View.OnClickListener {
    private EditText edit_login_setname;
    private AppCompatImageView img_login_nameClear;
    private AppCompatTextView tv_login_request;
    private TextView tv_skip;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting_username;
    }

    @Override
    protected void initView() {
        edit_login_setname = findViewById(R.id.edit_login_setname);
        img_login_nameClear = findViewById(R.id.img_login_nameClear);
        tv_login_request = findViewById(R.id.tv_login_request);
        // The clear icon starts hidden. The text watcher shows it as soon as the field holds any
        // non-blank text.
        img_login_nameClear.setVisibility(View.GONE);
        tv_skip = findViewById(R.id.tv_skip);
        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
        tv_login_request.setEnabled(false);
        // Making the field focusable in touch mode lets requestFocus take effect, so the cursor
        // starts in the name field.
        edit_login_setname.setFocusable(true);
        edit_login_setname.setFocusableInTouchMode(true);
        edit_login_setname.requestFocus();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initListener() {
        edit_login_setname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the change arguments and measures it untrimmed.
                // Leading or trailing spaces therefore count toward the length here, although the
                // click check trims them away.
                String s1 = edit_login_setname.getText().toString();
                if (StringUtil.isBlank(s1)) {
                    img_login_nameClear.setVisibility(View.GONE);
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
                    tv_login_request.setEnabled(false);
                } else {
                    // Length is counted in UTF-16 units. For example "ab" (2) and any 7-character
                    // name enable the button, while 1 or 8 characters keep it disabled; the clear
                    // icon stays visible in both cases.
                    if (s1.length() > 7 || s1.length() < 2) {
                        img_login_nameClear.setVisibility(View.VISIBLE);
                        tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
                        tv_login_request.setEnabled(false);
                    } else {
                        img_login_nameClear.setVisibility(View.VISIBLE);
                        tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                        tv_login_request.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_login_nameClear.setOnClickListener(this);
        tv_login_request.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                New_Login_Skip eventMsg = new New_Login_Skip();
                EventBus.getDefault().post(eventMsg);
                finish();
                break;
            case R.id.tv_login_request:
                //用户昵称校验和请求接口
                String nickName = edit_login_setname.getText().toString().trim();
                // Blank input shows a toast and empties the field. Through the watcher, this hides
                // the clear icon and disables the button.
                if (StringUtil.isBlank(nickName)) {
                    ToastUtils.toastLongMsg(getContext(), "昵称不可为空哦~");
                    edit_login_setname.setText("");
                } else {
                    // Checks run in order and stop at the first failure: a reserved keyword, then
                    // any inner space (outer spaces were already trimmed), then a length of 2 to
                    // 7. For example, " ab " trims to "ab" and passes, while "a b" fails on the
                    // space.
                    if (nickName.contains("Vcoser")) {
                        ToastUtils.toastLongMsg(getContext(), "昵称不得包含关键字Vcoser");
                    } else {
                        if (nickName.contains(" ")) {
                            ToastUtils.toastLongMsg(getContext(), "昵称中不允许包含空格哦~");
                        } else {
                            if (nickName.length() > 7 || nickName.length() < 2) {
                                ToastUtils.toastLongMsg(getContext(), "请设置2-7个字符，不可以包括空格哦～");
                            } else {
                                requestUpdateNickName(nickName);
                            }
                        }
                    }
                }
                break;
            case R.id.img_login_nameClear:
                // Emptying the text fires the watcher, which hides this icon and disables the
                // confirm button.
                edit_login_setname.setText("");
                break;
        }
    }

    private void requestUpdateNickName(final String nickName) {
        final Network_UpdateNickname_Request request = new Network_UpdateNickname_Request();
        request.setNickName(nickName);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {

                // Local state changes only after the server accepts the name, and only if a user
                // entity is cached.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    LogManager.d("成功获取到用户信息:::" + userEntity.getUserId());
                    userEntity.setNickName(nickName);
                    VCApplication.getInstance().saveUserEntity(userEntity);
                    // An existing saved model only gets its nickname replaced. Otherwise a new
                    // model is built from the cached entity's authentication id, user id, sex and
                    // login password plus the new name. Either way, the model is saved back under
                    // the same key.
                    SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (userModel != null) {
                        userModel.setNickName(nickName);
                    } else {
                        userModel = new SP_UserModel();
                        userModel.setAuthenticationId(userEntity.getAuthenticationId());
                        userModel.setUserId(userEntity.getUserId());
                        userModel.setNickName(nickName);
                        userModel.setGender(userEntity.getSex());
                        userModel.setPassword(userEntity.getLoginPwd());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userModel);
                }
                // Chooses how the IM profile gets the name. If the SDK session is already logged
                // in, the name is set directly; otherwise getSig logs in first, which needs a
                // cached user id. With no IM login and no cached user, nothing more happens and
                // the screen stays open.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    //已经登录 调用修改接口
                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    v2TIMUserFullInfo.setNickname(nickName);
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogManager.i("SDK更换昵称失败 " + code + "错误信息= " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            LogManager.i("SDK更换昵称成功 ");
                            ToastUtils.toastShortMsg(getContext(), "设置昵称成功!");
                            // Updates the UI kit's general config as well as the SDK profile, then
                            // opens Act_Settings_LogHead and closes this screen.
                            TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(nickName);
                            IntentData.startNewActivityForResult(getContext(), Act_Settings_LogHead.class, null);
                            finish();
                        }
                    });
                } else if (userEntity != null) {
                    getSig(userEntity.getUserId(), nickName);
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    private void getSig(long UserId, final String userNickname) {
        // Fetches the IM signature for the user id by GET. The string form of the response data is
        // used as the signature.
        final Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {
                        final String userSig = String.valueOf(response_jsonModel.getData());

                        // IM login uses the numeric user id turned into a string. The nickname is
                        // set on the profile only after this login succeeds.
                        V2TIMManager.getInstance().login(String.valueOf(UserId), userSig, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {//接口返回了错误码 code 和错误描述 desc，可用于定位请求失败原因
                                LogManager.i("登录失败" + code);
                                // Only error code 6206 shows a toast asking the user to log in
                                // again; other codes are only logged.
                                if (code == 6206) {
                                    ToastUtils.toastLongMsg(Act_Settings_LogUserName.this, "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                LogManager.i("登录成功");
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                v2TIMUserFullInfo.setNickname(userNickname);
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogManager.i("SDK更换昵称失败 " + code + "错误信息= " + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogManager.i("SDK更换昵称成功 ");
                                        ToastUtils.toastShortMsg(getContext(), "昵称修改成功!");
                                        // Matches the direct path in requestUpdateNickName: it
                                        // updates the UI kit config, opens Act_Settings_LogHead
                                        // and finishes, so the next screen opens only after both
                                        // the login and the profile update succeed.
                                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(userNickname);
                                        IntentData.startNewActivityForResult(getContext(), Act_Settings_LogHead.class, null);
                                        finish();

                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);

    }
}
