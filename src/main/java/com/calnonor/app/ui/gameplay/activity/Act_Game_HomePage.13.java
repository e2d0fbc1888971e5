package com.calnonor.app.ui.gameplay.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry page for map exploration. getPermissions first requires storage access, then opens the
 * Unity map page if logged in, or the login page if not.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {
    private Entity_AddRole addRole;
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    private int isType;
    private long avatarAiWorldOnHookExecId;
    /**
     * Only used when positive, to reload through network_selectMapSubGList after a child page
     * returns 200.
     */
    private long avatarAiWorldGameId;
    @Override
    protected int getLayoutId() {
        return R.layout.act_game_home_page;
    }
    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked without looking at requestCode, so any child page that returns 200 triggers the
        // reload.
        if (resultCode == 200) {
            LogManager.i("回到地图主页");
            if (avatarAiWorldGameId> 0) {
                network_selectMapSubGList(avatarAiWorldGameId);
            }
        }
        // Checked apart from resultCode, so a request 3333 result of 200 reloads and then also
        // finishes this page.
        if (requestCode == 3333) {
            LogManager.i("关闭大地图页面");
            Act_Game_HomePage.this.finish();
        }
    }
    /**
     * 获取读写手机存储权限
     */
    private void getPermissions()
    {
        //判断当前系统的版本，如果安卓版本大于等于6.0，则需要向用户申请权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // From Android 11 (R) the all-files-access state replaces the WRITE_EXTERNAL_STORAGE
            // runtime grant, so that grant is not checked on this path.
            if (Environment.isExternalStorageManager()) {
                //已经有权限了
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                // The same launch steps are repeated in every branch and in
                // onRequestPermissionsResult. Change the payload in all of them together.
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    // An id of 0 or less counts as absent, so the world id is left unset.
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setFunctionCode(isType);
                    // The position is always 1 on this launch.
                    data1.setPosition(1);
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    // Started for result so the map page's return code reaches onActivityResult.
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);

                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    // The login page is started without a result, so this page is not told when
                    // login finishes.
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);

                }
            } else { //请求获取读写存储的权限
                // The settings screen has no grant callback. The user comes back through
                // onActivityResult with request code 0, not through onRequestPermissionsResult.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);

            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查是否已获取读写手机存储权限
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                //第一个参数是在manifest.xml中申请的权限，第二个是请求码
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            }else {
                //说明已经获取到读写手机存储权限了
                //执行我们的逻辑操作
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);

                    data1.setFunctionCode(isType);
                    data1.setPosition(1);
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);
                }


            }
        }else {//6.0以前无需申请权限
            // Below 6.0 storage access is granted at install, so the first-startup flag is set
            // with no check.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
            if (VCApplication.getInstance().isHasLogin()) {
                //已登录，进入地图探索页面
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setAddRole(addRole);
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    data1.setEntityUser(entityUser);
                }
                if (avatarAiWorldOnHookExecId>0) {
                    data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                }
                data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);

                data1.setFunctionCode(isType);
                data1.setPosition(1);
                IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
            } else {
                //去登录
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, data1);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is acted on here. Results for any other code are ignored.
        if (requestCode == 0) {
            // Only the first entry is read, which matches a request for a single permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The first-startup flag is written only when the grant succeeds.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data1.setFunctionCode(isType);
                    data1.setPosition(1);
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);
                }
            } else {
                // On denial only a toast is shown. Nothing is launched and the page stays open.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }


}
