/*
 * Lists legion entries for selection, one row per Entity_Legion_SubWorld with a checkbox, using
 * the adapter_friends_legion_joinroom layout. setData empties the adapter's own list, copies the
 * given items in and redraws, so it needs a non-null list; until the first call, getItemCount
 * reports zero. Each bind goes through dealWithViewHolder. It loads the head image, fills the
 * name, label and member count, styles the label by the entity's type and sets the checkbox from
 * the entity's selected flag. Only checkbox taps are reported, to the listener from setListener,
 * with the position, type 0 and the entity.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Invitation_LegionItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 数据源
    private List<Entity_Legion_SubWorld> legions;

    // 条目选择事件监听
    private OnItemSelectedListener listener;

    // 上下文
    private final Context mCtx;

    /** ====================================================
     * 功能：构造方法
     * ==  ================================================
     * 参数：注入上下文
     * ====================================================
     */
    public Adapter_Invitation_LegionItem(Context ctx) {
        // 传递参数
        mCtx = ctx;

    }

    /** ====================================================
     * 功能：赋值数据
     * ==  ================================================
     */
    public void setData(List<Entity_Legion_SubWorld> entity_legionList) {
        // 为null检测
        if (legions == null) legions = new ArrayList<>();
        else legions.clear();
        // 填充数据
        legions.addAll(entity_legionList);
        // 刷新数据
        notifyDataSetChanged();

    }

    /** ====================================================
     * 功能：注册列表点击事件监听
     * ==  ================================================
     */
    public void setListener(OnItemSelectedListener listener) { this.listener = listener; }

    /** ====================================================
     * 功能：获取条目个数
     * ==  ================================================
     */
    @Override
    public int getItemCount() { return legions != null && legions.size() > 0 ? legions.size() : 0; }

    /** ====================================================
     * 功能：获取ViewHolder
     * ==  ================================================
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false. viewType is ignored, so every row shares one layout.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_friends_legion_joinroom, parent, false));
    }

    /** ====================================================
     * 功能：绑定ViewHolder
     * ==  ================================================
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The size check keeps get(position) off an empty or missing list. Once the list has
        // items, RecyclerView only passes positions below getItemCount.
        if (legions != null && legions.size() > 0) dealWithViewHolder((ViewHolder) holder, position, legions.get(position));
    }

    /** ====================================================
     * 功能：填充数据
     * ==  ================================================
     */
    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion_SubWorld entity) {
        // 为null检测
        if (viewHolder != null && entity != null) {
            // The head image is loaded without a link check, with the default head icon shown
            // while loading and on failure. Any exception during binding is printed and dropped,
            // leaving the row partly filled.
            try {
                // 设置头像
                Glide.with(mCtx).load(entity.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_fragFriendLegion_headImg);
                // 设置属性
                viewHolder.adaItem_fragFriendLegion_nickName.setText(entity.getName() == null ? "" : entity.getName().trim().replace("\n", ""));
                // The box is set from the entity's selected flag on every bind, so a recycled row
                // never keeps the previous item's check state. A tap flips the box itself, but
                // nothing here changes the entity's flag.
                viewHolder.legion_check_box.setChecked(entity.isSelected());
                // The label shows only when the id is positive and the label is not blank. For
                // example, id 0 with label "A" gives an empty label. The empty-text branch also
                // clears text left from a recycled row.
                if (entity.getId() > 0 && StringUtil.isNotBlank(entity.getLabel())) viewHolder.adaItem_fragFriendLegion_ipName.setText(entity.getLabel());
                else viewHolder.adaItem_fragFriendLegion_ipName.setText("");
                // Type 1 gets one background drawable and text colour, and every other type gets
                // the other pair. Both are set on every bind so a recycled row never keeps the
                // previous item's style.
                if (entity.getType() == 1) {
                    viewHolder.adaItem_fragFriendLegion_ipName.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_4dp);
                    viewHolder.adaItem_fragFriendLegion_ipName.setTextColor(Color.parseColor("#FF3D91"));
                } else {
                    viewHolder.adaItem_fragFriendLegion_ipName.setBackgroundResource(R.drawable.bg_item_radio_4c4672_4dp);
                    viewHolder.adaItem_fragFriendLegion_ipName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Concatenation appends 人, e.g. a user number of 8 shows "8人".
                viewHolder.adaItem_fragFriendLegion_legionCount.setText(entity.getUserNum() + "人");

                // Only the checkbox reports taps; the rest of the row gets no click handler here.
                // The handler is replaced on each bind, captures the bind-time position and reads
                // listener only when tapped. With a null listener, a tap changes the box without
                // any callback.
                viewHolder.legion_check_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemSelected(position, 0, entity);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ids equal positions, so if stable ids are turned on, an item keeps its id only while its
     * index stays the same.
     */
    @Override public long getItemId(int position) { return position; }

    /** == ViewHolder ======================================== **/
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 获取条目控件
        private final RelativeLayout adaItem_fragFriendLegion;
        /**
         * Views are found once in the constructor and kept in final fields, so each bind reuses
         * them.
         */
        private final View_CustomRoundHeadView adaItem_fragFriendLegion_headImg;
        private final AppCompatTextView adaItem_fragFriendLegion_nickName;
        private final AppCompatTextView adaItem_fragFriendLegion_ipName;
        private final AppCompatTextView adaItem_fragFriendLegion_legionCount;
        private final CheckBox legion_check_box;

        public ViewHolder(View itemView) {
            super(itemView);
            // 获取条目控件
            adaItem_fragFriendLegion = itemView.findViewById(R.id.adaItem_fragFriendLegion);
            adaItem_fragFriendLegion_headImg = itemView.findViewById(R.id.adaItem_fragFriendLegion_headImg);
            adaItem_fragFriendLegion_nickName = itemView.findViewById(R.id.adaItem_fragFriendLegion_nickName);
            adaItem_fragFriendLegion_ipName = itemView.findViewById(R.id.adaItem_fragFriendLegion_ipName);
            adaItem_fragFriendLegion_legionCount = itemView.findViewById(R.id.adaItem_fragFriendLegion_legionCount);
            legion_check_box = itemView.findViewById(R.id.legion_check_box);

        }

    }

}
