/*
 * Lets the user edit a live room through Dialog_Live_SettingRoom and upload a picture for it.
 * Tapping tv_setting_room builds the dialog. The dialog's centre action checks the camera
 * permission, requesting it with code 1 if needed, and then opens the system image picker with
 * code 555. The picked image comes back through onActivityResult to setHeader, which decodes it,
 * saves a copy and uploads it to OSS. The uploaded link is written back into the dialog kept in
 * dialog_Live_SettingRoom. When the dialog completes, its values are posted to the server as a
 * Network_ModifyLiveRoom.
 */
package com.calnonor.app.ui.live.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.view.ClipHeaderActivity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_SettingRoom;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Setting_LiveRoom extends Base_Activity implements View.OnClickListener{

    private int degree;

    private AppCompatTextView tv_setting_room;
    private File tempCameraFile=null;
    //头像裁剪

    private final static int RESULT_CAPTURE = 100;
    private final static int RESULT_PICK = 101;
    /**
     * This is the request code that starCropPhoto uses when it launches the crop screen.
     */
    private final static int CROP_PHOTO = 102;
    /**
     * Stays null until the first tap on tv_setting_room, and each tap replaces it with a new
     * dialog. The upload callback reads it later, so an uploaded link lands in the most recently
     * built dialog, or is dropped if no dialog exists.
     */
    private Dialog_Live_SettingRoom dialog_Live_SettingRoom=null;

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting_liveroom;
    }

    @Override
    protected void initView() {
        tv_setting_room=(AppCompatTextView)findViewById(R.id.tv_setting_room);
        // Only builds a path under the external storage root; creating a File object writes
        // nothing to disk.
        tempCameraFile= new File(Environment.getExternalStorageDirectory(),
                "fileImg.jpg");
    }

    @Override
    protected void initListener() {
        tv_setting_room.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_setting_room) {
            dialog_Live_SettingRoom=new Dialog_Live_SettingRoom(Act_Setting_LiveRoom.this).setSelectedCallback(new Dialog_Live_SettingRoom.OnSelectCompletedCallback() {
                @Override
                public void onCenterClick(int position) {
                    // Only centre position 1 leads to the image picker; other positions are
                    // ignored.
                    if (position == 1) {
                        // If the camera permission is already granted, the picker opens at once.
                        // Otherwise a request is made, and the picker opens later from
                        // onRequestPermissionsResult.
                        if (ActivityCompat.checkSelfPermission(Act_Setting_LiveRoom.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Returns true after an earlier refusal that did not block future
                            // prompts. In that case a confirm dialog explains the need first, and
                            // the system prompt appears only after its right button.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(Act_Setting_LiveRoom.this, Manifest
                                    .permission.CAMERA)) {
                                new General_ConfirmDialog(Act_Setting_LiveRoom.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                    @Override
                                    public void doRightJob() {
                                        ActivityCompat.requestPermissions(Act_Setting_LiveRoom.this, new
                                                String[]{Manifest.permission.CAMERA}, 1);
                                    }

                                    // Cancelling leaves the permission unrequested and opens
                                    // nothing.
                                    @Override
                                    public void doLeftJob() {

                                    }
                                }).setTextGrivate(Gravity.CENTER).show();
                            } else {
                                ActivityCompat.requestPermissions(Act_Setting_LiveRoom.this, new
                                        String[]{Manifest.permission.CAMERA}, 1);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // Request code 555 routes the picked image to setHeader through
                            // onActivityResult.
                            startActivityForResult(intent, 555);
                        }
                    }
                }

                @Override
                public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId) {
                    // The dialog's values set up my live room.
                    Network_ModifyLiveRoom network_modifyLiveRoom = new Network_ModifyLiveRoom();
                    network_modifyLiveRoom.setRoomType(clickType);
                    network_modifyLiveRoom.setEnvModelId(envModelId);
                    network_modifyLiveRoom.setNotice(notice);
                    network_modifyLiveRoom.setRoomName(roomName);
                    network_modifyLiveRoom.setBackgroundUrl(backgroundUrl);
                    network_modifyLiveRoom.setIpId(ipId);
                    network_modifyLiveRoom.setPiaLiveRoomPlayId(piaLiveRoomPlayId);
                    // The response is parsed as LiveRoomBean, but all three callbacks are empty.
                    // Success, failure and timeout therefore change nothing on screen.
                    RequestManager.getInstance().requestComDataByPost(Act_Setting_LiveRoom.this, network_modifyLiveRoom, LiveRoomBean.class, new RequestManager.IResponseResultCallBack() {
                        @Override
                        public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                        }

                        @Override
                        public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                        }

                        @Override
                        public void onTimeOut() {
                        }
                    }, true, true);
                }
            });
            dialog_Live_SettingRoom.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Android returns an empty grantResults array when the request is interrupted. This
            // check treats that case as a refusal and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 555);
            } else {
                ToastUtils.toastLongMsg(getContext(), "未授权无法对此功能进行编辑");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 111 and 555 go to setHeader. A cancelled pick returns a code other than RESULT_OK
        // and is ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            setHeader(data);
        } else if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            setHeader(data);
        }
    }


    /**
     * Turns a picker result into a saved file and starts its upload. Returns quietly when data is
     * null or carries no URI.
     */
    public void setHeader(Intent data) {
        Bitmap newBitmap = null;
        File newFile = null;
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, so a large photo is held in memory at
            // its original size before it is saved.
            newOpts.inSampleSize = 1;
            // Try-with-resources closes the stream even when decoding fails. On an IOException the
            // bitmap stays null and is still passed to the save below.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                newBitmap = BitmapFactory.decodeStream(in, null, newOpts);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 保存新图片
            newFile = FileUtils.saveBitmapFile(newBitmap, "camera" + System.currentTimeMillis() + ".jpg");
        }

        // An upload needs both a saved file and a logged-in user; without a user entity nothing is
        // uploaded.
        if (newFile != null) {
            LogManager.i("ready to uploadFile");
            // Any exception from starting the upload is printed and swallowed, so setHeader never
            // throws.
            try {
                Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                if (entity_user!= null) {
                    uploadImageToOSS(entity_user.getUserId(),newFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The object name is the user id, an underscore and a code from CommonUtil.getFourRandomCode,
     * so user 88 gives a name beginning "88_". The result arrives asynchronously in the callback
     * below.
     */
    private void uploadImageToOSS(final long userid,File uploadFile) throws Exception {
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        OSSManager ossManager=new OSSManager(getContext());
        OSS_Local_FileBeUpload uploadFileEntity = new OSS_Local_FileBeUpload();
        uploadFileEntity.setFile(uploadFile);
        uploadFileEntity.setCreateTime(System.currentTimeMillis());
        uploadFileEntity.setFileName(userid + "_" + CommonUtil.getFourRandomCode());
        uploadFileEntity.setLocalFileUri(uploadFile.getAbsolutePath());
        uploadFileEntity.setFileType(202);
        ossManager.uploadLocalFile(uploadFileEntity,100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String ossRequestId) {
                // Only a non-null result whose URL passes StringUtil.isLegalLink reaches the
                // dialog; anything else is dropped without a message.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    LogManager.i("背景地址" + fileBeUpload.getFileOSSUrl());
                    // The link is logged before this check, so it still appears in the log when no
                    // dialog exists to receive it.
                    if(dialog_Live_SettingRoom!=null){
                        dialog_Live_SettingRoom.setContent(fileBeUpload.getFileOSSUrl());
                    }

                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> list) {

            }
        });
    }


    /**
     * Opens ClipHeaderActivity on the given image with AvatarSize 500 and the given degree, and
     * expects the result under CROP_PHOTO. A null uri does nothing.
     */
    public void starCropPhoto(Uri uri, int degree) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Act_Setting_LiveRoom.this, ClipHeaderActivity.class);
        intent.setData(uri);
        int size = 500;
        intent.putExtra("AvatarSize", size);
        intent.putExtra("degree", degree);
        startActivityForResult(intent, CROP_PHOTO);
    }




    /**
     * Opens Act_LiveRoom for a created room, then posts an Event_WsRoom on the default EventBus
     * without waiting for the room to open. The chat id is "pialive_" plus the room id, so room 42
     * gives "pialive_42". The entity and its live room must be non-null, or building the id
     * throws.
     */
    private void InstanceGME(Entity_CreateLiveRoom mEntity_CreateLiveRoom) {
        ChatInfo info = new ChatInfo();
        // 2: group conversation
        info.setType(2);
        info.setId("pialive_" + mEntity_CreateLiveRoom.getLiveRoom().getPiaLiveRoomId());
        Intent intent2 = new Intent(Act_Setting_LiveRoom.this, Act_LiveRoom.class);
        intent2.putExtra("chatInfo", info);
        intent2.putExtra("createLiveRoom", mEntity_CreateLiveRoom);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);

        Event_WsRoom event_wsRoom = new Event_WsRoom();
        EventBus.getDefault().post(event_wsRoom);
    }
}
