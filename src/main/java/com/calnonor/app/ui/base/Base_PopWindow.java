package com.calnonor.app.ui.base;

import android.widget.PopupWindow;

/**
 * BasePopWindow
 */
public abstract class Base_PopWindow extends PopupWindow {

}
