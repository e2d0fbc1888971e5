package com.calnonor.app.ui.modelling.event;

/**
 * 抖音分享成功（DouYinEntryActivity 收到 errorCode 0）后发出
 */
public class Event_Douyin {
}
