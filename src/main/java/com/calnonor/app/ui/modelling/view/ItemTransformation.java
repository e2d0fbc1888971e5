/*
 * Immutable value holding one child's scale and translation on each axis, fixed by the constructor
 * and read directly through its package-private final fields.
 */
package com.calnonor.app.ui.modelling.view;

/**
 * 一个子 View 在轮播中的缩放和位移
 */
public class ItemTransformation {

    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(final float scaleX, final float scaleY, final float translationX, final float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
