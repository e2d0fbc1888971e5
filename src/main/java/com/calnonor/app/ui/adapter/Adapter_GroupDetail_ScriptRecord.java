/*
 * Shows a theatre's script records as a timeline list, with playback focus, edit and delete
 * controls that depend on the current user, and each record's script lines drawn as text blocks.
 * setData stores the theatre, the current user and a copy of the script list, renumbers temporary
 * position IDs and fixes the reference time for relative timestamps. dealWithViewHolder then binds
 * each row from that shared state. Taps on play, edit, delete and the nick name are reported
 * through OnItemSelectedListener or OnItemPersonalListener. removeScript, setFocusData and
 * setFocusScriptByScriptId rewrite the focus flags on the stored entities, redraw the whole list
 * and return the script that should play.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 描述: 剧组 - 台本记录
 * <p>
 */
public class Adapter_GroupDetail_ScriptRecord extends RecyclerView.Adapter<Adapter_GroupDetail_ScriptRecord.GroupDetail_ScriptViewHolder> implements ParamWarehouse {

    private final Context mCtx;
    /**
     * Read only when deciding whether the current user owns the theatre and so may delete any row.
     */
    private Entity_Theatre curTheatre = null;
    /**
     * Compared by user ID with each script's author and with the theatre owner. While it is null,
     * edit and delete are hidden on every row.
     */
    private Entity_User curUser = null;
    /**
     * Row order follows the caller's list. Focus flags and temporary position IDs live on these
     * entity objects themselves.
     */
    private List<Entity_TheatreScript> group_theatreScriptList = null;
    /**
     * Fixed at 1. Here it only labels the log line in setFocusData as ascending (正序).
     */
    private static final int sortType = 1;    //排序方式   1正序

    private OnItemSelectedListener selectedListener = null;
    private OnItemPersonalListener personalListener = null;

    /**
     * These values are passed as the click type to onItemSelected. The delete view reports
     * CLICK_TYPE_MORE, and CLICK_TYPE_PLAY is sent only after focus has already moved to the
     * tapped row.
     */
    public static final int CLICK_TYPE_PLAY = 700;    //点击类型 -> 播放
    public static final int CLICK_TYPE_EDIT = 701;    //点击类型 -> 编辑
    public static final int CLICK_TYPE_MORE = 702;    //点击类型 -> 更多

    /**
     * Reference time in milliseconds, taken once per setData call. Every row in one batch
     * therefore measures its age against the same instant until the next setData.
     */
    private long cur_Time;

