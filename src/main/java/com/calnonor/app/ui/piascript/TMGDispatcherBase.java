/*
 * Callback contract that receives each ITMGContext main event with its Intent data.
 */
package com.calnonor.app.ui.piascript;

import android.content.Intent;

import com.gme.TMG.ITMGContext;

public interface TMGDispatcherBase {
	public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE event, Intent data);
}
