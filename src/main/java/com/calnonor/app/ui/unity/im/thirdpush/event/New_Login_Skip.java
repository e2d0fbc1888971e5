/*
 * No state at all: every instance of this class is interchangeable.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class New_Login_Skip {
}
