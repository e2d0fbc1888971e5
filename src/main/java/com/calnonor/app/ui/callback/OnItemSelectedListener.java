/*
 * Declares a selection callback with parent and child positions and the item, returning a boolean.
 */
package com.calnonor.app.ui.callback;

/**
 * 列表选中点击回调
 */
public interface OnItemSelectedListener {
    boolean onItemSelected(final int parentPosition, final int childPosition, final Object item);
}
