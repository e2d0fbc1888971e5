/*
 * Has no fields, so instances carry no data beyond their type.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Follow_Number_Event {
}
