/*
 * Declares no fields or methods; an instance holds nothing but its class.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class MessageNoRole {
}
