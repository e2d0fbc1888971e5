/*
 * Binds a list of Entity_Contribution rows into a RecyclerView. Each row shows an avatar,
 * nickname, level badge, sex icon, moderator icon, a role label and a follow button. setData
 * replaces the adapter's own list and refreshes every row, and onBindViewHolder hands each row's
 * entity to dealWithViewHolder. dealWithViewHolder also reads the current user from VCApplication
 * so it can hide the follow button on that user's own row. Clicks on the follow button and on the
 * whole row go to the OnItemFocusListener registered through setSelectedListener, if one is set.
 */
package com.calnonor.app.ui.rankinglist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Contribution_IpList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies entries into it with addAll, so later changes to
     * the caller's list are not seen until setData is called again.
     */
    private List<Entity_Contribution> contributionList = new ArrayList<>();;
    private final Context mCtx;
    /**
     * This can stay null. Both click handlers check it first, so clicks do nothing until
     * setSelectedListener is called.
     */
    private OnItemFocusListener listener;

    /**
     * The list is cleared and refilled rather than replaced. A null argument leaves it empty, so
     * getItemCount then returns 0. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<Entity_Contribution> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            this.contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }


    public Adapter_Contribution_IpList(Context context) { this.mCtx = context; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_contribution_iplist, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped on an empty list, so no get(position) call is made when there are no
        // rows.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        if (contributionList != null && contributionList.size() > 0) {
            return contributionList.size();
        }
        return 0;
    }

    /**
     * Holders are recycled, so each view gets a state in every branch below; otherwise a row could
     * keep an icon or label from the entity it showed before.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Contribution person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // This may be null. In that case the follow button is shown on every row.
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx).load(person.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                            .into(holder.crhv_ran_King_hide);
                } else {
                    // Clearing any pending Glide request on this view before setting the default
                    // keeps a load started for an earlier entity from replacing the default later.
                    Glide.with(mCtx).clear(holder.crhv_ran_King_hide);
                    holder.crhv_ran_King_hide.setImageResource(R.drawable.icon_default_headicon);
                }

                // Appending "" turns a null nickname into the text "null" instead of passing null
                // to setText.
                holder.tv_ran_king_name.setText(person.getNickName()+"");
                // The badge shows only for a positive level. For example, level 3 is shown through
                // setLevelCount(3), while 0 or a negative value hides the badge.
                if(person.getRoleCvLevel()>0){
                    holder.cv_ran_king_cvLevel.setVisibility(View.VISIBLE);
                    holder.cv_ran_king_cvLevel.setLevelCount(person.getRoleCvLevel());
                }else{
                    holder.cv_ran_king_cvLevel.setVisibility(View.GONE);
                }

                 // Sex code 10 shows the man icon and 20 shows the woman icon. Any other value
                 // hides the icon.
                 if(person.getSex() == 10){
                    holder.img_sex_gender.setVisibility(View.VISIBLE);
                    holder.img_sex_gender.setImageResource(R.drawable.icon_sex_man);
                }else if(person.getSex() == 20){
                    holder.img_sex_gender.setVisibility(View.VISIBLE);
                    holder.img_sex_gender.setImageResource(R.drawable.icon_sex_woman);
                }else{
                    holder.img_sex_gender.setVisibility(View.GONE);
                }

                // Only a master value of exactly 1 shows the moderator icon.
                if(person.getMaster() == 1){
                    holder.img_icon_Moderator.setVisibility(View.VISIBLE);
                }else {
                    holder.img_icon_Moderator.setVisibility(View.GONE);
                }

                // The typeface is created from the app assets on every bind and applied before the
                // role text is set.
                Typeface typeFace =Typeface.createFromAsset(holder.tv_ran_king_role.getContext().getAssets(),"fonts/vcoser_level.ttf");
                holder.tv_ran_king_role.setTypeface(typeFace);

                //贡献度:角色名称+等级
                if (!"".equals(person.getRoleName()) && !TextUtils.isEmpty(person.getRoleName()) && !"null".equals(person.getRoleName())) {
                    //贡献度角色等级显示
                    if( person.getListNum() <100){
                        holder.tv_ran_king_role.setBackgroundResource(R.drawable.bg_ran_king_list_item);
                        // A role name counts only when it is non-empty and not the literal text
                        // "null". With a listNum under 100, for example 7 and role "Mage", the
                        // label reads "全服NO.7Mage" on the rank background.
                        holder.tv_ran_king_role.setText("全服NO." + person.getListNum() + person.getRoleName());
                    }else {
                        holder.tv_ran_king_role.setBackgroundResource(R.drawable.bg_level_a2b1d3);
                        // With a listNum of 100 or more, for example role "Mage" at roleLevel 5,
                        // the label reads "Mage lv.5" on the other background.
                        holder.tv_ran_king_role.setText(person.getRoleName()+" lv."+person.getRoleLevel());
                    }
                } else {
                    // Resource 0 removes the background, so a recycled row without a role shows no
                    // empty tag.
                    holder.tv_ran_king_role.setBackgroundResource(0);
                    holder.tv_ran_king_role.setText("");
                }

                //自己不显示关注按钮
                if(user!=null){
                    // A signed-in user's own row hides the follow button. Every other row, and
                    // every row when no user entity exists, shows it.
                    if(user.getUserId() == person.getUserId()){
                        holder.tv_ran_king_friends.setVisibility(View.GONE);
                    }else{
                        holder.tv_ran_king_friends.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.tv_ran_king_friends.setVisibility(View.VISIBLE);
                }

                // The text and background are set even when the button is hidden. Follow and fans
                // both at 1 or more show "已互粉", follow only shows "已关注", and anything else shows
                // "关注" on a different background.
                if (person.getFollow() >= 1 && person.getFans() >= 1) {///互相关注
                    holder.tv_ran_king_friends.setBackgroundResource(R.drawable.tv_im_my_follow);
                    holder.tv_ran_king_friends.setText("已互粉");
                } else if (person.getFollow() >= 1 && person.getFans() < 1) { ///自己单方已关注她
                    holder.tv_ran_king_friends.setBackgroundResource(R.drawable.tv_im_my_follow);
                    holder.tv_ran_king_friends.setText("已关注");
                } else { ///自己没有关注人家
                    holder.tv_ran_king_friends.setBackgroundResource(R.drawable.bg_friends_look_shape1);
                    holder.tv_ran_king_friends.setText("关注");
                }
            }


            //进入关注事件
            holder.tv_ran_king_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the row's user id, its follow value as status, and the position
                        // captured at bind time.
                        listener.onUserLookClick(person.getUserId(),person.getFollow(),position);
                    }
                }
            });


            //整个条目点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A row click always reports selectIndex 0 and isFocus true, with the
                        // bound entity as focusItem.
                        listener.onItemFocusSelected(position,0,person,true);
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView crhv_ran_King_hide;
        private final AppCompatTextView tv_ran_king_name;
        private final CVLevelStyleView cv_ran_king_cvLevel;
        private final AppCompatImageView img_sex_gender;
        private final AppCompatImageView img_icon_Moderator;
        private final AppCompatTextView tv_ran_king_role;
        private final AppCompatTextView tv_ran_king_friends;

        public ViewHolder (@NonNull View itemView) {
            super(itemView);
            crhv_ran_King_hide = itemView.findViewById(R.id.crhv_ran_King_hide);
            tv_ran_king_name = itemView.findViewById(R.id.tv_ran_king_name);
            img_sex_gender = itemView.findViewById(R.id.img_sex_gender);
            img_icon_Moderator = itemView.findViewById(R.id.img_icon_Moderator);
            tv_ran_king_role = itemView.findViewById(R.id.tv_ran_king_role);
            cv_ran_king_cvLevel = itemView.findViewById(R.id.cv_ran_king_cvLevel);
            tv_ran_king_friends = itemView.findViewById(R.id.tv_ran_king_friends);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * This adapter ignores the boolean returned by onItemFocusSelected.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int selectIndex, final Object focusItem, boolean isFocus);
        void onUserLookClick(long userId, int status, int position);
    }
}
