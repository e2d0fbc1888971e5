package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;

    class Act_VerticalVlog_Details$2$4$2 implements Dialog_Add_Vselection.OnDialogListener {
        final Act_VerticalVlog_Details$2$4 outer;
        final Entity_Vlog posts;

        Act_VerticalVlog_Details$2$4$2(Act_VerticalVlog_Details$2$4 outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void onDialogMake(int classificationId, String classificationName) {
            outer.this$1.this$0.addQuestionBind(this.posts, classificationId, classificationName, outer.this$1.this$0.vlogComment, 1);
        }
    }
