package com.calnonor.app.ui.modelling.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.ui.dialog.General_ConfirmDialog;

    /**
     * Right button of the camera rationale dialog. The left button does nothing, so the permission
     * stays ungranted.
     */
    class Act_Modelling_LiveRoom$46$1 implements General_ConfirmDialog.ClickListener
    {
        final Act_Modelling_LiveRoom$46 outer;

        Act_Modelling_LiveRoom$46$1(final Act_Modelling_LiveRoom$46 outer)
        {
            this.outer = outer;
        }

        @Override public void doRightJob()
        {
            // Request code 1 matches the direct request in the outer callback, so a single result
            // handler covers both paths.
            ActivityCompat.requestPermissions(outer.activity,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }

        @Override public void doLeftJob()
        {

        }
    }
