/*
 * Shows the members of a sub-world as RecyclerView rows. Each row has an avatar, a name, a marker
 * on the member whose id matches masterId, mute and event-blocked labels, and either a follow
 * button or a selection checkbox. setData copies the caller's entries into the adapter's own list
 * and reads the logged-in user from the application, and every bind reads that list together with
 * the edit and choice flags. setEditType switches all rows between follow mode and selection mode.
 * In selection mode a checkbox tap toggles the entries' onFocus flags, allowing many or only one,
 * and getCheckedUserList collects the flagged entries, while row and follow-button taps go to the
 * registered listener with an action code.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.calnonor.app.datamodel.Entity_SubWorld_User;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubWorld_MemberItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * 4 dp and 12 dp converted to pixels once, in the constructor.
     */
    private final int decoration_4, decoration_12;
    /**
     * Logged-in user, reread on every setData. While it is null no row gets the master marker, the
     * own-row check in follow mode is skipped, and edit mode never hides a checkbox.
     */
    private Entity_User loginUser = null;
    /**
     * User id whose row shows the marker and, in edit mode, has its checkbox hidden.
     */
    private long masterId;
    /**
     * Adapter-owned list holding the caller's entry objects. Setting onFocus or isFollow through
     * it therefore also changes the objects the caller still holds.
     */
    private List<Entity_SubWorld_User> legionUsers = new ArrayList<>();
    /**
     * When true, rows show the selection checkbox in place of the follow button.
     */
    private boolean isEditType = false;
    //是否是多选
    private boolean isChoice = true;

    /**
     * Receives row taps. While null, every tap is ignored, including checkbox taps.
     */
    private OnItemSelectedListener listener = null;

    public Adapter_SubWorld_MemberItem(Context mCtx) {
        this.mCtx = mCtx;
        decoration_4 = DisplayUtil.dip2px(mCtx, 4);
        decoration_12 = DisplayUtil.dip2px(mCtx, 12);
    }

    /**
     * Replaces the list's contents, not the list object, and rebinds every row. A null argument
     * leaves the adapter empty, and any onFocus flags already set on the incoming entries are
     * kept.
     */
    public void setData(long masterId, List<Entity_SubWorld_User> entity_legion_users) {
        this.loginUser = VCApplication.getInstance().getUserEntity();
        this.masterId = masterId;
        if (this.legionUsers == null) {
            this.legionUsers = new ArrayList<>();
        }
        if (this.legionUsers.size() > 0) {
            this.legionUsers.clear();
        }
        if (entity_legion_users != null) {
            this.legionUsers.addAll(entity_legion_users);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets follow mode or edit mode, and whether a checkbox tap may select many rows (true) or
     * only one (false). Every row is then rebound so the change shows at once.
     */
    public void setEditType(boolean isEditType, boolean isChoice) {
        this.isEditType = isEditType;
        this.isChoice = isChoice;
        notifyDataSetChanged();
    }

    //获取选中的数据
    public List<Entity_SubWorld_User> getCheckedUserList() {
        // A fresh list in adapter order, so changing it does not touch the adapter. An empty
        // adapter yields an empty list.
        List<Entity_SubWorld_User> checkedUserList = new ArrayList<>();
        if (legionUsers != null && legionUsers.size() > 0) {
            for (int i = 0; i < legionUsers.size(); i++) {
                if (legionUsers.get(i).isOnFocus()) {
                    checkedUserList.add(legionUsers.get(i));
                }
            }
        }
        return checkedUserList;
    }

    //改变关注状态
    public void changeFollowStatus(long userId) {
        // Sets isFollow to 1 on every entry with the given id and rebinds. That row's button then
        // reads followed, or mutual if the entry's isFans is 1.
        if (legionUsers != null && legionUsers.size() > 0) {
            for (int i = 0; i < legionUsers.size(); i++) {
                Entity_SubWorld_User userEntity = legionUsers.get(i);
                if (userEntity.getUserId() == userId) {
                    userEntity.setIsFollow(1);
                }
                legionUsers.set(i, userEntity);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_legion_memberitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder mHolder = holder;
        if (legionUsers != null && legionUsers.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) mHolder, position, legionUsers.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (legionUsers != null && legionUsers.size() > 0) ? legionUsers.size() : 0;
    }

    /**
     * Binds one row. A row whose entity or user id is null is left showing whatever its recycled
     * view last held. Any exception while binding is printed and the row stays partly bound.
     */
    private void dealWithSingleViewHolder(ViewHolder viewHolder, final int position, final Entity_SubWorld_User entity) {
        if (viewHolder == null) return;
        if (entity == null) return;
        if (entity.getUserId() == null) return;
        try {
            // The default head icon is shown both while the avatar loads and when loading fails.
            Glide.with(mCtx).load(entity.getUserHeadUrl()).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_legionMemberItem_headImg);

            viewHolder.adaItem_legionMemberItem_nickName.setText(entity.getUserName());
            // The master marker needs a loaded login user as well as an id match with masterId.
            if (loginUser != null && (entity.getUserId() == masterId)) {
                viewHolder.adaItem_legionMemberItem_userSign.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_legionMemberItem_userSign.setVisibility(View.GONE);
            }
            // Sex 10 puts the man icon right of the name and 20 the woman icon, each with 8 dp
            // padding. Any other value clears the drawables, so a recycled row does not keep an
            // old icon.
            switch (entity.getUserSex()) {
                case 10: {
                    Drawable nav_up = ContextCompat.getDrawable(mCtx, R.drawable.icon_sex_man);
                    // setCompoundDrawables draws only drawables that have bounds, so the bounds
                    // are sized to the icon's minimum size first.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, nav_up, null);
                }
                break;
                case 20: {
                    Drawable nav_up = ContextCompat.getDrawable(mCtx, R.drawable.icon_sex_woman);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, nav_up, null);
                }
                break;
                default: {
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 8));
                    viewHolder.adaItem_legionMemberItem_nickName.setCompoundDrawables(null, null, null, null);
                }
                break;
            }


            if (entity != null) {
                // The status text is the mute label followed by the event-blocked label, each
                // ending in a space. A member who is both muted and has eventValid 2 shows both; a
                // member who is neither gets an empty string, which clears old text on a reused
                // row.
                String eventStr = "";
                String eventStr1 = "";
                if (entity.getIsShutUp() == 1) {
                    eventStr1 = "禁言中 ";
                }

                // The colour is set in both branches so a recycled row does not keep the red of a
                // blocked member.
                if (entity.getEventValid() == 2) {
                    eventStr = "屏蔽事件中 ";
                    //被屏蔽事件的用户 显示颜色为 #E62E37
                    viewHolder.legion_roleName.setTextColor(Color.parseColor("#E62E37"));
                } else {
                    //除了屏蔽事件的用户
                    viewHolder.legion_roleName.setTextColor(Color.parseColor("#AFB7C5"));
                }
                String eventStrSum = eventStr1 + eventStr;
                viewHolder.legion_roleName.setText(eventStrSum);
            }


            // Follow mode. The button state is chosen in this order: muted member, the user's own
            // row, already followed, not followed.
            if (!isEditType) {
                viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.GONE);
                viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                if (entity != null) {
                    // A muted member's button shows the lift text on the grey background, and a
                    // tap on it reaches the listener as action 1.
                    if (entity.getIsShutUp() == 1) {
                        //禁言之后 不显示关注
                        viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                        viewHolder.adaItem_legionMemberItem_follow.setText("解除");
                        viewHolder.adaItem_legionMemberItem_follow.setClickable(true);

                    } else {
                        // The user's own row hides the button. Its style is still reset to the
                        // plain follow look.
                        if (loginUser != null && entity.getUserId() == loginUser.getUserId()) {
                            viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.GONE);
                            viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.res_themebtn_enable);
                            viewHolder.adaItem_legionMemberItem_follow.setText("关注");
                            viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                        } else {
                            if (entity != null) {
                                // isFollow 1 with isFans 1 reads mutual; isFollow 1 alone reads
                                // followed; both use the grey background. Any other isFollow gets
                                // the themed follow button.
                                if (entity.getIsFollow() == 1) {
                                    if (entity.getIsFans() == 1) {
                                        viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                                        viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                                        viewHolder.adaItem_legionMemberItem_follow.setText("已互粉");
                                        viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                                    } else {
                                        viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.VISIBLE);
                                        viewHolder.adaItem_legionMemberItem_follow.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                                        viewHolder.adaItem_legionMemberItem_follow.setText("已关注");
                                        viewHolder.adaItem_legionMemberItem_follow.setClickable(false);
                                    }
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


            } else {
                // Edit mode. The checkbox replaces the follow button for every row except the
                // master's.
                viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.VISIBLE);
                viewHolder.adaItem_legionMemberItem_follow.setVisibility(View.GONE);
                if (loginUser != null && masterId == entity.getUserId()) {
                    //群主不可选择
                    viewHolder.adaItem_legionMemberItem_onCheck.setVisibility(View.GONE);
                } else {
                    // The checkbox image mirrors the entry's onFocus flag, which a checkbox tap
                    // toggles below.
                    if (entity.isOnFocus()) {
                        viewHolder.adaItem_legionMemberItem_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                    } else {
                        viewHolder.adaItem_legionMemberItem_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
                    }
                }
            }

            // One listener serves all three views, telling them apart by identity. position and
            // entity are the values captured at this bind; because every change rebinds all rows,
            // fresh ones are installed each time. Action 0 is a row tap and 1 a follow-button tap.
            // Checkbox taps are handled here and not forwarded.
            View.OnClickListener onClickListener = view -> {
                if (listener == null) return;
                if (view == viewHolder.adaItem_legionMemberItem) {
                    listener.onItemSelected(position, 0, entity);
                } else if (view == viewHolder.adaItem_legionMemberItem_follow) {
                    listener.onItemSelected(position, 1, entity);
                } else if (view == viewHolder.adaItem_legionMemberItem_onCheck) {
                    if (legionUsers != null && legionUsers.size() > 0) {
                        // Multi-select flips only the tapped entry's flag.
                        if (isChoice) {
                            for (int i = 0; i < legionUsers.size(); i++) {
                                Entity_SubWorld_User userEntity = legionUsers.get(i);
                                if (i == position) {
                                    userEntity.setOnFocus(!userEntity.isOnFocus());
                                }
                                legionUsers.set(i, userEntity);
                            }
                        } else {
                            // Single-select clears every flag and then flips the tapped one. Since
                            // that flag was just cleared, the tapped row always ends selected:
                            // tapping a row that is already selected keeps it selected.
                            for (int i = 0; i < legionUsers.size(); i++) {
                                Entity_SubWorld_User userEntity = legionUsers.get(i);
                                //设置全部为false
                                legionUsers.get(i).setOnFocus(false);
                                legionUsers.set(i, userEntity);
                            }
                            Entity_SubWorld_User userEntity = legionUsers.get(position);
                            userEntity.setOnFocus(!userEntity.isOnFocus());
                            legionUsers.set(position, userEntity);
                        }
                    }
                    // Rebinds every row so all checkbox images reflect the new flags.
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
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_legionMemberItem;
        private final View_CustomRoundHeadView adaItem_legionMemberItem_headImg;
        private final AppCompatTextView adaItem_legionMemberItem_userSign;
        private final AppCompatTextView adaItem_legionMemberItem_nickName;
        private final AppCompatTextView adaItem_legionMemberItem_follow;
        private final AppCompatImageView adaItem_legionMemberItem_onCheck;

        private final AppCompatTextView legion_roleName;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_legionMemberItem = itemView.findViewById(R.id.adaItem_legionMemberItem);
            adaItem_legionMemberItem_headImg = itemView.findViewById(R.id.adaItem_legionMemberItem_headImg);
            adaItem_legionMemberItem_userSign = itemView.findViewById(R.id.adaItem_legionMemberItem_userSign);
            adaItem_legionMemberItem_nickName = itemView.findViewById(R.id.adaItem_legionMemberItem_nickName);
            adaItem_legionMemberItem_follow = itemView.findViewById(R.id.adaItem_legionMemberItem_follow);
            adaItem_legionMemberItem_onCheck = itemView.findViewById(R.id.adaItem_legionMemberItem_onCheck);
            legion_roleName = itemView.findViewById(R.id.legion_roleName);
        }
    }
}
