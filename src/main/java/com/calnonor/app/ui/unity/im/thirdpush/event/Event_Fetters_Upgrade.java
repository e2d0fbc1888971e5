package com.calnonor.app.ui.unity.im.thirdpush.event;

/**
 * Posted when a push says a bond was upgraded; subscribers read the stored "FettersUpgrade" flag.
 */
public class Event_Fetters_Upgrade {
}
