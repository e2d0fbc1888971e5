package com.calnonor.app.ui.modelling.event;

/**
 * 作品发布/删除后发出，发现、关注、故事列表收到后重新加载
 */
public class Event_Find {
}