    public Adapter_GroupDetail_ScriptRecord(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * The type argument is not read. Each entity's temporary position ID is set to its index in
     * the caller's list, which changes the caller's objects. A null list leaves the adapter empty,
     * but the theatre and user are still stored.
     */
    public void setData(Entity_Theatre entity_theatre, Entity_User entity_user, List<Entity_TheatreScript> entity, int type) {
        cur_Time = new Date().getTime();
        if (group_theatreScriptList == null) {
            group_theatreScriptList = new ArrayList<>();
        } else {
            group_theatreScriptList.clear();
        }
        if (entity != null) {
            //重新赋值临时位置ID
            for (int i = 0; i < entity.size(); i++) {
                Entity_TheatreScript entityTheatreScript = entity.get(i);
                entityTheatreScript.setTemp_positionId(i);
                entity.set(i, entityTheatreScript);
            }

            group_theatreScriptList.addAll(entity);
            LogManager.i("Adapter_GroupDetail_ScriptRecord be setData ::: \n" + JSON.toJSONString(group_theatreScriptList));
        }
        curTheatre = entity_theatre;
        curUser = entity_user;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setPersonalListener(OnItemPersonalListener personalListener) {
        this.personalListener = personalListener;
    }

    /**
     * Receives the author user ID of the row whose nick name was tapped.
     */
    public interface OnItemPersonalListener {
        void Personal(long userId);
    }

    @NonNull
    @Override
    public GroupDetail_ScriptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupDetail_ScriptViewHolder(
                LayoutInflater.from(mCtx).inflate(R.layout.adapter_group_detail_script_record, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull GroupDetail_ScriptViewHolder holder, int position) {
        if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
            dealWithViewHolder(holder, group_theatreScriptList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return group_theatreScriptList != null && group_theatreScriptList.size() > 0 ? group_theatreScriptList.size() : 0;
    }

    public static class GroupDetail_ScriptViewHolder extends RecyclerView.ViewHolder {
        private final View adaItem_groupDetail_lifeLine_up;          //上生命线
        private final AppCompatTextView adaItem_groupDetail_scriptRecord_num;      //台本index
        private final View adaItem_groupDetail_lifeLine_down;        //下生命线

        private final View_SimpleRoundImageView adaItem_groupDetail_scriptRecord_userHeadIcon;      //用户头像
        private final LinearLayout adaItem_groupDetail_scriptRecord_container;      //台本内容container
        private final AppCompatTextView adaItem_groupDetail_scriptRecord_editBtn;     //编辑
        private final AppCompatImageView adaItem_groupDetail_scriptRecord_moreBtn;      //更多选项

        private final AppCompatTextView adaItem_groupDetail_scriptRecord_scriptTime;     //台本时间
        private final AppCompatTextView adaItem_groupDetail_scriptRecord_roleName;      //角色昵称
        private final AppCompatTextView adaItem_groupDetail_scriptRecord_userNickName;   //用户昵称
        private final AppCompatImageView adaItem_groupDetail_scriptRecord_playBtn;     //播放
        private final TextView adaItem_groupDetail_scriptRecord_delete;     //删除

        private final AppCompatTextView msg_total_unread;     //未播放

        public GroupDetail_ScriptViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_groupDetail_lifeLine_up = itemView.findViewById(R.id.adaItem_groupDetail_lifeLine_up);
            adaItem_groupDetail_scriptRecord_num = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_num);
            adaItem_groupDetail_lifeLine_down = itemView.findViewById(R.id.adaItem_groupDetail_lifeLine_down);
            adaItem_groupDetail_scriptRecord_userHeadIcon = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_userHeadIcon);
            adaItem_groupDetail_scriptRecord_container = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_container);
            adaItem_groupDetail_scriptRecord_editBtn = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_editBtn);
            adaItem_groupDetail_scriptRecord_moreBtn = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_moreBtn);
            adaItem_groupDetail_scriptRecord_delete = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_delete);
            adaItem_groupDetail_scriptRecord_roleName = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_roleName);
            adaItem_groupDetail_scriptRecord_userNickName = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_userNickName);
            adaItem_groupDetail_scriptRecord_scriptTime = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_scriptTime);
            adaItem_groupDetail_scriptRecord_playBtn = itemView.findViewById(R.id.adaItem_groupDetail_scriptRecord_playBtn);
            msg_total_unread = itemView.findViewById(R.id.msg_total_unread);
        }
    }

    private void dealWithViewHolder(GroupDetail_ScriptViewHolder viewHolder, final Entity_TheatreScript entity, final int position) {
        try {
            if (entity != null) {
                // An isRead value of 1 hides the unplayed marker, and any other value shows it.
                // Both branches run so that a recycled holder does not keep another row's marker.
                if (entity.getIsRead() == 1) {
                    viewHolder.msg_total_unread.setVisibility(View.GONE);
                } else {
                    viewHolder.msg_total_unread.setVisibility(View.VISIBLE);
                }
            }
            // With two or more rows, the first row hides its upper line and every other row shows
            // both lines. A single row hides both lines, so lines join rows only when there is a
            // neighbour. For example, with three rows, row 0 shows only the lower line and rows 1
            // and 2 show both.
            if (group_theatreScriptList.size() > 1) {
                if (position == 0) {
                    LogManager.i(position + "\ncase 1");//只显示下生命线
                    viewHolder.adaItem_groupDetail_lifeLine_up.setVisibility(View.INVISIBLE);
                    viewHolder.adaItem_groupDetail_lifeLine_down.setVisibility(View.VISIBLE);
                } else if (position + 1 >= group_theatreScriptList.size()) {
                    LogManager.i(position + "\ncase 2");
                    viewHolder.adaItem_groupDetail_lifeLine_up.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_groupDetail_lifeLine_down.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_groupDetail_scriptRecord_num.setTextColor(ContextCompat.getColor(mCtx, R.color.default_color_white));
                    viewHolder.adaItem_groupDetail_scriptRecord_num.setBackgroundResource(R.drawable.bg_item_radioleft_black);
                    viewHolder.adaItem_groupDetail_scriptRecord_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                } else {
                    LogManager.i(position + "\ncase 3");//都显示
                    viewHolder.adaItem_groupDetail_lifeLine_up.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_groupDetail_lifeLine_down.setVisibility(View.VISIBLE);

                }
            } else {
                LogManager.i(position + "\ncase only one");//都不显示
                viewHolder.adaItem_groupDetail_lifeLine_up.setVisibility(View.INVISIBLE);
                viewHolder.adaItem_groupDetail_lifeLine_down.setVisibility(View.INVISIBLE);
            }

            // Shows the script's own order number, not its position in the adapter.
            viewHolder.adaItem_groupDetail_scriptRecord_num.setText(entity.getOrderNo() + "");
            // Both branches set the text colour, the background and the play icon, because a
            // recycled holder may still carry another row's focused look.
            if (entity.isOnFocus()) {
                viewHolder.adaItem_groupDetail_scriptRecord_num.setTextColor(ContextCompat.getColor(mCtx, R.color.default_color_black));
                viewHolder.adaItem_groupDetail_scriptRecord_num.setBackgroundResource(R.drawable.bg_item_radioleft_theme);
                viewHolder.adaItem_groupDetail_scriptRecord_playBtn.setImageResource(R.drawable.icon_groupdetail_record_pause);
            } else {
                viewHolder.adaItem_groupDetail_scriptRecord_num.setTextColor(ContextCompat.getColor(mCtx, R.color.default_color_white));
                viewHolder.adaItem_groupDetail_scriptRecord_num.setBackgroundResource(R.drawable.bg_item_radioleft_black);
                viewHolder.adaItem_groupDetail_scriptRecord_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
            }

            // A link that fails isLegalLink, including null or empty, shows the default head icon.
            if (StringUtil.isLegalLink(entity.getHeadImg())) {
                Glide.with(mCtx)
                        .load(entity.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_groupDetail_scriptRecord_userHeadIcon);
            } else {
                // Loading the default through Glide also replaces any request still pending for
                // this view, so a stale avatar cannot land on the row later.
                Glide.with(mCtx).load(R.drawable.icon_default_headicon).into(viewHolder.adaItem_groupDetail_scriptRecord_userHeadIcon);
            }
            viewHolder.adaItem_groupDetail_scriptRecord_roleName.setText(entity.getRoleNickName());
            // A null nick name is shown as blank before the suffix.
            viewHolder.adaItem_groupDetail_scriptRecord_userNickName.setText((entity.getNickName() == null ? "" : entity.getNickName().trim().replace("\n", "")) + " 饰");
            // Age is measured from cur_Time, not from the moment of binding. A createTime of 0 or
            // less shows 刚刚 (just now).
            if (entity.getCreateTime() > 0) {
                viewHolder.adaItem_groupDetail_scriptRecord_scriptTime.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, entity.getCreateTime()));
            } else {
                viewHolder.adaItem_groupDetail_scriptRecord_scriptTime.setText("刚刚");
            }
            // The tapped position gets focus and all other rows lose it. The list is redrawn
            // before the listener is called. The position used is the index this row had when it
            // was bound.
            viewHolder.adaItem_groupDetail_scriptRecord_playBtn.setOnClickListener(v -> {
                //focus动作
                for (int i = 0; i < group_theatreScriptList.size(); i++) {
                    Entity_TheatreScript theatreScript_temp = group_theatreScriptList.get(i);
                    theatreScript_temp.setOnFocus(i == position);
                    group_theatreScriptList.set(i, theatreScript_temp);
                }
                notifyDataSetChanged();

                //回调执行数据
                if (selectedListener != null) {
                    selectedListener.onItemSelected(position, CLICK_TYPE_PLAY, entity);
                }
            });
            String temp_detail = entity.getDetail();
            // The detail string is checked before parsing, so only text classified as type 2
            // reaches JSON.parseArray.
            int temp_type = StringUtil.judgeJsonFormat(temp_detail);
            // The detail is parsed as an array of GroupScriptItemEntity only when judgeJsonFormat
            // returns 2. Other results leave the container empty.
            // Cleared first, so each row then holds exactly one text view per item.
            viewHolder.adaItem_groupDetail_scriptRecord_container.removeAllViews();
            if (temp_type == 2) {
                // Parse errors from fastjson are caught by the handler at the end of this method,
                // which leaves the container empty for this row.
                List<GroupScriptItemEntity> groupScriptItemEntities = JSON.parseArray(temp_detail, GroupScriptItemEntity.class);
                if (groupScriptItemEntities != null && groupScriptItemEntities.size() > 0) {
                    for (GroupScriptItemEntity scriptEntityItem : groupScriptItemEntities) {
                        //创建展示文字view
                        AppCompatTextView textView = new AppCompatTextView(mCtx);
                        textView.setBackgroundResource(R.drawable.bg_item_srciptrecord);
                        // The 8dp padding and 16sp text size are converted for the device density,
                        // so the blocks look the same across screens.
                        int temp_padding = DisplayUtil.dip2px(mCtx, 8);
                        textView.setPadding(temp_padding, temp_padding, temp_padding, temp_padding);
                        textView.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
                        textView.setTextSize(Dimension.SP, 16);
                        //左对齐
                        textView.setGravity(Gravity.LEFT);

                        //配置文案内容
                        StringBuilder temp_script = new StringBuilder();
                        // A non-blank aside takes priority, and the block shows only "[旁白]"
                        // (narration) followed by the aside. Otherwise the bracketed action is
                        // followed directly by the lines. For example, action "waves" with lines
                        // "Hi" gives "[waves]Hi". When all three are blank, the block is empty.
                        if (StringUtil.isNotBlank(scriptEntityItem.getAside())) {
                            //旁白
                            temp_script.append("[旁白]").append(scriptEntityItem.getAside());
                        } else {
                            //动作
                            String tempAction = "";
                            if (StringUtil.isNotBlank(scriptEntityItem.getAction())) {
                                tempAction = "[" + scriptEntityItem.getAction() + "]";
                            }
                            temp_script.append(tempAction);
                            //对白
                            String tempLines = "";
                            if (StringUtil.isNotBlank(scriptEntityItem.getLines())) {
                                tempLines = scriptEntityItem.getLines();
                            }
                            temp_script.append(tempLines);
                        }
                        textView.setText(temp_script.toString());

                        //添加进layout
                        viewHolder.adaItem_groupDetail_scriptRecord_container.addView(textView);
                        //设置间隔距离
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins of 6dp above and below separate consecutive blocks. Setting the
                        // params after addView still applies them, because setLayoutParams
                        // requests a new layout.
                        lp.setMargins(0, DisplayUtil.dip2px(mCtx, 6), 0, DisplayUtil.dip2px(mCtx, 6));
                        textView.setLayoutParams(lp);
                    }
                }
            }
            // The script's author sees delete, and the theatre's owner sees delete on every row.
            // Non-authors have edit hidden even when they own the theatre. Without a current user
            // or theatre, both are hidden. Edit is shown only to the script's author.
            if (curUser != null && curTheatre != null) {
                if (curUser.getUserId() == entity.getUserId()) {
                    viewHolder.adaItem_groupDetail_scriptRecord_editBtn.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_groupDetail_scriptRecord_delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_groupDetail_scriptRecord_editBtn.setVisibility(View.GONE);
                    viewHolder.adaItem_groupDetail_scriptRecord_delete.setVisibility(View.GONE);
                }
                // This check runs after the author check, so a theatre owner who did not write the
                // script still gets delete.
                if (curUser.getUserId() == curTheatre.getUserId()) {
                    viewHolder.adaItem_groupDetail_scriptRecord_delete.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.adaItem_groupDetail_scriptRecord_editBtn.setVisibility(View.GONE);
                viewHolder.adaItem_groupDetail_scriptRecord_delete.setVisibility(View.GONE);
            }


            // Listeners are replaced on every bind, so a recycled holder always reports its
            // current row's position and entity.
            viewHolder.adaItem_groupDetail_scriptRecord_editBtn.setOnClickListener(view -> {
                //回调执行数据
                if (selectedListener != null) {
                    selectedListener.onItemSelected(position, CLICK_TYPE_EDIT, entity);
                }
            });
            // The delete view reports CLICK_TYPE_MORE, and the listener tells the two apart only
            // by this type.
            viewHolder.adaItem_groupDetail_scriptRecord_delete.setOnClickListener(view -> {
                //回调执行数据
                if (selectedListener != null) {
                    selectedListener.onItemSelected(position, CLICK_TYPE_MORE, entity);
                }
            });

            // The nick name tap passes the script author's user ID, not the current user's ID.
            viewHolder.adaItem_groupDetail_scriptRecord_userNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalListener != null) {
                        personalListener.Personal(entity.getUserId());
                    }
                }
            });


        } catch (Exception e) {
            // Any failure leaves the row partly bound with whatever was set before the exception.
            e.printStackTrace();
            LogManager.e("e.getMessage()\n" + e.getMessage() + "\n");
        }
    }

    /**
     * 去掉指定scriptID的脚本
     *
     * @return 剩余列表中的第一个脚本，列表为空时为null
     */
    public Entity_TheatreScript removeScript(long theatreScriptId) {
        // Every script with a matching ID is removed. Stepping i back after a removal stops the
        // loop from skipping the element that slid into index i. The remaining scripts get their
        // new index as position ID and lose focus. For example, IDs [5, 7, 9] with 7 removed leave
        // [5, 9] at positions 0 and 1.
        if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                Entity_TheatreScript theatreScript_temp = group_theatreScriptList.get(i);
                if (theatreScriptId == theatreScript_temp.getTheatreScriptId()) {
                    //删除item
                    group_theatreScriptList.remove(i);
                    --i;
                } else {
                    theatreScript_temp.setTemp_positionId(i);
                    theatreScript_temp.setOnFocus(false);
                    group_theatreScriptList.set(i, theatreScript_temp);
                }
            }
        }

        // Redraws even when the list was null or empty, or when no ID matched.
        notifyDataSetChanged();

        //设置播放脚本
        if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
            // The first remaining script is returned so the caller can play it, but it is not
            // focused here.
            return group_theatreScriptList.get(0);
        }
        return null;
    }

    /**
     * 将播放焦点移到指定脚本的下一个脚本
     *
     * @param entity 当前脚本
     * @return 下一个脚本，没有时为null
     */
    public Entity_TheatreScript setFocusData(final Entity_TheatreScript entity) {
        // The entity must be non-null, because it is read for this log line before anything else.
        LogManager.i("scriptChange" + "\n当前排序方式 : " + (sortType == 1 ? "正序" : "逆序") + "\norderNum is === " + entity.getOrderNo() + "\ntheatreId is === " + entity.getTheatreScriptId());
        // The -99 start makes the i == onFocusPosition + 1 test fail until the matching script is
        // found.
        int onFocusPosition = -99, nextFocusPosition = -99;
        Entity_TheatreScript onFocusScript = null;
        if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                Entity_TheatreScript theatreScript_temp = group_theatreScriptList.get(i);
                if (entity.getTheatreScriptId() == theatreScript_temp.getTheatreScriptId()) {
                    onFocusPosition = i;
                }

                // Focus moves to the row right after the match. When the match is found at index
                // k, row k fails the test and row k+1 passes on the next pass of the loop. For
                // example, four rows with the match at 1 focus row 2, which is returned. All rows
                // before the match lose focus.
                theatreScript_temp.setOnFocus(i == onFocusPosition + 1);
                group_theatreScriptList.set(i, theatreScript_temp);
            }
            nextFocusPosition = onFocusPosition + 1;
            // If the match is the last row, or no row matches (next becomes -98), every row loses
            // focus and null is returned.
            if (nextFocusPosition > 0 && nextFocusPosition < group_theatreScriptList.size()) {
                onFocusScript = group_theatreScriptList.get(nextFocusPosition);
            }
        }
        notifyDataSetChanged();
        return onFocusScript;
    }

    /**
     * 设置当前列表播放脚本
     *
     * @param TheatreScriptId  脚本id
     * @return 获得焦点的脚本，未找到时为null
     */
    public Entity_TheatreScript setFocusScriptByScriptId(final long TheatreScriptId) {
        // Rows whose ID matches get focus and all others lose it. Position IDs are renumbered
        // along the way. An unknown ID clears all focus and returns null. If several rows share
        // the ID, the last one is returned.
        Entity_TheatreScript onFocusScript = null;

        if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                Entity_TheatreScript theatreScript_temp = group_theatreScriptList.get(i);
                if (TheatreScriptId == theatreScript_temp.getTheatreScriptId()){
                    theatreScript_temp.setOnFocus(true);
                    onFocusScript = theatreScript_temp;
                }else {
                    theatreScript_temp.setOnFocus(false);
                }
                theatreScript_temp.setTemp_positionId(i);
                group_theatreScriptList.set(i,theatreScript_temp);

                notifyDataSetChanged();
            }
        }

        return onFocusScript;
    }
}
