/*
 * Shows followed users in a multi-select list and reports which ones are checked. setData copies
 * the caller's entries into a list the adapter owns and redraws everything. Each row shows an
 * avatar, nickname, role and gender icon, plus a check image that mirrors the entry's selected
 * flag. Tapping the check image flips that flag and redraws the list. getCheckedUserList,
 * getCheckedUserListSdk and clearCheckedType read or reset the same flags, which are stored on the
 * entity objects themselves.
 */
package com.calnonor.app.ui.modelling.activity.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

public class Adapter_SubWorld_Invitation_Friends_Fons extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context.
     */
    private final Context mContext;
    /**
     * Stays null until the first setData, and every reader checks for that. It holds the caller's
     * entity objects by reference, so a selection change here is also seen by anyone else holding
     * them.
     */
    private List<Entity_My_Follow> mData;

    private OnItemSelectedListener listener;
    FriendsFonsListener mFriendsFonsListener;

    public Adapter_SubWorld_Invitation_Friends_Fons(Context context) {

        this.mContext = context;
    }


    /**
     * Clears and refills the existing list rather than replacing it. The argument must be
     * non-null, because addAll throws on null. Any old selection flags come over with the new
     * entries.
     */
    public void setData(List<Entity_My_Follow> mData) {

        if (this.mData == null) {

            this.mData = new ArrayList<>();
        } else {

            this.mData.clear();
        }
        this.mData.addAll(mData);

        notifyDataSetChanged();
    }


    /**
     * Walks the entries in list order and keeps selected ones with a positive userId. For example,
     * selected ids 5, 0 and 9 give [5, 9]. The result is empty when there is no data.
     */
    public List<Long> getCheckedUserList() {

        List<Long> fonsInfoEntities = new ArrayList<>();

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow fonsInfo = mData.get(i);
                if (fonsInfo.isSelected()) {

                    if (fonsInfo.getUserId() > 0) {

                        fonsInfoEntities.add(fonsInfo.getUserId());
                    }
                }
            }
        }

        return fonsInfoEntities;

    }

    /**
     * Uses the same filter but returns decimal strings, so the example above gives ["5", "9"].
     */
    public List<String> getCheckedUserListSdk() {

        List<String> fonsInfoEntities = new ArrayList<>();

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow fonsInfo = mData.get(i);
                if (fonsInfo.isSelected()) {

                    if (fonsInfo.getUserId() > 0) {

                        fonsInfoEntities.add(String.valueOf(fonsInfo.getUserId()));
                    }
                }
            }
        }

        return fonsInfoEntities;
    }


    /**
     * Unselects every entry. The list is redrawn only when it holds data.
     */
    public void clearCheckedType() {

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow fonsInfo = mData.get(i);
                fonsInfo.setSelected(false);
                mData.set(i, fonsInfo);
            }

            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_legion_invtation_friends_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        if (mData != null && mData.size() > 0) {
            // Only links accepted by isLegalImgLink go to Glide, with the default icon as
            // placeholder and error image. Every other case sets the default icon directly, so a
            // recycled row never keeps an earlier avatar.
            if (StringUtil.isLegalImgLink(mData.get(position).getHeadImg())) {
                Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
            } else {

                viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            viewHolder.friends_name.setText(mData.get(position).getNickName());
            viewHolder.friends_remark.setText("角色：" + mData.get(position).getRoleName());

            // Only 10 and 20 set a gender icon; any other value clears the view's image.
            if (mData.get(position).getSex() == 10) {

                viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (mData.get(position).getSex() == 20) {

                viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
            } else {
                viewHolder.img_vlog_details_gender.setImageDrawable(null);
            }

            // The check image is set in both branches, so a reused row always shows the current
            // flag.
            if (mData.get(position).isSelected()) {

                viewHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
            } else {

                viewHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
            }

            // The handler captures the position it was bound at. Because each tap redraws the
            // whole list, rows are rebound and pick up fresh positions. Only the entry at that
            // index flips, so several rows can be checked at once.
            viewHolder.friends_onCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogManager.i("public void onClick " + position);

                    if (mData != null && mData.size() > 0) {

                        for (int i = 0; i < mData.size(); i++) {

                            Entity_My_Follow testBean = mData.get(i);
                            if (i == position) {

                                testBean.setSelected(!testBean.isSelected());                       //取反
                            }
                            mData.set(i, testBean);
                        }
                    }
                    // A full redraw refreshes the tapped row's check image.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns 0 both before the first setData and for an empty list.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView friends_headImg;
        private final AppCompatTextView friends_name;
        private final AppCompatTextView friends_remark;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatImageView friends_onCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_name);
            friends_remark = itemView.findViewById(R.id.friends_remark);
            friends_onCheck = itemView.findViewById(R.id.friends_onCheck);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);

        }
    }

    public void setFriendsFonsListener(FriendsFonsListener friendsFonsListener) {

        mFriendsFonsListener = friendsFonsListener;
    }


    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface FriendsFonsListener {

        /**
         * Receives a user's id, nickname and avatar link.
         */
        void onUserFonsClick(long userId, String nickName, String headimg);
    }

}
