/*
 * Asks at runtime for the record-audio, external-storage-write, camera and phone-state
 * permissions, including only those not yet granted. requestPermissions collects the missing ones
 * in a fixed order and makes a single request, whose outcome goes to the activity's
 * permission-result callback under the caller's request code.
 */
package com.calnonor.app.ui.unity.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TalAllow {


    /**
     * con must be an Activity whenever any permission is missing, because of the cast further
     * down.
     */
    public static void requestPermissions(Context con, int requestCode) {

        List<String> permissonList = new ArrayList<String>();

        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissonList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissonList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissonList.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissonList.add(Manifest.permission.READ_PHONE_STATE);
        }


        Log.d("TAG", "requestPermissions:ps="+permissonList.size() );

        // When all four are already granted, no request is sent and so no result callback follows.
        if (!permissonList.isEmpty()) {

            // For example, if only camera and phone state are missing, the array holds those two
            // in that order.
            String[] permissions = new String[permissonList.size()];
            permissonList.toArray(permissions);

            ActivityCompat.requestPermissions((Activity) con, permissions,requestCode );

        }

    }


}
