package com.calnonor.app.ui.verticalvlog.activity;

import android.view.View;

import com.calnonor.app.ui.moderator.dialog.HideVlogDialog;

    class Act_VerticalVlog_Details$2$4$3 implements View.OnClickListener {
        final CommentItemListener outer;
        final HideVlogDialog dialog;

        Act_VerticalVlog_Details$2$4$3(CommentItemListener outer, HideVlogDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.cancel();
        }
    }
