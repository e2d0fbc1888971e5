package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    class Act_VerticalVlog_Details$2$2$1$1 implements Dialog_Vlog_Details_Delete.AllSo {
        final VerticalVlogItemClickListener.DeletePostConfirmListener outer;

        Act_VerticalVlog_Details$2$2$1$1(VerticalVlogItemClickListener.DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        /**
         * Reason callback for the first option of the delete-reason dialog.
         */
        @Override
        public void onClick(String str) {
            LogManager.i(str);
            // Only the exact "包含违规信息" label deletes the post, with that label sent as the reason.
            // Any other string is only logged.
            if (str.equals("包含违规信息")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, str);
            }
        }
    }
