/*
 * Holds one string value, null until set, with no validation.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class EventPairPlays {

	String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
