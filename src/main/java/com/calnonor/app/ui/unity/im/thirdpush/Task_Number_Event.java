package com.calnonor.app.ui.unity.im.thirdpush;

/**
 * Posted when a push says a task reward waits; subscribers read the stored "taskUnclaimed" flag.
 */
public class Task_Number_Event {
}
