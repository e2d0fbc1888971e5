/*
 * Callbacks that receive the magnet view that was removed or clicked.
 */
package com.calnonor.app.ui.piascript.floatingview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

}
