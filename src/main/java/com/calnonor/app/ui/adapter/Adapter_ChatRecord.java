/*
 * Shows a chat conversation in a RecyclerView, giving each message either a sent row or a received
 * row based on its isMeSend flag. setData replaces the held messages, and removeData drops one
 * message by send time; both redraw the whole list. While binding, each row compares its send time
 * with the previous message and with the first message in the list to decide whether to show a
 * timestamp. It then fills the sent layout with a read label, or the received layout with a sender
 * name.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ChatRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParamWarehouse {
    private final Context mCtx;
    /**
     * Stays null until the first setData call; every reader checks for null, so an adapter with no
     * data reports zero rows.
     */
    private List<ChatMessage> msgList = null;
    public Adapter_ChatRecord(Context context) {
        this.mCtx = context;
    }
    private OnItemSelectedListener selectedListener = null;
    /**
     * Copies items into the adapter's own list rather than keeping the caller's list, so later
     * changes to the argument don't reach the adapter. A null argument leaves the list empty.
     */
    public void setData(List<ChatMessage> items){
        if (msgList != null){
            msgList.clear();
        }else {
            msgList = new ArrayList<>();
        }
        if (items != null ){
            msgList.addAll(items);
        }
        notifyDataSetChanged();
    }
    /**
     * Removes only the first message whose send time equals the given one's, so two messages with
     * the same time can't be told apart. A null item or an empty list does nothing; a call with no
     * match still redraws the list.
     */
    public void removeData(ChatMessage item){
        if (msgList != null && msgList.size() > 0){
            if (item != null){
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getSendTime() == item.getSendTime()){
                        msgList.remove(i);
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
    public void setSelectedListener(OnItemSelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 1 comes from getItemViewType for messages sent by the current user; every
        // other type, including the fallback for unknown flags, gets a received row.
        switch (viewType){
            case 1:
                viewHolder = new SendMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatmessage_send,parent,false));
                break;
            default:
                viewHolder = new ReceiveMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatmessage_receive,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (msgList != null && msgList.size() > 0){
            ChatMessage message = msgList.get(position);
            if (message == null){
                return;
            }
            // 是否需要显示时间
            boolean isShowTimer = true;
            // The first row always shows its time. A later row hides it only when it is within 60
            // seconds of the previous message and within 5 minutes of the list's first message.
            // For example, with the first message at 0 s, the previous one at 240 s and this one
            // at 290 s, both tests pass and the time is hidden. A message at 310 s shows its time
            // even if the previous one came 10 s earlier.
            if (position > 0){
                ChatMessage firstChatMessage = msgList.get(0);
                ChatMessage lastChatMessage = msgList.get(position - 1);
                if (message.getSendTime() - lastChatMessage.getSendTime() <= 60 * 1000 && message.getSendTime() - firstChatMessage.getSendTime() <= 5 * 60 * 1000){
                    isShowTimer = false;
                }
            }

            // The holder's class picks the drawing method. This matches the message because
            // RecyclerView reuses a holder only for rows of the same view type.
            if (holder instanceof SendMessageViewHolder){
                drawSendViewHolder((SendMessageViewHolder)holder,message,isShowTimer);
            }else {
                drawReceiveViewHolder((ReceiveMessageViewHolder)holder,message,isShowTimer);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (msgList != null && msgList.size() > 0){
            count = msgList.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (msgList != null && msgList.size() > 0){
            ChatMessage message = msgList.get(position);
            if (message != null){
                // Flag 1 means sent by the current user and 0 means received. Any other value, or
                // a null message, falls back to the default type, so the message is drawn as
                // received.
                if (message.getIsMeSend() == 1){
                    return 1;
                }else if (message.getIsMeSend() == 0){
                    return 0;
                }
            }
        }
        return super.getItemViewType(position);
    }
    // 渲染发送方
    private void drawSendViewHolder(SendMessageViewHolder sendViewHolder,ChatMessage message,boolean isShowTimer){
        if (sendViewHolder == null){
            return;
        }
        String content = message.getContent();
        String sendTime = TimeProcessingUtils.longToStrDate(message.getSendTime());
        int isMeSend = message.getIsMeSend();
        int isRead = message.getIsRead();
        // GONE rather than INVISIBLE, so a hidden time takes no space in the row.
        if (isShowTimer){
            sendViewHolder.tv_itemMessage_sendTime.setVisibility(View.VISIBLE);
            sendViewHolder.tv_itemMessage_sendTime.setText(sendTime);
        }else {
            sendViewHolder.tv_itemMessage_sendTime.setVisibility(View.GONE);
        }
        sendViewHolder.tv_itemMessage_content.setText(content);
        // The read label is set only when isMeSend is 1. An isRead of 0 gives the unread label in
        // blue, 1 gives the read label in gray, and any other value clears the text.
        if (isMeSend == 1){
            if (isRead == 0){ // 未读
                sendViewHolder.tv_itemMessage_readType.setText("未读");
                sendViewHolder.tv_itemMessage_readType.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_blue));
            }else if (isRead == 1){ // 已读
                sendViewHolder.tv_itemMessage_readType.setText("已读");
                sendViewHolder.tv_itemMessage_readType.setTextColor(Color.GRAY);
            }else {
                sendViewHolder.tv_itemMessage_readType.setText("");
            }
        }
    }
    // 渲染接收方
    private void drawReceiveViewHolder(ReceiveMessageViewHolder receiveMessageViewHolder,ChatMessage message,boolean isShowTimer){
        if (receiveMessageViewHolder == null){
            return;
        }
        String content = message.getContent();
        String sendTime = TimeProcessingUtils.longToStrDate(message.getSendTime());
        int isMeSend = message.getIsMeSend();
        if (isShowTimer){
            receiveMessageViewHolder.tv_itemMessage_sendTime.setVisibility(View.VISIBLE);
            receiveMessageViewHolder.tv_itemMessage_sendTime.setText(sendTime);
        }else {
            receiveMessageViewHolder.tv_itemMessage_sendTime.setVisibility(View.GONE);
        }
        receiveMessageViewHolder.tv_itemMessage_content.setText(content);
        // 不是当前用户发送的消息
        if (isMeSend == 0){
            // Messages from the other side show a fixed sender name; rows reaching this holder
            // with any other flag hide the name.
            receiveMessageViewHolder.tv_itemMessage_userName.setVisibility(View.VISIBLE);
            receiveMessageViewHolder.tv_itemMessage_userName.setText("服务器");
        }else {
            receiveMessageViewHolder.tv_itemMessage_userName.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the views of item_chatmessage_send, looked up once when the row is created so binding
     * doesn't search the layout again.
     */
    public class SendMessageViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView tv_itemMessage_sendTime;
        AppCompatTextView tv_itemMessage_content;
        AppCompatTextView tv_itemMessage_readType;
        public SendMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_itemMessage_sendTime = itemView.findViewById(R.id.tv_sendtime);
            tv_itemMessage_content = itemView.findViewById(R.id.tv_content);
            tv_itemMessage_readType = itemView.findViewById(R.id.tv_isRead);
        }
    }
    /**
     * Like the sent holder, but with a name label in place of the read label, taken from
     * item_chatmessage_receive.
     */
    public class ReceiveMessageViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView tv_itemMessage_sendTime;
        AppCompatTextView tv_itemMessage_content;
        AppCompatTextView tv_itemMessage_userName;
        public ReceiveMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_itemMessage_sendTime = itemView.findViewById(R.id.tv_sendtime);
            tv_itemMessage_content = itemView.findViewById(R.id.tv_content);
            tv_itemMessage_userName = itemView.findViewById(R.id.tv_display_name);
        }
    }
}
