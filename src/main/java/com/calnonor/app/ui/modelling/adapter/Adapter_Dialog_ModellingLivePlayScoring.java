/*
 * Builds the scoreboard rows of a modelling live room: the role image, identity, HP, skill use
 * count and remark for each entry. setData stores both the entries and the room, and every bind
 * and click compares the entry and the logged-in user against that room. When an entry's identity
 * or remark is empty, the user whose id equals the room's userId sees blue prompts and everyone
 * else sees dashes. Taps on the four fields report type codes 1 to 4 to the listener. The HP and
 * skill-count taps are passed on only for that user, and only after an identity is set.
 * refreshPosition swaps out one entry and rebinds just that row.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.utils.MarqueePlayTextView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingLivePlayScoring extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_ModellingLive_Scoreboard> scoringList=new ArrayList<>();
    /**
     * Read by every bind and by the click handlers without a null check, so setData must be given
     * a room before any row is bound.
     */
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    public Adapter_Dialog_ModellingLivePlayScoring(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the entries (null leaves an empty list) and the room, then redraws all rows.
     */
    public void setData(List<Entity_ModellingLive_Scoreboard> scoring,Entity_CreateModellingLiveRoom createModellingLiveRoom) {

        if (scoringList == null) {
            scoringList = new ArrayList<>();
        } else {
            scoringList.clear();
        }
        if (scoring != null) {
            scoringList.addAll(scoring);
        }
        this.createModellingLiveRoom=createModellingLiveRoom;

        notifyDataSetChanged();
    }

    //刷新某一条数据
    public void refreshPosition(int position, Entity_ModellingLive_Scoreboard identityName) {
        // position must be in 0..size-1, or List.set throws IndexOutOfBoundsException. Only that
        // row is rebound, and its click handlers are rebuilt with the new entry.
        scoringList.set(position, identityName);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One row layout is used for every entry.
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_scoring_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Skips binding when there are no entries; getItemCount then returns 0 anyway.
        if (scoringList != null) {
            if (scoringList.size() > 0) {
                dealWithViewHolder(holder, position, scoringList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives the entry count, or 0 when the list is null or empty.
        return scoringList != null && scoringList.size() > 0 ? scoringList.size() : 0;
    }

    /**
     * Caches the role image, the four editable text fields and the row background.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView dialog_item_role_Cover;
        private final AppCompatTextView dialog_item_tv_occupation;
        private final AppCompatTextView dialog_item_tv_hp;
        private final AppCompatTextView dialog_item_tv_skill_number;
        private final MarqueePlayTextView dialog_item_tv_remarks;
        private final RelativeLayout rl_item_ViewBg;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_role_Cover = itemView.findViewById(R.id.dialog_item_role_Cover);
            dialog_item_tv_occupation = itemView.findViewById(R.id.dialog_item_tv_occupation);
            dialog_item_tv_hp = itemView.findViewById(R.id.dialog_item_tv_hp);
            dialog_item_tv_skill_number = itemView.findViewById(R.id.dialog_item_tv_skill_number);
            dialog_item_tv_remarks = itemView.findViewById(R.id.dialog_item_tv_remarks);
            rl_item_ViewBg = itemView.findViewById(R.id.rl_item_ViewBg);

        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ModellingLive_Scoreboard person) {

        // Holders of any other type are ignored, so there is no cast failure.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (person != null) {
                // The logged-in user is read once per bind. A null user makes every prompt fall
                // back to a dash and disables the HP click.
                Entity_User loginUser= VCApplication.getInstance().getUserEntity();

                // The outlined background marks the entry whose roomUserId equals the room's own
                // live-room user id. Every other row gets the plain background.
                if (person.getRoomUserId()==createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId()) {
                    holder.rl_item_ViewBg.setBackgroundResource(R.drawable.bg_item_00555cff_radio_8dp_width_555cff_1dp);
                }else {
                    holder.rl_item_ViewBg.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_6dp);
                }

                if (StringUtil.isNotBlank(person.getRoleHeadUrl())) {
                    Glide.with(mCtx)
                            .load(person.getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.dialog_item_role_Cover);
                } else {
                    // For a blank URL, any pending load on the recycled view is cleared before the
                    // default icon is set, so a late image from an earlier entry cannot appear.
                    Glide.with(mCtx).clear(holder.dialog_item_role_Cover);
                    holder.dialog_item_role_Cover.setImageResource(R.drawable.icon_default_headicon);
                }
                //专业，头衔
                if (StringUtil.isNotBlank(person.getIdentity())) {
                    // With an identity set, the text uses the normal dark colour, and HP is shown
                    // as current/maximum.
                    holder.dialog_item_tv_occupation.setText(person.getIdentity());
                    holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#333333"));
                    //HP值
                    if (person.getCurHp() != null && person.getHp() != null) {
                        // For example, curHp 7 and hp 10 show "7/10".
                        holder.dialog_item_tv_hp.setText(person.getCurHp() + "/" + person.getHp());
                    } else {
                        // If either HP value is null, the row shows "—/—" instead of printing
                        // "null".
                        holder.dialog_item_tv_hp.setText("—/—");
                    }
                } else {
                    // With no identity, the room's owner (the room userId equals the login userId)
                    // sees "选择" in #555CFF as a prompt. Other users, or no login, see "—", and HP
                    // always shows "—/—".
                    if (loginUser!=null) {
                        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                            holder.dialog_item_tv_occupation.setText("选择");
                            holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#555CFF"));
                        }else {
                            holder.dialog_item_tv_occupation.setText("—");
                            holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#333333"));
                        }
                    }else {
                        holder.dialog_item_tv_occupation.setText("—");
                        holder.dialog_item_tv_occupation.setTextColor(Color.parseColor("#333333"));
                    }
                    holder.dialog_item_tv_hp.setText("—/—");
                }

                //技能次数
                if (person.getCurUseNum() != null) {
                    // A value of 0 or more is shown as is, for example 3 shows "3". Any negative
                    // value, such as -1, shows "不限", and null shows "—".
                    if (person.getCurUseNum()>-1) {
                        holder.dialog_item_tv_skill_number.setText(person.getCurUseNum()+"");
                    }else {
                        holder.dialog_item_tv_skill_number.setText("不限");
                    }
                } else {
                    holder.dialog_item_tv_skill_number.setText("—");
                }

                if (StringUtil.isNotBlank(person.getRemark())) {
                    // A non-blank remark is shown in the dark colour. It scrolls as a marquee
                    // through MarqueePlayTextView.
                    holder.dialog_item_tv_remarks.setText(person.getRemark());
                    holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#333333"));
                }else {
                    // An empty remark follows the same rule as identity: "填写" in blue for the room
                    // owner, "—" for anyone else.
                    if (loginUser != null) {
                        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                            holder.dialog_item_tv_remarks.setText("填写");
                            holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#555CFF"));
                        } else {
                            holder.dialog_item_tv_remarks.setText("—");
                            holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#333333"));
                        }
                    }else {
                        holder.dialog_item_tv_remarks.setText("—");
                        holder.dialog_item_tv_remarks.setTextColor(Color.parseColor("#333333"));
                    }
                }

                //修改专业
                holder.dialog_item_tv_occupation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 is sent for any user, so any check on who may choose the identity
                        // is left to the listener.
                        if (listener != null) {
                            listener.onItemSelected(position, 1, person);
                        }
                    }
                });
                //修改HP
                holder.dialog_item_tv_hp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Type 2 is sent only when the logged-in user (read at bind time) owns
                            // the room and the entry has an identity. The owner without an
                            // identity gets a toast, and other users get no response.
                            if (loginUser!=null) {
                                if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                                    if (StringUtil.isNotBlank(person.getIdentity())){
                                        listener.onItemSelected(position, 2, person);
                                    }else {
                                        ToastUtil.toastLongMessage("请先选择您的身份");
                                    }
                                }
                            }
                        }
                    }
                });
                //修改次数
                holder.dialog_item_tv_skill_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // This handler reads the user again at click time. Type 3 also needs a
                            // non-null curUseNum, and either missing value shows the same identity
                            // toast.
                            Entity_User userEntity= VCApplication.getInstance().getUserEntity();
                            if (userEntity!=null) {
                                if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == userEntity.getUserId()) {
                                    if (person.getCurUseNum() != null && StringUtil.isNotBlank(person.getIdentity())) {
                                        listener.onItemSelected(position, 3, person);
                                    }else {
                                        ToastUtil.toastLongMessage("请先选择您的身份");
                                    }
                                }
                            }
                        }
                    }
                });
                //修改备注
                holder.dialog_item_tv_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Type 4 is sent to the listener for any user, with no owner or
                            // identity check here.
                            listener.onItemSelected(position, 4, person);
                        }
                    }
                });
            }
        }
    }

    /** listener 切换监听 */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces the earlier listener; with null, all four field taps do nothing.
        listener = selectedListener;
    }

    /**
     * Type codes: 1 identity, 2 HP, 3 skill count, 4 remark. The returned boolean is not read by
     * this adapter.
     */
    public interface OnItemFocusListener {
        /**
         * @param position 条目位置
         * @param type 点击类型
         * @param obj 条目数据
         */
        boolean onItemSelected(final int position, final int type, final Object obj);
    }

}
