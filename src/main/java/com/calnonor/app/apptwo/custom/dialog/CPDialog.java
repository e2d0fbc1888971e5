package com.calnonor.app.apptwo.custom.dialog;

import android.content.Context;

import com.calnonor.app.ui.moderator.dialog.HideVlogDialog;

/**
 * 通用提示对话框：标题、提示语和最多三个按钮。
 * <p>
 * The same dialog as {@link HideVlogDialog} (title, thin title, tag, message and the positive,
 * neutral and negative buttons, each closing the dialog after its listener runs), under the name the
 * app-two screens and the personal pages use.
 */
public class CPDialog extends HideVlogDialog {

    public CPDialog(Context context) {
        super(context);
    }
}
