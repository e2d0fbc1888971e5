/*
 * Handles the two buttons of the exit dialog for Act_Unity_Start_Script. The right button logs an
 * exit event and may close the Unity activity; the left does nothing.
 */
package com.calnonor.app.ui.homedrama.activity;

import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;

class Act_Unity_Start_Script_ExitListener implements General_ConfirmDialog.ClickListener {

    final Act_Unity_Start_Script activity;

    Act_Unity_Start_Script_ExitListener(Act_Unity_Start_Script activity) {
        this.activity = activity;
    }

    @Override
    public void doRightJob() {
        new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit",null);
        // Closes only when resetAll returns true; false leaves the activity open.
        if (activity.resetAll()) {
            activity.closeUnityActivity();
        }
    }

    @Override
    public void doLeftJob() {

    }
}
