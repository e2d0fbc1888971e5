/*
 * Declares a click callback carrying an int function id and an untyped extra value.
 */
package com.calnonor.app.ui.callback;

/**
 * 功能点击回调
 */
public interface OnFunctionListener {
    void onTrigger(int functionId, Object extend);
}
