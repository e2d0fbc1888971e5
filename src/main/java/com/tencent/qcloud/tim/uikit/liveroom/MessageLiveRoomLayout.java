/*
 * Sets a vertical linear layout manager and a scroll listener that calls the load-more handler
 * when scrolling stops with the list at its top. Attaching an adapter also gives it a link back to
 * this list, which it uses to hand the current item listener to each row on bind. Extra long-press
 * actions are collected in a list owned by this view.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's message list: loads older messages when scrolled to the top.
 */
public class MessageLiveRoomLayout extends MessageLiveRoomLayoutUI {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    private OnLoadMoreHandler mHandler;
    private final List<PopMenuAction> mMorePopActions = new ArrayList<>();

    public MessageLiveRoomLayout(Context context) {
        super(context);
        init();
    }

    public MessageLiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLiveRoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only when scrolling settles and the list cannot scroll further up. A
                // list too short to scroll also counts as being at the top.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mHandler != null) {
                    mHandler.loadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(MessageLiveRoomListAdapter adapter) {
        // The cast makes the call resolve to RecyclerView's setAdapter(Adapter) rather than the
        // overload taking this adapter type.
        super.setAdapter((Adapter<?>) adapter);
        adapter.setMessageLayout(this);
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setOnItemClickListener(OnItemLongClickListener listener) {
        // Rebinds all rows, because the adapter hands this listener to holders only in
        // onBindViewHolder.
        mOnItemLongClickListener = listener;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    public void scrollToEnd() {
        // The count includes the header row. With 3 messages the count is 4, so position 3 is the
        // newest message.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * The extra long-press actions added for this list.
     */
    @Override
    public List<PopMenuAction> getPopActions() {
        return mMorePopActions;
    }

    @Override
    public void addPopAction(PopMenuAction action) {
        mMorePopActions.add(action);
    }
}
