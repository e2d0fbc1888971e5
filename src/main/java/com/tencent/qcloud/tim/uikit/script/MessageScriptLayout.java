/*
 * RecyclerView for the room chat that stacks rows from the bottom. When scrolling settles at the
 * top it asks its load-more handler for older messages, and it follows new rows while resting at
 * the end. setAdapter links the adapter back to this view, so the adapter can read the click
 * listener on each bind; changing the listener rebinds every row.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The script room's message list: loads older messages when scrolled to the top.
 */
public class MessageScriptLayout extends MessageScriptLayoutUI {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /**
     * The adapter reads this on every bind and hands it to the holders; when it is null, taps and
     * long presses do nothing.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnLoadMoreHandler mHandler;

    public MessageScriptLayout(Context context) {
        super(context);
        init();
    }

    public MessageScriptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageScriptLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);   // a chat keeps its newest row in view when its box shrinks (the input line opens)
        setLayoutManager(manager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(-1) false means the list is at its very top, so a fling or
                // drag that settles there triggers a load; each such settle triggers another one.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mHandler != null) {
                    mHandler.loadMore();
                }
            }
        });
    }

    public void setAdapter(MessageScriptListAdapter adapter) {
        super.setAdapter(adapter);
        adapter.setMessageLayout(this);
        // Only onChanged is overridden, so only notifyDataSetChanged makes the list follow;
        // item-range notifications such as inserts do not. Each setAdapter call adds one more
        // observer.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // canScrollVertically(1) false means the last row is in view; a reader scrolled up
                // into history is left in place.
                if (!canScrollVertically(1)) {   // a list resting at its end follows a row that comes
                    scrollToEnd();
                }
            }
        });
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        if (getAdapter() != null) {
            // Holders receive the listener only while being bound, so every row is rebound to pick
            // up the new one.
            getAdapter().notifyDataSetChanged();
        }
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    public void scrollToEnd() {
        // The last index is count minus 1; with MessageScriptListAdapter, 5 messages plus the
        // header give a count of 6 and scroll to position 5.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
