/*
 * A notice layout whose content is replaced by a single horizontal RecyclerView. Each constructor
 * calls initViews after the superclass has built its own content, and callers attach an adapter
 * through getRecyclerView.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Notice bar listing the club's drama rooms in a horizontal list. Hidden until shown.
 */
public class NoticelegionLayout extends NoticeLayout {
    private RecyclerView mRecyclerView;

    public NoticelegionLayout(Context context) {
        super(context);
        initViews();
    }

    public NoticelegionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NoticelegionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Removes every child the superclass added, so the list is the only child.
        removeAllViews();
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The list spans the full width and is only as tall as its items.
        addView(mRecyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
