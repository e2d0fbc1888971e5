// Stand-in for TUIKit's MessageContentHolder (not served): a message row built in code, the time, the avatar
// and the sender's name, and a bubble whose content the subclass fills; own messages sit on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
    protected final TextView chatTimeText;
    protected final LinearLayout rowLayout;
    protected final ImageView leftAvatar;
    protected final ImageView rightAvatar;
    protected final TextView usernameText;
    protected final FrameLayout msgContentFrame;
    protected final TextView statusText;
    private final FrameLayout itemFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        android.content.Context context = itemView.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        chatTimeText.setTextColor(Color.GRAY);
        column.addView(chatTimeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rowLayout = new LinearLayout(context);
        int avatar = dp(40);
        leftAvatar = new ImageView(context);
        rowLayout.addView(leftAvatar, new LinearLayout.LayoutParams(avatar, avatar));
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        usernameText = new TextView(context);
        usernameText.setTextColor(Color.DKGRAY);
        middle.addView(usernameText);
        msgContentFrame = new FrameLayout(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(8));
        bubble.setColor(Color.parseColor("#EDEDED"));
        msgContentFrame.setBackground(bubble);
        msgContentFrame.setPadding(dp(8), dp(6), dp(8), dp(6));
        middle.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setTextColor(Color.RED);
        middle.addView(statusText);
        rowLayout.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rightAvatar = new ImageView(context);
        rowLayout.addView(rightAvatar, new LinearLayout.LayoutParams(avatar, avatar));
        column.addView(rowLayout);

        itemFrame = new FrameLayout(context);
        column.addView(itemFrame);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Avatar corner radius and size (width, height) in dp, as the message list was set up; 0 or null keeps the default. */
    public void setAvatarLook(int radius, int[] size) {
        for (ImageView avatar : new ImageView[]{leftAvatar, rightAvatar}) {
            if (size != null && size.length == 2) {
                avatar.getLayoutParams().width = dp(size[0]);
                avatar.getLayoutParams().height = dp(size[1]);
            }
            if (radius > 0) {
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dp(radius));
                shape.setColor(Color.LTGRAY);
                avatar.setBackground(shape);
                avatar.setClipToOutline(true);
            }
        }
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, itemView.getResources().getDisplayMetrics());
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        rowLayout.setVisibility(View.VISIBLE);
        itemFrame.removeAllViews();
        itemFrame.setVisibility(View.GONE);
        // In this stub the time line is filled and shown for every message, while TUIKit's own
        // holder hides it unless the message is at least five minutes newer than the one above it.
        chatTimeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", msg.getMsgTime() * 1000));
        boolean self = msg.isSelf();
        ImageView avatar = self ? rightAvatar : leftAvatar;
        leftAvatar.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightAvatar.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        String faceUrl = msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl();
        if (!TextUtils.isEmpty(faceUrl)) {
            Glide.with(itemView.getContext()).load(faceUrl).into(avatar);
        } else {
            avatar.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.LTGRAY));
        }
        String name = msg.getGroupNameCard();
        if (TextUtils.isEmpty(name) && msg.getTimMessage() != null) {
            name = msg.getTimMessage().getNickName();
        }
        usernameText.setText(TextUtils.isEmpty(name) ? msg.getFromUser() : name);
        usernameText.setVisibility(msg.isGroup() && !self ? View.VISIBLE : View.GONE);
        usernameText.setGravity(self ? Gravity.END : Gravity.START);
        ((LinearLayout.LayoutParams) msgContentFrame.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
        statusText.setText(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "!" : "");
        msgContentFrame.removeAllViews();
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        avatar.setOnClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onUserIconClick(v, position, msg);
            }
        });
        layoutVariableViews(msg, position);
    }

    /** Fills the bubble for msg. */
    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void addMessageItemView(View view) {
        rowLayout.setVisibility(View.GONE);
        itemFrame.removeAllViews();
        itemFrame.addView(view);
        itemFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        msgContentFrame.addView(view);
    }
}
