/*
 * Lists a vlog's comments in a RecyclerView and forwards taps on each row to listeners set by the
 * host. setNewData replaces the rows, takes a snapshot of the login user and the current time, and
 * records replyType. onBindViewHolder then uses replyType to choose between two row modes: type 1
 * hides the like and reply controls and sends rl_click taps to the details listener, while any
 * other type shows them. Comment times are shown relative to the snapshot from setNewData, so they
 * only move forward when data is set again. Every listener is optional and is null-checked on each
 * click.
 */
package com.calnonor.app.ui.verticalvlog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_VlogContent_commentList extends RecyclerView.Adapter<Adapter_VlogContent_commentList.ViewHolder> {
    private final Context mContext;
    /**
     * Null until the first setNewData, then kept and cleared on each later call.
     */
    private List<Entity_Comment> commentList;
    private Entity_User loginUser = null;
    private OnItemSelectedListener selectedListener = null;
    private OnItemHideListener hidelistener = null;
    private OnItemReolyListener replyListener = null;
    private OnItemFabulousListener fabulousListener = null;
    /**
     * Milliseconds taken when data was last set; every row's relative time is measured from this
     * value, not from bind time.
     */
    private long cur_Time;
    /**
     * 1 selects the read-only row mode; any other value selects the full mode with like and reply.
     */
    private int replyType;

    public Adapter_VlogContent_commentList(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The adapter keeps its own list and adds the caller's entries to it, so later adds or
     * removals on the caller's list do not change the rows. A null list leaves zero rows and still
     * triggers a refresh.
     */
    public void setNewData(List<Entity_Comment> entity_commentList, int replyType) {
        this.loginUser = VCApplication.getInstance().getUserEntity();
        this.cur_Time = new Date().getTime();
        this.replyType = replyType;
        if (commentList == null) {
            this.commentList = new ArrayList<>();
        } else {
            commentList.clear();
        }
        if (entity_commentList != null) {
            this.commentList.addAll(entity_commentList);
        }
        notifyDataSetChanged();
    }

    public void setReplyListener(OnItemReolyListener lineListener) {
        this.replyListener = lineListener;
    }

    public void setFabulousListener(OnItemFabulousListener lineListener) {
        this.fabulousListener = lineListener;
    }

    public void setHideListener(OnItemHideListener hideListener) {
        this.hidelistener = hideListener;
    }


    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public List<Entity_Comment> getData() {
        return commentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlogtextcontent_comment_item, parent, false));
    }

    /**
     * The click handlers capture this position and comment at bind time, so a tap reports the row
     * as it was when last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Entity_Comment comment;
        if (commentList != null && commentList.size() > 0) {
            comment = commentList.get(position);
        } else {
            comment = null;
        }
        if (comment != null) {
            if (replyType == 1) {// 屏蔽点赞和回复
                holder.adaItem_SubjectPosts_comment.setVisibility(View.GONE);
                holder.img_subject_fabulous.setVisibility(View.GONE);
                holder.rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemDateilsClickListener != null) {
                            mOnItemDateilsClickListener.OnItemDateilsClickListener(position, comment);
                        }
                    }
                });
            } else {
                holder.adaItem_SubjectPosts_comment.setVisibility(View.VISIBLE);
                holder.img_subject_fabulous.setVisibility(View.VISIBLE);
                // Holders are recycled, so this clears any rl_click listener left over from an
                // earlier bind in mode 1.
                holder.rl_click.setOnClickListener(null);
                holder.rl_click.setClickable(false);
            }
            holder.tv_userNickname.setText(comment.getNickName());
            Glide.with(mContext).load(comment.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.CRHV_personalFrag_headImg);
            // Mode 1 always shows the reply label with the target's nickname. Otherwise the label
            // appears only when parentId is non-zero; for example a top-level comment with
            // parentId 0 hides it.
            if (replyType == 1) {
                holder.tv_reply.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(comment.getToNickName() + ":  ");
            } else {
                if (comment.getParentId() == 0l) {
                    holder.tv_reply.setVisibility(View.GONE);
                    holder.tv_reply_name.setVisibility(View.GONE);
                } else {
                    holder.tv_reply.setVisibility(View.VISIBLE);
                    holder.tv_reply_name.setVisibility(View.VISIBLE);
                    // When the target nickname is null or empty, the commenter's own nickname is
                    // used, trimmed and with newlines removed.
                    if (comment != null && comment.getToNickName() != null && !comment.getToNickName().equals("") && !TextUtils.isEmpty(comment.getToNickName())) {
                        holder.tv_reply_name.setText(comment.getToNickName() + ":  ");
                    } else {
                        holder.tv_reply_name.setText(comment.getNickName().trim().replace("\n", "") + ":  ");
                    }
                }
            }
            // Empty content hides the text view rather than leaving a blank line.
            if (TextUtils.isEmpty(comment.getContent()) || comment.getContent().equals("")) {
                holder.tv_comment_text.setVisibility(View.GONE);
            } else {
                holder.tv_comment_text.setVisibility(View.VISIBLE);
            }
            // A liked value of 0 shows the plain like icon; any other value shows the liked icon.
            if (comment.getLiked() == 0) {
                holder.img_subject_fabulous.setImageResource(R.drawable.hepai_list_like);
            } else {
                holder.img_subject_fabulous.setImageResource(R.drawable.hepai_list_liked);
            }
            holder.tv_comment_text.setText(comment.getContent());
            // The time text is derived from the snapshot in cur_Time and the comment's creation
            // time.
            holder.tv_comment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, comment.getCreateTime()));
            // Tapping the text reports state 0 to the selection listener; the icon further down
            // reports state 1 with the same listener.
            holder.tv_comment_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, 0, comment);
                    }
                }
            });
            // The avatar and the nickname both pass the commenter's user id to the same listener.
            holder.CRHV_personalFrag_headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });
            holder.tv_userNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });
            // The reply icon and the whole row both call onReply with type 0.
            holder.adaItem_SubjectPosts_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (replyListener != null) {
                        replyListener.onReply(position, 0, comment);
                    }
                }
            });
            holder.img_subject_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fabulousListener != null) {
                        fabulousListener.onFabulous(comment, position);
                    }
                }
            });
            holder.img_subject_rome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, 1, comment);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null) {
                        replyListener.onReply(position, 0, comment);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Zero before the first setNewData, when the list is still null.
        return commentList == null ? 0 : commentList.size();
    }


    /**
     * Looks up every child view once per holder, so binding only sets values and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_SubjectPosts_comment;
        private final View_CustomRoundHeadView CRHV_personalFrag_headImg;
        private final AppCompatImageView img_subject_fabulous;
        private final TextView tv_comment_text;
        private final TextView tv_comment_time;
        private final TextView tv_userNickname;
        private final TextView tv_reply_name;
        private final TextView tv_reply;
        private final LinearLayout rl_click;
        private final AppCompatImageView img_subject_rome;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_SubjectPosts_comment = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_comment);
            CRHV_personalFrag_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.CRHV_personalFrag_headImg);
            img_subject_fabulous = (AppCompatImageView) itemView.findViewById(R.id.img_subject_fabulous);
            tv_userNickname = (TextView) itemView.findViewById(R.id.tv_userNickname);
            tv_comment_text = (TextView) itemView.findViewById(R.id.tv_comment_text);
            tv_comment_time = (TextView) itemView.findViewById(R.id.tv_comment_time);
            tv_reply_name = (TextView) itemView.findViewById(R.id.tv_reply_name);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            rl_click = (LinearLayout) itemView.findViewById(R.id.rl_click);
            img_subject_rome = (AppCompatImageView) itemView.findViewById(R.id.img_subject_rome);

        }

    }

    /**
     * 跳转到个人头像主页面监听
     */
    public interface OnItemHideListener {
        public void onItemHidelistener(long userID);
    }

    /**
     * 分享
     */
    public interface OnItemShareListener {
        public void onItemSharelistener(Entity_Comment comment);
    }

    /**
     * 下载
     */
    public interface OnItemDowLodListener {
        public void onItemDowloglistener(String videoUrl, String videoName);
    }

    /**
     * action
     **/
    public interface OnItemSelectedListener {
        /**
         * From this adapter, state is 0 for a tap on the comment text and 1 for a tap on
         * img_subject_rome.
         */
        public boolean onItemSelected(final int position, final int state, final Object object);
    }

    /**
     * 点赞
     **/
    public interface OnItemFabulousListener {
        public void onFabulous(Entity_Comment comment, int position);
    }

    public interface OnItemReolyListener {
        /**
         * This adapter passes the row position as itemId and always uses type 0.
         */
        public void onReply(final int itemId, final int type, final Object object);
    }

    /**
     * 文本点击事件
     */
    public OnItemTextClickListener mOnItemtextClickListener;

    public interface OnItemTextClickListener {
        public void OnItemTextClickListener(final int position,
                                            final int fabulousStatus, final Object script_commentVideo);
    }

    /**
     * Called only for rows bound in mode 1, when rl_click is tapped.
     */
    public OnItemDateilsClickListener mOnItemDateilsClickListener;

    public interface OnItemDateilsClickListener {
        public void OnItemDateilsClickListener(final int position,
                                               final Object script_commentVideo);
    }

    public void setOnItemTextClickListener(OnItemTextClickListener mOnItemClickListener) {
        this.mOnItemtextClickListener = mOnItemClickListener;
    }

    public void setOnItemDateilstClickListener(OnItemDateilsClickListener mOnItemClickListener) {
        this.mOnItemDateilsClickListener = mOnItemClickListener;
    }

    public OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
