package com.calnonor.app.ui.modelling.event;

/**
 * AI 配音选定后发出，事件对话编辑页收到后重新加载对话列表
 */
public class Event_AiDub {
}
