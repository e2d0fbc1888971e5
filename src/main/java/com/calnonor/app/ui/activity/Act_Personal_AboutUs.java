/*
 * Shows the about page: the installed version name, a link to the website, two agreement pages, a
 * random easter egg on the logo, and a manual update check. Tapping the update row sends the
 * installed version name to the server. The reply is stored in the version field and its build
 * number is compared with the installed version code. When the reply is newer, the update flow
 * runs at once below Android 6.0, or otherwise after the storage permission result reaches
 * onRequestPermissionsResult, which reads the same field. A prize list in the reply is shown in a
 * dialog whether or not an update is needed.
 */
package com.calnonor.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Version;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LastAndroidVersion;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_update_Reward;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.update.OkGoDownloadStrategy;
import com.calnonor.app.update.SimpleDialogProvider;
import com.calnonor.app.update.VersionChecker;
import com.calnonor.app.update.VersionUpdate;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

public class Act_Personal_AboutUs extends Base_Activity implements View.OnClickListener {


    private View_TitleBar titleBar_aboutUs;

    private View_SimpleRoundImageView img_aboutUs_logo;
    /**
     * 点击logo触发彩蛋时随机显示的提示，空字符串不显示
     */
    private  final String[] easterEgg = {"", "\u54ce\u5466~", "\u522b\u6320\u6211~!", "", "\u563f\u563f\u563f~",
            "\u88ab\u4f60\u53d1\u73b0\u4e86~(\u574f\u7b11)", "", "", "\u7565\u7565\u7565~", ""};
    /**
     * Acts as a toggle: non-null means the shake was started, and the next tap that reaches that
     * branch cancels it and clears the field so the tap after that can start it again.
     */
    private Animation shake;


    /**
     * 点击跳转官网，直接使用浏览器打开
     */
    private RelativeLayout item_aboutUs_mainWebsiteItem;
    /**
     * 点击“用户服务协议”跳转，
     */
    private RelativeLayout item_aboutUs_agreementItem;
    private RelativeLayout item_aboutUs_checkUpdateItem;
    private RelativeLayout item_Privacy_agreementItem;




    /**
     * Latest-version reply kept on the activity so onRequestPermissionsResult can pass it to
     * checkVersion after the permission dialog closes.
     */
    private Entity_Version version;

    /**
     * app版本号
     */
    private AppCompatTextView tv_aboutUs_versionNum;

    @Override
    protected void initView() {

        titleBar_aboutUs = (View_TitleBar) findViewById(R.id.titleBar_aboutUs);

        img_aboutUs_logo = (View_SimpleRoundImageView) findViewById(R.id.img_aboutUs_logo);

        item_aboutUs_mainWebsiteItem = (RelativeLayout) findViewById(R.id.item_aboutUs_mainWebsiteItem);
        item_aboutUs_agreementItem = (RelativeLayout) findViewById(R.id.item_aboutUs_agreementItem);
        item_Privacy_agreementItem= (RelativeLayout) findViewById(R.id.item_Privacy_agreementItem);
        item_aboutUs_checkUpdateItem = (RelativeLayout) findViewById(R.id.item_aboutUs_checkUpdateItem);
        tv_aboutUs_versionNum = (AppCompatTextView) findViewById(R.id.tv_aboutUs_versionNum);
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initData() {
        // The label is a fixed prefix followed by the version name that SystemUtils reads, set
        // once when the page opens.
        tv_aboutUs_versionNum.setText("当前版本：" + new SystemUtils(getContext()).getAppVersionName());
    }

    @Override
    protected void initListener() {
        titleBar_aboutUs.setGoBackBtnListener(() -> Act_Personal_AboutUs.this.finish());

        img_aboutUs_logo.setOnClickListener(this);
        item_aboutUs_mainWebsiteItem.setOnClickListener(this);
        item_aboutUs_agreementItem.setOnClickListener(this);
        item_Privacy_agreementItem.setOnClickListener(this);
        item_aboutUs_checkUpdateItem.setOnClickListener(this);
    }
    @Override
    protected void onResumeData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_aboutus;
    }

