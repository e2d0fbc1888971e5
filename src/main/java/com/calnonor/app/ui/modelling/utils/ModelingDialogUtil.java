/*
 * Holds one process-wide loading dialog that any Activity shows and dismisses through the shared
 * instance. A show call builds a fresh dialog only when none is held or the held one is hidden. It
 * ties that dialog to the Activity lifecycle so it is dropped on destroy, and wires the back key
 * to close it and optionally finish the Activity.
 */
package com.calnonor.app.ui.modelling.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.dialog.Dialog_Loading;

/**
 * @description: Loading显示与消失工具类
 *
 */
public class ModelingDialogUtil {
    /**
     * Created eagerly; since baseLoadingDialog lives on this one instance, every caller in the
     * process shares the same dialog.
     */
    private static final ModelingDialogUtil dialogUtil=new ModelingDialogUtil();
    private Dialog_Loading baseLoadingDialog;

    private ModelingDialogUtil(){
        super();
    }

    public static ModelingDialogUtil getDialogUtil(){
        return dialogUtil;
    }

    public void showLoadingDialog(Context context,String content) {
        // Defaults ifFinish to true, so pressing back also finishes the Activity.
        showLoadingDialog(context, true, content);
    }
    public void showLoadingDialog(Context context,boolean ifFinish,String content) {
        try {
            // The context is cast to Activity; any exception from the cast or from showing is
            // caught and logged below rather than thrown to the caller.
            if (context != null && !((Activity) context).isFinishing()) {
                // A dialog already on screen is reused as is, so a second call while it shows
                // keeps the earlier content.
                if (baseLoadingDialog == null || !baseLoadingDialog.isShowing()) {
                    createLoadingDialog(context, ifFinish, content);
                }
                if (!((Activity) context).isDestroyed())
                    baseLoadingDialog.show();
            }
        }catch (Exception e){
            LogManager.e("baseLoadingDialog.show() ::: \n"+e.getMessage());
        }
    }

    //销毁dialog
    public void dismissDialog() {
        try {
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing())
                baseLoadingDialog.dismiss();
        }catch(Exception e){
        }
    }

    private void createLoadingDialog(final Context context,final boolean ifFinish,String content) {
        if (context != null) {
            baseLoadingDialog = new Dialog_Loading(context,content);
            final Dialog_Loading dialog = baseLoadingDialog;
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            // Clears the field only if it still holds the dialog made here, so
                            // destroying an older Activity leaves a newer Activity's dialog alone.
                            if (baseLoadingDialog == dialog) {
                                dismissDialog();
                                baseLoadingDialog = null;
                            }
                        }
                    }
                });
            }
            baseLoadingDialog.setOnIKeyDownBackListener(new Dialog_Loading.IKeyDownBackListener() {
                @Override
                public void onKeyDown(int keyCode, KeyEvent event) {
                    baseLoadingDialog.dismiss();
                    // With ifFinish true, back closes the dialog and also finishes the hosting
                    // Activity, cast here to AppCompatActivity.
                    if(ifFinish && context!=null){
                        ((AppCompatActivity)context).finish();
                    }
                }
            });
        }
    }


    /**
     * Returns false when no dialog is currently held.
     */
    public boolean ifDialogShowing(){
        return baseLoadingDialog != null && baseLoadingDialog.isShowing();
    }
}
