/*
 * Declares separate single-click, double-click and long-click callbacks, each carrying a tag.
 */
package com.calnonor.app.ui.callback;

/**
 * 选中item的回调
 */
public interface OnSelectedListener {
    void onSelected(Object tag);

    void onDoubleClick(Object tag);

    void onLongClick(Object tag);
}
