// Stand-in for TUIKit's MessageLayout (not served): the chat's message list. It loads older messages when
// scrolled to the top and offers copy, delete, revoke and forward on a long press.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageProperties;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView implements IMessageProperties {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /** What the chat layout does for the pop-up menu's delete, revoke and forward items. */
    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int position, MessageInfo msg);

        void onRevokeMessageClick(int position, MessageInfo msg);

        void onForwardMessageClick(int position, MessageInfo msg);
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    private OnLoadMoreHandler mHandler;
    private OnPopActionClickListener mOnPopActionClickListener;
    private MessageListAdapter mAdapter;
    private int mAvatarRadius;
    private int[] mAvatarSize;
    private PopupWindow mPopWindow;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mHandler != null) {
                    mHandler.loadMore();
                }
            }
        });
    }

    public void setAdapter(MessageListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
        adapter.setMessageLayout(this);
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    @Override
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    @Override
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
    }

    public int getAvatarRadius() {
        return mAvatarRadius;
    }

    public int[] getAvatarSize() {
        return mAvatarSize;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** Shows the long-press menu for msg (index is its place in the message list) next to view. */
    public void showItemPopMenu(final int index, final MessageInfo msg, View view) {
        final List<PopMenuAction> actions = new ArrayList<>();
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            actions.add(action("复制", (position, data) -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && msg.getExtra() != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", msg.getExtra().toString()));
                }
            }));
        }
        actions.add(action("删除", (position, data) -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onDeleteMessageClick(index, msg);
            }
        }));
        if (msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            actions.add(action("撤回", (position, data) -> {
                if (mOnPopActionClickListener != null) {
                    mOnPopActionClickListener.onRevokeMessageClick(index, msg);
                }
            }));
        }
        actions.add(action("转发", (position, data) -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onForwardMessageClick(index, msg);
            }
        }));
        ListView list = new ListView(getContext());
        list.setBackgroundColor(0xFFFFFFFF);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, v, position, id) -> {
            actions.get(position).getActionClickListener().onActionClick(index, msg);
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopWindow = PopWindowUtil.popupWindow(list, this, location[0], location[1] + view.getHeight());
    }

    private static PopMenuAction action(String name, com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener listener) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener(listener);
        return action;
    }
}
