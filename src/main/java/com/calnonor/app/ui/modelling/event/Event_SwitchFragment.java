package com.calnonor.app.ui.modelling.event;

/**
 * 首页推荐点击后发出，首页主 Fragment 收到后切到第二个标签
 */
public class Event_SwitchFragment {
}
