/*
 * Passes VERTICAL and false to CenterScrollLayoutManager, so a caller supplies only a Context.
 */
package com.calnonor.app.newscript.view;

import android.content.Context;

import com.calnonor.app.ui.modelling.view.CenterScrollLayoutManager;

/**
 * 竖向列表（可改方向），smoothScrollToPosition 时把目标项滚到正中（见 CenterScrollLayoutManager）
 */
public class CenterLayoutManager extends CenterScrollLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
