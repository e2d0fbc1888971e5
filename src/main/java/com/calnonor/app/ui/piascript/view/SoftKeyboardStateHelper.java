/*
 * Reports the soft keyboard opening and closing by comparing, on each global layout pass, the root
 * view's height with the height of the visible window frame. Registration happens in the
 * constructor, and a flag holds the last reported state, so listeners hear one event per change
 * rather than one per layout.
 */
package com.calnonor.app.ui.piascript.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 软键盘弹出/收起监听：根据窗口可见区域与根布局高度之差判断键盘状态
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // Example: a root of 2000 px and a visible frame of 1200 px give 800, which is over 2000/4
        // = 500, so open is reported with 800 as the height; a difference of exactly 500 triggers
        // neither branch.
        int heightDiff = rootHeight - (r.bottom - r.top);
        if (!isSoftKeyboardOpened && heightDiff > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            // Iterating over a copy lets a listener add another listener during its callback
            // without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
