/*
 * Two no-argument callbacks, show and hidden, that implementers supply for input window state
 * changes.
 */
package com.calnonor.app.ui.live.listener;

/**
 * 软件盘弹出和收回监听
 */
public interface InputWindowListener {
    public void show();

    public void hidden();
}
