package com.calnonor.app.ui.live.event;

/**
 * Posted on the EventBus when a room screen has been started; it carries no data.
 */
public class Event_WsRoom {
}
