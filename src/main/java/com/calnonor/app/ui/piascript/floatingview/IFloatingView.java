/*
 * A fluent API for a floating magnet view: the configuring methods (icon, content, count, custom
 * view, layout params, listener) and attach/detach to an Activity or FrameLayout each return
 * FloatingView so calls can be chained, while add and remove put the view in or take it out.
 * getView returns the magnet view and getTextView the EnFloatingView.
 */
package com.calnonor.app.ui.piascript.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

public interface IFloatingView {

    FloatingView icon(String urlIcon);

    FloatingView content(String content);

    FloatingView contMessage(int Content);

    FloatingView customView(@LayoutRes int layoutId);

    FloatingView customView(FloatingMagnetView view);

    FloatingView layoutParams(ViewGroup.LayoutParams layoutParams);

    FloatingView listener(MagnetViewListener magnetViewListener);

    FloatingView attach(Activity activity);

    FloatingView attach(FrameLayout frameLayout);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout frameLayout);

    FloatingView add();

    FloatingView remove();

    FloatingMagnetView getView();

    EnFloatingView getTextView();

}
