/*
 * Binds a list of Entity_Comment records into rows of adapter_conversation_detail_item for a
 * RecyclerView. Each row switches between a video layout and a plain avatar layout, and between
 * two reply modes. setNewData copies the given list into the adapter's own list, records the
 * current time and the reply mode, then asks for a full rebind; onBindViewHolder reads those
 * shared values for every row. Each bind reattaches click handlers that forward the comment and
 * its position to the callbacks registered through the setters. The handlers check for null only
 * at click time, so listeners can be set before or after data arrives.
 */
package com.calnonor.app.ui.conversation.adapter;

import android.app.Activity;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_ConversationDetail_commentList extends RecyclerView.Adapter<Adapter_ConversationDetail_commentList.ViewHolder> {


    /**
     * Used for Glide loads and dp conversion, and cast to Activity in initCoverSize, so that
     * method needs an Activity here.
     */
    private final Context mContext;
    /**
     * Stays null until the first setNewData, which creates it; later calls clear and refill the
     * same list object, which getData also hands out.
     */
    private List<Entity_Comment> commentList;
    private Entity_User loginUser = null;
    /**
     * Static, so these sizes are shared by every adapter instance; they stay -1 until
     * initCoverSize assigns them.
     */
    private static int cover_height = -1;
    private static int cover_wight = -1;
    private OnItemSelectedListener selectedListener = null;
    private Adapter_ConversationDetail_commentList.OnItemHideListener hidelistener = null;
    private Adapter_ConversationDetail_commentList.OnItemDowLodListener dowLodlistener = null;
    private Adapter_ConversationDetail_commentList.OnItemShareListener sharelistener = null;
    private Adapter_ConversationDetail_commentList.OnItemReolyListener replyListener = null;
    private Adapter_ConversationDetail_commentList.OnItemFabulousListener fabulousListener = null;
    /**
     * Reference time taken once per setNewData, so every row's relative time is measured against
     * the same instant until new data is set.
     */
    private long cur_Time;
    /**
     * Compared only against 1, which selects the reply-detail mode; any other value gets the
     * standard comment layout.
     */
    private int replyType;
    public OnItemDateilsClickListener mOnItemDateilsClickListener;
    public OnItemSelectedListener mOnItemClickListener;
    public OnItemTextClickListener mOnItemtextClickListener;

    /**
     * The boolean result is not read by any call in this adapter.
     */
    public interface OnItemSelectedListener {
        public boolean onItemSelected(final int position, final int type, final Object data);
    }

    public interface OnItemTextClickListener {
        public void OnItemTextClickListener(final int position, final int type, final Object data);
    }

    public interface OnItemDateilsClickListener {
        public void OnItemDateilsClickListener(final int position, final Object data);
    }

    public Adapter_ConversationDetail_commentList(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole data set. A null list leaves the adapter empty but still triggers
     * notifyDataSetChanged, so stale rows are removed.
     */
    public void setNewData(List<Entity_Comment> entity_commentList, int replyType) {
        loginUser = VCApplication.getInstance().getUserEntity();
        this.cur_Time = new Date().getTime();
        this.replyType = replyType;
        // Reuses the existing list when there is one, so a reference obtained from getData sees
        // the new contents.
        if (commentList == null)
            commentList = new ArrayList<>();
        else
            commentList.clear();

        if (entity_commentList != null) {
            commentList.addAll(entity_commentList);
        }
        notifyDataSetChanged();
    }

    public void setReplyListener(Adapter_ConversationDetail_commentList.OnItemReolyListener lineListener) {
        replyListener = lineListener;
    }

    public void setFabulousListener(Adapter_ConversationDetail_commentList.OnItemFabulousListener lineListener) {
        fabulousListener = lineListener;
    }

    /**
     * Example: a 1080 px wide display where dip2px returns 216 for 72 dp gives a width of 864 and
     * a height of 864 / 4 * 3 = 648, a 4:3 box.
     */
    private void initCoverSize() {
        cover_wight = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth()) - (DisplayUtil.dip2px(mContext, 72));
        cover_height = (cover_wight / 4 * 3);
    }

    public void setDowLodListener(Adapter_ConversationDetail_commentList.OnItemDowLodListener dowLodlistener) {
        this.dowLodlistener = dowLodlistener;
    }

    public void setHideListener(Adapter_ConversationDetail_commentList.OnItemHideListener listener) {
        this.hidelistener = listener;
    }

    public void setShareListener(Adapter_ConversationDetail_commentList.OnItemShareListener listener) {
        this.sharelistener = listener;
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Returns the live list rather than a copy, so callers that change it must notify the adapter
     * themselves.
     */
    public List<Entity_Comment> getData() {
        return commentList;
    }

    @Override
    public Adapter_ConversationDetail_commentList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_ConversationDetail_commentList.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conversation_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Adapter_ConversationDetail_commentList.ViewHolder holder, final int position) {
        // Falls back to null when the list is missing or empty, and the row is then left unbound;
        // getItemCount returns 0 in those cases anyway.
        final Entity_Comment comment = commentList != null && commentList.size() > 0 ? commentList.get(position) : null;
        if (comment != null) {
            // In mode 1, the reply, like and gender icons are hidden and a tap on rl_click opens
            // details through mOnItemDateilsClickListener.
            if (replyType == 1) {
                holder.adaItem_SubjectPosts_comment.setVisibility(View.GONE);
                holder.img_subject_fabulous.setVisibility(View.GONE);
                holder.adaItem_SubjectPosts_gender.setVisibility(View.GONE);
                holder.rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemDateilsClickListener != null) {
                            mOnItemDateilsClickListener.OnItemDateilsClickListener(position, comment);
                        }
                    }
                });
            } else {
                // Holders are recycled, so a holder last bound in mode 1 would keep its details
                // handler and clickability unless both are cleared here.
                holder.rl_click.setOnClickListener(null);
                holder.rl_click.setClickable(false);
                holder.adaItem_SubjectPosts_gender.setVisibility(View.GONE);
                holder.adaItem_SubjectPosts_comment.setVisibility(View.VISIBLE);
                holder.img_subject_fabulous.setVisibility(View.VISIBLE);
            }

            // Screen type 4 gets a 375 dp player area and every other type gets 257 dp; the height
            // is set on every bind because recycled holders keep the previous value.
            if (comment.getScreenType() == 4) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.adaItem_conversationDetail_playerContainer.getLayoutParams();
                linearParams.height = DisplayUtil.dip2px(mContext, 375);// 控件的高强制设成高度
                holder.adaItem_conversationDetail_playerContainer.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.adaItem_conversationDetail_playerContainer.getLayoutParams();
                linearParams.height = DisplayUtil.dip2px(mContext, 257);// 控件的高强制设成高度
                holder.adaItem_conversationDetail_playerContainer.setLayoutParams(linearParams);
            }

            // A legal link in the comment's file URL marks the row as a video comment: the role
            // image replaces the round head view and the player container is shown.
            if (StringUtil.isLegalLink(comment.getQuestionCommentFileUrl())) {//判断是否是视频
                holder.CRHV_personalFrag_headImg.setVisibility(View.GONE);
                holder.CRHV_personalFrag_headImg1.setVisibility(View.VISIBLE);
                holder.tv_userNickname.setText(comment.getNickName());
                // Centre-crops the role image and rounds its corners with a 4-pixel radius.
                Glide.with(mContext).load(comment.getRoleImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(holder.CRHV_personalFrag_headImg1);
                holder.adaItem_conversationDetail_playerContainer.setVisibility(View.VISIBLE);
                // Uses the dedicated cover URL when it is a legal link; otherwise the cover is
                // loaded from the file URL itself through ImageUtils.
                if (StringUtil.isLegalLink(comment.getCover())) {//判断是否有封面
                    Glide.with(mContext).load(comment.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.img_conversationDetail_VideoCover);
                } else {
                    if (StringUtil.isLegalLink(comment.getQuestionCommentFileUrl())) {
                        ImageUtils.asyncLoadingImage(holder.img_conversationDetail_VideoCover, comment.getQuestionCommentFileUrl());
                    } else {
                        holder.img_conversationDetail_VideoCover.setImageResource(R.drawable.item_empty_afb7c5);
                    }
                }
            } else {
                // Non-video rows show the head image with the default head icon as placeholder and
                // error image, and hide the player area entirely.
                holder.CRHV_personalFrag_headImg.setVisibility(View.VISIBLE);
                holder.CRHV_personalFrag_headImg1.setVisibility(View.GONE);
                holder.tv_userNickname.setText(comment.getNickName());
                Glide.with(mContext).load(comment.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.CRHV_personalFrag_headImg);
                holder.adaItem_conversationDetail_playerContainer.setVisibility(View.GONE);
            }

            //显示回复人
            if (replyType == 1) {
                holder.tv_reply.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(comment.getToNickName() + ":" + "  ");
            } else {
                // A parent id of 0 marks a top-level comment, which shows no reply label.
                if (comment.getParentId() == 0) {
                    holder.tv_reply.setVisibility(View.GONE);
                    holder.tv_reply_name.setVisibility(View.GONE);
                } else {
                    holder.tv_reply.setVisibility(View.VISIBLE);
                    holder.tv_reply_name.setVisibility(View.VISIBLE);
                    String toNickName = "";
                    // When the reply target's nickname is null or empty, the commenter's own
                    // nickname is used instead. It is trimmed and its newlines are removed, so
                    // "abc\n" becomes "abc:  ".
                    if (comment!=null&&comment.getToNickName()!=null&&!comment.getToNickName().equals("")&&!TextUtils.isEmpty(comment.getToNickName())) {
                        toNickName = comment.getToNickName() + ":" + "  ";
                        holder.tv_reply_name.setText(toNickName);
                    } else {
                        toNickName = comment.getNickName().trim().replace("\n", "") + ":" + "  ";
                        holder.tv_reply_name.setText(toNickName);
                    }
                }
            }

            // Visibility is decided before setText; an empty or null content hides the text view,
            // but the text is still set below.
            if (TextUtils.isEmpty(comment.getContent())) {
                holder.tv_comment_text.setVisibility(View.GONE);
            } else {
                holder.tv_comment_text.setVisibility(View.VISIBLE);
            }

            // Any nonzero liked value shows the highlighted like icon; only 0 shows the plain one.
            if (comment.getLiked() == 0) {
                holder.img_subject_fabulous.setImageResource(R.drawable.huifu_dianzan);
            } else {
                holder.img_subject_fabulous.setImageResource(R.drawable.huifu_dianzan_h);
            }
            holder.tv_comment_text.setText(comment.getContent());

            // Passes the fixed reference time and the comment's creation time to the formatter, so
            // the shown text does not change until setNewData runs again.
            holder.tv_comment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, comment.getCreateTime()));
            // A tap on the text reports type 0 to selectedListener. That field is set by
            // setSelectedListener; setOnItemClickListener sets a different field that no bind
            // reads.
            holder.tv_comment_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, 0, comment);
                    }
                }
            });

            // Both avatar views and the nickname forward the commenter's user id to the same hide
            // callback, so either layout variant behaves the same.
            holder.CRHV_personalFrag_headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });

            holder.CRHV_personalFrag_headImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });

            holder.tv_userNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidelistener != null) {
                        hidelistener.onItemHidelistener(comment.getUserId());
                    }
                }
            });
            // Passes the whole bound comment so the share callback has every field it may need.
            holder.img_subject_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharelistener != null) {
                        sharelistener.onItemSharelistener(comment);
                    }
                }
            });
            // The reply icon and the whole-row tap below both call onReply with type 0, so they
            // behave the same.
            holder.adaItem_SubjectPosts_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null) {
                        replyListener.onReply(position, 0, comment);
                    }
                }
            });
            // Passes the bind-time position along with the comment so the callback can locate the
            // row it changed.
            holder.img_subject_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fabulousListener != null) {
                        fabulousListener.onFabulous(comment, position);
                    }
                }
            });
            // This icon reports type 1, which lets selectedListener tell it apart from a tap on
            // the text.
            holder.img_subject_rome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, 1, comment);
                    }
                }
            });
            // The position captured here is the one at bind time. It stays correct because
            // setNewData rebinds every row through notifyDataSetChanged.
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
        // Null-safe so the RecyclerView can ask for a count before any setNewData.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Stores a callback that no bind in this adapter calls.
     */
    public void setOnItemTextClickListener(Adapter_ConversationDetail_commentList.OnItemTextClickListener mOnItemClickListener) {
        this.mOnItemtextClickListener = mOnItemClickListener;
    }

    /**
     * Supplies the callback used by rl_click taps when replyType is 1.
     */
    public void setOnItemDateilstClickListener(Adapter_ConversationDetail_commentList.OnItemDateilsClickListener mOnItemClickListener) {
        this.mOnItemDateilsClickListener = mOnItemClickListener;
    }

    /**
     * Stores into mOnItemClickListener, not selectedListener, so text and icon taps are unaffected
     * by this setter.
     */
    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks each child view up by id once per inflated row, so binding avoids repeated lookups;
     * each cast must match the view type in the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_conversationDetail_playerContainer;
        private final Layout_CustomRoundLinearLayout adaItem_conversationDetail_coverView;
        private final AppCompatImageView img_conversationDetail_VideoCover;
        private final AppCompatImageView img_subject_dowlod;
        private final AppCompatImageView img_subject_share;
        private final AppCompatImageView adaItem_SubjectPosts_comment;
        private final View_CustomRoundHeadView CRHV_personalFrag_headImg;
        private final View_SimpleRoundImageView CRHV_personalFrag_headImg1;
        private final AppCompatImageView img_subject_fabulous;
        private final TextView tv_userNickname;
        private final TextView tv_comment_text;
        private final TextView tv_comment_time;
        private final TextView tv_reply_name;
        private final TextView tv_reply;
        private final LinearLayout rl_click;
        private final AppCompatImageView adaItem_SubjectPosts_gender;
        private final AppCompatImageView img_subject_rome;

        public ViewHolder(View view) {
            super(view);
            adaItem_conversationDetail_playerContainer = (LinearLayout) view.findViewById(R.id.adaItem_conversationDetail_playerContainer);
            adaItem_conversationDetail_coverView = (Layout_CustomRoundLinearLayout) view.findViewById(R.id.adaItem_conversationDetail_coverView);
            img_conversationDetail_VideoCover = (AppCompatImageView) view.findViewById(R.id.adaItem_conversationDetail_VideoCover);
            img_subject_dowlod = (AppCompatImageView) view.findViewById(R.id.img_subject_dowlod);
            img_subject_share = (AppCompatImageView) view.findViewById(R.id.img_subject_share);
            adaItem_SubjectPosts_comment = (AppCompatImageView) view.findViewById(R.id.adaItem_SubjectPosts_comment);
            CRHV_personalFrag_headImg = (View_CustomRoundHeadView) view.findViewById(R.id.CRHV_personalFrag_headImg);
            CRHV_personalFrag_headImg1 = (View_SimpleRoundImageView) view.findViewById(R.id.CRHV_personalFrag_headImg1);
            img_subject_fabulous = (AppCompatImageView) view.findViewById(R.id.img_subject_fabulous);
            tv_userNickname = (TextView) view.findViewById(R.id.tv_userNickname);
            tv_comment_text = (TextView) view.findViewById(R.id.tv_comment_text);
            tv_comment_time = (TextView) view.findViewById(R.id.tv_comment_time);
            tv_reply_name = (TextView) view.findViewById(R.id.tv_reply_name);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            rl_click = (LinearLayout) view.findViewById(R.id.rl_click);
            adaItem_SubjectPosts_gender = (AppCompatImageView) view.findViewById(R.id.adaItem_SubjectPosts_gender);
            img_subject_rome = (AppCompatImageView) view.findViewById(R.id.img_subject_rome);
        }

    }

    public interface OnItemShareListener {
        public void onItemSharelistener(Entity_Comment comment);

    }

    public interface OnItemHideListener {
        /**
         * Receives the commenter's user id read from the bound comment.
         */
        public void onItemHidelistener(long UID);

    }

    public interface OnItemDowLodListener {
        public void onItemDowloglistener(String comment, String URL);

    }

    public interface OnItemReolyListener {
        public void onReply(final int position, final int type, final Object data);

    }

    public interface OnItemFabulousListener {
        /**
         * Receives the bound comment and its bind-time position.
         */
        public void onFabulous(Entity_Comment comment, int position);

    }
}
