/*
 * Callback taking a back index and returning a boolean result.
 */
package com.calnonor.app.newscript.view;

public interface IMyCustomViewPagerBack {
    public boolean backMethod(final int backIndex);
}
