/*
 * Turns every child of a RecyclerView into a click target and routes each tap by adapter position.
 * A tap on the item whose position equals the layout manager's getCenterItemPosition goes to
 * OnCenterItemClickListener, and a tap on any other valid item smooth-scrolls the list to it.
 * Building the object through initCenterItemListener registers it with the list at once. From then
 * on it sets itself as each child's click listener when the child enters the window and clears it
 * when the child leaves.
 */
package com.calnonor.app.ui.modelling.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 点击居中项回调 OnCenterItemClickListener，点击其它项则把它滚到正中
 */
public class DefaultChildSelectionListener implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {

    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final CarouselLayoutManager mCarouselLayoutManager;
    @NonNull
    private final OnCenterItemClickListener mOnCenterItemClickListener;

    private DefaultChildSelectionListener(@NonNull final OnCenterItemClickListener onCenterItemClickListener, @NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager) {
        mOnCenterItemClickListener = onCenterItemClickListener;
        mRecyclerView = recyclerView;
        mCarouselLayoutManager = carouselLayoutManager;
        // Registering here means the returned object needs no further setup, but children already
        // attached before this call get no click listener until they are attached again.
        mRecyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static DefaultChildSelectionListener initCenterItemListener(@NonNull final OnCenterItemClickListener onCenterItemClickListener, @NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager) {
        return new DefaultChildSelectionListener(onCenterItemClickListener, recyclerView, carouselLayoutManager);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull final View view) {
        // This replaces any click listener the adapter set on the item view.
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull final View view) {
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(final View v) {
        final RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
        // A holder whose position is NO_POSITION, such as one pending removal, is never scrolled
        // to.
        final int position = holder.getAdapterPosition();
        if (position == mCarouselLayoutManager.getCenterItemPosition()) {
            mOnCenterItemClickListener.onCenterItemClicked(mRecyclerView, mCarouselLayoutManager, v);
        } else if (RecyclerView.NO_POSITION != position) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public interface OnCenterItemClickListener {

        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }
}
