/*
 * Holds the attached view only through a weak reference, so the presenter does not keep it alive;
 * detailView clears that reference.
 */
package com.calnonor.app.ui.modelling.utils;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：持有界面（V）的弱引用，界面销毁时断开
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detailView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
