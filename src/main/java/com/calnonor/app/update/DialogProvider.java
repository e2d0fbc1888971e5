/*
 * Builds the two update dialogs from a Postcard: one offering the new version, whose choices go to
 * a NewVersionActionCallback, and one shown for the download.
 */
package com.calnonor.app.update;

import android.app.Dialog;
import android.content.Context;

public interface DialogProvider {
    // 创建新版本提示对话框
    Dialog createNewVersionDialog(Context context, Postcard postcard, NewVersionActionCallback callback);

    // 创建下载提示对话框
    Dialog createDownloadDialog(Context context, Postcard postcard);
}
