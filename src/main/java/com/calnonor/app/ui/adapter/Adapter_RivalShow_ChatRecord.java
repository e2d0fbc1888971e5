/*
 * Renders a rival show's chat record as a RecyclerView list with three row kinds, chosen from each
 * message's getIsMeSend value: received, sent and system. setData and removeData replace or shrink
 * the adapter's own message list and then repaint every row with notifyDataSetChanged.
 * getItemViewType picks the row kind, and onCreateViewHolder builds the matching holder from one
 * shared layout. onBindViewHolder works out a show-time flag from the neighbouring send times and
 * then hands the message to the draw method for its kind. Sent and received rows show an avatar
 * and a nickname-prefixed text, while system rows hide the avatar and tint the text.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>    desc    :   对手戏详情页：聊天记录列表
 */
public class Adapter_RivalShow_ChatRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParamWarehouse {

    private final Context mCtx;
    /**
     * The adapter's own list, not the caller's: setData clears and refills it, so later changes to
     * the caller's list do not reach the adapter. It stays null until the first setData, and the
     * bind and count methods treat null as empty.
     */
    private List<ChatMessage> msgList = null;//消息列表
    private OnItemSelectedListener selectedListener = null;//item选中回调

    /**
     * 构造方法
     *
     * @param mCtx context
     */
    public Adapter_RivalShow_ChatRecord(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * data recreate
     *
     * @param msgList 本次更新数据列表
     */
    public void setData(List<ChatMessage> msgList) {
        // Reuses the existing list when there is one. A null argument still clears it, so
        // setData(null) empties the chat and repaints.
        if (this.msgList != null) {
            this.msgList.clear();
        } else {
            this.msgList = new ArrayList<>();
        }
        if (msgList != null) this.msgList.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * remove data from list
     *
     * @param mail 待移除的消息（按发送时间匹配）
     */
    public void removeData(ChatMessage mail) {
        // Nothing happens, not even a repaint, when the list is null or empty or mail is null.
        if (msgList == null || msgList.size() <= 0 || mail == null) return;
        for (int i = 0; i < msgList.size(); i++) {
            ChatMessage mail_db = msgList.get(i);
            // Messages are matched by send time alone. Only the first entry whose time equals
            // mail's is removed, even if several share that time, and with no match the list is
            // left as it was.
            if (mail_db.getSendTime() == mail.getSendTime()) {
                msgList.remove(i);
                break;
            }
        }
        // Runs whether or not an entry was removed, so every call repaints the whole list.
        notifyDataSetChanged();
    }

    /**
     * 设置 回调接口
     *
     * @param listener 回调接口
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for received, 1 for sent, 2 for system. All three
        // holders inflate the same layout and look up the same ids, so they differ only in how
        // their draw method fills the row.
        switch (viewType) {
            case 0: {//receive
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_rivalshow_chatrecord, parent, false);
                return new ReceiveMessageViewHolder(view);
            }
            case 1: {//send
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_rivalshow_chatrecord, parent, false);
                return new SendMessageViewHolder(view);
            }
            case 2: {//系统
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_rivalshow_chatrecord, parent, false);
                return new SystemMessageViewHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (msgList == null || msgList.size() <= 0) return;
        ChatMessage message = msgList.get(position);
        if (message == null) return;
        //处理时间
        boolean isShowTimer = true;
        // The first row always gets the flag set. A later row clears it only if it is at most
        // 60,000 ms after the row above and at most 300,000 ms after the first row. Example: first
        // row at 0, row above at 240,000 and this row at 290,000 give gaps of 50,000 and 290,000,
        // so the flag is cleared. A row at 310,000 after one at 290,000 is only 20,000 after its
        // neighbour but 310,000 after the first, so the flag stays set.
        if (position > 0) {
            ChatMessage messageFirst = msgList.get(0);
            ChatMessage messageAbove = msgList.get(position - 1);
            if (message.getSendTime() - messageAbove.getSendTime() <= 60 * 1000
                    && message.getSendTime() - messageFirst.getSendTime() <= 5 * 60 * 1000) {//距上条不超过1分钟且距首条不超过5分钟 -> don't show timer
                isShowTimer = false;
            }
        }

        // The holder's class chooses the draw method. Any holder that is neither a receive nor a
        // send holder is cast to SystemMessageViewHolder.
        if (holder instanceof ReceiveMessageViewHolder) {
            drawReceiveViewHolder((ReceiveMessageViewHolder) holder, message, isShowTimer);
        } else if (holder instanceof SendMessageViewHolder) {
            drawSendViewHolder((SendMessageViewHolder) holder, message, isShowTimer);
        } else {
            drawSystemViewHolder((SystemMessageViewHolder) holder, message, isShowTimer);
        }
    }

    @Override
    public int getItemCount() {
        return (msgList != null && msgList.size() > 0) ? msgList.size() : 0;
    }

    /**
     * 自定义viewType
     *
     * @param position 所在位置
     */
    @Override
    public int getItemViewType(int position) {
        // Maps getIsMeSend values 1, 0 and 2 to view types 1, 0 and 2. A null message, any other
        // getIsMeSend value or an empty list falls through to the RecyclerView default of 0, so
        // such rows are built as received messages.
        if (msgList != null && msgList.size() > 0) {
            ChatMessage message = msgList.get(position);
            if (message == null) return super.getItemViewType(position);
            if (message.getIsMeSend() == 1) {//[1]send
                return 1;
            } else if (message.getIsMeSend() == 0) {//[0]receive
                return 0;
            } else if (message.getIsMeSend() == 2) {//[2]system
                return 2;
            }
        }
        return super.getItemViewType(position);//default
    }

    //
    //internal
    //

    /**
     * 发送消息ViewHolder绘制
     *
     * @param viewHolder holder
     * @param mail       实体Bean
     */
    private void drawSendViewHolder(SendMessageViewHolder viewHolder, ChatMessage mail, boolean isShowTimer) {
        if (viewHolder == null) return;

        // Any exception while drawing is printed and swallowed. The row then keeps whatever was
        // already set, which may include values from the message this recycled holder showed
        // before.
        try {
            //头像
            if (mail.getSenderHeadIcon() != null) {
                // A non-null avatar is loaded through Glide, with the default head icon as both
                // placeholder and error image. A null one sets the default icon directly.
                Glide.with(mCtx)
                        .load(mail.getSenderHeadIcon())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_chatRecord_HeadIcon);
            } else {//local
                viewHolder.adaItem_chatRecord_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            // With a non-blank nickname, the text is the nickname, a full-width colon and then the
            // content, and only the nickname and colon are coloured. For nickname "Kai" and
            // content "hi", the span covers characters 0 to 4 of "Kai：hi". A blank nickname shows
            // the content alone.
            if (StringUtil.isNotBlank(mail.getSenderNickName())) {
                String blue = mail.getSenderNickName() + "：";
                String content_complete = blue + mail.getContent();
                SpannableString spannableString = new SpannableString(content_complete);
                ForegroundColorSpan colorSpan_blue = new ForegroundColorSpan(Color.parseColor("#FF457AE6"));
                spannableString.setSpan(colorSpan_blue, 0, blue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.adaItem_chatRecord_content.setText(spannableString);
            } else {
                viewHolder.adaItem_chatRecord_content.setText(mail.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收消息ViewHolder绘制
     *
     * @param viewHolder holder
     * @param mail       实体Bean
     */
    private void drawReceiveViewHolder(ReceiveMessageViewHolder viewHolder, ChatMessage mail, boolean isShowTimer) {
        // Same steps as drawSendViewHolder. Sent and received rows differ only in the view type
        // that picked their holder.
        if (viewHolder == null) return;

        try {
            //头像
            if (mail.getSenderHeadIcon() != null) {
                Glide.with(mCtx)
                        .load(mail.getSenderHeadIcon())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_chatRecord_HeadIcon);
            } else {//local
                viewHolder.adaItem_chatRecord_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            if (StringUtil.isNotBlank(mail.getSenderNickName())) {
                String blue = mail.getSenderNickName() + "：";
                String content_complete = blue + mail.getContent();
                SpannableString spannableString = new SpannableString(content_complete);
                ForegroundColorSpan colorSpan_blue = new ForegroundColorSpan(Color.parseColor("#FF457AE6"));
                spannableString.setSpan(colorSpan_blue, 0, blue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.adaItem_chatRecord_content.setText(spannableString);
            } else {
                viewHolder.adaItem_chatRecord_content.setText(mail.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 系统消息ViewHolder绘制
     *
     * @param viewHolder holder
     * @param mail       实体Bean
     */
    private void drawSystemViewHolder(SystemMessageViewHolder viewHolder, ChatMessage mail, boolean isShowTimer) {
        if (viewHolder == null) return;

        try {
            //系统消息
            viewHolder.adaItem_chatRecord_HeadIcon.setVisibility(View.GONE);
            // Hiding the avatar and recolouring the text are never undone in this adapter. They do
            // not carry over into sent or received rows only because RecyclerView reuses a holder
            // just for rows of the same view type.
            viewHolder.adaItem_chatRecord_content.setTextColor(ContextCompat.getColor(mCtx, R.color.theme_color));
            viewHolder.adaItem_chatRecord_content.setText(mail.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the avatar and text views, looked up once from the shared row layout. The send and
     * receive holders below look up the same two ids.
     */
    public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        /*系统消息*/
        AppCompatImageView adaItem_chatRecord_HeadIcon;
        AppCompatTextView adaItem_chatRecord_content;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            adaItem_chatRecord_HeadIcon = itemView.findViewById(R.id.adaItem_chatRecord_HeadIcon);
            adaItem_chatRecord_content = itemView.findViewById(R.id.adaItem_chatRecord_content);
        }
    }

    public class SendMessageViewHolder extends RecyclerView.ViewHolder {
        /*Send*/
        AppCompatImageView adaItem_chatRecord_HeadIcon;
        AppCompatTextView adaItem_chatRecord_content;

        public SendMessageViewHolder(View itemView) {
            super(itemView);
            adaItem_chatRecord_HeadIcon = itemView.findViewById(R.id.adaItem_chatRecord_HeadIcon);
            adaItem_chatRecord_content = itemView.findViewById(R.id.adaItem_chatRecord_content);
        }
    }

    public class ReceiveMessageViewHolder extends RecyclerView.ViewHolder {
        /*Receive*/
        AppCompatImageView adaItem_chatRecord_HeadIcon;
        AppCompatTextView adaItem_chatRecord_content;

        public ReceiveMessageViewHolder(View itemView) {
            super(itemView);
            adaItem_chatRecord_HeadIcon = itemView.findViewById(R.id.adaItem_chatRecord_HeadIcon);
            adaItem_chatRecord_content = itemView.findViewById(R.id.adaItem_chatRecord_content);
        }
    }

}
