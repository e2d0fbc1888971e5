/*
 * Startup helpers. One restores the logged-in user from SharedPreferences into VCApplication; the
 * others request runtime permissions through AndPermission and report the outcome through an
 * EmpowerListener. The storage and login requests share requestPermissions and differ only in the
 * permission list and the Android 13 shortcut.
 */
package com.calnonor.app.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.yanzhenjie.permission.AndPermission;

/**
 * 启动初始化：本地用户数据恢复、运行权限引导
 */
public class InitializationUtils {

    /**
     * 授权结果：onSuccess 已获得权限，onEmpty 系统无需动态授权，onFail 被拒绝
     */
    public interface EmpowerListener {
        void onSuccess();

        void onEmpty();

        void onFail();
    }

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] LOGIN_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE};

    /**
     * 从 SharedPreferences 恢复已登录用户到内存
     */
    public static void initSPData() {
        SP_UserModel spUser = SharedPreferenceUtil.getSpModel(SharedPreferenceUtil.CC_SP_MODEL_USER, SP_UserModel.class);
        // A user is restored only with a positive id and a non-blank authentication id; otherwise
        // memory is left as it was.
        if (spUser == null || spUser.getUserId() <= 0 || StringUtil.isBlank(spUser.getAuthenticationId())) {
            return;
        }
        Entity_User user = new Entity_User();
        user.setUserId(spUser.getUserId());
        user.setAuthenticationId(spUser.getAuthenticationId());
        user.setNickName(spUser.getNickName());
        user.setHeadImg(spUser.getHeadImg());
        // The stored gender is copied into the entity's sex field.
        user.setSex(spUser.getGender());
        user.setVipRemainDays(spUser.getVipRemainDays());
        VCApplication.getInstance().saveUserEntity(user);
        LogManager.auth("initSPData restore user " + spUser.getUserId());
    }

    /**
     * 存储权限引导
     */
    public static void guideEmpower(Context context, EmpowerListener listener) {
        // Android 13 起应用目录读写不再需要存储权限，系统也不再授予这两项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reported as success, so callers take the same path as when the permission was
            // granted.
            listener.onSuccess();
            return;
        }
        requestPermissions(context, listener, STORAGE_PERMISSIONS);
    }

    /**
     * 登录所需权限引导
     */
    public static void guideEmpowerLog(Context context, EmpowerListener listener) {
        requestPermissions(context, listener, LOGIN_PERMISSIONS);
    }

    private static void requestPermissions(Context context, EmpowerListener listener, String... permissions) {
        // Before Android M permissions are granted at install time, so no request is made and
        // onEmpty signals that case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onEmpty();
            return;
        }
        // Already granted permissions report success at once, without showing any system prompt.
        if (AndPermission.hasPermissions(context, permissions)) {
            listener.onSuccess();
            return;
        }
        // Otherwise the system prompt is shown, and the listener is called later, once the user
        // answers.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(data -> listener.onSuccess())
                .onDenied(data -> {
                    LogManager.i("权限被拒绝" + data);
                    listener.onFail();
                })
                .start();
    }
}
