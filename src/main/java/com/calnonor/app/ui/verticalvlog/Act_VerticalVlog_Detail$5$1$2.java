package com.calnonor.app.ui.verticalvlog;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

class Act_VerticalVlog_Detail$5$1$2 implements Dialog_Vlog_Details_Delete.MutualClick {
    final VlogTogetherItemListener.DeletePostConfirmListener confirmListener;

    Act_VerticalVlog_Detail$5$1$2(final VlogTogetherItemListener.DeletePostConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(String stats) {
        LogManager.i(stats);
        // Only the exact second label deletes. That label is also passed to questionDelete as the
        // reason.
        if (stats.equals("内容质量差")) {
            confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, stats);
        }
    }
}
