package com.calnonor.app.ui.verticalvlog.activity;

import android.view.View;

import com.calnonor.app.ui.moderator.dialog.HideVlogDialog;

    class Act_VerticalVlog_Details$2$4$3 implements View.OnClickListener {
        final Act_VerticalVlog_Details$2$4 outer;
        final HideVlogDialog dialog;

        Act_VerticalVlog_Details$2$4$3(Act_VerticalVlog_Details$2$4 outer, HideVlogDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.cancel();
        }
    }
