package com.calnonor.app.ui.verticalvlog;

import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

class Act_VerticalVlog_Detail$5$1$3 implements Dialog_Vlog_Details_Delete.MyClick {
    final VlogTogetherItemListener.DeletePostConfirmListener confirmListener;

    Act_VerticalVlog_Detail$5$1$3(final VlogTogetherItemListener.DeletePostConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(String set) {
        // Only the exact third label deletes. That label is also forwarded to questionDelete as
        // the reason.
        if (set.equals("内容重复")) {
            confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, set);
        }
    }
}
