package com.calnonor.app.ui.live.event;

import android.content.Intent;

/**
 * Carries the result Intent of an image pick (request code 555) to the screen that asked for it.
 */
public class Event_Pictures {
    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
