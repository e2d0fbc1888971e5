/*
 * Shows the home-screen legion list, one row per Entity_Conversation_Legion, using the
 * adapter_home_main_legion_list layout. setData copies the given items into the adapter's own list
 * and redraws. Each bind hands the holder, position and entity to dealWithSingleViewHolder. That
 * method first makes the rl_home_item_legion background partly transparent, then loads the head
 * image and cover with Glide, fills the name, member count and IP label, and sets a click handler.
 * Clicks reach whatever listener is in selectedListener at click time, with the position, type 0
 * and the entity. When the head link is not legal, the default head icon resource is loaded
 * directly.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Conversation_Legion;
import com.calnonor.app.R;
import com.calnonor.app.ui.legion.Adapter_Subject_LegionRecommend;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 军团列表Adapter
 */
public class Adapter_Home_Main_LegionList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 数据源
    private List<Entity_Conversation_Legion> legions = null;

    // 条目选择事件监听
    private Adapter_Subject_LegionRecommend.OnItemSelectedListener selectedListener = null;

    // 上下文
    private final Context mCtx;
    private int decoration_4;
    private int decoration_12;

    /** ====================================================
     * 功能：构造方法
     * ==  ================================================
     * 参数：注入上下文
     * ====================================================
     */
    public Adapter_Home_Main_LegionList(Context ctx) {
        // 传递参数
        mCtx = ctx;
    }

    /** ====================================================
     * 功能：赋值数据
     * ==  ================================================
     */
    public void setData(List<Entity_Conversation_Legion> entity_legionList) {
        // 为null检测
        if (legions == null) legions = new ArrayList<>();
        else if (legions.size() > 0) legions.clear();
        // 填充数据
        if (entity_legionList != null) legions.addAll(entity_legionList);
        // 刷新数据
        notifyDataSetChanged();
    }

    /** ====================================================
     * 功能：选择事件监听
     * ==  ================================================
     */
    public void setSelectedListener(Adapter_Subject_LegionRecommend.OnItemSelectedListener selectedListener) {
        // Null disables clicks. A new listener applies to rows already bound, because each handler
        // reads this field only when tapped.
        this.selectedListener = selectedListener;
    }

    /** ====================================================
     * 功能：获取ViewHolder
     * ==  ================================================
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself. viewType is not used, so one
        // layout serves every row.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_main_legion_list, parent, false));
    }

    /** ====================================================
     * 功能：绑定ViewHolder
     * ==  ================================================
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 为null检测
        if (legions != null && legions.size() > 0) dealWithSingleViewHolder((ViewHolder) holder, position, legions.get(position));
    }

    /** ====================================================
     * 功能：获取条目个数
     * ==  ================================================
     */
    @Override public int getItemCount() { return legions != null && legions.size() > 0 ? legions.size() : 0; }

    /** ====================================================
     * 功能：填充数据
     * ==  ================================================
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_Conversation_Legion entity) {
        // 为null检测
        if (viewHolder != null && entity != null) {
            // The first step inside the try sets the background alpha to 179 of 255, about 70%
            // opacity. If that step throws, for instance on a layout without a background, nothing
            // else in the row is bound, because the exception is printed and swallowed below.
            try {
                // 背景半透明
                viewHolder.rl_home_item_legion.getBackground().setAlpha(179);
                //头像
                if (StringUtil.isLegalLink(entity.getHeadImg())) {
                    // isLegalLink gates the network load, and the default head icon shows while
                    // loading and on failure. The cover below uses the same value unchecked, with
                    // the item_empty drawable as both placeholder and error image.
                    Glide.with(mCtx).load(entity.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_conLegionRecommend_headImg);
                } else {
                    // Loading the local resource replaces whatever image a recycled holder was
                    // showing, so no placeholder or error image is given here.
                    Glide.with(mCtx).load(R.drawable.icon_default_headicon).into(viewHolder.adaItem_conLegionRecommend_headImg);
                }
                //封面
                Glide.with(mCtx).load(entity.getHeadImg()).
                        placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_conLegionRecommend_IpCover);
                // 设置属性
                viewHolder.adaItem_conLegionRecommend_legionName.setText(entity.getLegionName() == null ? "" : entity.getLegionName().trim().replace("\n",""));
                // Concatenation appends 人, e.g. a user number of 12 shows "12人".
                viewHolder.adaItem_conLegionRecommend_memberNum.setText(entity.getUserNumber() + "人");
                // Visibility is set in both branches so a recycled row does not keep the label, or
                // its hidden state, from the previous item.
                if (StringUtil.isNotBlank(entity.getIpName())) {
                    viewHolder.adaItem_conLegionRecommend_ipName.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_conLegionRecommend_ipName.setText(entity.getIpName());
                } else {
                    viewHolder.adaItem_conLegionRecommend_ipName.setVisibility(View.GONE);
                }
                // 设置点击事件
                View.OnClickListener clickListener = v -> {
                    // 为null检测
                    if (selectedListener != null) {
                        // 通知点击的条目
                        selectedListener.onSelected(position, 0, entity);
                    }
                };
                // The handler is set on the rounded container and replaced on each bind. The
                // captured position is the bind-time one and stays unchanged if items shift
                // without a rebind.
                viewHolder.adaItem_conLegionRecommend.setOnClickListener(clickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** == 接口 ============================================== **/
    // 列表条目选择事件监听
    public interface OnItemSelectedListener {
        /**
         * The callback receives the position, a type code and the item as Object. The clicks in
         * this adapter send type 0 to the listener type declared in
         * Adapter_Subject_LegionRecommend, which has the same shape as this interface.
         */
        void onSelected(int position, int type, Object object);
    }

    /** == ViewHolder ======================================== **/
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is found once per holder and kept in a final field, so binding never searches
         * the view tree.
         */
        private final Layout_CustomRoundRelativeLayout adaItem_conLegionRecommend;
        private final AppCompatImageView adaItem_conLegionRecommend_IpCover;
        private final View_CustomRoundHeadView adaItem_conLegionRecommend_headImg;
        private final AppCompatTextView adaItem_conLegionRecommend_legionName;
        private final AppCompatTextView adaItem_conLegionRecommend_memberNum;
        private final AppCompatTextView adaItem_conLegionRecommend_ipName;

        /**
         * Outer layout whose background receives the 179 alpha at the start of every bind. Its id
         * has to exist in adapter_home_main_legion_list for binding to get past that first step.
         */
        private final RelativeLayout rl_home_item_legion;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_conLegionRecommend = itemView.findViewById(R.id.adaItem_conLegionRecommend);
            adaItem_conLegionRecommend_IpCover = itemView.findViewById(R.id.adaItem_conLegionRecommend_IpCover);
            adaItem_conLegionRecommend_headImg = itemView.findViewById(R.id.adaItem_conLegionRecommend_headImg);
            adaItem_conLegionRecommend_legionName = itemView.findViewById(R.id.adaItem_conLegionRecommend_legionName);
            adaItem_conLegionRecommend_memberNum = itemView.findViewById(R.id.adaItem_conLegionRecommend_memberNum);
            adaItem_conLegionRecommend_ipName = itemView.findViewById(R.id.adaItem_conLegionRecommend_ipName);
            rl_home_item_legion = itemView.findViewById(R.id.rl_home_item_legion);
        }

    }
}
