// Stand-in for TUIKit's MessageBaseHolder (not served): a row of the chat message list, and the factory that
// picks the row holder for a message type.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    public static final int VIEW_TYPE_HEADER = -99;

    protected View rootView;
    protected RecyclerView.Adapter<?> mAdapter;
    protected MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public MessageLayout.OnItemLongClickListener getOnItemClickListener() {
        return onItemLongClickListener;
    }

    public abstract void layoutViews(MessageInfo msg, int position);

    public static class Factory {
        /** The holder for a message type; types the built-in holders do not draw are offered to the app's listeners. */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter<?> adapter, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == VIEW_TYPE_HEADER) {
                holder = new MessageHeaderHolder(row(parent));
            } else if (viewType == MessageInfo.MSG_TYPE_TEXT) {
                holder = new MessageTextHolder(row(parent));
            } else if (viewType == MessageInfo.MSG_TYPE_IMAGE || viewType == MessageInfo.MSG_TYPE_VIDEO) {
                holder = new MessageImageHolder(row(parent));
            } else if (viewType == MessageInfo.MSG_TYPE_AUDIO) {
                holder = new MessageAudioHolder(row(parent));
            } else if (viewType == MessageInfo.MSG_TYPE_FILE) {
                holder = new MessageFileHolder(row(parent));
            } else if (viewType == MessageInfo.MSG_TYPE_MERGE) {
                holder = new MessageForwardHolder(row(parent));
            } else if (viewType >= MessageInfo.MSG_TYPE_TIPS && viewType <= MessageInfo.MSG_TYPE_REVOKE) {
                holder = new MessageTipsHolder(row(parent));
            } else if (viewType != MessageInfo.MSG_TYPE_CUSTOM) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                    IBaseViewHolder custom = listener.createCommonViewHolder(parent, viewType);
                    if (custom instanceof RecyclerView.ViewHolder) {
                        holder = (RecyclerView.ViewHolder) custom;
                        break;
                    }
                }
            }
            if (holder == null) {
                holder = new MessageCustomHolder(row(parent));
            }
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).setAdapter(adapter);
            }
            return holder;
        }

        private static View row(ViewGroup parent) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
