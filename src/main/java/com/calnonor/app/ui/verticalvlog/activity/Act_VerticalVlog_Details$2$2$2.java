package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;

    class Act_VerticalVlog_Details$2$2$2 implements Dialog_Add_Vselection.OnDialogListener {
        final VerticalVlogItemClickListener.ScriptVideoMoreListener outer;

        Act_VerticalVlog_Details$2$2$2(VerticalVlogItemClickListener.ScriptVideoMoreListener outer) {
            this.outer = outer;
        }

        @Override
        public void onDialogMake(int classificationId, String classificationName) {
            outer.outer.activity.addQuestionBind(outer.posts, classificationId, classificationName, outer.outer.activity.onChecked_videoScript, 2);
        }
    }
