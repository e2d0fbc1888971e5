/*
 * Confirm-dialog listener for the map-explore Unity activity. The left button does nothing. The
 * right button sends an exit event to the statistics tool and then closes the activity, but only
 * when the activity's resetAll() reports success.
 */
package com.calnonor.app.ui.unity;

import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;

class Act_Unity_MapExplore_DialogUe_ExitListener implements General_ConfirmDialog.ClickListener {
    final Act_Unity_MapExplore_DialogUe activity;

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doLeftJob() {
    }

    Act_Unity_MapExplore_DialogUe_ExitListener(Act_Unity_MapExplore_DialogUe act_Unity_MapExplore_DialogUe) {
        this.activity = act_Unity_MapExplore_DialogUe;
    }

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doRightJob() {
        new UmengStatisticsTools(this.activity).sendEvents("Unity_Active_Exit", null);
        // When resetAll() returns false, closeUnityActivity is skipped, so the activity stays open
        // after the dialog's right button.
        if (this.activity.resetAll()) {
            this.activity.closeUnityActivity();
        }
    }
}
