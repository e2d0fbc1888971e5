/*
 * Contract for a prize cell: show an image and toggle focus.
 */
package com.calnonor.app.ui.luckdraw.view;

public interface ItemView {
    void setImage(String url);

    void setFocus(boolean hasFocus);
}
