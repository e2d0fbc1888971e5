/*
 * Runs a Unity-backed photo screen. When Unity reports business id 1005, it loads the current role
 * into a capture scene. The background and effect dialogs write into shared preview fields that
 * are all resent to Unity together, and the camera dialog switches or restores the camera. Taking
 * a photo asks for system screen-capture consent and passes the grant and screen size to
 * ScreenShootService. A Bitmap then arrives over EventBus, is saved as a PNG, and its path goes to
 * Act_Capture_PhotoComplete. EventBus is registered in initView and unregistered on exit or
 * destroy.
 */
package com.calnonor.app.ui.modelling.activity.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Capture_PhotoComplete;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureBackground;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureCamera;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureEffect;
import com.calnonor.app.ui.modelling.activity.capture.utils.ScreenShootService;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照主页（Unity）：Unity 初始化完成（1005）后以拍摄业务载入当前角色；
 * 可换背景（2D 场景/海报/3D 场地）、加特效（贴纸、天气、滤镜、后景）、切换镜头，
 * 拍照时经系统录屏授权由 ScreenShootService 截屏，截图存为本地文件后进入 Act_Capture_PhotoComplete。
 */
public class Act_CaptureMainPage extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * Lets onActivityResult tell the screen-capture consent result apart from any other result
     * reaching this activity.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 2001;

    private RelativeLayout rl_capture_unityView;
    private AppCompatImageView img_capture_back;
    private AppCompatImageView img_capture_background;
    private AppCompatImageView img_capture_effect;
    private AppCompatImageView img_capture_camera;
    private AppCompatImageView img_capture_shot;
    private AppCompatTextView tv_capture_tips;

    /**
     * Filled in getCurrentIntent, from the intent first and then from fallbacks; loadCaptureScene
     * stops with a toast if either this or loginUser is still null.
     */
    private Entity_AddRole addRole;
    private Entity_User loginUser;
    private boolean piaNovice;

    /** 当前预览状态：背景地址/类型，天气、滤镜、后景 id；2D/3D 背景决定可用镜头 */
    private String sceneUrl = "";
    private String scenePictureType = "";
    private String photoId = "";
    private String photoType = "";
    private String weatherEffectId = "";
    private String profileId = "";
    private String backGroundId = "";
    /**
     * These start as 2D off and 3D on, and they are handed to the camera dialog. A background of
     * type "2d" or "3d" flips both as a pair, and any other type leaves them as they were.
     */
    private int support2d;
    private int support3d = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_capture_main_page;
    }

    @Override
    protected void initView() {
        rl_capture_unityView = findViewById(R.id.rl_capture_unityView);
        img_capture_back = findViewById(R.id.img_capture_back);
        img_capture_background = findViewById(R.id.img_capture_background);
        img_capture_effect = findViewById(R.id.img_capture_effect);
        img_capture_camera = findViewById(R.id.img_capture_camera);
        img_capture_shot = findViewById(R.id.img_capture_shot);
        tv_capture_tips = findViewById(R.id.tv_capture_tips);
        initUnityPlugin(rl_capture_unityView);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void getCurrentIntent() {
        // Each of addRole and loginUser falls back on its own, so a carry object missing only the
        // role still keeps its user.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            loginUser = carryData.getEntityUser();
            piaNovice = carryData.isPiaNovice();
        }
        if (addRole == null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
        if (loginUser == null) {
            loginUser = VCApplication.getInstance().getUserEntity();
        }
    }

    @Override
    protected void initData() {
        // 首次进入（未关闭过提示）显示操作提示
        tv_capture_tips.setVisibility(piaNovice ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        img_capture_back.setOnClickListener(this);
        img_capture_background.setOnClickListener(this);
        img_capture_effect.setOnClickListener(this);
        img_capture_camera.setOnClickListener(this);
        img_capture_shot.setOnClickListener(this);
        tv_capture_tips.setOnClickListener(this);
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // Only id 1005 acts; every other id is just logged. The scene load is posted to the UI
        // thread rather than run on the callback's thread.
        return (strBody, businessId, toCode, message) -> {
            LogManager.i("Act_CaptureMainPage businessId == " + businessId);
            if (businessId == 1005) {
                // Unity 初始化完成，载入拍摄场景和当前角色
                runOnUiThread(this::loadCaptureScene);
            }
        };
    }

    private void loadCaptureScene() {
        if (addRole == null || loginUser == null) {
            ToastUtil.toastLongMessage("当前没有角色");
            return;
        }
        // On the first load sceneUrl is normally still empty, because no background dialog has
        // completed yet.
        setBusinessCapture(loginUser, sceneUrl, addRole, addRole.getRoleAvatarData());
    }

    /**
     * All seven fields go out on every call, so changing one keeps the others; picking a filter
     * after a sticker resends the sticker id and type as well.
     */
    private void updatePreview() {
        setBusinessSetPreview(sceneUrl, scenePictureType, photoId, photoType, weatherEffectId, profileId, backGroundId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_capture_back) {
            confirmExit();
        } else if (id == R.id.tv_capture_tips) {
            // Persists the tips as dismissed. This screen itself decides whether to show them from
            // the intent's piaNovice, not from this key.
            SharedPreferenceUtil.putBoolean("unity_Ai_tips", true);
            tv_capture_tips.setVisibility(View.GONE);
        } else if (id == R.id.img_capture_background) {
            new Dialog_Unity_CaptureBackground(this, addRole, 2, loginUser, new Dialog_Unity_CaptureBackground.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(Bg bg, String imgUrl) {
                    // For example, a background of type "2d" stores its url and type, then sets
                    // support2d to 1 and support3d to 0 before the preview is resent.
                    sceneUrl = imgUrl;
                    scenePictureType = bg.getBgType();
                    if ("2d".equals(bg.getBgType())) {
                        support2d = 1;
                        support3d = 0;
                    } else if ("3d".equals(bg.getBgType())) {
                        support3d = 1;
                        support2d = 0;
                    }
                    updatePreview();
                }

                @Override
                public void onSelectedLabel(int selectedIndex) {
                }

                @Override
                public void onCenterClick(int selectedIndex) {
                }
            }).show();
        } else if (id == R.id.img_capture_effect) {
            // The current filter id is handed to the dialog. Only selectPlayerEmoJi changes state
            // here.
            new Dialog_Unity_CaptureEffect(this, null, profileId, new Dialog_Unity_CaptureEffect.OnItemCloseListener() {
                @Override
                public void selectPlayerEmoJi(String effectId, int effectType, String imgType) {
                    // 1 贴纸 2 天气 3 滤镜 4 后景
                    switch (effectType) {
                        case 1:
                            photoId = effectId;
                            photoType = imgType;
                            break;
                        case 2:
                            weatherEffectId = effectId;
                            break;
                        case 3:
                            profileId = effectId;
                            break;
                        case 4:
                            backGroundId = effectId;
                            break;
                        // An unknown effect type returns before updatePreview, so Unity receives
                        // nothing for it.
                        default:
                            return;
                    }
                    updatePreview();
                }

                @Override
                public void selectAction(Entity_Word_Place entity_Word_Place, int Union) {
                }

                @Override
                public void disMiss() {
                }

                @Override
                public void selectGotoAi() {
                }
            }).show();
        } else if (id == R.id.img_capture_camera) {
            new Dialog_Unity_CaptureCamera(this, support2d, support3d, new Dialog_Unity_CaptureCamera.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(long selectedCameraId) {
                    // A positive id previews that camera, with every other preview argument blank
                    // or 0. Zero or a negative id restores the default camera position instead.
                    if (selectedCameraId > 0) {
                        setBusinessCapturePreview(String.valueOf(selectedCameraId), "", 0, "", "", "", "");
                    } else {
                        setBusinessAiRestoreCameraPos();
                    }
                }
            }).show();
        } else if (id == R.id.img_capture_shot) {
            // Shows the system consent screen; the answer comes back in onActivityResult under
            // REQUEST_SCREEN_CAPTURE.
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            // If the user cancels or no data comes back, only a toast is shown and no service is
            // started.
            if (resultCode != RESULT_OK || data == null) {
                ToastUtil.toastLongMessage("需要录屏权限才能拍照");
                return;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Intent service = new Intent(this, ScreenShootService.class);
            // The result code and data intent are the pair MediaProjectionManager needs to create
            // a projection. The pixel size of the display tells the service how large a capture to
            // make.
            service.putExtra("code", resultCode);
            service.putExtra("data", data);
            service.putExtra("width", metrics.widthPixels);
            service.putExtra("height", metrics.heightPixels);
            // From API 26 the service is started with startForegroundService, which obliges it to
            // call startForeground soon after. Older versions use a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
    }

    /**
     * ScreenShootService 截屏完成后发来的图片：存为本地文件，进入拍照完成页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Bitmap bitmap) {
        // The service is stopped before any check, so it ends even when the bitmap is null or
        // saving fails.
        stopService(new Intent(this, ScreenShootService.class));
        if (bitmap == null) {
            ToastUtil.toastLongMessage("截图失败，请重试");
            return;
        }
        // The files go in a "capture" folder under the app-specific external files directory. If
        // that folder can't be created, the flow ends with a toast.
        File dir = new File(getExternalFilesDir(null), "capture");
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtil.toastLongMessage("截图保存失败");
            return;
        }
        // The millisecond timestamp gives each shot its own file name, so repeated photos don't
        // overwrite one another.
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogManager.e("Act_CaptureMainPage save " + e.getMessage());
            ToastUtil.toastLongMessage("截图保存失败");
            return;
        }
        // Only the absolute file path and the role are carried to the completion page; the bitmap
        // object itself is not passed on.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setUrl(file.getAbsolutePath());
        carryData.setAddRole(addRole);
        IntentData.startNewActivity(this, Act_Capture_PhotoComplete.class, carryData);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // Returning true consumes the back key, so the activity closes only through the
            // confirm dialog, the same as with the on-screen back button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Only the right button ("确认") closes the page; the left button just dismisses the dialog.
        new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出拍照？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
                closeUnityActivity();
            }
        }).show();
    }

    private void closeUnityActivity() {
        // Unregistering before teardown stops Bitmap events from starting a save while Unity is
        // being released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        setResult(RESULT_OK);
        // RESULT_OK is set first, and finish runs as the callback once the Unity view has been
        // recycled.
        recycleUnityAndClosePage(this::finish);
    }

    @Override
    protected void onDestroy() {
        // Still guarded, because closeUnityActivity may already have unregistered, or the activity
        // may be destroyed without going through it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
