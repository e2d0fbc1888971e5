package com.calnonor.app.ui.verticalvlog;

import android.view.View;

import com.calnonor.app.ui.moderator.dialog.HideVlogDialog;

class Act_VerticalVlog_Detail$5$3 implements View.OnClickListener {
    final VlogTogetherItemListener itemListener;
    final HideVlogDialog dialog;

    Act_VerticalVlog_Detail$5$3(final VlogTogetherItemListener itemListener, final HideVlogDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    /**
     * The single neutral button only closes the notice. Nothing on the vlog changes.
     */
    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