    @Override
    public void onClick(View view) {
        if (view == img_aboutUs_logo) {
            // The random code is used as a number: a multiple of 7 (e.g. 21) may show a toast,
            // otherwise a multiple of 3 (e.g. 12) toggles the shake, and any other value (e.g. 10)
            // does nothing. 21 is divisible by both, but the 7 test comes first.
            int randomNum = Integer.parseInt(CommonUtil.getFourRandomCode());
            if (randomNum % 7 == 0) {
                // Math.random() is below 1, so the cast yields 0 to 9 inclusive, matching the ten
                // array slots.
                int entranceNum = (int) (Math.random() * 10);
                String desc = easterEgg[entranceNum];
                if (StringUtil.isNotBlank(desc)) {
                    ToastUtil.toastShortMessage(desc);
                }
            } else if (randomNum % 3 == 0) {
                if (shake == null) {
                    shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    img_aboutUs_logo.startAnimation(shake);  //开始动画
                } else {
                    shake.cancel();
                    shake = null;
                }
            }
        } else if (view == item_aboutUs_mainWebsiteItem) {
            // Hands the address to whatever app handles ACTION_VIEW instead of the in-app web view
            // used by the two agreement rows.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example/"));
            startActivity(intent);
        } else if (view == item_aboutUs_agreementItem) {
            // The first argument is the page title shown by Unified_WebView_Util.
            new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.site.example/no1.html");
        } else if (view == item_Privacy_agreementItem) {
            new Unified_WebView_Util(getContext()).loadWapUrl("《隐私声明》", "http://info.site.example/newfile525.html");

        } else if (view == item_aboutUs_checkUpdateItem) {
            // Any exception thrown while reading the version or starting the request is only
            // printed, so the page stays as it was.
            try {
                network_lastAndroidVersion(getVersionName(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查最新版本的apk下载地址
     */
    private void network_lastAndroidVersion(String versionNo) {
        // The request carries the installed version name, and RequestManager parses the reply into
        // Entity_Version before onSuccess runs.
        Network_LastAndroidVersion versionVcode = new Network_LastAndroidVersion();
        versionVcode.setVersionNo(versionNo);
        RequestManager.getInstance().requestComDataByGet(this, versionVcode, Entity_Version.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                version = (Entity_Version) responseSupport;
                if (version != null) {
                    int versionBuildNo = Act_Personal_AboutUs.getVersionCode(Act_Personal_AboutUs.this);
                    // buildNo must be a decimal integer string. For example, with installed code
                    // 105, a reply of "106" takes the update path and "105" shows the up-to-date
                    // toast.
                    int newVersionBuildNo = Integer.parseInt(version.getBuildNo());
                    if (versionBuildNo < newVersionBuildNo) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 请求存储权限，结果在onRequestPermissionsResult中处理
                            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Request code 1 is the value onRequestPermissionsResult checks before
                            // it starts the update flow.
                            requestPermissions(mPermissionList, 1);
                        } else {
                            checkVersion(version);
                        }
                    } else {
                        // The toast appends the version name that was sent in the request.
                        ToastUtil.toastLongMessage("当前已是最新版本~" + versionNo);
                    }
                    // 有升级奖励时弹窗展示
                    if (version.getUpgradePrizeList() != null && version.getUpgradePrizeList().size() > 0) {
                        new Dialog_update_Reward(Act_Personal_AboutUs.this, version.getUpgradePrizeList()).setSelectedCallback(new Dialog_update_Reward.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int requestType) {
                            }
                        }).show();
                    }
                }
            }


            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取应用版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Returns null when the package lookup fails, so the request then carries a null version
        // name.
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取应用版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Falls back to 0 on lookup failure, so any server build number above 0 would then count
        // as newer.
        int versionCode = 0;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void checkVersion(Entity_Version versionCode) {
        // Wraps the server reply in VersionChecker and runs the update flow with the simple dialog
        // provider and the OkGo download strategy, in debug mode.
        new VersionUpdate.Builder(Act_Personal_AboutUs.this)
                .debug(true)
                .checker(new VersionChecker(versionCode))
                .dialogProvider(new SimpleDialogProvider())
                .downloadStrategy(new OkGoDownloadStrategy())
                .build()
                .check();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as true and is only cleared on Android 6.0 and above, after re-reading the
        // permission with checkSelfPermission instead of using grantResults. A denial therefore
        // skips the update without any message.
        boolean permission = true;
        if (1 == requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permission = false;// 检查权限时，若权限未被同意，则为false
                }
            }
            if (permission) {
                checkVersion(version);
            }
        }
    }
}
