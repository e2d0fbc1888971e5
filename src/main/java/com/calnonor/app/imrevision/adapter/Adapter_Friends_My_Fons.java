/*
 * Shows a list of users in a RecyclerView, with one footer row after the last entry. setDatas
 * copies the given entries into the adapter's own list and refreshes everything. getItemCount and
 * getItemViewType then put the footer at the index equal to the list size. onBindViewHolder fills
 * each user row with avatar, frame, VIP badge, gender icon, name, role line, a two-state follow
 * label with matching background, and online state. Taps on the follow label, the message area and
 * the avatar go to the FriendsLookListener from setFriendsLookListener.
 */
package com.calnonor.app.imrevision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_My_Fons extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes that getItemViewType returns and onCreateViewHolder branches on; anything but
     * TYPE_LISTSHOW is built as a footer.
     */
    private final int TYPE_FOOTER = 0;                            //脚布局
    private final int TYPE_LISTSHOW = 1;                          //数据显示
    /**
     * Null until the first setDatas, then the same list is cleared and refilled on each later
     * call.
     */
    private List<Entity_My_Follow> mData;//数据
    private final Context mContext;//上下文
    private OnItemSelectedListener listener; //单击事件
    /**
     * Optional receiver of row taps; each handler checks it for null before calling it.
     */
    FriendsLookListener mFriendsLookListener;

    public Adapter_Friends_My_Fons(Context context) {
        mContext = context;
    }

    /**
     * Swaps in a new set of entries: the old ones are cleared, the given elements are copied in,
     * and the whole list is rebound, footer included.
     */
    public void setDatas(List<Entity_My_Follow> data) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.clear();
        }
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The user row layout is used for TYPE_LISTSHOW only; the footer layout covers every other
        // type.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_personal_my_friends_item, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, viewGroup, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from position again so the cast to ViewHolder agrees with the holder
        // created for it.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder mHolder = (ViewHolder) holder;
            // Since getItemCount counts the footer only when entries exist, a user row here always
            // has an index below mData.size().
            if (mData != null && mData.size() > 0) {
                // The badge shows for a positive number of remaining VIP days and hides otherwise.
                // Both branches set it, so recycled rows are reset.
                if (mData.get(position).getVipRemainDays() > 0) {       //是VIP
                    mHolder.img_vip_sign_friends.setVisibility(View.VISIBLE);
                } else {
                    mHolder.img_vip_sign_friends.setVisibility(View.GONE);
                }
                // A blank avatar URL gets the default icon without a load; a non-blank one loads
                // with the default icon as placeholder and on error.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                            .into(mHolder.friends_headImg);
                } else {
                    mHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // Same handling for the avatar frame, with the empty frame drawable as default,
                // placeholder and error image.
                if (StringUtil.isNotBlank(mData.get(position).getOrnamentHeadUrl())) {
                    Glide.with(mContext).load(mData.get(position).getOrnamentHeadUrl())
                            .placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty)
                            .into(mHolder.friends_headImg_pendan);
                } else {    //默认
                    mHolder.friends_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }
                // Only sex codes 10 and 20 get an icon (male and female); any other code clears
                // the image so a reused row shows none.
                if (mData.get(position).getSex() == 10) {
                    mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    mHolder.img_vlog_details_gender.setImageDrawable(null);
                }
                mHolder.friends_name.setText(mData.get(position).getNickName());
                // A non-blank role name is shown after the fixed label; a blank one hides the line
                // with GONE.
                if (StringUtil.isNotBlank(mData.get(position).getRoleName())) {
                    mHolder.friends_content.setVisibility(View.VISIBLE);
                    mHolder.friends_content.setText("Ta的VC：" + mData.get(position).getRoleName());
                } else {
                    mHolder.friends_content.setVisibility(View.GONE);
                }
                // Logs the raw follow count of each bound row.
                LogManager.i("adapter关注状态关注  " + mData.get(position).getFollowCount());
                //关注状态
                if (mData.get(position).getFollowCount() >= 1) {
                    mHolder.friends_text.setBackgroundResource(R.drawable.tv_im_my_follow);
                    mHolder.friends_text.setText("已互粉");
                } else {
                    mHolder.friends_text.setBackgroundResource(R.drawable.bg_friends_look_shape1);
                    mHolder.friends_text.setText("关注");
                }
                //判断是否在线
                if (mData.get(position).getIsOnline() == 0) {
                    //离线
                    mHolder.adaItem_rolesList_onlineState.setVisibility(View.GONE);
                    // An isOnline of 0 means offline: the status icon and online text are hidden
                    // and the avatar border is transparent.
                    mHolder.friends_headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.default_color_transparent));
                    mHolder.friends_Online.setVisibility(View.GONE);
                } else {
                    // Every isOnline value but 0 shows the status icon and the online text and
                    // rings the avatar in green.
                    mHolder.adaItem_rolesList_onlineState.setVisibility(View.VISIBLE);
                    mHolder.friends_Online.setVisibility(View.VISIBLE);
                    mHolder.adaItem_rolesList_onlineState.setImageResource(R.drawable.icon_cosclub_type_waiting);
                    mHolder.friends_headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.default_color_green));
                    mHolder.friends_Online.setText("在线");
                }
                // Handlers are replaced on each bind. They keep this bind's position and look up
                // the entry in mData when tapped, so they use whatever list setDatas filled last.
                mHolder.friends_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFriendsLookListener) {
                            // The follow count and row position are passed with the user id, so
                            // the listener receives the state behind the label and the row that
                            // shows it.
                            mFriendsLookListener.onUserLookClick(mData.get(position).getUserId(), mData.get(position).getFollowCount(), position);
                        }
                    }
                });

                mHolder.ll_send_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFriendsLookListener) {
                            // The message area passes the user id and nickname.
                            mFriendsLookListener.onSendMessageClick(mData.get(position).getUserId(), mData.get(position).getNickName());
                        }
                    }
                });

                mHolder.friends_headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFriendsLookListener) {
                            // An avatar tap passes only the user id.
                            mFriendsLookListener.onLookClick(mData.get(position).getUserId());
                        }
                    }
                });
            }
        } else {
            // The footer is left as its layout defines; nothing is bound to it.
            FooterViewHolder mFooterViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer after the last entry. For example, 3 entries give 4 items,
        // with the footer at position 3. With no entries or no list yet, the count is 0 and no
        // footer is shown either.
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * The footer sits at the position equal to mData.size(). This method is reached only for
     * positions below getItemCount, which is 0 while mData is still null.
     */
    @Override
    public int getItemViewType(int position) {
        //判断当前为最后一个
        if (position == mData.size()) {
            //返回尾部视图
            return TYPE_FOOTER;
        }
        //列表视图显示
        return TYPE_LISTSHOW;
    }

    /**
     * Caches the row's child views once, at holder creation, for use on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;  //头像
        private final AppCompatImageView friends_headImg_pendan; //挂件
        private final TextView friends_name;//名称
        private final TextView friends_content; //内容
        private final TextView friends_text; //关注
        private final LinearLayout ll_send_message;//发消息
        private final AppCompatImageView img_vlog_details_gender; //用户性别
        private final AppCompatImageView img_vip_sign_friends; //会员标识
        private final AppCompatTextView friends_Online;    //用户是否在线
        private final AppCompatImageView adaItem_rolesList_onlineState;    //用户是否在线

        public ViewHolder(View itemView) {
            super(itemView);
            this.friends_headImg = itemView.findViewById(R.id.friends_headImg);
            this.friends_headImg_pendan = itemView.findViewById(R.id.friends_headImg_pendan);
            this.friends_name = itemView.findViewById(R.id.friends_Name);
            this.friends_content = itemView.findViewById(R.id.friends_Content);
            this.friends_text = itemView.findViewById(R.id.friends_text);
            this.ll_send_message = itemView.findViewById(R.id.ll_send_message);
            this.img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
            this.img_vip_sign_friends = itemView.findViewById(R.id.img_vip_sign_friends);
            this.friends_Online = itemView.findViewById(R.id.friends_Online);
            this.adaItem_rolesList_onlineState = itemView.findViewById(R.id.adaItem_rolesList_onlineState);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The footer's text view, looked up once when the footer holder is created.
         */
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Replaces any earlier listener; null makes taps do nothing.
     */
    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    /**
     * Callbacks for the avatar, follow label and message area of a user row.
     */
    public interface FriendsLookListener {
        void onLookClick(long user_id);

        void onUserLookClick(long user_id, int followCount, int position);

        void onSendMessageClick(long user_id, String nickname);
    }


    /**
     * The id is the adapter position itself, so it identifies a slot, not the user in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
