package com.calnonor.app.ui.verticalvlog;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

/**
 * Handles the first reason label of the delete-reason dialog.
 */
class Act_VerticalVlog_Detail$5$1$1 implements Dialog_Vlog_Details_Delete.AllSo {
    final VlogTogetherItemListener.DeletePostConfirmListener confirmListener;

    Act_VerticalVlog_Detail$5$1$1(final VlogTogetherItemListener.DeletePostConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(String stats) {
        LogManager.i(stats);
        // Only the exact first label deletes. That label is also sent to questionDelete as the
        // reason.
        if (stats.equals("包含违规信息")) {
            confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, stats);
        }
    }
}
