/*
 * Adapter whose position 0 is always a loading header; positions 1 to n map to messages 0 to n-1
 * of the list taken from a ChatProvider, which is also given this adapter. View holders come from
 * the holder factory by view type. Binding sets the header's spinner, or lays out the message
 * through whichever holder kind matches.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the script room chat's messages, with a loading row on top (position 0).
 */
public class MessageScriptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Message rows use their message type as view type; the header alone uses this value.
     */
    private static final int VIEW_TYPE_HEADER = -99;

    /**
     * This is the provider's own list rather than a copy, so changes made through the provider
     * show here once the adapter is notified.
     */
    private List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageScriptLayout mRecycleView;
    private boolean mLoading;

    void setMessageLayout(MessageScriptLayout layout) {
        mRecycleView = layout;
    }

    public void setDataSource(ChatProvider provider) {
        if (provider == null) {
            mDataSource = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        // Unlike the null branch, this one sends no notify of its own.
        mDataSource = provider.getDataSource();
        provider.setAdapter(this);
    }

    public void showLoading(boolean loading) {
        mLoading = loading;
        // Only the header row is rebound to show or hide the spinner.
        notifyItemChanged(0);
    }

    public MessageInfo getItem(int position) {
        // Positions are offset by one, so position 3 gives message index 2; the header and any
        // position past the end give null.
        if (position == 0 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Adding 1 for the header means an empty chat still has one row.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // A message's type doubles as its view type, so the holder factory picks the holder from
        // it.
        return getItem(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseScriptHolder.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null for the header row.
        MessageInfo msg = getItem(position);
        if (holder instanceof MessageHeaderScriptHolder) {
            ((MessageHeaderScriptHolder) holder).setLoadingStatus(mLoading);
        }
        if (holder instanceof MessageBaseScriptHolder) {
            MessageBaseScriptHolder base = (MessageBaseScriptHolder) holder;
            if (mRecycleView != null) {
                // Set on every bind so rows use the list's latest listener.
                base.setOnItemClickListener(mRecycleView.getOnItemClickListener());
            }
            base.layoutViews(msg, position);
        } else if (holder instanceof MessageBaseHolder) {
            ((MessageBaseHolder) holder).layoutViews(msg, position);
        } else if (holder instanceof IBaseViewHolder) {
            // The first chat listener that claims the holder wins, and the rest are skipped.
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                if (listener.bindCommonViewHolder((IBaseViewHolder) holder, msg, position)) {
                    break;
                }
            }
        }
    }
}
