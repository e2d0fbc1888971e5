/*
 * Lets a freshly logged-in user pick a profile photo from the camera or the gallery, crop it,
 * upload it, and then go on or skip. A click on the avatar area checks camera permission and opens
 * the picker dialog. The picked image goes through onActivityResult, which reads its rotation into
 * degree and sends the URI to ClipHeaderActivity; the crop result then reaches setHeader.
 * setHeader enables the submit button and starts the OSS upload. On success, updateUserHeadIcon
 * sends the URL to the server, saves it locally and pushes it to the IM profile, logging into IM
 * first through getSig if needed. Submit and skip both post New_Login_Skip on EventBus and close
 * the screen.
 */
package com.calnonor.app.ui.activity.firstsetting;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Settings_LogHead;
import com.calnonor.app.ui.activity.firstsetting.view.ClipHeaderActivity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.im.thirdpush.event.New_Login_Skip;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录后进行设置头像
 */
public class Act_Settings_LogHead extends Base_Activity implements View.OnClickListener{
    /**
     * The logged-in user, read once in initView. While it is null no upload starts and submit does
     * nothing.
     */
    private Entity_User ENTITY_USER = null;
    private LinearLayout ll_personalEditor_changeHeadIcon;//头像容器
    private TextView tv_skip;//跳过
    /**
     * Camera/gallery picker dialog. It is created in initView and rebuilt before showing if it is
     * ever null.
     */
    private Dialog_Settings_LogHead callingPictures;
    /**
     * Fixed path at the external storage root, so each capture overwrites the same file. The
     * RESULT_CAPTURE branch reads it back from here.
     */
    private File tempCameraFile;//相机拍照输出的文件
    private View_CustomRoundHeadView CRHV_personalEditor_headIcon;//头像
    /**
     * These three request codes route each returning result in onActivityResult to its branch.
     */
    private final static int RESULT_CAPTURE = 100;//相机
    private final static int RESULT_PICK = 101;//相册
    private final static int CROP_PHOTO = 102;//截图相册
    /**
     * Set from the source image before every crop launch and passed to the cropper under the
     * "degree" extra.
     */
    private int degree;//旋转角度
    /**
     * Becomes non-null only when setHeader gets a crop result. Submit checks it before acting.
     */
    private File uploadFile;//上传的文件
    private AppCompatTextView tv_login_request;//提交
    private AppCompatTextView tv_headview; //头像描述文本

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings_head;
    }

    @Override
    protected void initView() {
        ENTITY_USER = VCApplication.getInstance().getUserEntity();
        ll_personalEditor_changeHeadIcon = (LinearLayout) findViewById(R.id.ll_personalEditor_changeHeadIcon);
        tv_skip = ((TextView) findViewById(R.id.tv_skip));
        callingPictures = new Dialog_Settings_LogHead
                (Act_Settings_LogHead.this);
        CRHV_personalEditor_headIcon = ((View_CustomRoundHeadView) findViewById(R.id.CRHV_personalEditor_headIcon));
        tv_login_request = ((AppCompatTextView) findViewById(R.id.tv_login_request));
        tv_headview = ((AppCompatTextView) findViewById(R.id.tv_headview));
        tv_headview.setText("有头像的小伙伴更容易获得关注");
        // Submit starts disabled with the "unable" background. Only setHeader enables it, once a
        // cropped image exists.
        tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_unable));
        tv_login_request.setEnabled(false);

        tempCameraFile = new File(Environment.getExternalStorageDirectory(), "fileImg.jpg");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        ll_personalEditor_changeHeadIcon.setOnClickListener(this);
        callingPictures.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callingPictures.dismiss();
            }
        });
        // The callback set through setAlbumClick starts the camera. The one set through
        // setPhotoClick, below, opens the gallery.
        callingPictures.setAlbumClick(new Dialog_Settings_LogHead.AlbumClick() {
            @Override
            public void onClick() {
                //相机的使用

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//点击后启动相机使用
                // With EXTRA_OUTPUT the camera writes the full image to tempCameraFile. The result
                // branch therefore rebuilds the URI from that file instead of reading the returned
                // Intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(tempCameraFile));//对截取图片进行输出
                startActivityForResult(intent, RESULT_CAPTURE);
            }
        });
        callingPictures.setPhotoClick(new Dialog_Settings_LogHead.PhotographClick() {
            @Override
            public void onClick() {
                //相册的使用
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chooser wraps the pick Intent. On RESULT_OK the result's data holds the
                // chosen image's content URI.
                startActivityForResult(
                        Intent.createChooser(intent, "请选择图片"),
                        RESULT_PICK);
            }
        });
        tv_skip.setOnClickListener(this);
        tv_login_request.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login_request://提交
                // Ignored until a crop result exists and the user is loaded. The event is posted
                // without waiting for the upload chain to finish.
                if (uploadFile!=null && ENTITY_USER !=null){
                    New_Login_Skip mSkip = new New_Login_Skip();
                    EventBus.getDefault().post(mSkip);
                    finish();
                }
                break;
            case R.id.tv_skip://跳过
                New_Login_Skip mSkip = new New_Login_Skip();
                EventBus.getDefault().post(mSkip);
                finish();
                break;
            case R.id.ll_personalEditor_changeHeadIcon://头像
                //判断是否有权限
                int checkSelfPermission = ActivityCompat.checkSelfPermission(Act_Settings_LogHead.this, Manifest.permission.CAMERA);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    //检查时没有权限，就分析权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Act_Settings_LogHead.this, Manifest.permission.CAMERA)) {
                        new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限",
                                "取消", "确认", new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                            }
                            @Override
                            public void doRightJob() {
                                // Request code 1 is the value onRequestPermissionsResult matches.
                                ActivityCompat.requestPermissions(Act_Settings_LogHead.this, new String[]{Manifest.permission.CAMERA}, 1);
                            }
                        }).setTextGrivate(Gravity.CENTER)
                                .show();
                    } else {
                        //如果没有许可请求
                        ActivityCompat.requestPermissions(Act_Settings_LogHead.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                } else {
                    //如果有直接执行操作
                    if (callingPictures == null)
                        callingPictures = new Dialog_Settings_LogHead(getContext());
                    callingPictures.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相册
            case RESULT_PICK:
                // A cancelled pick, or any result other than RESULT_OK, is ignored.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The content URI is resolved to a file path by Camera_Rota.getPath so the
                        // rotation can be read from the image file.
                        Uri PICK_data = data.getData();
                        degree = Camera_Rota.readPictureDegree(Camera_Rota.getPath(Act_Settings_LogHead.this,PICK_data));
                        starCropPhoto(PICK_data);
                        break;
                    default:
                        break;
                }
                break;
            //相机
            case RESULT_CAPTURE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The camera wrote to tempCameraFile, so the URI is built from that file
                        // and its path is read for rotation.
                        Uri uri = Uri.fromFile(tempCameraFile);
                        degree = Camera_Rota.readPictureDegree(uri.getPath());
                        starCropPhoto(uri);
                        break;
                    default:
                        break;
                }
                break;
            case CROP_PHOTO:
                //头像裁剪
                setHeader(data);
                break;
            default:
                break;
        }
    }

    /**
     * 处理裁剪后的头像并上传
     */
    public void setHeader(Intent data) {
        // Returns with nothing changed when the cropper sent back no Intent.
        if (data == null) {
            return;
        }
        if (data != null) {
            if (data.getData() != null) {
                // The URI's path is used directly as a filesystem path for the file to upload.
                uploadFile = new File(data.getData().getPath());
                if (uploadFile!=null) {
                    // Switches submit to its enabled look and changes the hint text before the
                    // upload result is known.
                    tv_login_request.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    tv_login_request.setBackgroundDrawable(getDrawable(R.drawable.res_themebtn_enable));
                    tv_login_request.setEnabled(true);
                    tv_headview.setText("建立自己独一无二的个人形象");
                    //上传到OSS
                    try {
                        // Without a user there is no id for the file name, so no upload starts.
                        // Submit stays blocked as well.
                        if (ENTITY_USER!=null){
                            uploadImageToOSS(ENTITY_USER.getUserId(), uploadFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A static field shared by every instance of this screen. Each upload replaces it, and
     * onDestroy clears it.
     */
    private static Dialog_Loading baseLoadingDialog;
    private void uploadImageToOSS(final long userId, File imgFile_UploadFile) throws Exception {
        // Shown at the start of the upload chain. It is dismissed by whichever callback ends the
        // chain: OSS failure, the server update's success, failure or timeout, or the IM login
        // result.
        baseLoadingDialog = new Dialog_Loading(this, "");
        baseLoadingDialog.show();
        LogManager.oss("uploadImageToOSS begin" + "\n" + imgFile_UploadFile.getAbsolutePath());
        OSSManager ossManager = new OSSManager(getContext());
        final OSS_Local_FileBeUpload uploadImage = new OSS_Local_FileBeUpload();
        uploadImage.setFile(imgFile_UploadFile);
        uploadImage.setCreateTime(System.currentTimeMillis());
        // The name is the user id, an underscore, then a four-character random code. For example,
        // user 12345 gives "12345_" followed by that code.
        String fileName = userId + "_" + CommonUtil.getFourRandomCode();
        uploadImage.setFileName(fileName);
        uploadImage.setLocalFileUri(imgFile_UploadFile.getAbsolutePath());
        uploadImage.setFileType(202);
        ossManager.uploadLocalFile(uploadImage,100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload ossLocalFileBeUpload,String oss_request_id) {
                // Success needs a non-null result whose URL passes StringUtil.isLegalLink.
                // Otherwise the chain stops here and the loading dialog closes.
                if (ossLocalFileBeUpload != null && StringUtil.isLegalLink(ossLocalFileBeUpload.getFileOSSUrl())) {//上传成功
                    // The server update starts from the OSS callback thread. Only the Glide load
                    // into the avatar view is posted to the UI thread.
                    updateUserHeadIcon(ossLocalFileBeUpload.getFileOSSUrl());
                    Act_Settings_LogHead.this.runOnUiThread(() -> {//避免oss的回掉线程问题
                        Glide.with(Act_Settings_LogHead.this).
                                load(ossLocalFileBeUpload.getFileOSSUrl()).
                                placeholder(R.drawable.icon_default_headicon).
                                error(R.drawable.icon_default_headicon).
                                into(CRHV_personalEditor_headIcon);
                    });
                }else{
                    if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                        baseLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failed) {
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing())
                    baseLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只需要判断请求code是否为希望的值
        if (requestCode == 1) {
            //判断请求结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //如果申请成功
                if (callingPictures == null)
                    callingPictures = new Dialog_Settings_LogHead(getContext());
                // On grant the picker opens at once, so the user does not have to tap the avatar
                // again.
                callingPictures.show();
            } else {
                //申请失败
                ToastUtils.toastLongMsg(getContext(), "未授权无法对此功能进行编辑");
            }
        }
    }

    /**
     * 裁剪头像
     */
    public void starCropPhoto(Uri uri) {
        // A null URI means there is nothing to crop, and no crop screen starts.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this,ClipHeaderActivity.class);
        intent.setData(uri);
        //发起跳转
        intent.putExtra("AvatarSize",500);
        intent.putExtra("degree",degree);
        startActivityForResult(intent, CROP_PHOTO);
    }
    /**
     * Saves the uploaded URL as the user's avatar on the server. On success it updates the stored
     * user entity and syncs the IM profile.
     */
    private void updateUserHeadIcon(final String headIconUrl) {
        Network_UpdateUserHeadImg_Request network_updateUserHeadImg_request = new Network_UpdateUserHeadImg_Request();
        network_updateUserHeadImg_request.setHeadImg(headIconUrl);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_updateUserHeadImg_request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                    baseLoadingDialog.dismiss();
                }
                // ENTITY_USER is non-null here, because the upload that leads to this call only
                // starts when it is set.
                ENTITY_USER.setHeadImg(headIconUrl);
                VCApplication.getInstance().saveUserEntity(ENTITY_USER);
                // If IM is logged in, the profile is updated directly. Otherwise getSig fetches a
                // signature and logs in before updating.
                final int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                if (loginStatus  == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    updateProfile(headIconUrl);
                }else {
                    getSig(ENTITY_USER,headIconUrl);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("修改头像失败  "+responseJson);
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                    baseLoadingDialog.dismiss();
                }
            }

            @Override
            public void onTimeOut() {
                LogManager.i("修改头像超时  ");
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                    baseLoadingDialog.dismiss();
                }
            }
        }, true, true);
    }

    /**
     * 修改IM用户信息
     */
    private void updateProfile(String userImg) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();

        // With an empty URL, an info object without a face URL is still sent, and UserInfo is left
        // unchanged.
        if (!TextUtils.isEmpty(userImg)) {
            info.setFaceUrl(userImg);
            // 当用户头像更改时，需要同步更新UserInfo用户信息对象
            UserInfo.getInstance().setAvatar(userImg);
        }

        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogManager.e("modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogManager.i("modifySelfProfile success");
                // After the server accepts the new face URL, the TUIKit config and any registered
                // live listener are refreshed with it.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(userImg);
                IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (baseCallListener != null) {
                    baseCallListener.refreshUserInfo();
                }
            }
        });
    }


    /**
     * Fetches the IM signature for the user and logs into IM with it, then updates the IM profile
     * with headIcon.
     */
    private void getSig(Entity_User loginUser, String headIcon) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // 登录
                        V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                LogManager.i("登录失败" + errCode);
                                // Only error 6206 shows a retry toast. Every other login error is
                                // only logged.
                                if(errCode ==  6206)
                                    ToastUtils.toastLongMsg(Act_Settings_LogHead.this,"更改失败，请重试");
                                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                                    baseLoadingDialog.dismiss();
                                }
                            }
                            // 登录成功回调
                            @Override
                            public void onSuccess() {
                                LogManager.i("登录成功");
                                // The loading dialog closes right after setSelfInfo is started,
                                // without waiting for its callback.
                                updateProfile(headIcon);
                                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                                    baseLoadingDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                            baseLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
                            baseLoadingDialog.dismiss();
                        }
                    }
                }, false, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field would otherwise keep a dialog tied to this finished activity, so it is
        // dismissed and set to null.
        if (baseLoadingDialog !=null && baseLoadingDialog.isShowing()){
            baseLoadingDialog.dismiss();
        }
        baseLoadingDialog = null;
    }
}
