package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    class Act_VerticalVlog_Details$2$4$1$3 implements Dialog_Vlog_Details_Delete.MyClick {
        final CommentItemListener.DeletePostConfirmListener outer;

        Act_VerticalVlog_Details$2$4$1$3(CommentItemListener.DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        /**
         * Third reason option on the post-level delete path, and it is not logged.
         */
        @Override
        public void onClick(String string) {
            // Only the exact "内容重复" label deletes the post, with that label as the reason.
            if (string.equals("内容重复")) {
                outer.outer.listener.activity.questionDelete(outer.posts, string);
            }
        }
    }
