/*
 * Binds a list of scoreboard entries to rows showing a role avatar, identity, HP, skill-use count
 * and remark, and highlights the row whose room-user id equals the room's own live-room-user id.
 * setData replaces the whole list and also stores the room entity that every bind reads, so it
 * must run before rows are drawn; refreshPosition swaps in a single entry. Taps on a row's fields
 * go to the registered OnItemFocusListener with action codes 1 to 4. The HP and skill taps only go
 * through when the logged-in user's id equals the live room's user id, and that same check decides
 * whether empty fields show a blue prompt or a dash.
 */
package com.calnonor.app.ui.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Live_Scoreboard;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.utils.MarqueePlayTextView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_LivePlayScoring extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemFocusListener listener;
    private final Context mCtx;
    /**
     * Adapter-owned copy of the entries; setData and refreshPosition are the only writers, and it
     * never holds null after construction.
     */
    private List<Entity_Live_Scoreboard> scoringList = new ArrayList<>();
    /**
     * Room context read on every bind for the highlight and the owner checks, so binding before
     * setData has supplied it would dereference null.
     */
    private Entity_CreateLiveRoom createLiveRoom;

    public Adapter_Dialog_LivePlayScoring(Context context) {
        mCtx = context;
    }


    /**
     * Clears and refills the adapter's own list rather than keeping the caller's list, so later
     * changes to the passed list do not reach the rows; a null argument leaves the list empty and
     * zero rows are shown.
     */
    public void setData(List<Entity_Live_Scoreboard> scoring, Entity_CreateLiveRoom createLiveRoom) {
        if (scoringList == null)
            scoringList = new ArrayList<>();
        else
            scoringList.clear();
        if (scoring != null) {
            scoringList.addAll(scoring);
        }

        this.createLiveRoom = createLiveRoom;
        notifyDataSetChanged();
    }


    /**
     * The position must be an existing index, since List.set throws IndexOutOfBoundsException
     * otherwise; only that one row is rebound.
     */
    public void refreshPosition(int position, Entity_Live_Scoreboard identityName) {

        scoringList.set(position, identityName);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_scoring_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Because getItemCount is zero for an empty list, this guard only skips a bind that should
        // not occur.
        if (scoringList != null && scoringList.size() > 0) {
            dealWithViewHolder(holder, position, scoringList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (scoringList != null && scoringList.size() > 0)
            return scoringList.size();
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Live_Scoreboard person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Read once per bind and captured by the HP click listener, so that listener
                // checks the login state as it was at bind time.
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                //与房间用户一致的条目高亮背景
                if (person.getPiaLiveRoomUserId() == createLiveRoom.getLiveRoomUser().getPiaLiveRoomUserId()) {
                    holder.rl_item_ViewBg.setBackgroundResource(R.drawable.bg_item_00555cff_radio_8dp_width_555cff_1dp);
                } else {
                    holder.rl_item_ViewBg.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_6dp);
                }

                //角色头像
                if (StringUtil.isNotBlank(person.getRoleHeadImg())) {
                    Glide.with(mCtx)
                            .load(person.getRoleHeadImg())
                            //占位图
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.dialog_item_role_Cover);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier row's avatar cannot arrive later and replace the default icon.
                    Glide.with(mCtx).clear(holder.dialog_item_role_Cover);
                    holder.dialog_item_role_Cover.setImageResource(R.drawable.icon_default_headicon);
                }

                //角色导入身份
                if (StringUtil.isNotBlank(person.getIdentity())) {
                    holder.dialog_item_tv_occupation.setText(person.getIdentity());
                    holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#333333"));

                    // HP is written as current/max, so curHp 3 and hp 10 give "3/10". It is
                    // written when both values are non-null, and "—/—" is shown otherwise.
                    if (person.getCurHp() != null && person.getHp() != null) {
                        holder.dialog_item_tv_hp.setText(person.getCurHp() + "/" + person.getHp());
                    } else {
                        holder.dialog_item_tv_hp.setText("—/—");
                    }
                } else {
                    // With no identity set, the room owner sees a blue "选择" prompt to pick one,
                    // while everyone else sees a grey dash.
                    if (loginUser != null && createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                        holder.dialog_item_tv_occupation.setText("选择");
                        holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#555CFF"));
                    } else {
                        holder.dialog_item_tv_occupation.setText("—");
                        holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#333333"));
                    }
                    holder.dialog_item_tv_hp.setText("—/—");
                }

                //技能数目动态展示
                if (person.getCurUseNum() != null) {
                    // A count of zero or more is shown as is, so 3 shows "3"; -1 or any lower
                    // value shows "不限".
                    if (person.getCurUseNum() > -1) {
                        holder.dialog_item_tv_skill_number.setText(person.getCurUseNum() + "");
                    } else {
                        holder.dialog_item_tv_skill_number.setText("不限");
                    }
                } else {
                    holder.dialog_item_tv_skill_number.setText("—");
                }

                //备注
                if (StringUtil.isNotBlank(person.getRemark())) {
                    holder.dialog_item_tv_remarks.setText(person.getRemark());
                    holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#333333"));
                } else {
                    // Same owner rule as the identity field: the owner gets a blue "填写" prompt for
                    // an empty remark, and others see a dash.
                    if (loginUser != null && createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                        holder.dialog_item_tv_remarks.setText("填写");
                        holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#555CFF"));
                    } else {
                        holder.dialog_item_tv_remarks.setText("—");
                        holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#333333"));
                    }
                }


                //选择身份
                holder.dialog_item_tv_occupation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Action 1 is reported for any viewer, not only the owner; the position
                        // passed is the one captured when this row was bound.
                        if (listener != null) {
                            listener.onItemSelected(position, 1, person);
                        }
                    }
                });

                //编辑血量
                holder.dialog_item_tv_hp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Action 2 requires the owner and a chosen identity; an owner without an
                        // identity gets a toast asking to choose one first, and non-owners get no
                        // response.
                        if (listener != null && loginUser != null && createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                            if (StringUtil.isNotBlank(person.getIdentity())) {
                                listener.onItemSelected(position, 2, person);
                            } else {
                                ToastUtil.toastLongMessage("请先选择您的身份");
                            }
                        }
                    }
                });

                //技能数动态判断
                holder.dialog_item_tv_skill_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Unlike the HP listener, this one reads the logged-in user again at
                            // click time.
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null && createLiveRoom.getLiveRoom().getUserId() == userEntity.getUserId()) {
                                // Action 3 needs both a non-null count and a chosen identity; if
                                // either is missing, the owner sees the same choose-identity
                                // toast.
                                if (person.getCurUseNum() != null && StringUtil.isNotBlank(person.getIdentity())) {
                                    listener.onItemSelected(position, 3, person);
                                } else {
                                    ToastUtil.toastLongMessage("请先选择您的身份");
                                }
                            }
                        }
                    }
                });

                //备注
                holder.dialog_item_tv_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Action 4 is reported for any viewer; the remark field shows the
                            // owner's "填写" prompt, but this adapter does not check ownership here.
                            listener.onItemSelected(position, 4, person);
                        }
                    }
                });
            }
        }
    }


    public interface OnItemFocusListener {
        /**
         * The item is the row's Entity_Live_Scoreboard, and the returned boolean is ignored by
         * this adapter.
         */
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //角色头像
        private final AppCompatImageView dialog_item_role_Cover;
        //角色身份 身份选择
        private final AppCompatTextView dialog_item_tv_occupation;
        //角色血量
        private final AppCompatTextView dialog_item_tv_hp;
        //技能数目
        private final AppCompatTextView dialog_item_tv_skill_number;
        //角色备注
        private final MarqueePlayTextView dialog_item_tv_remarks;

        private final RelativeLayout rl_item_ViewBg;

        /**
         * Each id must exist in adapter_item_scoring_list, because the bind code uses these views
         * without null checks.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_role_Cover = itemView.findViewById(R.id.dialog_item_role_Cover);
            dialog_item_tv_occupation = itemView.findViewById(R.id.dialog_item_tv_occupation);
            dialog_item_tv_hp = itemView.findViewById(R.id.dialog_item_tv_hp);
            dialog_item_tv_skill_number = itemView.findViewById(R.id.dialog_item_tv_skill_number);
            dialog_item_tv_remarks = itemView.findViewById(R.id.dialog_item_tv_remarks);

            rl_item_ViewBg = itemView.findViewById(R.id.rl_item_ViewBg);
        }

    }

}
