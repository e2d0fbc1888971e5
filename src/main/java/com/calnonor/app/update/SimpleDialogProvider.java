/*
 * Builds the platform dialogs that VersionUpdate shows. One is an alert announcing the new
 * version, with each button routed to a NewVersionActionCallback method. The other is a horizontal
 * progress dialog the user cannot dismiss. For a forced update the alert offers only the update
 * button and cannot be cancelled with back or an outside tap.
 */
package com.calnonor.app.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 系统样式的新版本提示框与下载进度框
 */
public class SimpleDialogProvider implements DialogProvider {

    @Override
    public Dialog createNewVersionDialog(Context context, Postcard postcard, final NewVersionActionCallback callback) {
        // With a null versionName the title is just the fixed prefix and its trailing space.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (postcard.versionName == null ? "" : postcard.versionName))
                .setMessage(postcard.versionDesc)
                .setCancelable(!postcard.force)
                .setPositiveButton("立即更新", (dialog, which) -> callback.update());
        // Only optional updates get the later, ignore and cancel routes; with force set, update is
        // the only action that leaves the dialog.
        if (!postcard.force) {
            builder.setNegativeButton("稍后再说", (dialog, which) -> callback.late())
                    .setNeutralButton("忽略此版本", (dialog, which) -> callback.ignore())
                    .setOnCancelListener(dialog -> callback.cancel());
        }
        return builder.create();
    }

    @Override
    public Dialog createDownloadDialog(Context context, Postcard postcard) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum of 100 matches VersionUpdate, which reports progress as a percentage.
        dialog.setMax(100);
        dialog.setCancelable(false);
        return dialog;
    }
}
