package com.calnonor.app.ui.unity;

import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;

/**
 * Exit-confirm listener for this Unity screen; only the right button acts, and the left button
 * does nothing here.
 */
class Act_Unity_AI$16 implements General_ConfirmDialog.ClickListener {
    final /* synthetic */ Act_Unity_AI this$0;

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doLeftJob() {
    }

    Act_Unity_AI$16(Act_Unity_AI act_Unity_AI) {
        this.this$0 = act_Unity_AI;
    }

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doRightJob() {
        // The exit event is logged on every confirm, even when the reset below fails.
        new UmengStatisticsTools(this.this$0).sendEvents("Unity_Active_Exit", null);
        // The activity closes only after resetAll reports success; on false it stays open.
        if (this.this$0.resetAll()) {
            this.this$0.closeUnityActivity();
        }
    }
}
