/*
 * Category tab strip that behaves exactly like Adapter_ScreenType.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;

/**
 * 拍摄弹窗顶部的分类标签（与 Adapter_ScreenType 相同）
 */
public class Adapter_CaptureEffectType extends Adapter_ScreenType {

    public Adapter_CaptureEffectType(Context ctx) {
        super(ctx);
    }
}
