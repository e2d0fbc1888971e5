package com.calnonor.app.ui.piascript.event;

/**
 * 房间服务事件
 */
public class Pia_Room_Service {
}
