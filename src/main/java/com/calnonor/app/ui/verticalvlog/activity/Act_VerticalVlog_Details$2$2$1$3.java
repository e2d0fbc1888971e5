package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    class Act_VerticalVlog_Details$2$2$1$3 implements Dialog_Vlog_Details_Delete.MyClick {
        final VerticalVlogItemClickListener.DeletePostConfirmListener outer;

        Act_VerticalVlog_Details$2$2$1$3(VerticalVlogItemClickListener.DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        /**
         * Reason callback for the third option. Unlike the other two options, it is not logged.
         */
        @Override
        public void onClick(String string) {
            // Only the exact "内容重复" label triggers the delete, with that label as the reason.
            if (string.equals("内容重复")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, string);
            }
        }
    }
