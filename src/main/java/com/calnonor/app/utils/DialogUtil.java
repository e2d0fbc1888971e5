/*
 * Keeps one shared loading dialog behind a single eagerly created instance, so every caller shows
 * and dismisses the same Dialog_Loading. showLoadingDialog builds a new dialog only when none is
 * showing. dismissDialog clears the field so the next show creates a fresh one. The back-key
 * listener does the same and may also finish the host activity.
 */
package com.calnonor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.dialog.Dialog_Loading;

public class DialogUtil {

    private Dialog_Loading baseLoadingDialog;

    private static final DialogUtil dialogUtil = new DialogUtil();

    private DialogUtil() {
    }

    public static DialogUtil getDialogUtil() {
        return dialogUtil;
    }


    public  void showLoadingDialog(final Context context) {
        showLoadingDialog(context, true);
    }

    public  void showLoadingDialog(final Context context, boolean ifFinish) {
        try {
            // The context must be an Activity; any other type throws ClassCastException, which the
            // catch only logs.
            if ( context != null && !((Activity)context).isFinishing() ) {
                if ( baseLoadingDialog == null || !baseLoadingDialog.isShowing() ) {
                    createLoadingDialog(context, ifFinish);
                }
                // A destroyed activity still gets a dialog created, but it is not shown.
                if(!((Activity)context).isDestroyed()) {
                    baseLoadingDialog.show();
                }
            }
        }

        catch ( Exception e ) {
            LogManager.e("baseLoadingDialog.show() ::: \n" + e.getMessage());
        }
    }


    public void dismissDialog() {

        try {
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing())
                baseLoadingDialog.dismiss();
        } catch (Exception e) {

        }
        // Cleared even when dismiss throws, so a dialog tied to an old activity is never reused.
        baseLoadingDialog = null;
    }

    private void createLoadingDialog(final Context context, final  boolean ifFinish) {

        if(context != null) {

            baseLoadingDialog = new Dialog_Loading(context, "");
            baseLoadingDialog.setOnIKeyDownBackListener(new Dialog_Loading.IKeyDownBackListener() {
                @Override
                public void onKeyDown(int keyCode, KeyEvent even) {
                    baseLoadingDialog.dismiss();
                    baseLoadingDialog = null;
                    // With ifFinish true, which is the default from the one-argument overload,
                    // pressing back also finishes the activity.
                    if(ifFinish && context != null) {
                        ((AppCompatActivity) context).finish();
                    }
                }
            });
        }
    }


    public boolean ifDialogShowing(){

        return   baseLoadingDialog != null && baseLoadingDialog.isShowing();
    }
}
