/*
 * An empty class, so only the type itself tells instances apart.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class New_Login_Gnder {
}
