/*
 * Defines the common base for chat message row holders and the factory that picks a holder for
 * each adapter view type. Each holder keeps its row view, a Properties instance, the adapter and a
 * long-press listener, and subclasses fill the row in layoutViews. The factory returns early for
 * the loading header and tip codes, inflates the shared content row for every other code, asks
 * registered chat listeners for codes it does not know, and falls back to a text holder when
 * nothing claims the type.
 */
package com.tencent.qcloud.tim.uikit.script;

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

public abstract class MessageBaseScriptHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {

    protected View rootView;

    public MessageScriptLayoutUI.Properties properties = MessageScriptLayoutUI.Properties.getInstance();
    protected MessageScriptLayout.OnItemLongClickListener onItemLongClickListener;
    public MessageScriptListAdapter mAdapter;


    public MessageBaseScriptHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The cast means only a MessageScriptListAdapter may be passed; any other adapter type
        // throws ClassCastException.
        this.mAdapter = (MessageScriptListAdapter) adapter;
    }

    /**
     * Despite the method names, this setter and the getter below store and return the long-click
     * listener.
     */
    public void setOnItemClickListener(MessageScriptLayout.OnItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    public MessageScriptLayout.OnItemLongClickListener getOnItemClickListener() {
        return this.onItemLongClickListener;
    }
    public abstract void layoutViews(final MessageInfo msg, final int position);

    public static class Factory {
        /**
         * Maps a view type to a holder. The loading header and tip types return at once with their
         * own layouts. Every other type inflates the script content layout. Known types get
         * built-in holders, and the rest are offered to the registered chat listeners.
         */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Inflation uses the application context from TUIKit rather than the parent's context.
            LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
            View view;
            // header (loading) item
            if (viewType == -99) {
                view = inflater.inflate(R.layout.loading_progress_bar, parent, false);
                holder = new MessageHeaderScriptHolder(view);
                return holder;
            }
            // tips message types
            if (viewType >= 256 && viewType <= 275) {
                view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                holder = new MessageTipsSriptHolder((view));
                ((MessageTipsSriptHolder) holder).setAdapter(adapter);
                return holder;
            }
            // Every remaining code shares this one content layout, which the holder chosen below
            // fills.
            view = inflater.inflate(R.layout.message_adapter_item_scirpt_content, parent, false);
            switch (viewType) {
                case 0:
                    holder = new MessageTextSctriptHolder(view);
                    break;
                case 32:
                case 64:
                case 112:
                    holder = new MessageImageAScriptHolder(view);
                    break;
                case 48:
                    holder = new MessageAudioHolder(view);
                    break;
                case 80:
                    holder = new MessageFileHolder(view);
                    break;
                case 129:
                    holder = new MessageForwardHolder(view);
                    break;
                default:
                    // Listeners are asked in registration order and the first result that is a
                    // RecyclerView.ViewHolder is used; null results and other types are passed
                    // over.
                    for (TUIChatControllerListener listener: TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                        IBaseViewHolder baseViewHolder = listener.createCommonViewHolder(parent, viewType);
                        if (baseViewHolder instanceof RecyclerView.ViewHolder) {
                            holder = (RecyclerView.ViewHolder) baseViewHolder;
                            break;
                        }
                    }
                    break;
            }
            // When neither a known code nor a listener produced a holder, a text holder is used,
            // so the adapter never receives null.
            if (holder == null) {
                holder = new MessageTextSctriptHolder(view);
            }
            /*
              为“空的”消息框架设置 adapter
             */
            if (holder instanceof MessageEmptyScriptHolder) {
                ((MessageEmptyScriptHolder)holder).setAdapter(adapter);
            }
            return holder;
        }
    }
}
