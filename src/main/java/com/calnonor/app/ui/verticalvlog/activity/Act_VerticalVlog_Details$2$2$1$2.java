package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    class Act_VerticalVlog_Details$2$2$1$2 implements Dialog_Vlog_Details_Delete.MutualClick {
        final VerticalVlogItemClickListener.DeletePostConfirmListener outer;

        Act_VerticalVlog_Details$2$2$1$2(VerticalVlogItemClickListener.DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        /**
         * Reason callback for the second option of the delete-reason dialog.
         */
        @Override
        public void onClick(String str) {
            LogManager.i(str);
            // Only the exact "内容质量差" label deletes the post, with that label sent as the reason.
            // Any other string is only logged.
            if (str.equals("内容质量差")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, str);
            }
        }
    }
