// Stand-in for TUIKit's ConversationListLayout (not served): the conversation list, built in code. Position 0
// holds the header that the conversation screen puts there; the conversations follow.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private final ListAdapter mAdapter = new ListAdapter();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private int mTopTextSize = 16;
    private int mBottomTextSize = 12;
    private int mDateTextSize = 10;
    private int mAvatarRadius;

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(mAdapter);
    }

    /** Shows this list of conversations. */
    public void setDataSource(List<ConversationInfo> list) {
        mAdapter.data = new ArrayList<>(list);
        mAdapter.notifyDataSetChanged();
    }

    /** The view shown at position 0. */
    public void setHeaderView(View header) {
        mAdapter.header = header;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    /** Corner radius of the avatars in dp; a large one makes them round. */
    public void setItemAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ConversationInfo> data = new ArrayList<>();
        View header;

        @Override
        public int getItemCount() {
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(frame) {
                };
            }
            return new ItemHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                frame.removeAllViews();
                if (header != null) {
                    if (header.getParent() instanceof ViewGroup) {
                        ((ViewGroup) header.getParent()).removeView(header);
                    }
                    frame.addView(header);
                }
                return;
            }
            ((ItemHolder) holder).bind(data.get(position - 1), position);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final UnreadCountTextView unread;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            avatar = new ImageView(context);
            avatar.setClipToOutline(true);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, dp(10), 0);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setSingleLine();
            texts.addView(title);
            message = new TextView(context);
            message.setTextColor(Color.GRAY);
            message.setSingleLine();
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            right.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            unread = new UnreadCountTextView(context);
            right.addView(unread, new LinearLayout.LayoutParams(dp(18), dp(18)));
            row.addView(right);
        }

        void bind(final ConversationInfo info, final int position) {
            itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F4F4F4") : Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTopTextSize);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBottomTextSize);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDateTextSize);
            title.setText(info.getTitle());
            message.setText(!TextUtils.isEmpty(info.getDraft()) ? "[草稿] " + info.getDraft() : info.getLastMessageText());
            time.setText(info.getLastMessageTime() > 0 ? DateFormat.format("MM-dd HH:mm", info.getLastMessageTime() * 1000) : "");
            unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setCornerRadius(dp(mAvatarRadius));
            shape.setColor(Color.LTGRAY);
            avatar.setBackground(shape);
            if (!TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(getContext()).load(info.getIconUrl()).into(avatar);
            } else {
                avatar.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.OnItemLongClick(v, position, info);
                }
                return true;
            });
        }
    }
}
