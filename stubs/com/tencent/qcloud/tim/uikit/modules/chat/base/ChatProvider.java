// Stand-in for TUIKit's ChatProvider (not served): the messages of the open chat, oldest first, and the list
// adapter that shows them.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> mAdapter;

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        notifyChanged();
    }

    /** Adds a message at the end unless a message with its id is already there. */
    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null || indexOf(msg.getId()) >= 0) {
            return false;
        }
        mDataSource.add(msg);
        notifyChanged();
        return true;
    }

    /** Puts older messages (oldest first) in front. */
    public void addOlderMessageInfos(List<MessageInfo> msgs) {
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo msg : msgs) {
            if (indexOf(msg.getId()) < 0) {
                fresh.add(msg);
            }
        }
        mDataSource.addAll(0, fresh);
        notifyChanged();
    }

    public void updateMessageInfo(MessageInfo msg) {
        int index = indexOf(msg.getId());
        if (index >= 0) {
            mDataSource.set(index, msg);
        }
        notifyChanged();
    }

    public void remove(MessageInfo msg) {
        if (mDataSource.remove(msg)) {
            notifyChanged();
        }
    }

    public void clear() {
        mDataSource.clear();
        notifyChanged();
    }

    private int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (id.equals(mDataSource.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void notifyChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
