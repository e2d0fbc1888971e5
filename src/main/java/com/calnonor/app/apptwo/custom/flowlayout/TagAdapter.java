/*
 * Supplies TagFlowLayout with a tag count, the item at each position and a view built for it by
 * the subclass. The layout registers itself as the one change listener, and notifyDataChanged
 * makes it rebuild every tag view from the current list.
 */
package com.calnonor.app.apptwo.custom.flowlayout;

import android.view.View;

import java.util.List;

/**
 * {@link TagFlowLayout} 的适配器：one tag view per item. notifyDataChanged redraws the tags.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Only swaps the list; call notifyDataChanged afterwards or the layout keeps showing the old
     * tags.
     */
    public void setData(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * Unlike getCount this has no null guard, so position must be below getCount().
     */
    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
