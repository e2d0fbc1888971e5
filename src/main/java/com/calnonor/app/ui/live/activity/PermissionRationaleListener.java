/*
 * Handles the buttons of the camera rationale dialog. The right button asks Android for CAMERA
 * with request code 1 on the activity held by EditorRoomCallback; the left button does nothing.
 */
package com.calnonor.app.ui.live.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;

class PermissionRationaleListener implements General_ConfirmDialog.ClickListener {
    final EditorRoomCallback editorCallback;

    PermissionRationaleListener(final EditorRoomCallback editorCallback) {
        this.editorCallback = editorCallback;
    }

    @Override
    public void doRightJob() {
        ActivityCompat.requestPermissions(editorCallback.liveRoom, new
                String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void doLeftJob() {

    }
}
