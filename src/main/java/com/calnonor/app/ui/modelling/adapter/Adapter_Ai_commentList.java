/*
 * Shows a list of comments, each with avatar, name, reply label, text and relative time, and
 * routes taps on each part to separate listener interfaces. setNewData records the signed-in user,
 * the current time and a display mode, then replaces the comment list; onBindViewHolder reads
 * those shared values for every row. Mode 1 hides the reply and like icons and sends taps on
 * rl_click to the details listener, while other modes show the reply icon. Each callback invoked
 * from a row is optional and is read at tap time, so an unset one makes its tap do nothing and
 * setting it later affects rows already bound.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 评论列表的适配器

public class Adapter_Ai_commentList extends RecyclerView.Adapter<Adapter_Ai_commentList.ViewHolder> {

    private final Context mContext;
    private Entity_User loginUser = null;
    public OnItemSelectedListener mOnItemClickListener;
    /**
     * Owned copy of the comments; getData hands out this same list, so edits made through it
     * bypass the adapter's change notifications.
     */
    private List<AvatarAiChatVideoCommentResponse> commentList = new ArrayList<>();
    //评论操作回调
    private OnItemSelectedListener selectedListener = null;
    //点击头像或昵称回调
    private OnItemHideListener hidelistener = null;
    //回复回调
    private OnItemReolyListener replyListener = null;
    //点赞按钮回调
    private OnItemFabulousListener fabulousListener = null;
    //评论数据 时间处理
    private long cur_Time;
    /**
     * Display mode from setNewData; only the value 1 is handled specially, and any other value
     * takes the default layout.
     */
    private int replyType;

    public Adapter_Ai_commentList(Context context) {
        this.mContext = context;
    }

    /**
     * All rows share the timestamp taken here, so each relative time is measured against the
     * moment the data was set and stays the same on later rebinds until setNewData runs again.
     */
    public void setNewData(List<AvatarAiChatVideoCommentResponse> entity_commentList, int ca) {
        loginUser = VCApplication.getInstance().getUserEntity();
        cur_Time = (new Date()).getTime();
        replyType = ca;
        // A null list argument leaves the adapter empty.
        if (commentList == null) {
            commentList = new ArrayList<>();
        } else {
            commentList.clear();
        }
        if (null != entity_commentList) {
            commentList.addAll(entity_commentList);
        }
        notifyDataSetChanged();
    }

    //回复：
    public void setReplyListener(OnItemReolyListener lineListener) {
        replyListener = lineListener;
    }

    //点赞：
    public void setFabulousListener(OnItemFabulousListener lineListener) {
        fabulousListener = lineListener;
    }

    //点击头像或昵称
    public void setHideListener(OnItemHideListener hideListener) {
        hidelistener = hideListener;
    }

    //对评论的操作回调
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<AvatarAiChatVideoCommentResponse> getData(){
        return commentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while avatar loading uses the context passed to the
        // constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlogtextcontent_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AvatarAiChatVideoCommentResponse response = null;
        // With a null or empty list no response is fetched, and the whole binding is skipped.
        if (commentList != null && commentList.size() > 0) {
            response = commentList.get(position);
        }
        if (response != null) {

            // In mode 1, tapping rl_click passes the row position and the comment to the details
            // listener.
            if (replyType==1){
                holder.adaItem_SubjectPosts_comment.setVisibility(View.GONE);
                holder.img_subject_fabulous.setVisibility(View.GONE);
                AvatarAiChatVideoCommentResponse comment=response;
                holder.rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemDateilsClickListener != null) {
                            mOnItemDateilsClickListener.OnItemDateilsClickListener(position, comment);
                        }
                    }
                });
            }else{
                holder.adaItem_SubjectPosts_comment.setVisibility(View.VISIBLE);
            }


                //昵称
            holder.tv_userNickname.setText(response.getUserName());
            //头像
            Glide.with(mContext).load(response.getUserHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.CRHV_personalFrag_headImg);

            // In mode 1 the reply label shows the referenced comment's user name when there is one.
            if ((replyType==1) && response.getReferComment() != null) {
                // In this branch the referenced user name is shown as given, even when it is
                // empty, followed by a colon and two spaces.
                holder.tv_reply.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(response.getReferComment().getUserName() + ":  ");
            } else if (response.getReferComment() != null) {
                // Outside mode 1 the label uses the referenced user name when it is non-empty,
                // otherwise this comment's own name trimmed and stripped of newlines; for example,
                // an empty referenced name and an own name of "abc\n" give "abc:  ".
                holder.tv_reply.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                //获取回复的昵称，如果没有就返回自己的昵称
                if (response.getReferComment() != null && !(response.getReferComment().getUserName() == null) && !(response.getReferComment().getUserName().equals("")) && !(TextUtils.isEmpty(response.getReferComment().getUserName()))) {
                    //返回被回复者
                    holder.tv_reply_name.setText(response.getReferComment().getUserName() + ":  ");
                }

                else {
                    //返回自己
                    holder.tv_reply_name.setText(response.getUserName().trim().replace("\n", "") + ":  ");
                }
            } else {
                // A comment with no referenced comment shows no reply label at all.
                holder.tv_reply.setVisibility(View.GONE);
                holder.tv_reply_name.setVisibility(View.GONE);
            }


            //评论
            if (response.getReferComment() != null) {
                // A reply whose referenced user name is empty hides the comment text, although the
                // text is still set below; comments that reference nothing always show it.
                if (!TextUtils.isEmpty(response.getReferComment().getUserName())) {
                    holder.tv_comment_text.setVisibility(View.VISIBLE);
                } else {
                    //评论内容没有显示
                    holder.tv_comment_text.setVisibility(View.GONE);
                }
            } else {
                holder.tv_comment_text.setVisibility(View.VISIBLE);
            }
            // Text is set in every case, so a recycled row never keeps the previous comment's
            // text.
            holder.tv_comment_text.setText(response.getComment());
            //时间差
            holder.tv_comment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, response.getCreateTime().longValue()));

            // response is reassigned above and so cannot be captured by the anonymous handlers;
            // this copy is, together with the position the row was bound at.
            AvatarAiChatVideoCommentResponse comment = response;

            //点击评论
            holder.tv_comment_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        // Tapping the text reports type 0 to the selected listener;
                        // img_subject_rome below reports type 1 for the same comment.
                        selectedListener.onItemSelected(position, 0, comment);
                    }
                }
            });

            //点击头像 把userid传过去
            holder.CRHV_personalFrag_headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidelistener != null) {
                        // Avatar and name taps both pass only the commenter's user id, so the
                        // listener cannot tell which one was tapped.
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });
            //点击名称 把userid传过去
            holder.tv_userNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });

            //点击评论
            holder.adaItem_SubjectPosts_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null) {
                        // The reply icon and the whole row both call onReply with type 0; taps on
                        // the text, avatar or name reach their own handlers instead, because a
                        // clickable child view takes its own tap.
                        replyListener.onReply(position, 0, comment);
                    }
                }
            });

            //点击点赞 回传item评论
            holder.img_subject_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fabulousListener != null) {
                        // Argument order here is comment then position, unlike the other
                        // callbacks.
                        fabulousListener.onFabulous(comment,position);
                    }
                }
            });

            holder.img_subject_rome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, 1, comment);
                    }
                }
            });
            //点击条目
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
        // Counts the whole list with no cap, and 0 when it is null.
        return commentList == null ? 0 : commentList.size();
    }

    public interface OnItemSelectedListener {
        /**
         * The adapter ignores the boolean this returns.
         */
        boolean onItemSelected(final int position, final int type, final Object comment);
    }

    //评论详情
    public interface OnItemDateilsClickListener {
        void OnItemDateilsClickListener(final int position, final Object comment);
    }

    //点击头像或昵称监听回调
    public interface OnItemHideListener {
        void onItemHidelistener(long  userid);
    }

    public interface OnItemShareListener {
        void onItemSharelistener(AvatarAiChatVideoCommentResponse comment);
    }

    public interface OnItemDowLodListener {
        void onItemDowloglistener(String actionUrl, String title);
    }

    //点击评论监听
    public interface OnItemReolyListener {
        void onReply(final int position, final int type, final Object comment);
    }

    //点赞监听
    public interface OnItemFabulousListener {
        void onFabulous(AvatarAiChatVideoCommentResponse comment,int position);
    }

    //点击事件回调
    public interface OnItemTextClickListener {
        void OnItemTextClickListener(final int position, final int type, final Object comment);

    }

    //item回调
    public void setOnItemTextClickListener(OnItemTextClickListener mOnItemClickListener) {
        this.mOnItemtextClickListener = mOnItemClickListener;
    }

    //点击列表回调
    public void setOnItemDateilstClickListener(OnItemDateilsClickListener mOnItemClickListener) {
        this.mOnItemDateilsClickListener = mOnItemClickListener;
    }

    //点击事件回调
    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //回调内容
    public OnItemTextClickListener mOnItemtextClickListener;
    public OnItemDateilsClickListener mOnItemDateilsClickListener;

    /**
     * Looks up each child view once per inflated row, so binding only sets content and click
     * handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_SubjectPosts_comment;//评论
        private final TextView tv_comment_text, tv_comment_time, tv_reply_name, tv_reply,tv_userNickname;//评论，时间，回复，昵称
        private final AppCompatImageView img_subject_fabulous,img_subject_rome;
        private final View_CustomRoundHeadView CRHV_personalFrag_headImg;//头像
        private final LinearLayout rl_click;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_SubjectPosts_comment = itemView.findViewById(R.id.adaItem_SubjectPosts_comment);
            CRHV_personalFrag_headImg = itemView.findViewById(R.id.CRHV_personalFrag_headImg);
            img_subject_fabulous = itemView.findViewById(R.id.img_subject_fabulous);
            tv_userNickname = itemView.findViewById(R.id.tv_userNickname);
            tv_comment_text = itemView.findViewById(R.id.tv_comment_text);
            tv_comment_time = itemView.findViewById(R.id.tv_comment_time);
            tv_reply_name = itemView.findViewById(R.id.tv_reply_name);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            rl_click=itemView.findViewById(R.id.rl_click);
            img_subject_rome=itemView.findViewById(R.id.img_subject_rome);
        }
    }
}
