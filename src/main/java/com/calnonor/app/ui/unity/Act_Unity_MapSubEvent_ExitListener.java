/*
 * Confirm-dialog listener for the sub-event Unity activity. Its left button is a no-op. Its right
 * button logs an exit event, then calls resetAll() and closes the activity only if that call
 * returns true.
 */
package com.calnonor.app.ui.unity;

import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;

class Act_Unity_MapSubEvent_ExitListener implements General_ConfirmDialog.ClickListener {
    final Act_Unity_MapSubEvent activity;

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doLeftJob() {
    }

    Act_Unity_MapSubEvent_ExitListener(Act_Unity_MapSubEvent act_Unity_MapSubEvent) {
        this.activity = act_Unity_MapSubEvent;
    }

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doRightJob() {
        new UmengStatisticsTools(this.activity).sendEvents("Unity_Active_Exit", null);
        // The close depends on resetAll() succeeding; on false the user remains in the activity.
        if (this.activity.resetAll()) {
            this.activity.closeUnityActivity();
        }
    }
}
