/*
 * Contains no members, so it holds no number or any other data.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class PassiveMessageNumber {
}
