/*
 * Replaces the inflated row's children with a column built in code: a block with the name and
 * bubble, and under it a spare frame for a view that stands in for the whole row. layoutViews
 * resets the row, fills the name, alignment, fonts and bubble from the shared Properties, wires
 * the clicks, and then calls layoutVariableViews for the subclass's content. addMessageContentView
 * fills the bubble. addMessageItemView instead hides the name-and-bubble block and shows the given
 * view in the spare frame, and the next layoutViews call undoes that.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Frame of a live room message row, built in code inside the inflated row: the sender's name
 * over a bubble whose content the subclass fills. Own messages sit on the right. Names, bubbles
 * and fonts follow the list's Properties.
 */
public abstract class MessageEmptyLiveRoomHolder extends MessageBaseLiveRoomHolder implements ICustomMessageViewGroup {
    protected final TextView usernameText;
    protected final FrameLayout msgContentFrame;
    protected final LinearLayout rowLayout;
    /**
     * Holds a view that replaces the whole row. It is empty and hidden unless addMessageItemView
     * was called during this bind.
     */
    private final FrameLayout itemFrame;

    public MessageEmptyLiveRoomHolder(View itemView) {
        super(itemView);
        android.content.Context context = itemView.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        usernameText = new TextView(context);
        usernameText.setTextColor(Color.DKGRAY);
        rowLayout.addView(usernameText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentFrame = new FrameLayout(context);
        msgContentFrame.setPadding(dp(8), dp(6), dp(8), dp(6));
        rowLayout.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemFrame = new FrameLayout(context);
        column.addView(itemFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only a ViewGroup row can host the column; for any other item view, the views built above
        // are left unattached.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).removeAllViews();
            ((ViewGroup) itemView).addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected int dp(int value) {
        // Converts dp to pixels for this device. On density 3.0, dp(8) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, itemView.getResources().getDisplayMetrics());
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        if (msg == null) {
            return;
        }
        // Rows are recycled, so the block hidden by addMessageItemView and any old spare view are
        // reset first.
        rowLayout.setVisibility(View.VISIBLE);
        itemFrame.removeAllViews();
        itemFrame.setVisibility(View.GONE);
        boolean self = msg.isSelf();
        // The name falls back from the group card to the nickname and then to the sender id. With
        // an empty card and no nickname, the sender id is shown.
        String name = msg.getGroupNameCard();
        if (TextUtils.isEmpty(name) && msg.getTimMessage() != null) {
            name = msg.getTimMessage().getNickName();
        }
        usernameText.setText(TextUtils.isEmpty(name) ? msg.getFromUser() : name);
        usernameText.setGravity(self ? Gravity.END : Gravity.START);
        // A 0 in Properties means unset, so the current size and color stay as they are.
        if (properties.nameFontSize != 0) {
            usernameText.setTextSize(properties.nameFontSize);
        }
        if (properties.nameFontColor != 0) {
            usernameText.setTextColor(properties.nameFontColor);
        }
        ((LinearLayout.LayoutParams) msgContentFrame.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
        Drawable bubble = self ? properties.rightBubble : properties.leftBubble;
        // Each row gets its own mutated copy of the shared bubble drawable, so state changes on
        // one row's background do not show on the others. A drawable without constant state is
        // used directly.
        msgContentFrame.setBackground(bubble != null && bubble.getConstantState() != null
                ? bubble.getConstantState().newDrawable().mutate() : bubble);
        msgContentFrame.removeAllViews();
        // The long press returns true even without a listener, so the event is always consumed.
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        // A tap on the name goes to the user-icon callback of the same listener.
        usernameText.setOnClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onUserIconClick(v, position, msg);
            }
        });
        // Runs last, after the bubble has been emptied, so the subclass adds into a clean frame.
        layoutVariableViews(msg, position);
    }

    /**
     * Fills the bubble for msg.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void addMessageItemView(View view) {
        rowLayout.setVisibility(View.GONE);
        itemFrame.removeAllViews();
        // The view may still sit in another parent. Android's addView rejects a child that already
        // has a parent, so the view is detached first.
        detach(view);
        itemFrame.addView(view);
        itemFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        detach(view);
        msgContentFrame.addView(view);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
