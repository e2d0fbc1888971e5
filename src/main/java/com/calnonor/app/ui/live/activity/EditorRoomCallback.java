/*
 * Routes events from Dialog_Live_EditorRoom back to the Act_LiveRoom it was built with. A
 * completed edit with clickType 1 is passed to the activity's network_modifyLiveRoom. A centre
 * click with clickType 1 follows the camera-permission path: a rationale dialog, or a direct
 * request with code 1. When the permission is already granted, the image picker starts on the
 * activity with code 555, so the result reaches that activity's onActivityResult.
 */
package com.calnonor.app.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_EditorRoom;

import java.util.List;

class EditorRoomCallback implements Dialog_Live_EditorRoom.OnSelectCompletedCallback {
    /**
     * Package-private so PermissionRationaleListener can issue its permission request on the same
     * activity.
     */
    final Act_LiveRoom liveRoom;

    EditorRoomCallback(final Act_LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, int roomType, String backgroundUrl, long ipId, long piaLiveRoomPlayId) {
        if (clickType == 1) {
            liveRoom.network_modifyLiveRoom(envModelId, notice, roomName, backgroundUrl, ipId, piaLiveRoomPlayId);

        }
    }

    @Override
    public void onCenterClick(int clickType) {
        if (clickType == 1) {
            if (ActivityCompat.checkSelfPermission(liveRoom, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(liveRoom, Manifest
                        .permission.CAMERA)) {
                    new General_ConfirmDialog(liveRoom.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new PermissionRationaleListener(this)).setTextGrivate(Gravity.CENTER).show();
                } else {
                    ActivityCompat.requestPermissions(liveRoom, new
                            String[]{Manifest.permission.CAMERA}, 1);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                liveRoom.startActivityForResult(intent, 555);
            }
        }
    }
}
