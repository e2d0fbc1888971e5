package com.calnonor.app.imrevision.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Comment_Assistant;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists comment notifications and adds one footer row after the last entry. The footer appears
 * only when there is at least one entry.
 */
public class Adapter_Comment_Assistant extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Entity_Comment_Assistant> mData = new ArrayList<>();
    private long cur_Time;
    private final int TYPE_FOOTER = 0;  // 尾部
    private final int TYPE_LISTSHOW = 1;

    private final Context mContext;

    public Adapter_Comment_Assistant(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list and takes a new reference time. Every row's age is measured against
     * that same instant, so the shown ages stay fixed until the next call. The entries are copied
     * into mData, so later changes to the caller's list do not reach the adapter. A null list
     * throws from addAll.
     */
    public void setDatas(List<Entity_Comment_Assistant> play_assistantList) {
        Date d = new Date(System.currentTimeMillis());
        cur_Time = d.getTime();
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(play_assistantList);
        notifyDataSetChanged();
    }

    public void delRemoved(int position) {
        // The range change rebinds the rows after the removed one. This lets their click handlers
        // pick up their new positions.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - 1);
    }

    private OnItemSelectedListener listener;
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type, including TYPE_FOOTER, gets the footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment_assistant_item, parent, false);
            return new ViewHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (null != mData && mData.size() > 0) {

                // Type 29 names the script and type 30 names the VC role, and both show the cover.
                // Every other type shows the screenshot. Each branch sets the image on both the
                // URL and the blank path, so a recycled row never keeps an earlier picture.
                if (mData.get(position).getMessageType() == 29) {
                    viewHolder.adaItem_pia_theatre_crl.setVisibility(View.VISIBLE);
                    viewHolder.tv_name_right.setText(mData.get(position).getNickName() + "对你的剧本【" + mData.get(position).getScriptName() + "】发表了评论:");
                    if (StringUtil.isNotBlank(mData.get(position).getCover())) {
                        Glide.with(mContext).load(mData.get(position).getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_pia_theatre_img);
                    } else {
                        viewHolder.adaItem_pia_theatre_img.setImageResource(R.drawable.item_empty_afb7c5);
                    }
                } else if (mData.get(position).getMessageType() == 30) {
                    viewHolder.adaItem_pia_theatre_crl.setVisibility(View.VISIBLE);
                    viewHolder.tv_name_right.setText(mData.get(position).getNickName() + "对你的VC【" + mData.get(position).getAvatarRoleName() + "】发表了评论:");
                    if (StringUtil.isNotBlank(mData.get(position).getCover())) {
                        Glide.with(mContext).load(mData.get(position).getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_pia_theatre_img);
                    } else {
                        viewHolder.adaItem_pia_theatre_img.setImageResource(R.drawable.item_empty_afb7c5);
                    }
                } else {
                    viewHolder.adaItem_pia_theatre_crl.setVisibility(View.VISIBLE);
                    viewHolder.tv_name_right.setText(mData.get(position).getNickName() + "评论了你的作品");
                    if (StringUtil.isNotBlank(mData.get(position).getScreenshotUrl())) {
                        Glide.with(mContext).load(mData.get(position).getScreenshotUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_pia_theatre_img);
                    } else {
                        viewHolder.adaItem_pia_theatre_img.setImageResource(R.drawable.item_empty_afb7c5);
                    }
                }

                if (StringUtil.isNotBlank(mData.get(position).getCommentContent())) {
                    // Cleared explicitly when blank so a recycled row does not show older text.
                    viewHolder.tv_comment_content.setText("" + mData.get(position).getCommentContent());
                } else {
                    viewHolder.tv_comment_content.setText("");
                }

                // Both visibilities are reset first because holders are reused. The avatar and the
                // text comment are never visible together.
                viewHolder.friends_headImg.setVisibility(View.VISIBLE);
                viewHolder.tv_text_comment_comment.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                } else {
                    viewHolder.friends_headImg.setVisibility(View.GONE);
                    viewHolder.tv_text_comment_comment.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(mData.get(position).getMyCommentContent())) {
                        viewHolder.tv_text_comment_comment.setText(mData.get(position).getMyCommentContent());
                    }
                }


                // Uses the time taken in setDatas, not the moment of binding.
                viewHolder.tv_play_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, mData.get(position).getPushTime()));
                // An isRead of 0 means unread. INVISIBLE keeps the dot's space so the layout does
                // not shift when an item is read.
                if (mData.get(position).getIsRead() == 0) {
                    viewHolder.tv_assistant_unread.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment_content.setTextColor(Color.parseColor("#272E36"));
                } else {
                    viewHolder.tv_assistant_unread.setVisibility(View.INVISIBLE);
                    viewHolder.tv_comment_content.setTextColor(Color.parseColor("#AFB7C5"));
                }

                // The handlers capture the position from bind time. They stay correct only while
                // rows are rebound after removals.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The type is always 0 here, and the listener's return value is
                            // ignored.
                            listener.onItemSelected(position, 0, mData.get(position));
                        }
                    }
                });
                viewHolder.friends_headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemHeadSelected(mData.get(position).getUserId());
                        }
                    }
                });

                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onremoveListnner != null){
                            onremoveListnner.ondelect(position,mData.get(position));
                        }
                        // Returning true consumes the long press, so the click handler does not
                        // also fire.
                        return true;
                    }
                });
            }
        } else {
            // The footer needs no per-row binding.
            FooterViewHolder holder1 = (FooterViewHolder) holder;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries give 6 rows, with the footer at position 5. An empty list gives 0
        // rows, so a footer alone is never shown.
        if (null != mData && mData.size() > 0) {
            return mData.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last entry is the footer.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 头像
        private final View_CustomRoundHeadView friends_headImg;
        // 昵称
        private final TextView tv_name_right;
        // 未读消息
        private final AppCompatTextView tv_assistant_unread;
        // 视频封面
        private final RelativeLayout rl_video_cover;
        // 文字评论
        private final TextView tv_text_comment_comment;
        // 评论内容
        private final TextView tv_comment_content;
        private final AppCompatImageView adaItem_pia_theatre_img;
        private final TextView tv_play_time;
        private final Layout_CustomRoundRelativeLayout adaItem_pia_theatre_crl;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            tv_name_right = itemView.findViewById(R.id.tv_name_right);
            tv_assistant_unread = itemView.findViewById(R.id.tv_assistant_unread);
            rl_video_cover = itemView.findViewById(R.id.rl_video_cover);
            tv_text_comment_comment = itemView.findViewById(R.id.tv_text_comment_comment);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
            tv_play_time = itemView.findViewById(R.id.tv_play_time);
            adaItem_pia_theatre_crl = itemView.findViewById(R.id.adaItem_pia_theatre_crl);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Callers receive the raw entity as Object and must cast it themselves.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(final int position, final int type, final Object item);
        boolean onItemHeadSelected(final long userId);
    }
        public interface OnremoveListnner{
        void ondelect(int position, final Object entity);
    }

    private OnremoveListnner onremoveListnner;

    public void setOnremoveListnner(OnremoveListnner onremoveListnner) {
        this.onremoveListnner = onremoveListnner;
    }

}
