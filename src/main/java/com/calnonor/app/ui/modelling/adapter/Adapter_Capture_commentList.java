/*
 * Shows the comments on a captured video in a RecyclerView. Each row has the author's avatar and
 * name, a relative time, the comment text and an optional reply-to label. setNewData replaces the
 * data, takes one snapshot of the current time and stores a reply mode. onBindViewHolder reads
 * that mode for every row, so a mode change only shows after setNewData refreshes the whole list.
 * Taps on parts of a row go to separate callbacks supplied through the setters, passing the row
 * position, the comment or its author's id; a callback left null makes its taps do nothing.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCaptureVideoCommentResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Capture_commentList extends RecyclerView.Adapter<Adapter_Capture_commentList.ViewHolder> {
    /**
     * The adapter owns this list. setNewData clears it and copies the caller's elements in, so
     * later changes to the caller's list do not reach the adapter until setNewData is called
     * again.
     */
    private List<AvatarCaptureVideoCommentResponse> commentList;
    private final Context mContext;
    private OnItemSelectedListener selectedListener = null;
    private OnItemHideListener hidelistener = null;
    private OnItemReolyListener replyListener = null;
    private OnItemFabulousListener fabulousListener = null;
    /**
     * Set once per setNewData, so every row's age is measured against the same instant. A row
     * rebound later still shows the age as of the last load, not the live age.
     */
    private long cur_Time;//对比的时间（当前时间）
    /**
     * A value of 1 hides the reply and like icons and routes taps on rl_click to the details
     * callback. Any other value shows the reply icon.
     */
    private int replyType;//回复类型
    public OnItemTextClickListener mOnItemtextClickListener;
    public OnItemSelectedListener mOnItemClickListener;
    public OnItemDateilsClickListener mOnItemDateilsClickListener;
    private Entity_User loginUser = null;


    public Adapter_Capture_commentList(Context mContext) {
        this.commentList = new ArrayList<>();
        this.mContext = mContext;
    }

    public void setNewData(List<AvatarCaptureVideoCommentResponse> entity_commentList, int replyType) {
        // Takes a fresh snapshot of the logged-in user from the application singleton on every
        // reload.
        loginUser = VCApplication.getInstance().getUserEntity();
        // One timestamp serves the whole batch. For example, a comment created 90 seconds before
        // this call is measured against this instant for as long as the list stays on screen,
        // until the next reload.
        cur_Time = new Date().getTime();
        this.replyType = replyType;
        if (this.commentList == null) {
            this.commentList = new ArrayList<>();
        } else {
            // The list is cleared and reused rather than replaced, so a reference obtained from
            // getData sees the new contents.
            this.commentList.clear();
        }
        // A null argument leaves the list empty, so the call just clears the display.
        if (entity_commentList != null)
            this.commentList.addAll(entity_commentList);
        // A full refresh is needed because replyType and cur_Time affect every row, not only
        // changed items.
        notifyDataSetChanged();
    }

    public void setReplyListener(OnItemReolyListener lineListener) {
        replyListener = lineListener;
    }

    public void setFabulousListener(OnItemFabulousListener lineListener) {
        fabulousListener = lineListener;
    }

    public void setHideListener(OnItemHideListener hideListener) {
        hidelistener = hideListener;
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Returns the live backing list, not a copy. Changing it alters what the adapter binds, but
     * the RecyclerView learns of the change only through a notify call.
     */
    public List<AvatarCaptureVideoCommentResponse> getData() {
        return this.commentList;
    }

    @Override
    public Adapter_Capture_commentList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        return new Adapter_Capture_commentList.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlogtextcontent_comment_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Adapter_Capture_commentList.ViewHolder holder, int position) {
        AvatarCaptureVideoCommentResponse comment = null;
        // The guard only covers an empty list. Otherwise position comes from getItemCount, so it
        // is within the list's bounds.
        if (this.commentList != null && this.commentList.size() > 0)
            comment = this.commentList.get(position);
        if (comment != null) {
            if (replyType == 1) {
                holder.adaItem_SubjectPosts_comment.setVisibility(View.GONE);
                holder.img_subject_fabulous.setVisibility(View.GONE);
                // A final copy is needed because the anonymous listener can only capture
                // effectively final locals, and comment is reassigned above.
                final AvatarCaptureVideoCommentResponse finalComment = comment;
                holder.rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemDateilsClickListener != null) {
                            mOnItemDateilsClickListener.OnItemDateilsClickListener(position, finalComment);
                        }
                    }
                });
            } else {
                holder.adaItem_SubjectPosts_comment.setVisibility(View.VISIBLE);
            }
            holder.tv_userNickname.setText(comment.getUserName());
            // The default head icon shows while the avatar loads and stays if the load fails.
            // Glide.with(mContext) ties the request to that context's lifecycle.
            Glide.with(mContext).load(comment.getUserHeadUrl()).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(holder.CRHV_personalFrag_headImg);

            //查看子级回复动态列表,显示回复人
            if (replyType == 1 && comment.getReferComment() != null) {
                // In mode 1 the reply label shows the referenced comment's user name when there
                // is one.
                holder.tv_reply.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                // The label text is the referenced user's name followed by a colon and two spaces,
                // for example "name:  ".
                holder.tv_reply_name.setText(comment.getReferComment().getUserName() + ":  ");
            } else {
                // Otherwise the reply label appears only when the comment quotes another
                // comment.
                if (comment.getReferComment() != null) {
                    holder.tv_reply.setVisibility(View.VISIBLE);
                    holder.tv_reply_name.setVisibility(View.VISIBLE);
                    //被回复人名称为空时显示自己的名称
                    if (comment.getReferComment() == null || comment.getReferComment().getUserName() == null ||
                            comment.getReferComment().getUserName().equals("") || TextUtils.isEmpty(comment.getReferComment().getUserName())) {
                        // When the referenced name is missing, the author's own name is used with
                        // outer whitespace trimmed and newlines removed. For example, "  name\n"
                        // becomes "name:  ".
                        holder.tv_reply_name.setText(comment.getUserName().trim().replace("\n", "") + ":  ");
                    } else {
                        holder.tv_reply_name.setText(comment.getReferComment().getUserName() + ":  ");
                    }
                } else {
                    // Both label views are hidden explicitly because a recycled holder may still
                    // show the previous row's label.
                    holder.tv_reply.setVisibility(View.GONE);
                    holder.tv_reply_name.setVisibility(View.GONE);
                }
            }

            // The text is hidden when the quoted comment has no user name. With no quoted comment,
            // the text is shown.
            if (comment.getReferComment() != null) {
                // Null and empty names are both treated as missing here.
                if (comment.getReferComment().getUserName() == null || comment.getReferComment().getUserName().equals("") || TextUtils.isEmpty(comment.getReferComment().getUserName()))
                    holder.tv_comment_text.setVisibility(View.GONE);
                else
                    holder.tv_comment_text.setVisibility(View.VISIBLE);
            } else {
                holder.tv_comment_text.setVisibility(View.VISIBLE);
            }

            // The text is set even when the view is hidden, so a recycled holder that later shows
            // it has current content.
            holder.tv_comment_text.setText(comment.getComment());
            // The age is computed from the comment's createTime to the batch snapshot cur_Time.
            holder.tv_comment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, comment.getCreateTime()));

            // This one final capture is shared by all the listeners below, so each callback
            // receives the comment bound at this time.
            final AvatarCaptureVideoCommentResponse finalComment = comment;
            holder.tv_comment_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        // Type 0 marks a tap on the comment text. A tap on img_subject_rome
                        // reaches the same callback with type 1, so the receiver tells them apart
                        // by type.
                        selectedListener.onItemSelected(position, 0, finalComment);
                    }
                }
            });
            holder.CRHV_personalFrag_headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The avatar and the nickname both send only the author's user id to the same
                    // callback.
                    if (hidelistener != null) hidelistener.onItemHidelistener(finalComment.getUserId());
                }
            });
            holder.tv_userNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hidelistener != null) hidelistener.onItemHidelistener(finalComment.getUserId());
                }
            });
            holder.adaItem_SubjectPosts_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply icon and the whole-row tap both call onReply with type 0, so the
                    // receiver cannot tell which was tapped.
                    if (replyListener != null)
                        replyListener.onReply(position, 0, finalComment);
                }
            });
            holder.img_subject_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like callback takes the comment first and the position second, the
                    // reverse of the other callbacks.
                    if (fabulousListener != null) fabulousListener.onFabulous(finalComment, position);
                }
            });

            holder.img_subject_rome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedListener != null)
                        selectedListener.onItemSelected(position, 1, finalComment);
                }
            });
            // Covers taps on parts of the row with no listener of their own. Child views that have
            // their own listeners consume their taps first.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (replyListener != null)
                        replyListener.onReply(position, 0, finalComment);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no data, so onBindViewHolder is not called at all.
        return this.commentList == null ? 0 : this.commentList.size();
    }

    public interface OnItemHideListener {
        void onItemHidelistener(long userId);
    }

    public interface OnItemDowLodListener {
        void onItemDowloglistener(String url, String captureId);
    }

    public interface OnItemShareListener {
        void onItemSharelistener(final AvatarCaptureVideoCommentResponse comment);
    }

    public interface OnItemReolyListener {
        /**
         * The comment arrives as Object, so the receiver must cast it back to
         * AvatarCaptureVideoCommentResponse.
         */
        void onReply(int position, int type, Object obj);
    }

    public interface OnItemFabulousListener {
        void onFabulous(AvatarCaptureVideoCommentResponse comment, int position);
    }

    public interface OnItemTextClickListener {
        void OnItemTextClickListener(int position, int type, Object obj);
    }

    /**
     * 设置文本点击事件监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemTextClickListener(Adapter_Capture_commentList.OnItemTextClickListener mOnItemClickListener) {
        this.mOnItemtextClickListener = mOnItemClickListener;
    }

    public interface OnItemDateilsClickListener {
        void OnItemDateilsClickListener(int position, Object obj);
    }

    /**
     * 设置详情点击所有事件监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemDateilstClickListener(Adapter_Capture_commentList.OnItemDateilsClickListener mOnItemClickListener) {
        this.mOnItemDateilsClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(int position, int type, Object obj);
    }

    /**
     * 设置所有事件监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(Adapter_Capture_commentList.OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView CRHV_personalFrag_headImg;
        private final AppCompatImageView img_subject_fabulous, adaItem_SubjectPosts_comment, img_subject_rome;
        private final TextView tv_userNickname, tv_comment_time, tv_comment_text, tv_reply_name, tv_reply;
        private final LinearLayout rl_click;

        public ViewHolder(View inflate) {
            super(inflate);
            adaItem_SubjectPosts_comment = inflate.findViewById(R.id.adaItem_SubjectPosts_comment);
            CRHV_personalFrag_headImg = inflate.findViewById(R.id.CRHV_personalFrag_headImg);
            img_subject_fabulous = inflate.findViewById(R.id.img_subject_fabulous);//点赞
            tv_userNickname = inflate.findViewById(R.id.tv_userNickname);//用户名称
            tv_comment_text = inflate.findViewById(R.id.tv_comment_text);//回复内容
            tv_comment_time = inflate.findViewById(R.id.tv_comment_time);//回复时间
            tv_reply_name = inflate.findViewById(R.id.tv_reply_name);//被回复人名称
            tv_reply = inflate.findViewById(R.id.tv_reply);
            rl_click = inflate.findViewById(R.id.rl_click);//点击事件
            img_subject_rome = inflate.findViewById(R.id.img_subject_rome);
        }
    }
}
