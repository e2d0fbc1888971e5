package com.calnonor.app.ui.modelling.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播布局：居中的一项最大，两侧依次排开；可循环（circleLayout）
 * 所有子项按第一项的尺寸排布，滚动距离以像素计，每项占一个子项的宽（横向）或高（纵向）
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int INVALID_POSITION = -1;
    private static final int MAX_VISIBLE_ITEMS = 3;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = MAX_VISIBLE_ITEMS;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();

    private int mItemWidth;
    private int mItemHeight;
    /** 已滚动的像素，0 表示第 0 项居中 */
    private int mScroll;
    private int mPendingPosition = INVALID_POSITION;
    private int mCenterItemPosition = INVALID_POSITION;

    public CarouselLayoutManager(final int orientation) {
        this(orientation, false);
    }

    public CarouselLayoutManager(final int orientation, final boolean circleLayout) {
        if (HORIZONTAL != orientation && VERTICAL != orientation) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(final PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(final int maxVisibleItems) {
        if (0 >= maxVisibleItems) {
            throw new IllegalArgumentException("maxVisibleItems can't be less then 1");
        }
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(final OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    public void removeOnItemSelectionListener(final OnCenterItemSelectionListener listener) {
        mSelectionListeners.remove(listener);
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return 0 != getChildCount() && HORIZONTAL == mOrientation;
    }

    @Override
    public boolean canScrollVertically() {
        return 0 != getChildCount() && VERTICAL == mOrientation;
    }

    private int itemSize() {
        return VERTICAL == mOrientation ? mItemHeight : mItemWidth;
    }

    private int maxScroll() {
        return (getItemCount() - 1) * itemSize();
    }

    @Override
    public void scrollToPosition(final int position) {
        if (0 > position) {
            throw new IllegalArgumentException("position can't be less then 0. position is : " + position);
        }
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        if (0 == itemSize() || 0 == getItemCount()) {
            scrollToPosition(position);
            return;
        }
        final int delta = position * itemSize() - mScroll;
        if (VERTICAL == mOrientation) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }

    @Override
    public int scrollHorizontallyBy(final int dx, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        return HORIZONTAL == mOrientation ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(final int dy, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        return VERTICAL == mOrientation ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(final int diff, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        if (0 == getChildCount() || 0 == diff || 0 == itemSize()) {
            return 0;
        }
        int consumed = diff;
        if (!mCircleLayout) {
            final int target = Math.max(0, Math.min(maxScroll(), mScroll + diff));
            consumed = target - mScroll;
        }
        mScroll += consumed;
        if (mCircleLayout) {
            final int total = getItemCount() * itemSize();
            mScroll = ((mScroll % total) + total) % total;
        }
        fillData(recycler, state);
        return consumed;
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        if (0 == state.getItemCount()) {
            removeAndRecycleAllViews(recycler);
            selectItemCenterPosition(INVALID_POSITION);
            return;
        }
        if (0 == mItemWidth || 0 == mItemHeight || state.didStructureChange()) {
            final View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(view);
            mItemHeight = getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
        }
        if (INVALID_POSITION != mPendingPosition) {
            mScroll = Math.min(mPendingPosition, state.getItemCount() - 1) * itemSize();
            mPendingPosition = INVALID_POSITION;
        } else if (!mCircleLayout) {
            mScroll = Math.max(0, Math.min(mScroll, (state.getItemCount() - 1) * itemSize()));
        } else if (mScroll >= state.getItemCount() * itemSize()) {
            mScroll = 0;
        }
        fillData(recycler, state);
    }

    private void fillData(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        final int count = state.getItemCount();
        detachAndScrapAttachedViews(recycler);
        final int size = itemSize();
        if (0 == count || 0 == size) {
            return;
        }
        final float current = (float) mScroll / size;
        final int center = Math.round(current);
        final int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        final int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // 远处的先加，居中的最后加，显示在最上层
        final int range = mCircleLayout ? Math.min(mMaxVisibleItems, (count - 1) / 2) : mMaxVisibleItems;
        for (int distance = range; distance >= 0; distance--) {
            for (int sign = -1; sign <= 1; sign += 2) {
                if (0 == distance && 1 == sign) {
                    continue;
                }
                final int layoutPosition = center + sign * distance;
                int adapterPosition = layoutPosition;
                if (mCircleLayout) {
                    adapterPosition = ((layoutPosition % count) + count) % count;
                } else if (0 > layoutPosition || count <= layoutPosition) {
                    continue;
                }
                final float diff = layoutPosition - current;
                final View view = recycler.getViewForPosition(adapterPosition);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                final int left;
                final int top;
                if (VERTICAL == mOrientation) {
                    left = centerX - mItemWidth / 2;
                    top = centerY - mItemHeight / 2 + Math.round(diff * mItemHeight);
                } else {
                    left = centerX - mItemWidth / 2 + Math.round(diff * mItemWidth);
                    top = centerY - mItemHeight / 2;
                }
                layoutDecoratedWithMargins(view, left, top, left + mItemWidth, top + mItemHeight);
                if (null != mPostLayoutListener) {
                    final ItemTransformation transformation = mPostLayoutListener.transformChild(view, diff, mOrientation);
                    view.setScaleX(transformation.mScaleX);
                    view.setScaleY(transformation.mScaleY);
                    view.setTranslationX(transformation.mTranslationX);
                    view.setTranslationY(transformation.mTranslationY);
                }
            }
        }
        // 没有重新用到的旧 View 回收
        for (final RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        selectItemCenterPosition(((center % count) + count) % count);
    }

    /** 当前居中项的 adapter 位置 */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    /** 让最近一项回到正中还需滚动的像素 */
    public int getOffsetCenterView() {
        final int size = itemSize();
        if (0 == size || 0 == getItemCount()) {
            return 0;
        }
        return Math.round((float) mScroll / size) * size - mScroll;
    }

    private void selectItemCenterPosition(final int centerItem) {
        if (mCenterItemPosition != centerItem) {
            mCenterItemPosition = centerItem;
            // Posted, not called: this runs inside layout, where a listener may not change the adapter.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (final OnCenterItemSelectionListener listener : new ArrayList<>(mSelectionListeners)) {
                    listener.onCenterItemChanged(centerItem);
                }
            });
        }
    }

    /**
     * 每次布局后对子 View 做变换
     */
    public abstract static class PostLayoutListener {

        public abstract ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {

        /**
         * 居中项变化，没有居中项时为 INVALID_POSITION
         */
        void onCenterItemChanged(int adapterPosition);
    }
}
