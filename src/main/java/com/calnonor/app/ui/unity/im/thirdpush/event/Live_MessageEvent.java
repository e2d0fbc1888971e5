/*
 * Carries a single boolean trigger flag that stays false until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Live_MessageEvent {

	private boolean isTrigger;

	public boolean isTrigger() {
		return isTrigger;
	}

	public void setTrigger(boolean trigger) {
		isTrigger = trigger;
	}
}
