/*
 * Keeps one shared AI chat loading dialog: showLoadingDialog builds and shows it for an Activity
 * context, and dismissDialog hides it and forgets it. Callers must pair the two calls, because
 * only dismissDialog closes it.
 */
package com.calnonor.app.ui.modelling.utils;

import android.app.Activity;
import android.content.Context;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.dialog.Dialog_Ai_Chat_Loading;

/**
 * @description: AI 对话生成中 Loading 显示与消失工具类（不可返回、不可点外部取消，由调用方关闭）
 */
public class ModelingAi_Chat_DialogUtil {
    private static final ModelingAi_Chat_DialogUtil dialogUtil = new ModelingAi_Chat_DialogUtil();
    private Dialog_Ai_Chat_Loading aiChatLoadingDialog;

    private ModelingAi_Chat_DialogUtil() {
        super();
    }

    public static ModelingAi_Chat_DialogUtil getDialogUtil() {
        return dialogUtil;
    }

    public void showLoadingDialog(Context context, String content) {
        try {
            // The context is cast to Activity; any other kind of context throws, and the catch
            // below only logs it.
            if (context != null && !((Activity) context).isFinishing()) {
                // A new dialog is built only when none is showing, so a second call while one is
                // shown keeps the first dialog and its text.
                if (aiChatLoadingDialog == null || !aiChatLoadingDialog.isShowing()) {
                    aiChatLoadingDialog = new Dialog_Ai_Chat_Loading(context, content);
                }
                // A destroyed activity gets no show call, but the dialog just built stays
                // referenced until dismissDialog.
                if (!((Activity) context).isDestroyed())
                    aiChatLoadingDialog.show();
            }
        } catch (Exception e) {
            LogManager.e("aiChatLoadingDialog.show() ::: \n" + e.getMessage());
        }
    }

    //销毁dialog
    public void dismissDialog() {
        try {
            if (aiChatLoadingDialog != null && aiChatLoadingDialog.isShowing())
                aiChatLoadingDialog.dismiss();
        } catch (Exception e) {
        }
        // Cleared even if dismiss threw, so the next show builds a fresh dialog.
        aiChatLoadingDialog = null;
    }
}
