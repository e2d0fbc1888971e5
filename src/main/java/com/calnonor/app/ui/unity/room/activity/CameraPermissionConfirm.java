/*
 * Handles the camera rationale dialog for EditRoomCallback: doRightJob asks Android for the camera
 * permission on that callback's activity with request code 1, and doLeftJob does nothing.
 */
package com.calnonor.app.ui.unity.room.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;

class CameraPermissionConfirm implements General_ConfirmDialog.ClickListener {

    final EditRoomCallback editCallback;

    CameraPermissionConfirm(EditRoomCallback callback) {
        editCallback = callback;
    }

    @Override
    public void doRightJob() {
        ActivityCompat.requestPermissions(editCallback.activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void doLeftJob() {

    }
}
