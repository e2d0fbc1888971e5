/*
 * Declares a public class with no fields or methods.
 */
package com.calnonor.app.ui.live.utils;

public class BeautyTouchListener {
}
