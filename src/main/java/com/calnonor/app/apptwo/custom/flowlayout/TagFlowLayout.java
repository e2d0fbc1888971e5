/*
 * Builds one child view per adapter item and wires each one's tap and long press to listeners held
 * by this layout. setAdapter builds the tags at once, and each later notifyDataChanged on the
 * adapter comes back through onChanged and rebuilds all of them from scratch.
 */
package com.calnonor.app.apptwo.custom.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流布局：shows one view per item of its {@link TagAdapter}, and reports a tap on a tag to the
 * {@link OnTagClickListener} and a long press to the {@link OnLongClickListener}, with the tag's
 * position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnLongClickListener mOnLongClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapter must be non-null, and registering replaces any listener it already had, so one
     * adapter drives one layout at a time.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Clearing first keeps the children in step with the data: with 3 items before and 2
        // after, the old 3 views go and exactly 2 new ones are added, at positions 0 and 1.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            // Lambdas may only capture effectively final locals, so each tag keeps its own fixed
            // index.
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            // The listener field is read at tap time, so a listener set after the tags were built
            // still gets taps.
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            // Returns true to consume the long press only when a listener is set; otherwise false
            // reports it as not handled.
            tagView.setOnLongClickListener(v -> {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(v, position);
                    return true;
                }
                return false;
            });
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }
}
