/*
 * Empty type with no fields, so an instance carries only its class.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Delete_Vlog_Event {
}
