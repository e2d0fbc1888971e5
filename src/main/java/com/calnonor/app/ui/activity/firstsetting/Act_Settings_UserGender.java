/*
 * Lets a user change their gender from a settings screen and save it on the server. The radio
 * group listener stores the choice in chooseGenderCode and enables the confirm button. Clicking
 * the button calls updateUserGender; on success the cached user entity gets the new code, a toast
 * shows and the screen finishes. There is no skip action, so leaving without confirming sends
 * nothing. initView must run before initListener, because the listeners use the views that
 * initView looks up.
 */
package com.calnonor.app.ui.activity.firstsetting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserGender_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.ToastUtils;

public class Act_Settings_UserGender extends Base_Activity implements View.OnClickListener {
    //登录后请求设置个人信息
    private AppCompatTextView tv_login_request;
    private RadioGroup sexRg;
    private RadioButton manRb;
    private RadioButton womanRb;
    //记录当前选中的性别
    private int chooseGenderCode = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings_user_gender;
    }

    @Override
    protected void initView() {
        sexRg = findViewById(R.id.sex_rg);
        manRb = findViewById(R.id.man_rb);
        womanRb = findViewById(R.id.woman_rb);
        tv_login_request = findViewById(R.id.tv_login_request);
        // The button starts disabled, so the initial chooseGenderCode of 30 (nothing picked)
        // cannot be sent by a normal click.
        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
        tv_login_request.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getCurrentIntent() {

    }


    @Override
    protected void initListener() {
        // Attaching the click listener before the radio listener is harmless, because the button
        // stays disabled until a radio button is checked.
        tv_login_request.setOnClickListener(this);
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The man button maps to 10 and the woman button to 20, and either one enables the
                // button. Any other id, such as -1 after clearing, leaves the code and the button
                // unchanged.
                if (i == manRb.getId()) {
                    //勇敢的少年
                    chooseGenderCode = 10;
                    LogManager.i("我是男孩" + chooseGenderCode);
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                    tv_login_request.setEnabled(true);
                } else if (i == womanRb.getId()) {
                    //温婉的女神
                    chooseGenderCode = 20;
                    LogManager.i("我是女孩" + chooseGenderCode);
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                    tv_login_request.setEnabled(true);
                }
                //空的时候直接sex直接默认值 不上传
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 选中完毕后请求服务端更新性别
     */
    private void updateUserGender(int genderCode) {
        final Network_UpdateUserGender_Request networkLogin_updateUserGender_request = new Network_UpdateUserGender_Request();
        networkLogin_updateUserGender_request.setSex(genderCode);
        // The request body carries only the code passed in, and any result is handled in the
        // callbacks below.
        RequestManager.getInstance().requestComDataByPost(getContext(), networkLogin_updateUserGender_request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {
                String tipsMsg;
                // Chooses the toast prefix: 10 and 20 have their own texts, and any other code
                // falls to the default text.
                switch (genderCode) {
                    case 10:
                        tipsMsg = "勇敢的少年";
                        break;
                    case 20:
                        tipsMsg = "温婉的女神";
                        break;
                    default:
                        tipsMsg = "优雅的神秘客";
                }
                // The cached entity is updated and saved only after server success. With no cached
                // user, the toast and finish still happen.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    userEntity.setSex(genderCode);
                    VCApplication.getInstance().saveUserEntity(userEntity);
                }
                ToastUtils.toastShortMsg(getContext(), tipsMsg + "啊~你的个人信息已经修改成功!");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_request:
                // Skips the initial 30 so no request is sent without a choice, as a second check
                // behind the disabled button.
                if (chooseGenderCode != 30) {
                    updateUserGender(chooseGenderCode);
                }
                break;
        }
    }
}
