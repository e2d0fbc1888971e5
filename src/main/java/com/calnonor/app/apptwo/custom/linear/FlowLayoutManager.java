package com.calnonor.app.apptwo.custom.linear;

import android.content.Context;

import com.calnonor.app.utils.AutoLineFeedLayoutManager;

/**
 * 流式布局管理器：标签从左到右排列，一行放不下时换行。
 * <p>
 * With isFullyLayout the RecyclerView measures itself around all rows, so a wrap_content list
 * (for example inside a scroll view) shows every tag.
 */
public class FlowLayoutManager extends AutoLineFeedLayoutManager {
    private final boolean isFullyLayout;

    public FlowLayoutManager(Context context, boolean isFullyLayout) {
        this.isFullyLayout = isFullyLayout;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return isFullyLayout;
    }
}
