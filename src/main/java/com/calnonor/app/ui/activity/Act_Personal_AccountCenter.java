/*
 * Runs the account settings screen. It shows the signed-in user's nickname and hides the
 * bind-phone row when the account already has a phone or a name entry of type 20. Taps lead to
 * phone binding, profile editing, three web pages carrying the user's token, and logout. The
 * sign-out row and the confirmed cancellation dialog both call the same logout method. Only on a
 * successful response does that method clear the session, QQ login, push token, analytics profile,
 * cached preferences and floating window, notify the home tab through EventBus, set the logout
 * result and close the screen.
 */
package com.calnonor.app.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Apis;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Logout_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.login.Act_Login_PhoneNum;
import com.calnonor.app.ui.piascript.floatingview.FloatingView;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.View_DescTextView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Personal_AccountCenter extends Base_Activity implements View.OnClickListener {

    private View_TitleBar tb_personalAccountCenter_titleBar;
    private View_DescTextView dtv_personalAccountCenter_phoneNum; // 用户名
    private View_DescTextView dtv_personalAccountCenter_updatePwd; // 修改密码
    private AppCompatTextView rl_personalAccountCenter_bindPhoneNum; // 绑定手机
    private AppCompatTextView tv_personalAccountCenter_signOut; // 退出账号
    private AppCompatTextView tv_personalAccountCenter_Cancellation; // 注销
    private AppCompatTextView tv_personalAccountCenter_pendan; // 编辑
    private AppCompatTextView tv_Real_name; // 实名认证
    private AppCompatTextView tv_adolescentMode; // 青少年模式
    private AppCompatTextView tv_MessagePush; // 消息推送

    /**
     * Taken from the launching intent and passed on unchanged to the profile editor.
     */
    private String toTargetAct;
    /**
     * User read in initData. onClick also uses it to append the authentication id to the web page
     * addresses.
     */
    private Entity_User entity;
    /**
     * Created in getCurrentIntent so that logout can also sign the user out of QQ.
     */
    private Tencent mTencent;

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_accountcenter;
    }

    @Override
    protected void getCurrentIntent() {
        // The key "INTENT_MODEL" must match what the launching code puts in. If it is missing,
        // toTargetAct stays null and the editor receives null.
        BaseIntent_CarryData intentModel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            toTargetAct = intentModel.getToTargetAct();
        }
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
    }

    @Override
    protected void initView() {
        tb_personalAccountCenter_titleBar = (View_TitleBar) findViewById(R.id.tb_personalAccountCenter_titleBar);
        dtv_personalAccountCenter_phoneNum = (View_DescTextView) findViewById(R.id.dtv_personalAccountCenter_phoneNum);
        dtv_personalAccountCenter_updatePwd = (View_DescTextView) findViewById(R.id.dtv_personalAccountCenter_updatePwd);
        rl_personalAccountCenter_bindPhoneNum = (AppCompatTextView) findViewById(R.id.rl_personalAccountCenter_bindPhoneNum);
        tv_personalAccountCenter_signOut = (AppCompatTextView) findViewById(R.id.tv_personalAccountCenter_signOut);
        tv_personalAccountCenter_Cancellation = (AppCompatTextView) findViewById(R.id.tv_personalAccountCenter_Cancellation);
        tv_personalAccountCenter_pendan = (AppCompatTextView) findViewById(R.id.tv_personalAccountCenter_pendan);
        tv_Real_name = (AppCompatTextView) findViewById(R.id.tv_Real_name);
        tv_adolescentMode = (AppCompatTextView) findViewById(R.id.tv_adolescentMode);
        tv_MessagePush = (AppCompatTextView) findViewById(R.id.tv_MessagePush);
    }

    @Override
    protected void initData() {
        // When no user is stored, the nickname and the bind-row visibility keep their layout
        // defaults.
        entity = VCApplication.getInstance().getUserEntity();
        if (entity != null) {
            dtv_personalAccountCenter_phoneNum.setDescContent(entity.getNickName());

            boolean isBindPipe = false;
            List<Entity_UserName_DB> userNameResponseList = entity.getUserNameResponseList();
            // Null entries in the list are skipped, and the loop stops at the first type-20 match.
            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                for (Entity_UserName_DB db : userNameResponseList) {
                    // 名称类型20表示已绑定
                    if (db != null && db.getNameType() == 20) {
                        isBindPipe = true;
                        break;
                    }
                }
            }
            // The bind row shows only when the phone is blank and no type-20 entry exists. For
            // example, an empty phone plus a type-20 entry still hides it.
            if (StringUtil.isNotBlank(entity.getPhone()) || isBindPipe) {
                rl_personalAccountCenter_bindPhoneNum.setVisibility(View.GONE); // 绑定了手机号，就不显示绑定
            } else {
                rl_personalAccountCenter_bindPhoneNum.setVisibility(View.VISIBLE); // 没绑定，就显示绑定
            }
        }

    }

    @Override
    protected void initListener() {
        tb_personalAccountCenter_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                Act_Personal_AccountCenter.this.finish();
            }
        });

        dtv_personalAccountCenter_phoneNum.setOnClickListener(this);
        dtv_personalAccountCenter_updatePwd.setOnClickListener(this);
        rl_personalAccountCenter_bindPhoneNum.setOnClickListener(this);
        tv_personalAccountCenter_signOut.setOnClickListener(this);
        tv_personalAccountCenter_Cancellation.setOnClickListener(this);
        tv_personalAccountCenter_pendan.setOnClickListener(this);
        tv_Real_name.setOnClickListener(this);
        tv_adolescentMode.setOnClickListener(this);
        tv_MessagePush.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        if (view == rl_personalAccountCenter_bindPhoneNum) {
            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
            // Login type 11 is passed to the phone login screen, which is opened for a result with
            // request code 1010.
            intentData.setLoginType(11);

            IntentData.startNewActivityForResult(getContext(), Act_Login_PhoneNum.class, intentData, 1010);
        }else if (view==tv_personalAccountCenter_signOut){
            logout();

        }else if (view==tv_personalAccountCenter_Cancellation){
            // The right button runs the same logout as the sign-out row, and the left button only
            // closes the dialog.
            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "账户注销", "账户注销将清除您APP内所有数据，\n请谨慎操作", "取消", "确定注销", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doRightJob() {
                logout();
            }

            @Override
            public void doLeftJob() {

            }
        }).show();


        }else if (view==tv_personalAccountCenter_pendan){
            BaseIntent_CarryData intentModel=new BaseIntent_CarryData();
            // Forwards the target received in the intent so the editor can act on it.
            intentModel.setToTargetAct(toTargetAct);
            IntentData.startNewActivity(this, Act_Personal_InfoEditor.class,intentModel);

        }else if (view==tv_Real_name){
            // Each web page address is Apis.BASE_URL plus a fixed path, with the user's
            // authentication id added as the token query parameter.
            String str = Apis.BASE_URL + "/open/V1.9.2/realName/realNameCertH5";
            LogManager.i("url== " + str);
            new Unified_WebView_Util(getContext()).loadWapUrl("实名认证", str + "?token=" + entity.getAuthenticationId());

        }else if (view==tv_adolescentMode){
            String str = Apis.BASE_URL + "/open/V1.9.2/youngHealth/youngHealthH5";
            LogManager.i("url== " + str);
            new Unified_WebView_Util(getContext()).loadWapUrl("青少年模式", str + "?token=" + entity.getAuthenticationId());
        }else if (view==tv_MessagePush){
            String str = Apis.BASE_URL + "/open/V1.9.2/pushCtrl/pushCtrlH5";
            LogManager.i("url== " + str);
            new Unified_WebView_Util(getContext()).loadWapUrl("消息推送", str + "?token=" + entity.getAuthenticationId());
        }

    }

    /**
     *  退出/注销
     */
    private void logout() {
        // The logout request is posted, and all local cleanup waits for its success callback.
        Network_Logout_Request logout_request=new Network_Logout_Request();
        RequestManager.getInstance().requestComDataByPost(getContext(), logout_request, BaseHttpResponseEntity.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 清除缓存
                VCApplication.getInstance().signOutCurID();
                //小心qq清除
                if (mTencent != null) {
                    mTencent.logout(getContext());

                }

                // An empty token with auto-login off keeps the push and IM user info from logging
                // back in with the old account.
                UserInfo.getInstance().setToken("");
                UserInfo.getInstance().setAutoLogin(false);
                MobclickAgent.onProfileSignOff();
//                友盟数据统计：退出登录
                new UmengStatisticsTools(getContext()).sendEvents("Sign_Out",null);
                SharedPreferenceUtil.clearUserCache();
                SharedPreferenceUtil.clearTheatreAndVideoCacheData();
                // Saving null makes later getUserEntity calls, such as the one in initData, return
                // no user.
                VCApplication.getInstance().saveUserEntity(null);
                IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                // The home fragment's simple class name is the jump target that subscribers to
                // IntentJumpEvent receive.
                intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                EventBus.getDefault().post(intentJumpEvent);
//                发出监听，关闭悬浮窗

                setResult(ParamWarehouse.CALL_SYSTEM_LOGOUT);

                FloatingView.get().remove();

                SharedPreferenceUtil.clearAddRole();
                SharedPreferenceUtil.clearCustomRole();
                // Stores 0 as the avatar role id after the role caches are cleared.
                SharedPreferenceUtil.putLong("avatarRoleId", 0L);

                // Stops the client connection before the screen closes.
                ClientHandler.actionStop(false);

                Act_Personal_AccountCenter.this.finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
