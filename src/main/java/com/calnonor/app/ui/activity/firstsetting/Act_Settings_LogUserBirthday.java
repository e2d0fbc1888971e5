/*
 * Shows the birthday step of the after-login setup. The arrow icon opens Dialog_DateSelection, and
 * skip returns the login-success result code and closes the screen. Submit starts disabled with
 * the "unable" background. updateUserGender posts a sex code to the server. On success it stores
 * the code in the local user entity, shows a toast and moves on to the avatar screen
 * Act_Settings_LogHead.
 */
package com.calnonor.app.ui.activity.firstsetting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserGender_Request;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.Dialog_DateSelection;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

/**
 * 用户登录后完善用户生日资料
 */
public class Act_Settings_LogUserBirthday extends Base_Activity implements View.OnClickListener {
    private AppCompatTextView tv_logUserBirthday_date;
    private AppCompatImageView img_logUserBirthday_enter;
    private AppCompatTextView tv_login_request;
    private TextView tv_skip;

    private final int chooseGenderCode = 30;

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings_loguserbirthday;
    }

    @Override
    protected void initView() {
        tv_logUserBirthday_date = ((AppCompatTextView) findViewById(R.id.tv_logUserBirthday_date));
        img_logUserBirthday_enter = ((AppCompatImageView) findViewById(R.id.img_logUserBirthday_enter));
        tv_login_request = ((AppCompatTextView) findViewById(R.id.tv_login_request));
        tv_skip = ((TextView) findViewById(R.id.tv_skip));
        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
        tv_login_request.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {


    }

    @Override
    protected void initListener() {
        img_logUserBirthday_enter.setOnClickListener(this);
        tv_login_request.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    /**
     * Sends code as the user's sex. The response body is not read; success alone triggers the
     * local update, the toast and the next screen.
     */
    private void updateUserGender(final int code) {
        Network_UpdateUserGender_Request network_updateUserGender_request = new Network_UpdateUserGender_Request();
        network_updateUserGender_request.setSex(code);
        RequestManager.getInstance().requestComDataByPost
                (getContext(), network_updateUserGender_request, null, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        String finalStr;
                        // Codes 10 and 20 each pick their own phrase, and any other value falls
                        // back to the default phrase. The chosen phrase starts the success toast.
                        switch (code) {
                            case 10:
                                finalStr = "勇敢的少年";
                                break;
                            case 20:
                                finalStr = "温婉的女神";
                                break;
                            default:
                                finalStr = "优雅的神秘客";
                                break;
                        }
                        //修改本地数据
                        Entity_User localUserEntity = VCApplication.getInstance().getUserEntity();
                        // With no stored user entity, only the server copy changes, but the toast
                        // and navigation still happen.
                        if (localUserEntity != null) {
                            localUserEntity.setSex(code);
                            VCApplication.getInstance().saveUserEntity(localUserEntity);
                        }
                        ToastUtils.toastShortMsg(getContext(), finalStr + "啊~你的个人信息已经修改成功!");

                        // This screen finishes right after starting the avatar screen, so Back
                        // from there does not return here.
                        IntentData.startNewActivityForResult(getContext(), Act_Settings_LogHead.class, null);
                        finish();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip://跳过
                // Hands ParamWarehouse.INTENT_ResultCode_LoginSuccess back to whichever activity
                // started this one, then closes.
                setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                finish();
                break;
            case R.id.img_logUserBirthday_enter:
                new Dialog_DateSelection(getContext()).setListener(new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionType, Object obj) {
                    }
                }).show();
                break;
        }
    }
}
