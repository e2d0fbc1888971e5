/*
 * Lists followed users for an invitation as a multi-select RecyclerView, with one footer row after
 * the entries. setDatas and clearData replace the backing list. getItemViewType marks the position
 * just past the last entry as the footer, and onCreateViewHolder picks the layout from that.
 * Tapping a row's check icon flips that entry's selected flag and redraws the list.
 * getCheckedUserList and getCheckedUserListSdk then collect the ids of the selected entries, as
 * numbers or as strings. The footer holder looks up its text view, but binding sets nothing on it.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubWorld_Invitation_SearchItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private List<Entity_My_Follow> mData = new ArrayList<>();
    FriendsLookListener mFriendsLookListener;


    public Adapter_SubWorld_Invitation_SearchItem(Context context) {
        mContext = context;
    }

    /**
     * Entries are copied into the adapter's own list. Null or empty input leaves it empty, which
     * also hides the footer because getItemCount then returns 0.
     */
    public void setDatas(List<Entity_My_Follow> lookInfoEntities) {
        if (mData == null)
            mData = new ArrayList<>();
        else
            mData.clear();

        if (lookInfoEntities != null && lookInfoEntities.size() > 0)
            mData.addAll(lookInfoEntities);

        notifyDataSetChanged();
    }

    /**
     * The result holds only selected entries with a positive user id, in list order. An id of 0 or
     * less is skipped even when that entry is selected.
     */
    public List<Long> getCheckedUserList() {
        List<Long> selectedUserList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Entity_My_Follow my_follow = mData.get(i);
            if (my_follow.isSelected()) {
                if (my_follow.getUserId() > 0) {
                    selectedUserList.add(my_follow.getUserId());
                }
            }
        }
        return selectedUserList;
    }

    /**
     * The same filter as getCheckedUserList, but each id is turned into a string, so id 42 becomes
     * "42".
     */
    public List<String> getCheckedUserListSdk() {
        List<String> selectedUserList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Entity_My_Follow my_follow = mData.get(i);
            if (my_follow.isSelected()) {
                if (my_follow.getUserId() > 0) {
                    selectedUserList.add(my_follow.getUserId() + "");
                }
            }
        }
        return selectedUserList;
    }

    /**
     * After this call getItemCount returns 0, so neither entries nor the footer are shown.
     */
    public void clearData() {
        if (mData == null)
            mData = new ArrayList<>();
        else
            mData.clear();

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LISTSHOW gets the footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_legion_invtation_friends_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LISTSHOW) {
            ViewHolder viewHolder1 = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // A blank head image URL sets the default icon directly without a Glide request.
                // Otherwise Glide shows that icon while loading and if the load fails.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext)
                            .load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder1.friends_headImg);
                } else {
                    viewHolder1.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                viewHolder1.friends_name.setText(mData.get(position).getNickName());
                // The role line is hidden when the role name is blank, so recycled rows don't keep
                // an earlier role.
                if (StringUtil.isNotBlank(mData.get(position).getRoleName())) {
                    viewHolder1.friends_remark.setVisibility(View.VISIBLE);
                    viewHolder1.friends_remark.setText("角色: " + mData.get(position).getRoleName());
                } else {
                    viewHolder1.friends_remark.setVisibility(View.GONE);
                }

                // Only 10 and 20 set a gender icon. Any other value clears it.
                if (mData.get(position).getSex() == 10) {
                    viewHolder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    viewHolder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    viewHolder1.img_vlog_details_gender.setImageDrawable(null);
                }

                // The check icon is drawn from the entry's selected flag, so the selection lives
                // in the data and survives recycling.
                if (mData.get(position).isSelected()) {
                    viewHolder1.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                } else {
                    viewHolder1.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
                }

                // Only the entry at the captured position is toggled, so other selections are kept
                // and several users can be selected at once. Each entry is written back to the
                // same index.
                viewHolder1.friends_onCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogManager.i("public void onClick " + position);

                        if (mData != null && mData.size() > 0) {

                            for (int i = 0; i < mData.size(); i++) {
                                Entity_My_Follow my_follow = mData.get(i);

                                if (i == position)
                                    my_follow.setSelected(!my_follow.isSelected());
                                mData.set(i, my_follow);
                            }
                        }
                        // The whole list is redrawn so that each check icon is bound again from
                        // its entry's flag.
                        notifyDataSetChanged();
                    }
                });
            }

        } else {
            // The footer binds no data; it only shows the inflated footer layout.
            FooterViewHolder viewHolder2 = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the footer. For example, 3 entries give 4 rows, with the
        // footer at position 3.
        return (mData != null && mData.size() > 0) ? (mData.size() + 1) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the position equal to the entry count, the only index past the last entry
        // that getItemCount allows.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    /**
     * Stores the callback in mFriendsLookListener, which is package-visible and replaced on each
     * call.
     */
    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    public interface FriendsLookListener {
        void onLookClick(long userId);

        void onUserLookClick(long userId, int flag, int takeAction);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView friends_headImg;
        private final AppCompatTextView friends_name;
        private final AppCompatTextView friends_remark;
        private final AppCompatImageView friends_onCheck;
        private final AppCompatImageView img_vlog_details_gender;


        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_name);
            friends_remark = itemView.findViewById(R.id.friends_remark);
            friends_onCheck = itemView.findViewById(R.id.friends_onCheck);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

}
