package com.calnonor.app.ui.callback;

/**
 * 多值选中回调：the values come back in the order the sender documents.
 */
public interface OnDataItemSelectedListener2 {
    void onStringSelected(String... values);
}
