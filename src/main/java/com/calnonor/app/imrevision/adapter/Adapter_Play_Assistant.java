/*
 * Lists assistant notifications (Entity_Comment_Assistant) in a RecyclerView, followed by a single
 * footer row, and picks each row's text and images by getMessageType. setDatas records the current
 * time in cur_Time before loading the list. Every row's elapsed-time label is measured against
 * that stored instant, so the labels stay fixed until the next setDatas. Types 6, 7, 31 and 17
 * bind a one-line message and hide the cover and extra avatars. Any other type is drawn as a
 * co-shoot row with a cover, up to three avatars from getCommentUserList and a joined list of
 * names. The read state sets the unread mark and the text colours, and row taps go to the
 * OnItemSelectedListener given through setListener.
 */
package com.calnonor.app.imrevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Comment_Assistant;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Play_Assistant extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: 0 for the footer and 1 for notification rows. onCreateViewHolder inflates
     * adapter_play_assistant_item for type 1 and smart_footer_view for any other type.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = TYPE_FOOTER + 1;
    private final Context mContext;
    private List<Entity_Comment_Assistant> mData = new ArrayList<>();
    /**
     * Receives row taps. It is set through setListener and may be null, in which case taps are
     * ignored.
     */
    private OnItemSelectedListener listener;
    /**
     * Reference instant for the elapsed-time labels, taken in setDatas. Every row measures against
     * it, not against the moment the row appears.
     */
    private long cur_Time;

    public Adapter_Play_Assistant(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<Entity_Comment_Assistant> play_assistantList) {
        // Records cur_Time before loading, so every row of this batch shares one reference time.
        cur_Time = new Date().getTime();
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        // The argument must not be null, because ArrayList.addAll throws NullPointerException on
        // null. An empty list leaves the adapter with no items and no footer.
        mData.addAll(play_assistantList);
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_assistant_item, parent, false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder holder1 = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // Type 6 hides the cover block and the extra avatars, shows the entry's own
                // headImg in headImg_comennt and appends a fixed phrase to the nickname.
                if (mData.get(position).getMessageType() == 6) {

                    holder1.adaItem_pia_theatre_crl.setVisibility(View.GONE);
                    if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                        Glide.with(mContext)
                                .load(mData.get(position).getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder1.headImg_comennt);
                    } else {
                        holder1.headImg_comennt.setImageResource(R.drawable.icon_default_headicon);
                    }
                    holder1.friends_name.setText(mData.get(position).getNickName() + "关注了你哦");

                    holder1.friends_headImg.setVisibility(View.GONE);
                    holder1.headImg_comennt1.setVisibility(View.GONE);
                    holder1.img_more.setVisibility(View.GONE);
                } else if (mData.get(position).getMessageType() == 7) {
                    // Types 7, 31 and 17 set the text line and, like type 6, hide what a recycled
                    // co-shoot row may have shown. Type 31 inserts getAvatarRoleName between two
                    // fixed phrases.
                    hideCoShootExtras(holder1);
                    holder1.friends_name.setText("关注人更新连载");
                } else if (mData.get(position).getMessageType() == 31) {
                    hideCoShootExtras(holder1);
                    holder1.friends_name.setText(mData.get(position).getNickName() + "催你更新" + mData.get(position).getAvatarRoleName() + "的连载故事啦");
                } else if (mData.get(position).getMessageType() == 17) {
                    hideCoShootExtras(holder1);
                    holder1.friends_name.setText(mData.get(position).getNickName() + "催你设定套装");
                } else {
                    // Any other type is drawn as a co-shoot row. The cover block is shown, and up
                    // to three participants come from getCommentUserList, which must not be null
                    // here.
                    holder1.adaItem_pia_theatre_crl.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(mData.get(position).getCover())) {
                        Glide.with(mContext)
                                .load(mData.get(position).getCover())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder1.adaItem_pia_theatre_img);
                    } else {
                        // Clearing the view cancels any Glide request still pending from the
                        // previous row bound to this holder, so a late load cannot replace the
                        // default image.
                        Glide.with(mContext).clear(holder1.adaItem_pia_theatre_img);
                        holder1.adaItem_pia_theatre_img.setImageResource(R.drawable.icon_default_headicon);
                    }

                    // The first participant's avatar goes in headImg_comennt, with the default
                    // icon for a blank URL. The second and third participants fill friends_headImg
                    // and headImg_comennt1, and img_more appears only when there are four or more.
                    // Each slot is hidden when its participant is absent.
                    if (mData.get(position).getCommentUserList().size() > 0) {
                        if (StringUtil.isNotBlank(mData.get(position).getCommentUserList().get(0).getHeadImg())) {
                            Glide.with(mContext)
                                    .load(mData.get(position).getCommentUserList().get(0).getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(holder1.headImg_comennt);
                        } else {
                            holder1.headImg_comennt.setImageResource(R.drawable.icon_default_headicon);
                        }

                        if (mData.get(position).getCommentUserList().size() > 1) {
                            holder1.friends_headImg.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(mData.get(position).getCommentUserList().get(1).getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(holder1.friends_headImg);
                        } else {
                            holder1.friends_headImg.setVisibility(View.GONE);
                        }
                        if (mData.get(position).getCommentUserList().size() > 2) {
                            holder1.headImg_comennt1.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(mData.get(position).getCommentUserList().get(2).getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(holder1.headImg_comennt1);
                        } else {
                            holder1.headImg_comennt1.setVisibility(View.GONE);
                        }
                        if (mData.get(position).getCommentUserList().size() > 3) {
                            holder1.img_more.setVisibility(View.VISIBLE);
                        } else {
                            holder1.img_more.setVisibility(View.GONE);
                        }

                        // The text is written up to four times, and each later check overrides the
                        // one before, so the largest matching count wins. With 5 participants and
                        // getPushNums 8, all four checks pass and the final text names the first
                        // three participants, then the count 5 and the number 8. With 2
                        // participants, the second check writes the last text.
                        if (mData.get(position).getCommentUserList().size() > 0) {
                            holder1.friends_name.setText(mData.get(position).getCommentUserList().get(0).getNickName() + "跟你合拍了共" + mData.get(position).getPushNums() + "段vlog");
                        }
                        if (mData.get(position).getCommentUserList().size() > 1) {
                            holder1.friends_name.setText(mData.get(position).getCommentUserList().get(0).getNickName() + "、" + mData.get(position).getCommentUserList().get(1).getNickName() + "跟你合拍了共" + mData.get(position).getPushNums() + "段vlog");
                        }

                        if (mData.get(position).getCommentUserList().size() > 2) {
                            holder1.friends_name.setText(mData.get(position).getCommentUserList().get(0).getNickName() + "、" + mData.get(position).getCommentUserList().get(1).getNickName() + "、" + mData.get(position).getCommentUserList().get(2).getNickName() + "跟你合拍了共" + mData.get(position).getPushNums() + "段vlog");
                        }

                        if (mData.get(position).getCommentUserList().size() > 3) {
                            holder1.friends_name.setText(mData.get(position).getCommentUserList().get(0).getNickName() + "、" + mData.get(position).getCommentUserList().get(1).getNickName() + "、" + mData.get(position).getCommentUserList().get(2).getNickName() + "等" + mData.get(position).getCommentUserList().size() + "人跟你合拍了共" + mData.get(position).getPushNums() + "段vlog");
                        }

                    }
                }
            }
            // Elapsed time is computed from the stored cur_Time and the entry's getPushTime, for
            // every row type.
            holder1.tv_play_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, mData.get(position).getPushTime()));
            // An isRead of 0 marks the row unread: the unread mark shows and both texts use
            // #272E36. Any other value uses #AFB7C5 and sets the mark to INVISIBLE, which keeps
            // its space so the text does not shift.
            if (mData.get(position).getIsRead() == 0) {
                holder1.tv_assistant_unread.setVisibility(View.VISIBLE);
                holder1.friends_name.setTextColor(Color.parseColor("#272E36"));
                holder1.tv_vlog_number.setTextColor(Color.parseColor("#272E36"));
            } else {
                holder1.tv_assistant_unread.setVisibility(View.INVISIBLE);
                holder1.friends_name.setTextColor(Color.parseColor("#AFB7C5"));
                holder1.tv_vlog_number.setTextColor(Color.parseColor("#AFB7C5"));
            }


            // Passes the position captured at bind time, a fixed 0 and the entry itself to
            // onItemSelected. setDatas rebinds all rows after replacing the list, so positions are
            // refreshed then.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, mData.get(position));
                    }
                }
            });
        } else {
            FooterViewHolder holder1 = (FooterViewHolder) holder;
        }
    }

    /** Hides the cover block, the second and third avatars and the more mark of a co-shoot row. */
    private void hideCoShootExtras(ViewHolder holder) {
        holder.adaItem_pia_theatre_crl.setVisibility(View.GONE);
        holder.friends_headImg.setVisibility(View.GONE);
        holder.headImg_comennt1.setVisibility(View.GONE);
        holder.img_more.setVisibility(View.GONE);
    }

    /**
     * Adds one slot for the footer when the list has entries: 4 notifications give 5 items, with
     * the last one as the footer. No notifications give 0.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * The position equal to the list size is the footer, and all lower positions are
     * notifications.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    /**
     * Ids equal positions, so an id does not follow its entry when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the notification row's views: three avatar slots, the cover image in its rounded
     * container, the more mark, the name text, the time, the unread mark and tv_vlog_number. This
     * adapter sets only the colour of tv_vlog_number, never its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final View_CustomRoundHeadView headImg_comennt;
        private final View_CustomRoundHeadView headImg_comennt1;
        private final TextView friends_name;
        private final AppCompatTextView tv_assistant_unread;
        private final TextView tv_play_time;
        private final AppCompatTextView tv_vlog_number;
        private final AppCompatImageView adaItem_pia_theatre_img;
        private final AppCompatImageView img_more;
        private final Layout_CustomRoundRelativeLayout adaItem_pia_theatre_crl;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            headImg_comennt = itemView.findViewById(R.id.headImg_comennt);
            headImg_comennt1 = itemView.findViewById(R.id.headImg_comennt1);
            img_more = itemView.findViewById(R.id.img_more);
            friends_name = itemView.findViewById(R.id.friends_Name);
            tv_assistant_unread = itemView.findViewById(R.id.tv_assistant_unread);
            tv_vlog_number = itemView.findViewById(R.id.tv_vlog_number);
            tv_play_time = itemView.findViewById(R.id.tv_play_time);
            adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
            adaItem_pia_theatre_crl = itemView.findViewById(R.id.adaItem_pia_theatre_crl);
        }
    }

    /**
     * Holds the footer view; nothing is bound into it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }
}
