/*
 * Holds one int value, zero until set, with no range checks.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class GuideEvent {
	private int guide;

	public int getGuide() {
		return guide;
	}

	public void setGuide(int guide) {
		this.guide = guide;
	}
}
