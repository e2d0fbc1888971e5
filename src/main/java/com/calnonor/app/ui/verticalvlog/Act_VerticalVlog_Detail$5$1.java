package com.calnonor.app.ui.verticalvlog;

import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

/**
 * Listener for the main-post delete confirmation. Only doLeftJob acts.
 */
class Act_VerticalVlog_Detail$5$1 implements ConfirmDialog.ClickListenerInterface {
    final VlogTogetherItemListener itemListener;

    Act_VerticalVlog_Detail$5$1(final VlogTogetherItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void doLeftJob() {
        // A master deleting someone else's post must first pick one of three reasons. The author
        // and non-masters delete with an empty reason.
        if (itemListener.activity.vlog != null && itemListener.activity.vlog.getMaster() > 0 && itemListener.activity.entityUser != null
                && itemListener.activity.entityUser.getUserId() != itemListener.activity.vlog.getUserId()) {
            Dialog_Vlog_Details_Delete dialog = new Dialog_Vlog_Details_Delete(itemListener.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
            dialog.setAllSoClick(new Act_VerticalVlog_Detail$5$1$1(this));
            dialog.setMutualsoClick(new Act_VerticalVlog_Detail$5$1$2(this));
            dialog.setMyClick(new Act_VerticalVlog_Detail$5$1$3(this));
            dialog.show();
        } else {
            itemListener.activity.questionDelete(itemListener.activity.vlog,"");
        }
    }

    @Override
    public void doRightJob() {

    }
}
