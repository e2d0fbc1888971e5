package com.calnonor.app.ui.modelling.event;

/**
 * 事件对话保存/换装成功后发出
 */
public class Event_Adjust {
}
