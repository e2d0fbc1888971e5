/*
 * Handles callbacks from the live-room edit dialog on behalf of Act_Modelling_LiveRoom.
 * onCompleted and onCenterClick act only when selectCoverPosition is 1. onCompleted passes the
 * edited fields to the activity's network_modifyLiveRoom. onCenterClick opens the system image
 * picker with request code 555, but only once the camera permission is granted. Until then it asks
 * for the permission with request code 1, either directly or through a rationale dialog first.
 */
package com.calnonor.app.ui.modelling.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;

    class EditRoomCallback implements Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback
    {
        final Act_Modelling_LiveRoom activity;

        EditRoomCallback(final Act_Modelling_LiveRoom activity)
        {
            this.activity = activity;
        }

        @Override public void onCompleted(int selectCoverPosition, long envModelId, String notice, String roomName, int selectLabelPosition, String cover, long orientateId, int thematicType,  int publishImmediately)
        {
            // Any other cover position is ignored, so nothing is sent to the server.
            if(selectCoverPosition == 1)
            {
                activity.network_modifyLiveRoom(envModelId, notice, roomName, cover, orientateId, publishImmediately);
            }
        }

        @Override public void onCenterClick(int selectCoverPosition)
        {
            if(selectCoverPosition == 1)
            {
                if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    //检查权限,没有就提示
                    if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA))
                    {
                        General_ConfirmDialog generalConfirmDialog = new General_ConfirmDialog(activity.getContext(),
                                275, "温馨提示", "编辑头像需要您授予相机相册操作权限",
                                "取消", "确认", new CameraPermissionConfirm(this));
                        generalConfirmDialog.setTextGrivate(Gravity.CENTER);
                        generalConfirmDialog.show();
                    }
                    else
                    {
                        // Request code 1 is also used by the rationale dialog's confirm button, so
                        // both paths share one result code in the activity.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    }
                }
                else
                {
                    //打开相册
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 555);
                }
            }
        }

        @Override public void onSelectedLabel(int selectCoverPosition)
        {

        }

        /**
         * A static nested class that keeps an explicit reference to the callback, and through it
         * the activity; the right button makes the same camera request as the direct path, and the
         * left button does nothing.
         */
        static class CameraPermissionConfirm implements General_ConfirmDialog.ClickListener
        {
            final EditRoomCallback outer;

            CameraPermissionConfirm(final EditRoomCallback outer)
            {
                this.outer = outer;
            }

            @Override public void doRightJob()
            {
                ActivityCompat.requestPermissions(outer.activity,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            }

            @Override public void doLeftJob()
            {

            }
        }
    }
