/*
 * Receives the room editor dialog's callbacks for the team-organizing activity. Pointer 1 in
 * onCompleted sends the edited room fields to the activity's modify request. Point 1 in
 * onCenterClick either runs the camera permission flow or opens the system image picker.
 * onSelectedLabel opens the room label dialog, and LabelSelectListener writes the chosen label
 * back into the activity's settings dialog.
 */
package com.calnonor.app.ui.unity.room.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;

/**
 * 设置回调
 */
class EditRoomCallback implements Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback {

    final Act_Unity_OrganizeTeam activity;

    EditRoomCallback(Act_Unity_OrganizeTeam activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(int pointer, long roomId, String roomNumberStr, String roomCardName, int isPractice, String avatarLiveRoomSurface, long piaLiveRoomPlayId, int playCode, int netPlaceType) {

        // Only pointer 1 acts; 0 and any other value are ignored, and isPractice is received but
        // not passed on.
        switch (pointer) {
            case 1:
                activity.network_modifyLiveRoom(roomId, roomNumberStr, roomCardName, avatarLiveRoomSurface, piaLiveRoomPlayId, playCode, netPlaceType);
                break;
            case 0:
                break;
        }
    }

    @Override
    public void onCenterClick(int point) {
        switch (point) {
            case 0:
                break;
            case 1:
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When Android says a rationale should be shown because the user denied
                    // before, the dialog explains the need first and CameraPermissionConfirm
                    // requests only on confirm; otherwise the request goes out directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.CAMERA)) {
                        new General_ConfirmDialog(activity.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new CameraPermissionConfirm(this))
                                .setTextGrivate(Gravity.CENTER).show();
                        return;
                    }
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);

                } else {
                    // Permission is already granted, so any image type is picked from the gallery,
                    // and the result returns to the activity under request code 555.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 555);
                }
                break;
        }
    }

    @Override
    public void onSelectedLabel(int point) {
        new Dialog_Unity_Room_Label(activity, new LabelSelectListener(this)).show();
    }
}
