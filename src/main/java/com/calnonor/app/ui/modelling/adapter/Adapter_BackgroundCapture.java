/*
 * Scene list that reuses the parent adapter unchanged and only exposes its own listener interface.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;

/**
 * 拍摄背景里的 3D 场地列表（显示同 Adapter_Unity_Appointment_Space），点击回调 onItemImagePreview
 */
public class Adapter_BackgroundCapture extends Adapter_Unity_Appointment_Space {

    public Adapter_BackgroundCapture(Context context) {
        super(context);
    }

    public void setSelectedListener(final OnItemFocusListener selectedListener) {
        // The method reference adapts this listener to the parent's interface, and null is passed
        // through so the parent listener can be cleared.
        super.setSelectedListener(selectedListener == null ? null
                : (Adapter_Unity_Appointment_Space.OnItemFocusListener) selectedListener::onItemImagePreview);
    }

    public interface OnItemFocusListener {
        boolean onItemImagePreview(int position, Object obj, boolean onFocus);
    }
}
