package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;

    class Act_VerticalVlog_Details$2$4$2 implements Dialog_Add_Vselection.OnDialogListener {
        final CommentItemListener outer;
        final Entity_Vlog posts;

        Act_VerticalVlog_Details$2$4$2(CommentItemListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void onDialogMake(int classificationId, String classificationName) {
            outer.listener.activity.addQuestionBind(this.posts, classificationId, classificationName, outer.listener.activity.vlogComment, 1);
        }
    }
