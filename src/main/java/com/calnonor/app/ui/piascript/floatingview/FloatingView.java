/*
 * Process-wide holder of one floating view that can move between activities. add builds an
 * EnFloatingView from the application context, using a custom layout if customView(int) was called
 * first. It applies the stored or default layout params and puts the view into the remembered
 * container. attach moves the view into a given content FrameLayout and keeps a weak reference to
 * it, and detach takes it out again. remove unparents the view through a post on the view. The
 * text setters act only when the current view is an EnFloatingView. Because state lives in the
 * singleton, order matters: customView(int) and layoutParams go before add, and listener after it.
 */
package com.calnonor.app.ui.piascript.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.calnonor.app.system.VCApplication;

import java.lang.ref.WeakReference;

/**
 * 悬浮视图管理（全局单例）：add创建视图，attach/detach把它挂到当前页面的内容布局上，remove移除
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile so the double-checked lock in get publishes a fully built instance.
     */
    private static volatile FloatingView mInstance;
    private FloatingMagnetView mEnFloatingView;
    /**
     * Weak so the singleton does not keep a finished activity's content view alive; getContainer
     * returns null once the container is collected.
     */
    private WeakReference<FrameLayout> mContainer;
    @LayoutRes
    private int mLayoutId = 0;
    private ViewGroup.LayoutParams mLayoutParams;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView remove() {
        // The view is captured in a local variable because the field is cleared below, before the
        // posted removal runs.
        final FloatingMagnetView view = mEnFloatingView;
        if (view != null) {
            // Removal and onRemove run later through the view's message queue, not inside this
            // call.
            view.post(new Runnable() {
                @Override
                public void run() {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    view.onRemove();
                }
            });
        }
        // Cleared at once, so an add right after remove builds a fresh view even before the old
        // one has gone.
        mEnFloatingView = null;
        return this;
    }

    @Override
    public FloatingView add() {
        // If a view already exists, add does nothing, not even re-adding it to the container, so
        // two calls give one view.
        if (mEnFloatingView == null) {
            // Built on the application context so the view holds no activity and can move between
            // activities.
            EnFloatingView view = mLayoutId != 0
                    ? new EnFloatingView(VCApplication.getInstance(), mLayoutId)
                    : new EnFloatingView(VCApplication.getInstance());
            view.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultParams());
            mEnFloatingView = view;
            FrameLayout container = getContainer();
            // With no container remembered yet, the view is only created, and a later attach puts
            // it on screen.
            if (container != null) {
                container.addView(view);
            }
        }
        return this;
    }

    @Override
    public FloatingView icon(String urlIcon) {
        EnFloatingView view = getTextView();
        if (view != null) {
            view.setIconImage(urlIcon);
        }
        return this;
    }

    @Override
    public FloatingView content(String content) {
        EnFloatingView view = getTextView();
        if (view != null) {
            // The two zeros are passed to setTextContent as they stand.
            view.setTextContent(content, 0, 0);
        }
        return this;
    }

    @Override
    public FloatingView contMessage(int content) {
        EnFloatingView view = getTextView();
        if (view != null) {
            view.setTextCont(content);
        }
        return this;
    }

    @Override
    public FloatingView customView(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // Replaces the current view without removing it from its parent or setting params. A later
        // add keeps this view, since the field is no longer null.
        mEnFloatingView = view;
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            // Applied at once to an existing view, and stored for views built by later add calls.
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        // The listener is not stored, so one set before add is lost.
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        // The container is the view with id android.R.id.content, cast to FrameLayout.
        attach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        // Attaching to the container the view is already in leaves the view alone. A view in
        // another parent is removed first, because a view can have only one parent.
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            ViewParent parent = mEnFloatingView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        // Remembered even when no view exists yet, so a later add lands in this container.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // The remembered container is forgotten only if it is the one being detached. Detaching an
        // old activity after a new one attached therefore keeps the new container.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public EnFloatingView getTextView() {
        // Null for a plain FloatingMagnetView set through customView(FloatingMagnetView), which
        // makes the text setters do nothing.
        return mEnFloatingView instanceof EnFloatingView ? (EnFloatingView) mEnFloatingView : null;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // Placed at bottom-start with a bottom margin of 300 raw pixels, not dp.
        params.setMargins(0, 0, 0, 300);
        return params;
    }
}
