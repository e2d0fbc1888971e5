package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    class Act_VerticalVlog_Details$2$4$1$1 implements Dialog_Vlog_Details_Delete.AllSo {
        final CommentItemListener.DeletePostConfirmListener outer;

        Act_VerticalVlog_Details$2$4$1$1(CommentItemListener.DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        /**
         * First reason option on the post-level delete path.
         */
        @Override
        public void onClick(String str) {
            LogManager.i(str);
            // Only the exact "包含违规信息" label deletes the post; any other string is only logged.
            if (str.equals("包含违规信息")) {
                outer.outer.listener.activity.questionDelete(outer.posts, str);
            }
        }
    }
