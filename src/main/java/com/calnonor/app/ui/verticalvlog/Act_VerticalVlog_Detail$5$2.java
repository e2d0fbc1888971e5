package com.calnonor.app.ui.verticalvlog;

import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;

class Act_VerticalVlog_Detail$5$2 implements Dialog_Add_Vselection.OnDialogListener {
    final VlogTogetherItemListener itemListener;

    Act_VerticalVlog_Detail$5$2(final VlogTogetherItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Sort and operDetail come from the V-selection dialog. The bind uses the row last stored by
     * action 1.
     */
    @Override
    public void onDialogMake(int Sort, String operDetail) {
        itemListener.activity.addQuestionBind(itemListener.activity.vlog, Sort, operDetail, itemListener.activity.onChecked_videoScript, 1);
    }
}
