/*
 * Base holder for live-room message rows, keeping the adapter, the bubble properties and the
 * long-click listener that binding code uses; subclasses draw a message in layoutViews. Its
 * Factory turns an adapter view type into a holder: -99 gives the loading header, 256 to 275 give
 * a text holder on the empty item layout, and a few fixed types map to built-in holders. Any other
 * type is offered to each registered chat listener before falling back to a text holder.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageAudioHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageForwardHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseLiveRoomHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {

    protected View rootView;

    public MessageLiveRoomListAdapter mAdapter;
    /**
     * 聊天气泡属性管理，各项属性参照 {@link MessageLiveRoomLayoutUI.Properties}
     */
    public MessageLiveRoomLayoutUI.Properties properties = MessageLiveRoomLayoutUI.Properties.getInstance();

    protected MessageLiveRoomLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseLiveRoomHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(RecyclerView.Adapter Adapter) {
        // The cast means only a MessageLiveRoomListAdapter, or null, may be passed; any other
        // adapter throws ClassCastException.
        this.mAdapter = (MessageLiveRoomListAdapter) Adapter;
    }

    /**
     * 设置点击事件监听器
     */
    public void setOnItemClickListener(MessageLiveRoomLayout.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public MessageLiveRoomLayout.OnItemLongClickListener getOnItemClickListener(){
        return this.onItemLongClickListener;
    }

    public abstract void layoutViews(final MessageInfo msg, final int position);

    public static class Factory {
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Inflates with the application context from TUIKit rather than the parent's context.
            LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());

            // 加载中的头部
            if (viewType == -99) {
                View headerView = inflater.inflate(R.layout.loading_progress_bar, parent, false);
                return new MessageHeaderLiveRoomHolder(headerView);
            }

            // 提示类消息
            if(viewType >= 256 && viewType <= 275){
                View v = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                // These rows use the empty item layout and, unlike the switch cases, always get
                // the adapter set before returning.
                holder = new MessageTextLiveRoomHolder(v);
                ((MessageTextLiveRoomHolder) holder).setAdapter(adapter);
                return holder;
            }

            // Every remaining type, unknown ones included, is inflated with the content layout
            // before the switch picks a holder for it.
            View v = inflater.inflate(R.layout.message_adapter_item_scirpt_content, parent, false);
            switch (viewType) {
                case 0:
                    holder = new MessageTextLiveRoomHolder(v);
                    break;
                case 32:
                case 64:
                case 112:
                    holder = new MessageImageALiveRoomHolder(v);
                    break;
                case 48:
                    holder = new MessageAudioHolder(v);
                    break;
                case 80:
                    holder = new MessageFileHolder(v);
                    break;
                case 129:
                    holder = new MessageForwardHolder(v);
                    break;
                default:
                    // The inner break leaves only the listener loop, so the first listener
                    // returning a RecyclerView.ViewHolder wins; results that are null or not view
                    // holders are passed over.
                    for(TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                        IBaseViewHolder customViewHolder = listener.createCommonViewHolder(parent, viewType);
                        if(customViewHolder instanceof RecyclerView.ViewHolder) {
                            holder = (RecyclerView.ViewHolder) customViewHolder;
                            break;
                        }
                    }
                    break;
            }
            // Reached when no case or listener supplied a holder, so an unrecognised type still
            // shows as a text row on the content layout.
            if(holder == null){
                holder = new MessageTextLiveRoomHolder(v);
            }
            // Holders from the switch get the adapter here only when they are
            // MessageEmptyLiveRoomHolder instances; others are returned without one.
            if(holder instanceof MessageEmptyLiveRoomHolder){
                ((MessageEmptyLiveRoomHolder)holder).setAdapter(adapter);
            }
            return holder;
        }
    }
}
