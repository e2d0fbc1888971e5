/*
 * Shows a list of users from Entity_My_Follow entries in a RecyclerView for an invitation screen,
 * followed by one footer row. setDatas copies the given entries into an internal list and triggers
 * a full rebind. After that, getItemCount and getItemViewType use the list size to place the
 * footer last. onBindViewHolder fills each user row with avatar, frame, gender, role name,
 * nickname and online state, and forwards check box clicks to FriendsLookListener.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Invitation_My_Fons extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_FOOTER = 0; // 说明是带有Footer的
    private final int TYPE_LISTSHOW = 1; // 说明是不带有header和footer的
    private final Context mContext;
    /**
     * Stays null until setFriendsLookListener is called; check box clicks do nothing while it is
     * null.
     */
    FriendsLookListener mFriendsLookListener;
    private OnItemSelectedListener listener;
    private List<Entity_My_Follow> mData;

    public Adapter_Invitation_My_Fons(Context context) {
        mContext = context;
    }

    /**
     * Passing null fails at addAll; an empty list clears the adapter, and getItemCount then
     * reports 0 rows, without even the footer.
     */
    public void setDatas(List<Entity_My_Follow> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The user-row layout is used only for the list type; any other type gets the footer
        // layout and holder.
        if (viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_invtation_look_joinroom, parent, false);
            return new ViewHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type comes from the position, matching the type onCreateViewHolder used, so the cast
        // to ViewHolder holds.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // A blank avatar URL falls back to the default image at once, so a recycled row
                // does not show the previous user's avatar.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.friends_headImg);
                } else {
                    mHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // Set on each bind from the entity's flag; a click toggles only the view, since
                // this adapter does not update isSelected itself.
                mHolder.look_check_box.setChecked(mData.get(position).isSelected());

                // The frame image falls back to the empty frame drawable when its URL is blank,
                // and Glide uses the same drawable as placeholder and on error.
                if (StringUtil.isNotBlank(mData.get(position).getOrnamentHeadUrl())) {
                    Glide.with(mContext).load(mData.get(position).getOrnamentHeadUrl()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(mHolder.friends_headImg_pendan);
                } else {
                    mHolder.friends_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }

                // Code 10 shows one gender icon and 20 the other; any other code hides the icon
                // entirely.
                if (mData.get(position).getSex() == 10) {
                    //男
                    mHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    //女
                    mHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    mHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }

                // The role line appears only for a non-blank role name, with a fixed prefix.
                if (StringUtil.isNotBlank(mData.get(position).getRoleName())) {
                    mHolder.role_Name.setVisibility(View.VISIBLE);
                    mHolder.role_Name.setText("Ta的VC：" + mData.get(position).getRoleName());
                } else {
                    mHolder.role_Name.setVisibility(View.GONE);
                }

                mHolder.friends_name.setText(mData.get(position).getNickName());

                // An isOnline of 0 means offline: the icon and text are hidden and the border is
                // transparent. Any other value shows them with a green border.
                if (mData.get(position).getIsOnline() == 0) {
                    mHolder.adaItem_rolesList_onlineState.setVisibility(View.GONE);
                    mHolder.friends_headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.default_color_transparent));
                    mHolder.friends_Online.setVisibility(View.GONE);
                } else {
                    mHolder.adaItem_rolesList_onlineState.setVisibility(View.VISIBLE);
                    mHolder.friends_Online.setVisibility(View.VISIBLE);
                    mHolder.adaItem_rolesList_onlineState.setImageResource(R.drawable.icon_cosclub_type_waiting);
                    mHolder.friends_headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.default_color_green));
                    mHolder.friends_Online.setText("在线");
                }

                // A new listener is set on every bind and keeps this bind's position; it sends
                // that row's entity to onLookClick.
                mHolder.look_check_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(mData.get(position));
                        }
                    }
                });
            }
        } else {
            FooterViewHolder mfootHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer: 5 users give 6 rows, where position 5 is the footer. A null or
        // empty list gives 0.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to the list size is the slot after the last user, which is the footer.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LISTSHOW;
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when an entry moves.
        return position;
    }

    public interface FriendsLookListener {
        /**
         * Receives the clicked row's Entity_My_Follow as a plain Object.
         */
        void onLookClick(Object person);
    }

    /**
     * Finds every child view once in the constructor, so binds only set values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        private final View_CustomRoundHeadView friends_headImg;
        //头像挂饰
        private final AppCompatImageView friends_headImg_pendan;
        //好友昵称
        private final TextView friends_name;
        //好友性别
        private final AppCompatImageView img_vlog_details_gender;
        //邀请按钮
        private final CheckBox look_check_box;
        //角色名
        private final TextView role_Name;
        //在线状态
        private final AppCompatImageView adaItem_rolesList_onlineState;
        //在线状态文字
        private final AppCompatTextView friends_Online;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_headImg_pendan = itemView.findViewById(R.id.friends_headImg_pendan);
            friends_name = itemView.findViewById(R.id.friends_Name);

            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);

            look_check_box = itemView.findViewById(R.id.look_check_box);

            role_Name = itemView.findViewById(R.id.role_Name);

            adaItem_rolesList_onlineState = itemView.findViewById(R.id.adaItem_rolesList_onlineState);

            friends_Online = itemView.findViewById(R.id.friends_Online);
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once; nothing in this adapter writes to it.
         */
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

}
