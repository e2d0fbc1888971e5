/*
 * Binds a list of legion members into RecyclerView rows. Each row shows an avatar, a nickname with
 * a sex icon, an optional role remark, a mark on the master's row, and either a follow-state
 * button or a checkbox. setData fills the adapter's own list, records the master id and reads the
 * logged-in user from VCApplication, and setEditType switches every row between follow mode and
 * check mode. Taps on a row or its follow button go to the OnItemSelectedListener with type 0 or
 * 1. Taps on the checkbox flip the member's focus flag in place, which getCheckedUserList later
 * collects, and changeFollowStatus marks a user as followed and redraws all rows.
 */
package com.calnonor.app.ui.legion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_User;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Legion_MemberItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private final int decoration_4;
    private final int decoration_12;
    /**
     * Snapshot of the logged-in user, refreshed on each setData call; the master mark and the
     * hidden master checkbox both need it to be non-null.
     */
    private Entity_User loginUser = null;
    /**
     * Id of the legion master; that member's row gets the sign view and, in edit mode, no
     * checkbox.
     */
    private long masterId;
    /**
     * Adapter-owned list, created on the first setData call; until then it is null and
     * getItemCount reports 0 rows.
     */
    private List<Entity_Legion_User> legionUsers = null;
    private OnItemSelectedListener listener = null;
    /**
     * When true, rows show the checkbox and hide the follow button; when false, the reverse.
     */
    private boolean isEditType = false;

    public Adapter_Legion_MemberItem(Context context) {
        this.mCtx = context;
        this.decoration_4 = DisplayUtil.dip2px(mCtx, 4);
        this.decoration_12 = DisplayUtil.dip2px(mCtx, 12);
    }

    /**
     * The caller's members are copied by reference into the adapter's own list, so later changes
     * to the caller's list do not show until setData runs again. A null list leaves the adapter
     * empty, and the full redraw rebinds every visible row.
     */
    public void setData(long masterId, List<Entity_Legion_User> entity_legion_users) {
        loginUser = VCApplication.getInstance().getUserEntity();
        this.masterId = masterId;
        if (legionUsers == null) {
            legionUsers = new ArrayList<>();
        }
        if (legionUsers.size()>0){
            legionUsers.clear();
        }
        if (entity_legion_users != null) {
            legionUsers.addAll(entity_legion_users);
        }
        notifyDataSetChanged();
    }

    /**
     * A full redraw is needed because each row's visible controls depend on this flag.
     */
    public void setEditType(boolean isEditType) {
        this.isEditType = isEditType;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the members whose focus flag is set, in list order, and returns an
     * empty list when nothing is checked or no data was set. The flags live on the entity objects
     * and are flipped by the checkbox click handler.
     */
    public List<Entity_Legion_User> getCheckedUserList() {
        List<Entity_Legion_User> userList = new ArrayList<>();
        if (legionUsers != null && legionUsers.size()>0) {
            for (int i=0;i<legionUsers.size();i++){
                if (legionUsers.get(i).isOnFocus()){
                    userList.add(legionUsers.get(i));
                }
            }
        }
        return userList;
    }

    /**
     * Sets follow to 1 on every member whose id matches and leaves fans untouched, so a member
     * whose fans value is already 1 is then drawn in the mutual state. The adapter redraws all
     * rows even when no id matches.
     */
    public void changeFollowStatus(long userId){
        if (legionUsers != null && legionUsers.size()>0) {
            for (int i=0;i<legionUsers.size();i++){
                Entity_Legion_User entityLegionUser = legionUsers.get(i);
                if (entityLegionUser.getUserId()==userId){
                    entityLegionUser.setFollow(1);
                }
                legionUsers.set(i,entityLegionUser);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_legion_memberitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes position is within the list; RecyclerView only asks for positions below
        // getItemCount.
        if (legionUsers != null && legionUsers.size()>0) {
            Entity_Legion_User entity = legionUsers.get(position);
            dealWithSingleViewHolder((ViewHolder) holder, position, entity);
        }
    }

    @Override
    public int getItemCount() {
        if (legionUsers != null && legionUsers.size()>0) {
            return legionUsers.size();
        } else {
            return 0;
        }
    }

    /**
     * Fills one row. A member with a null user id returns early, so a recycled holder keeps
     * whatever it showed before. The whole body sits in a try block, so a failure partway is only
     * printed and the row stays partly filled.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion_User entity_legion_user) {
        if (viewHolder == null) {
            return;
        }
        if (entity_legion_user == null) {
            return;
        }
        if (entity_legion_user.getUserId() == null) {
            return;
        }
        try {
            // The default head icon is shown while the image loads and again if loading fails.
            Glide.with(mCtx).load(entity_legion_user.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_legionMemberItem_headImg);
            viewHolder.adaItem_legionMemberItem_nickName.setText(entity_legion_user.getNickName());
            // The sign view shows only on the master's row, and only once a logged-in user has
            // been read.
            if (loginUser != null && entity_legion_user.getUserId() == masterId){
                viewHolder.adaItem_legionMemberItem_userSign.setVisibility(View.VISIBLE);
            }else{
                viewHolder.adaItem_legionMemberItem_userSign.setVisibility(View.GONE);
            }
            // A remark that is not blank is shown as the role name; otherwise that view is hidden.
            if (StringUtil.isNotBlank(entity_legion_user.getRemark())){
                viewHolder.legion_roleName.setVisibility(View.VISIBLE);
                viewHolder.legion_roleName.setText(entity_legion_user.getRemark());
            }else{
                viewHolder.legion_roleName.setVisibility(View.GONE);
            }
            // 10 = male, 20 = female
            switch (entity_legion_user.getSex()) {
                case 10: {
                    // setCompoundDrawables does not size drawables, so the bounds are set to the
                    // icon's minimum size before it is placed at the end of the nickname with an
                    // 8dp gap.
                    Drawable maleImage = ContextCompat.getDrawable(mCtx, R.drawable.icon_sex_man);
                    maleImage.setBounds(0, 0, maleImage.getMinimumWidth(), maleImage.getMinimumHeight());
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, maleImage, null);
                }
                break;
                case 20: {
                    Drawable femaleImage = ContextCompat.getDrawable(mCtx, R.drawable.icon_sex_woman);
                    femaleImage.setBounds(0, 0, femaleImage.getMinimumWidth(), femaleImage.getMinimumHeight());
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, femaleImage, null);
                }
                break;
                // Clearing the icon here stops a recycled holder from keeping the previous
                // member's sex icon.
                default:{
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, null, null);
                }
                break;
            }
            // In edit mode the follow button is hidden and each row gets a checkbox, except the
            // master's row.
            if (isEditType){
                viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.VISIBLE);
                viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.GONE);
                // The master's row shows no checkbox, so the master cannot be toggled from this
                // list.
                if (loginUser!=null && masterId == entity_legion_user.getUserId()){
                    viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.GONE);
                }else{
                    // The checkbox image mirrors the member's focus flag, which the checkbox click
                    // handler flips.
                    if (entity_legion_user.isOnFocus()){
                        viewHolder.adaItem_legionMemberItem_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                    }else{
                        viewHolder.adaItem_legionMemberItem_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
                    }
                }
            }else {
                // In follow mode the button state is chosen in priority order: speaking equal to 1
                // first, then the user's own row, then mutual follow, then follow only, else the
                // plain clickable follow state. Example: a different user with speaking 0, follow
                // 1 and fans 0 reaches the follow-only branch and gets a button that is not
                // clickable.
                viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.GONE);
                viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                if (entity_legion_user != null) {
                    if(entity_legion_user.getSpeaking()==1){
                        viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                        viewHolder.adaItem_legionMemberItem_follow.setText("解除");
                        viewHolder.adaItem_legionMemberItem_follow.setClickable(true);
                    }
                    else {
                        // On the logged-in user's own row, matched by comparing user ids, the
                        // follow button is hidden.
                        if (loginUser != null && entity_legion_user.getUserId() == loginUser.getUserId()) {
                            viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.GONE);
                            viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.res_themebtn_enable);
                            viewHolder.adaItem_legionMemberItem_follow.setText("关注");
                            viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                        } else {
                            // Mutual state requires both follow and fans to equal 1; follow alone
                            // falls through to the next check.
                            if (entity_legion_user.getFollow() == 1 && entity_legion_user.getFans() == 1) {
                                viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                                viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                                viewHolder.adaItem_legionMemberItem_follow.setText("已互粉");
                                viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                            } else {
                                if (entity_legion_user.getFollow() == 1) {
                                    viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                                    viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                                    viewHolder.adaItem_legionMemberItem_follow.setText("已关注");
                                    viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                                } else {
                                    viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                                    viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.res_themebtn_enable);
                                    viewHolder.adaItem_legionMemberItem_follow.setText("关注");
                                    viewHolder.adaItem_legionMemberItem_follow.setClickable(true);
                                }
                            }
                        }
                    }
                }
            }
            // One listener serves three views and tells them apart by identity. Row taps report
            // type 0 and follow taps report type 1. The position is captured at bind time, and
            // each notifyDataSetChanged rebinds the rows with fresh listeners.
            View.OnClickListener onClickListener = view -> {
                // This early return also blocks checkbox toggling, so checking members only works
                // once a listener has been set.
                if (listener == null) {
                    return;
                }
                if (view == viewHolder.adaItem_legionMemberItem) {
                    listener.onItemSelected(position, 0, entity_legion_user);
                } else if (view == viewHolder.adaItem_legionMemberItem_follow) {
                    listener.onItemSelected(position, 1, entity_legion_user);
                } else if (view == viewHolder.adaItem_legionMemberItem_onCheck) {
                    // Only the tapped member's flag is flipped; the redraw then updates its
                    // checkbox image.
                    if (legionUsers != null && legionUsers.size()>0) {
                        for (int i=0;i<legionUsers.size();i++){
                            Entity_Legion_User entityLegionUser = legionUsers.get(i);
                            if (i == position) {
                                entityLegionUser.setOnFocus(!entityLegionUser.isOnFocus());
                            }
                            legionUsers.set(i,entityLegionUser);
                        }
                    }
                    notifyDataSetChanged();
                }
            };
            viewHolder.adaItem_legionMemberItem.setOnClickListener(onClickListener);
            viewHolder.adaItem_legionMemberItem_follow.setOnClickListener(onClickListener);
            viewHolder.adaItem_legionMemberItem_onCheck.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views, looked up by id once per inflated row, so binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_legionMemberItem;
        private final View_CustomRoundHeadView adaItem_legionMemberItem_headImg;
        private final AppCompatTextView adaItem_legionMemberItem_userSign;
        private final AppCompatTextView adaItem_legionMemberItem_nickName;
        private final AppCompatTextView adaItem_legionMemberItem_follow;
        private final AppCompatImageView adaItem_legionMemberItem_onCheck;
        private final AppCompatTextView legion_roleName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_legionMemberItem = (LinearLayout) itemView.findViewById(R.id.adaItem_legionMemberItem);
            adaItem_legionMemberItem_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_legionMemberItem_headImg);
            adaItem_legionMemberItem_userSign = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionMemberItem_userSign);
            adaItem_legionMemberItem_nickName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionMemberItem_nickName);
            adaItem_legionMemberItem_follow = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionMemberItem_follow);
            adaItem_legionMemberItem_onCheck = (AppCompatImageView) itemView.findViewById(R.id.adaItem_legionMemberItem_onCheck);
            legion_roleName = (AppCompatTextView) itemView.findViewById(R.id.legion_roleName);
        }
    }

}
