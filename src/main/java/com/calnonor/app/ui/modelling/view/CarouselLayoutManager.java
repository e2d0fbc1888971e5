/*
 * Lays out a RecyclerView as a carousel around a fractional centre position, mCurrent, measured in
 * items. Scrolling turns pixels into changes of mCurrent through scrollBy, and each change re-runs
 * fillData. fillData scraps all children, re-adds the items within mMaxVisibleItems of the centre,
 * measures them into mSizes and places them end to end. scrollBy converts the next pixels with the
 * mSizes left by the last fillData, so the two must alternate. When the rounded centre reaches a
 * new adapter position, selection listeners are told in a later main-thread message.
 */
package com.calnonor.app.ui.modelling.view;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播布局：居中的一项最大，两侧依次排开；可循环（circleLayout）
 * 各项按自身尺寸排布，首尾相接；滚动距离以像素计
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int INVALID_POSITION = -1;
    private static final int MAX_VISIBLE_ITEMS = 3;

    private final int mOrientation;
    private final boolean mCircleLayout;
    /**
     * Items placed on each side of the centre; in circular mode fillData caps it at count − 1.
     */
    private int mMaxVisibleItems = MAX_VISIBLE_ITEMS;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();

    /** 居中处的位置，以项计：0 表示第 0 项居中，0.5 表示第 0、1 项的正中 */
    private float mCurrent;
    /** 上次排布时各项在滚动方向上的尺寸，按 adapter 位置 */
    private final SparseIntArray mSizes = new SparseIntArray();
    /**
     * Set by scrollToPosition and used up by the next onLayoutChildren, which jumps mCurrent
     * there.
     */
    private int mPendingPosition = INVALID_POSITION;
    /**
     * Last adapter position reported to selection listeners; INVALID_POSITION before the first
     * layout and when the adapter is empty.
     */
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
        // No scrolling is offered before the first layout has added children.
        return 0 != getChildCount() && HORIZONTAL == mOrientation;
    }

    @Override
    public boolean canScrollVertically() {
        return 0 != getChildCount() && VERTICAL == mOrientation;
    }

    // 滚动量以列表的高为一项，可嵌套的列表（ParentRecyclerView）据此知道还能往前后滚而留住手势；RecyclerView 只在纵向时来问
    @Override
    public int computeVerticalScrollOffset(final RecyclerView.State state) {
        // For example, a 600 px tall list centred at 2.5 of 10 items reports offset 1500, extent
        // 600 and range 6000.
        return Math.round(mCurrent * getHeight());
    }

    @Override
    public int computeVerticalScrollExtent(final RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(final RecyclerView.State state) {
        return state.getItemCount() * getHeight();
    }

    @Override
    public void scrollToPosition(final int position) {
        if (0 > position) {
            throw new IllegalArgumentException("position can't be less then 0. position is : " + position);
        }
        // Not clamped here; onLayoutChildren clamps it to the last item, so 10 with 4 items
        // centres item 3.
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // Animates only when the target is already attached; otherwise it jumps without animation.
        final View view = childAt(position);
        if (null == view) {
            scrollToPosition(position);
        } else if (VERTICAL == mOrientation) {
            recyclerView.smoothScrollBy(0, offsetToCenter(view));
        } else {
            recyclerView.smoothScrollBy(offsetToCenter(view), 0);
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

    /** 一项到下一项的中心相距两项尺寸之和的一半，逐段换算，滚一个像素各项就移一个像素 */
    private int scrollBy(final int diff, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        if (0 == getChildCount() || 0 == diff) {
            return 0;
        }
        final int count = state.getItemCount();
        final int sign = 0 < diff ? 1 : -1;
        // Pixels still to use; whatever is left when an end stops the loop is not counted as
        // consumed.
        float left = Math.abs(diff);
        while (0 < left) {
            // The segment runs from the item behind mCurrent to the next one in the scroll
            // direction; at a whole position such as 2.0 it is 2 to 3 going forward or 2 to 1
            // going back.
            final int from = 0 < sign ? (int) Math.floor(mCurrent) : (int) Math.ceil(mCurrent);
            final int to = from + sign;
            final float gap = (size(from, count) + size(to, count)) / 2f;
            // A plain list stops at either end; a zero gap (both ends unmeasured or zero-sized)
            // stops before the division by gap below.
            if ((!mCircleLayout && (0 > to || count <= to)) || 0 >= gap) {
                break;
            }
            // For example, sizes 100 and 200 give a gap of 150: from 0.6 going forward, 0.4 × 150
            // = 60 px reach item 1, and a 90 px scroll from 0 stops inside the segment at 90 / 150
            // = 0.6.
            final float rest = Math.abs(to - mCurrent) * gap;
            if (left < rest) {
                mCurrent += sign * left / gap;
                left = 0;
            } else {
                // Snaps to the whole position, wrapped in circular mode, so rounding errors do not
                // pile up from item to item.
                mCurrent = mCircleLayout ? adapterPosition(to, count) : to;
                left -= rest;
                // 越过一项后重新排布，量得下一段两端的尺寸
                fillData(recycler, state);
            }
        }
        if (mCircleLayout) {
            // Brings a fractional centre back into [0, count); for example, scrolling 30 px back
            // from 0 with a gap of 150 in a 5-item loop gives −0.2, stored as 4.8.
            mCurrent = ((mCurrent % count) + count) % count;
        }
        fillData(recycler, state);
        // Returns the signed pixels actually moved, less than diff at an end, so RecyclerView can
        // show its edge effect or pass the rest to a parent.
        return sign * (Math.abs(diff) - Math.round(left));
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // An empty adapter clears the children and reports INVALID_POSITION to listeners.
        if (0 == state.getItemCount()) {
            removeAndRecycleAllViews(recycler);
            selectItemCenterPosition(INVALID_POSITION);
            return;
        }
        // A pending jump wins; otherwise the centre is kept, clamped into range for a plain list
        // or reset to 0 in a loop whose adapter shrank below it.
        if (INVALID_POSITION != mPendingPosition) {
            mCurrent = Math.min(mPendingPosition, state.getItemCount() - 1);
            mPendingPosition = INVALID_POSITION;
        } else if (!mCircleLayout) {
            mCurrent = Math.max(0, Math.min(mCurrent, state.getItemCount() - 1));
        } else if (mCurrent >= state.getItemCount()) {
            mCurrent = 0;
        }
        fillData(recycler, state);
    }

    /** 居中一项两侧各排至多 mMaxVisibleItems 项，每个 adapter 位置只排一次（循环时排在离居中处近的一侧），各按自身尺寸相接 */
    private void fillData(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        final int count = state.getItemCount();
        detachAndScrapAttachedViews(recycler);
        mSizes.clear();
        if (0 == count) {
            return;
        }
        // The item nearest the centre goes in the middle; 2.5 rounds to 3.
        final int center = Math.round(mCurrent);
        // In a loop, a range wider than count − 1 would only add more copies of the same adapter
        // positions.
        final int range = mCircleLayout ? Math.min(mMaxVisibleItems, count - 1) : mMaxVisibleItems;
        final List<Integer> near = new ArrayList<>();
        for (int layoutPosition = center - range; layoutPosition <= center + range; layoutPosition++) {
            if (mCircleLayout || (0 <= layoutPosition && count > layoutPosition)) {
                near.add(layoutPosition);
            }
        }
        // 近的在前，等距时后一项在前
        near.sort((a, b) -> {
            final int nearer = Float.compare(Math.abs(a - mCurrent), Math.abs(b - mCurrent));
            // For example, with 2 items looping around 0, layout positions −1 and 1 both map to
            // adapter 1; the tie goes to 1, so it is placed after the centre item.
            return 0 != nearer ? nearer : b - a;
        });
        final List<Integer> laid = new ArrayList<>();
        final SparseArray<View> views = new SparseArray<>();
        for (final int layoutPosition : near) {
            // mSizes works as a seen-set here: a placeholder 0 marks an adapter position as taken,
            // so its farther copies are skipped, and real sizes overwrite it below.
            if (0 > mSizes.get(adapterPosition(layoutPosition, count), -1)) {
                laid.add(layoutPosition);
                mSizes.put(adapterPosition(layoutPosition, count), 0);
            }
        }
        // 远处的先加，居中的最后加，显示在最上层
        for (int i = laid.size() - 1; 0 <= i; i--) {
            final View view = recycler.getViewForPosition(adapterPosition(laid.get(i), count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Decorated sizes include any ItemDecoration offsets, so a negative offset shortens
            // the step to the next item.
            mSizes.put(adapterPosition(laid.get(i), count), VERTICAL == mOrientation ? getDecoratedMeasuredHeight(view) : getDecoratedMeasuredWidth(view));
            views.put(laid.get(i), view);
        }
        final int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        final int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // The neighbour toward mCurrent: the previous item when the centre is below its rounded
        // value, the next one otherwise.
        final int side = mCurrent < center ? -1 : 1;
        // 居中一项的起点；其余项依次接在它前后
        final float centerStart = (VERTICAL == mOrientation ? centerY : centerX) - size(center, count) / 2f
                - (mCurrent - center) * (size(center, count) + size(center + side, count)) / 2f;
        // For example, 1000 px wide with sizes 100 and 200 for items 0 and 1 and mCurrent 0.6:
        // center is 1, side is −1, and centerStart is 500 − 100 + 0.4 × 150 = 460. Item 1 spans
        // 460–660 and item 0 spans 360–460, which puts the point 60% of the way between their
        // centres (410 and 560) at 500.
        for (final int layoutPosition : laid) {
            float start = centerStart;
            // Walks outward from the centre item and adds up the sizes it passes; sizes are looked
            // up by adapter position, so wrapped copies in a loop use the same measurement.
            for (int p = center; p < layoutPosition; p++) {
                start += size(p, count);
            }
            for (int p = center; p > layoutPosition; p--) {
                start -= size(p - 1, count);
            }
            final View view = views.get(layoutPosition);
            final int width = getDecoratedMeasuredWidth(view);
            final int height = getDecoratedMeasuredHeight(view);
            // Across the scroll axis each item is centred in the padded area.
            final int left = VERTICAL == mOrientation ? centerX - width / 2 : Math.round(start);
            final int top = VERTICAL == mOrientation ? Math.round(start) : centerY - height / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            if (null != mPostLayoutListener) {
                // The offset is given in items, for example −0.6 for item 0 when mCurrent is 0.6;
                // transformations are applied again on every layout and scroll.
                final ItemTransformation transformation = mPostLayoutListener.transformChild(view, layoutPosition - mCurrent, mOrientation);
                view.setScaleX(transformation.mScaleX);
                view.setScaleY(transformation.mScaleY);
                view.setTranslationX(transformation.mTranslationX);
                view.setTranslationY(transformation.mTranslationY);
            }
        }
        // 没有重新用到的旧 View 回收
        for (final RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        // Reported as an adapter position, so in a loop it stays in [0, count).
        selectItemCenterPosition(adapterPosition(center, count));
    }

    private int adapterPosition(final int layoutPosition, final int count) {
        // For example, with 5 items, layout position −1 maps to 4 and 7 maps to 2; a plain list
        // uses positions unchanged.
        return mCircleLayout ? ((layoutPosition % count) + count) % count : layoutPosition;
    }

    /** 上次排布量得的尺寸，未排的项为 0 */
    private int size(final int layoutPosition, final int count) {
        return mSizes.get(adapterPosition(layoutPosition, count), 0);
    }

    private View childAt(final int adapterPosition) {
        // Searches only the attached children, so items outside the laid-out range are not found.
        for (int i = 0; i < getChildCount(); i++) {
            if (adapterPosition == getPosition(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** 子项中心到列表中心的像素 */
    private int offsetToCenter(final View view) {
        if (VERTICAL == mOrientation) {
            // Positive when the child sits past the centre, so passing it to smoothScrollBy brings
            // it to the middle.
            return (getDecoratedTop(view) + getDecoratedBottom(view)) / 2 - (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        }
        return (getDecoratedLeft(view) + getDecoratedRight(view)) / 2 - (getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2);
    }

    /** 当前居中项的 adapter 位置 */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    /** 让最近一项回到正中还需滚动的像素 */
    public int getOffsetCenterView() {
        // 0 when the centre item is not attached, as with INVALID_POSITION before any layout.
        final View view = childAt(mCenterItemPosition);
        return null == view ? 0 : offsetToCenter(view);
    }

    private void selectItemCenterPosition(final int centerItem) {
        // Only a change is reported, so scrolling within the same rounded item posts nothing.
        if (mCenterItemPosition != centerItem) {
            mCenterItemPosition = centerItem;
            // Posted, not called: this runs inside layout, where a listener may not change the adapter.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Listeners are copied, so one can remove itself while it is being called.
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
