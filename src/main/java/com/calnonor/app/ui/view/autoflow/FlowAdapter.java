package com.calnonor.app.ui.view.autoflow;

import android.view.View;

import java.util.List;

/**
 * {@link AutoFlowLayout} 的适配器：one view per item of the list.
 */
public abstract class FlowAdapter<T> {

    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        this.mList = list;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract View getView(int position);
}
