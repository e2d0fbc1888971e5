/*
 * Lets a user pick a gender right after login, sends it to the server, and closes the screen on
 * success or on skip. The radio group listener stores the choice in chooseGenderCode and enables
 * the confirm button. Clicking that button runs updateUserGender, whose success callback updates
 * the cached user entity, shows a toast and finishes. The skip text posts a New_Login_Skip event
 * on the default EventBus and finishes without any request. initView must run before initListener,
 * because the listeners use the views that initView looks up.
 */
package com.calnonor.app.ui.activity.firstsetting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.calnonor.app.ui.unity.im.thirdpush.event.New_Login_Skip;
import com.calnonor.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class Act_Settings_LogUserGender extends Base_Activity implements View.OnClickListener {
    private RadioGroup sexRg;
    private RadioButton manRb;
    private RadioButton womanRb;
    //登录后请求设置个人信息
    private AppCompatTextView tv_login_request;
    private TextView tv_skip;
    //记录当前选中的性别
    private int chooseGenderCode = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings_logusergender;
    }

    @Override
    protected void initView() {
        sexRg = findViewById(R.id.sex_rg);
        manRb = findViewById(R.id.man_rb);
        womanRb = findViewById(R.id.woman_rb);
        tv_login_request = findViewById(R.id.tv_login_request);
        tv_skip = findViewById(R.id.tv_skip);
        // The confirm button starts disabled with the unable drawable, so no request can go out
        // until a radio button is checked. Until then chooseGenderCode keeps its initial value of
        // 30, which marks that nothing is picked yet.
        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
        tv_login_request.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Checking the man button sets code 10 and checking the woman button sets 20, and both
        // switch the button to the enabled drawable and dark text. Any other id, such as -1 when
        // the group is cleared, changes nothing, so the previous code and button state stay as
        // they were.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == manRb.getId()) {
                    //勇敢的少年
                    LogManager.i("我是男孩");
                    chooseGenderCode = 10;
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                    tv_login_request.setEnabled(true);
                } else if (i == womanRb.getId()) {
                    //温婉的女神
                    LogManager.i("我是女孩");
                    chooseGenderCode = 20;
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                    tv_login_request.setEnabled(true);
                }
                //空的时候直接sex直接默认值 不上传

            }
        });
        // Both clickable views share this activity's onClick, which tells them apart by view id.
        tv_login_request.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 选中完毕后请求服务端更新性别
     */
    private void updateUserGender(int genderCode) {
        // The request body carries only the code passed in; the activity's chooseGenderCode field
        // is not read here.
        final Network_UpdateUserGender_Request networkLogin_updateUserGender_request = new Network_UpdateUserGender_Request();
        networkLogin_updateUserGender_request.setSex(genderCode);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkLogin_updateUserGender_request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object supportData, String requestUrl) {
                String tipsMsg;
                // Picks the toast prefix from the code. 10 and 20 each have their own text, and
                // any other value falls through to the default text.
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
                // The cached user object is changed and saved only after the server accepts. If no
                // user is cached, the toast still shows and the screen still closes.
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
                // Skips the initial 30 so an empty choice is never sent. The button's disabled
                // state normally prevents this click already, because the button is enabled only
                // after a check.
                if (chooseGenderCode != 30) {
                    updateUserGender(chooseGenderCode);
                }
                break;
            case R.id.tv_skip:
                // Skip sends no request. Subscribers to New_Login_Skip on the default bus react to
                // the event, and this screen closes.
                New_Login_Skip eventMsg = new New_Login_Skip();
                EventBus.getDefault().post(eventMsg);
                finish();
                break;
        }
    }
}
