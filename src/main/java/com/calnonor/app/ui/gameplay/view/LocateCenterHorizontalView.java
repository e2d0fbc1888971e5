/*
 * Pairs a RecyclerView with a LinearSnapHelper, so a drag or fling settles with one child at the
 * centre, and reports that child as the selected one. notifySelected asks the snap helper for the
 * centred view after every idle scroll state and once after the first layout. It acts only when
 * that adapter position differs from selectedPos. An adapter that implements
 * IAutoLocateHorizontalView is told about the old and the new selection, and the listener gets the
 * new position.
 */
package com.calnonor.app.ui.gameplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：停止滚动时最近的子项自动居中，居中项即选中项
 */
public class LocateCenterHorizontalView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedPositionChangedListener listener;
    /**
     * Defaults to 0, the first item.
     */
    private int initPos;
    /**
     * NO_POSITION until the first report, so the first centred item always counts as a change.
     */
    private int selectedPos = NO_POSITION;

    public LocateCenterHorizontalView(@NonNull Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * 首次显示时居中的位置，需在 setAdapter 之前设置
     */
    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // With a null or empty adapter no initial positioning happens; the first report waits for
        // a scroll to settle.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Brings initPos into the layout so findViewByPosition can return it inside the post.
        scrollToPosition(initPos);
        // 布局完成后把初始项移到中心并通知选中
        post(() -> {
            View item = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(initPos);
            if (item != null && getLayoutManager() instanceof LinearLayoutManager) {
                // 两端各留半屏减半项的空白，靠近列表开头的项也能移到中心
                int pad = (getWidth() - item.getWidth()) / 2;
                // Example: a 1080-wide list with 200-wide items gets 440 on each side, so item 0's
                // centre can sit at 540. An offset of 0 from the padded start then puts the item
                // in the middle.
                setPadding(pad, 0, pad, 0);
                // Without this, items drawn inside the padding would be cut off.
                setClipToPadding(false);
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(initPos, 0);
            }
            // Posted again so the snap helper sees the layout that follows the padding and offset
            // change.
            post(this::notifySelected);
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifySelected();
        }
    }

    private void notifySelected() {
        if (getLayoutManager() == null) {
            return;
        }
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center == null) {
            return;
        }
        int pos = getChildAdapterPosition(center);
        // An unchanged position is ignored, so repeated idle states do not repeat the callbacks.
        if (pos == NO_POSITION || pos == selectedPos) {
            return;
        }
        // The old holder is looked up before selectedPos changes. It is null when that item is off
        // screen, and then the adapter gets no deselect call.
        ViewHolder old = selectedPos == NO_POSITION ? null : findViewHolderForAdapterPosition(selectedPos);
        selectedPos = pos;
        if (getAdapter() instanceof IAutoLocateHorizontalView) {
            IAutoLocateHorizontalView adapter = (IAutoLocateHorizontalView) getAdapter();
            if (old != null) {
                adapter.onViewSelected(false, old.getAdapterPosition(), old, old.itemView.getWidth());
            }
            adapter.onViewSelected(true, pos, getChildViewHolder(center), center.getWidth());
        }
        if (listener != null) {
            listener.selectedPositionChanged(pos);
        }
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }

    /**
     * 适配器实现：提供子项View，并接收选中状态变化
     */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, ViewHolder holder, int itemWidth);
    }
}
