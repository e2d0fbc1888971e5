/*
 * Binds a list of discovery-feed records to card rows in a RecyclerView. setData copies the
 * caller's records into the adapter's own list and asks for a full rebind. onCreateViewHolder
 * inflates adapter_item_home_find, and ViewHolder caches its child views. onBindViewHolder hands
 * each record to dealWithViewHolder, which picks a card style from getDataType(), fills texts,
 * loads images with Glide and adjusts layout params. Taps on the card and on the like counter go
 * to the one OnItemFocusListener stored by setSelectedListener, with action type 0 or 1.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页-发现 列表
 */
public class Adapter_Fragment_Home_Find_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, Glide requests, resource lookups and DisplayUtil.dip2px, and held for
     * the adapter's lifetime.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies entries in rather than keeping the caller's list. Later
     * changes to the caller's list don't show until setData is called again.
     */
    private List<AvatarFindDataResponse> piaDramaListArrayList = new ArrayList<>();
    /**
     * Single receiver for card and like taps. It stays null until setSelectedListener is called,
     * and taps do nothing while it is null.
     */
    private OnItemFocusListener listener;

    /**
     * Tap callback. actionType is 0 for a tap on the whole card and 1 for a tap on the like
     * counter. model is the bound AvatarFindDataResponse, and both callers here pass isSelected as
     * true. The boolean result is not read by this adapter.
     */
    public interface OnItemFocusListener {
        /**
         * 回调接口
         */
        boolean onItemSelected(final int position, final int actionType, final Object model, boolean isSelected);
    }

    /**
     * Stores the context only. The list starts empty, so getItemCount returns 0 until setData is
     * called.
     */
    public Adapter_Fragment_Home_Find_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the contents: old entries are cleared before the new ones are appended. Calling it
     * twice with a 3-element list leaves 3 rows, not 6. A null argument leaves the list empty, and
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<AvatarFindDataResponse> piaDramaListArrayList) {
        // Reuses the existing list instance when there is one and recreates it only if the field
        // is null.
        if (this.piaDramaListArrayList == null) {
            this.piaDramaListArrayList = new ArrayList<>();
        } else {
            this.piaDramaListArrayList.clear();
        }
        if (piaDramaListArrayList != null) {
            this.piaDramaListArrayList.addAll(piaDramaListArrayList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the layout root's layout params be resolved.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_find, parent, false);
        // Every row uses this layout and holder type, since getItemViewType is not overridden.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // Skips binding when the list is empty. Otherwise position is used directly as an index,
        // so it must be below size().
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            AvatarFindDataResponse piaDramaList = piaDramaListArrayList.get(position);
            dealWithViewHolder(mHolder, position, piaDramaList);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 records give 5 rows, and an empty or null list gives 0 rows.
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }

    /**
     * Caches the card's child views so findViewById runs once per inflated row, not on every bind.
     * As a non-static inner class, each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_findCover;
        private final AppCompatImageView img_item_vc_RoleCover;
        private final AppCompatTextView tv_item_eventName;
        /**
         * Receives the user head image before the type switch, and again in type 12.
         */
        private final View_CustomRoundHeadView img_find_RoleHead;
        private final AppCompatImageView img_item_label;
        private final AppCompatImageView img_item_play_icon;
        private final ConstraintLayout cl_item_subWorldBg;
        private final AppCompatTextView tv_item_findContent;
        private final AppCompatTextView tv_item_roleName;
        private final AppCompatTextView tv_item_description;
        private final AppCompatTextView tv_item_LikeNum;

        //匹配角色头像视图
        private RelativeLayout item_ll_rightInfo1;
        private RelativeLayout item_ll_rightInfo2;
        private RelativeLayout item_ll_rightInfo3;
        /**
         * Head images inside the three side slots. Head 1 is hidden directly while its slot stays,
         * whereas heads 2 and 3 are hidden through their containers.
         */
        private AppCompatImageView item_Vc_head1;
        private AppCompatImageView item_Vc_head2;
        private AppCompatImageView item_Vc_head3;


        // 初始化的地方
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in adapter_item_home_find. A missing one leaves its field null,
            // and the first bind that touches that field throws.
            img_item_findCover = itemView.findViewById(R.id.img_item_findCover);
            img_item_vc_RoleCover = itemView.findViewById(R.id.img_item_vc_RoleCover);
            tv_item_eventName = itemView.findViewById(R.id.tv_item_eventName);
            img_find_RoleHead = itemView.findViewById(R.id.img_find_RoleHead);
            img_item_label = itemView.findViewById(R.id.img_item_label);
            img_item_play_icon = itemView.findViewById(R.id.img_item_play_icon);
            cl_item_subWorldBg = itemView.findViewById(R.id.cl_item_subWorldBg);
            tv_item_findContent = itemView.findViewById(R.id.tv_item_findContent);
            tv_item_roleName = itemView.findViewById(R.id.tv_item_roleName);
            tv_item_description = itemView.findViewById(R.id.tv_item_description);
            tv_item_LikeNum = itemView.findViewById(R.id.tv_item_LikeNum);

            // The slot containers are looked up separately from their head images because branches
            // change container width and visibility independently of image visibility.
            item_ll_rightInfo1 = itemView.findViewById(R.id.item_ll_rightInfo1);
            item_ll_rightInfo2 = itemView.findViewById(R.id.item_ll_rightInfo2);
            item_ll_rightInfo3 = itemView.findViewById(R.id.item_ll_rightInfo3);

            item_Vc_head1 = itemView.findViewById(R.id.item_Vc_head1);
            item_Vc_head2 = itemView.findViewById(R.id.item_Vc_head2);
            item_Vc_head3 = itemView.findViewById(R.id.item_Vc_head3);

        }
    }

    /**************
     * 视图处理
     *****************/
    private void dealWithViewHolder(final @NonNull RecyclerView.ViewHolder mHolder, final int position, AvatarFindDataResponse dataResponse) {
        //正确数据渲染
        if (mHolder instanceof ViewHolder) {
            // onCreateViewHolder only creates this ViewHolder, so the instanceof check passes for
            // holders from this adapter.
            final ViewHolder holder = (ViewHolder) mHolder;
            // Kept final so the click listeners at the end can capture the record of this bind.
            final AvatarFindDataResponse person = dataResponse;

            //是否有标签
            if (StringUtil.isNotBlank(person.getTag())) {
                holder.img_item_label.setVisibility(View.VISIBLE);
                if ("推荐故事".equals(person.getTag())) {
                    holder.img_item_label.setImageResource(R.drawable.recommend_story_label);
                } else if ("推荐AI".equals(person.getTag())) {
                    holder.img_item_label.setImageResource(R.drawable.recommend_ai_label);
                } else {
                    // Needed on a reused row: without it, a label drawable from an earlier record
                    // would show under an unrecognised tag.
                    holder.img_item_label.setImageDrawable(null);
                }
            } else {
                holder.img_item_label.setVisibility(View.GONE);
            }

            //头像
            if (StringUtil.isNotBlank(person.getHeadUrl())) {
                // Runs for every record before the type switch, with the default head icon as both
                // placeholder and error image.
                Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(holder.img_find_RoleHead);
            } else {
                // Cancelling the view's Glide request first stops a slower load started for an
                // earlier record from replacing the default icon after it is set.
                Glide.with(mCtx).clear(holder.img_find_RoleHead);
                holder.img_find_RoleHead.setImageResource(R.drawable.icon_default_headicon);
            }


            // Taken once and mutated by the branches that set margins. Changes are applied by the
            // setLayoutParams call after the switch. Types 2 and 5 don't set margins, so the cover
            // keeps whatever this object already holds.
            ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) holder.img_item_findCover.getLayoutParams();


            // 根据不同dataType进行不同样式处理
            if (person.getDataType() == 1) {  //连载故事
                // Slot 1 width follows whether its head is shown: DisplayUtil.dip2px of 100 with a
                // head URL, of 50 without. The slot narrows rather than reserving room for a
                // missing image.
                ConstraintLayout.LayoutParams ll_rightInfo1Params = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 100);
                    holder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head1);
                } else {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 50);
                    holder.item_Vc_head1.setVisibility(View.GONE);
                }
                // setLayoutParams makes the view lay out again with the new width. Editing the
                // params object alone doesn't request that.
                holder.item_ll_rightInfo1.setLayoutParams(ll_rightInfo1Params);

                // Slots 2 and 3 are checked independently. With NPC 2 blank and NPC 3 set, slot 2
                // is hidden while slot 3 still shows.
                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head2);
                } else {
                    holder.item_ll_rightInfo2.setVisibility(View.GONE);
                }

                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc3HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head3);
                } else {
                    holder.item_ll_rightInfo3.setVisibility(View.GONE);
                }

                // Zero margins on all four sides of the cover image.
                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_roleName.setText(person.getName());

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                // 127 of 255 is about 50% opacity for the badge background, and the 178 below is
                // about 70% for the info panel. Both change the background drawable object itself.
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("连载故事");

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                holder.img_item_vc_RoleCover.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(person.getEventName())) {
                    // Example: an event name X shows as 《X》, and a blank name falls back to the
                    // not-set text.
                    holder.tv_item_description.setText("《" + person.getEventName() + "》");
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE);
                // Only isLike == 1 picks the liked icon, and any other value shows the plain one.
                // setCompoundDrawablesWithIntrinsicBounds puts it left of the count at its own
                // size.
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                // The count text comes from NumberFormatUtils.formatW rather than the raw number.
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                holder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getBackground())) {
                    // The story cover comes from getBackground(). When that URL is blank, a
                    // pending load is cleared and the empty white drawable is set.
                    Glide.with(mCtx).load(person.getBackground()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

                // femal_stand_half serves as placeholder, error image and blank-URL image for the
                // half-length role picture.
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    Glide.with(mCtx).load(person.getHalfUrl()).placeholder(R.drawable.femal_stand_half)
                            .error(R.drawable.femal_stand_half).into(holder.img_item_vc_RoleCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_vc_RoleCover);
                    holder.img_item_vc_RoleCover.setImageResource(R.drawable.femal_stand_half);
                }

            } else if (person.getDataType() == 2) {  //AI回忆
                // Type 2 hides head 1 and slots 2 and 3 but doesn't touch slot 1's width or the
                // cover margins. Both keep the values already on their layout params objects.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                holder.tv_item_roleName.setText(person.getName());

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("AI回忆");

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                // The description comes from getIntroduction in types 2, 9, 10 and 11. Type 1 uses
                // the event name, 3 the character setting, 4 to 7 getDescription, and 12 a
                // composed sentence.
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                // The role image overlay is visible only in types 1 and 12 and hidden in every
                // other branch.
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                holder.tv_item_findContent.setText(person.getVcName());   //vc名字

                // Types 2, 5, 6, 7, 9, 10 and 11 take the cover from getScreenshotUrl. Type 1 uses
                // getBackground, 3 the role poster, 4 the world cover and 12 getSubImg.
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 3) {  //vc人设配置
                // Type 3 shows the character-setting text as description and the role poster as
                // cover, with no side heads or role overlay.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("VC人设");

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE);
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值
                // A blank character setting falls back to the not-set text, as in most branches.
                if (StringUtil.isNotBlank(person.getCharacterSet())) {
                    holder.tv_item_description.setText(person.getCharacterSet());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getRolePosterCoverUrl())) {
                    Glide.with(mCtx).load(person.getRolePosterCoverUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 4) {  //社团

                // Type 4 shows a member count instead of likes and has its own default cover
                // image.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("社团");

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE);
                // Clearing all compound drawables matters on a reused row, where another type may
                // have left a like icon on this same view.
                holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Example: a user count of 12 shows as 12人. No formatting helper is applied,
                // unlike the like counts.
                holder.tv_item_LikeNum.setText(person.getUserNum() + "人");

                // Unlike the other branches, the description is set with no fallback for a blank
                // value.
                holder.tv_item_description.setText(person.getDescription());//描述

                // A blank world name shows the name-not-set text.
                if (StringUtil.isNotBlank(person.getWorldName())) {
                    holder.tv_item_findContent.setText(person.getWorldName());
                } else {
                    holder.tv_item_findContent.setText("名称未设定");
                }
                if (StringUtil.isNotBlank(person.getWorldCover())) {
                    // zhiboroom_list_bg_default_s serves as placeholder, error and blank-URL image
                    // here, where other types use item_empty_ffffff.
                    Glide.with(mCtx).load(person.getWorldCover()).placeholder(R.drawable.zhiboroom_list_bg_default_s)
                            .error(R.drawable.zhiboroom_list_bg_default_s).into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
                }

            } else if (person.getDataType() == 5) {  //vc自拍
                // Type 5 fills the same fields as type 7 but doesn't zero the cover margins.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("VC自拍");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                // The play icon is hidden in every branch here. A type matching no branch leaves
                // it, and the other views, as the inflated or previous state set them.
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                // Example: vc name A and NPC name B show as A & B, and a blank NPC name shows A
                // alone. Only the NPC name is checked for blank.
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());   //vc名字 + NPC名字
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 6) {  //短视频
                // Type 6 differs from type 7 only in showing the vc name alone, without an NPC
                // name.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("短视频");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 7) {  //小剧场
                // Type 7 card: screenshot cover, description with the not-set fallback, like
                // count, and the vc plus NPC name line.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("小剧场");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());   //vc名字 + NPC名字
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 9) {  //剧本回忆
                // Types 9, 10 and 11 repeat type 1's head-slot sizing and visibility. Type 9 alone
                // builds its name line from up to four NPC names.
                ConstraintLayout.LayoutParams ll_rightInfo1Params = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 100);
                    holder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head1);
                } else {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 50);
                    holder.item_Vc_head1.setVisibility(View.GONE);
                }
                holder.item_ll_rightInfo1.setLayoutParams(ll_rightInfo1Params);

                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head2);
                } else {
                    holder.item_ll_rightInfo2.setVisibility(View.GONE);
                }

                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc3HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head3);
                } else {
                    holder.item_ll_rightInfo3.setVisibility(View.GONE);
                }

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("剧本回忆");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                //描述
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                // Each non-blank name after the first adds a " & " prefix. Example: A, blank, C, D
                // gives "A & C & D". With name 1 blank and name 2 B, the text starts with " & B".
                // All blank gives an empty line.
                String npcNames = (person.getNpc1Name() != null && StringUtil.isNotBlank(person.getNpc1Name()) ? person.getNpc1Name() : "") +
                        (person.getNpc2Name() != null && StringUtil.isNotBlank(person.getNpc2Name()) ? " & " + person.getNpc2Name() : "") +
                        (person.getNpc3Name() != null && StringUtil.isNotBlank(person.getNpc3Name()) ? " & " + person.getNpc3Name() : "") +
                        (person.getNpc4Name() != null && StringUtil.isNotBlank(person.getNpc4Name()) ? " & " + person.getNpc4Name() : "");
                //角色名字
                holder.tv_item_findContent.setText(npcNames);

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 10) {  //挑战回忆
                // Same rule as type 1: slot 1 gets dip2px of 100 with a head image and of 50
                // without.
                ConstraintLayout.LayoutParams ll_rightInfo1Params = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 100);
                    holder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head1);
                } else {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 50);
                    holder.item_Vc_head1.setVisibility(View.GONE);
                }
                holder.item_ll_rightInfo1.setLayoutParams(ll_rightInfo1Params);

                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head2);
                } else {
                    holder.item_ll_rightInfo2.setVisibility(View.GONE);
                }

                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc3HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head3);
                } else {
                    holder.item_ll_rightInfo3.setVisibility(View.GONE);
                }

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("挑战回忆");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                //描述
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.tv_item_LikeNum.setVisibility(View.VISIBLE); //点赞
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));


                // Example: A and B show as A & B, and a blank NPC name leaves just A.
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());   //vc名字 + NPC名字
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 11) {  //探索回忆
                // Type 11 makes the like count visible first rather than later. The end state
                // matches the other branches that show it.
                holder.tv_item_LikeNum.setVisibility(View.VISIBLE);//点赞
                ConstraintLayout.LayoutParams ll_rightInfo1Params = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 100);
                    holder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head1);
                } else {
                    ll_rightInfo1Params.width = DisplayUtil.dip2px(mCtx, 50);
                    holder.item_Vc_head1.setVisibility(View.GONE);
                }

                holder.item_ll_rightInfo1.setLayoutParams(ll_rightInfo1Params);

                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head2);
                } else {
                    holder.item_ll_rightInfo2.setVisibility(View.GONE);
                }

                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc3HalfUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.item_Vc_head3);
                } else {
                    holder.item_ll_rightInfo3.setVisibility(View.GONE);
                }
                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("探索回忆");

                holder.tv_item_roleName.setText(person.getName());    //vc名称

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                //描述
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction()); //简介
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                // The liked and plain icons follow the same isLike == 1 rule as every other
                // like-showing branch.
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon),
                            null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon),
                            null, null, null);
                }

                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());   //vc名字 + NPC名字
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            }else if (person.getDataType() == 12) {  //AI世界
                // Type 12 hides the like count, shows the role overlay, and loads the user head a
                // second time under the same rules as before the switch.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                imageParams.setMargins(0, 0, 0, 0);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127); //0~255透明度值
                holder.tv_item_eventName.setText("AI世界");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178); //0~255透明度值

                if (StringUtil.isNotBlank(person.getSubName())) {
                    // Example: vc name A, sub name S and exec E give A正在SE,和TA一起去冒险？. Only
                    // getSubName is checked, and getExec is appended as returned.
                    holder.tv_item_description.setText(person.getVcName()+"正在"+ person.getSubName() +person.getExec() + ",和TA一起去冒险？");
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.VISIBLE);

                //vc半身像
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    Glide.with(mCtx).load(person.getHalfUrl()).placeholder(R.drawable.femal_stand_half)
                            .error(R.drawable.femal_stand_half).into(holder.img_item_vc_RoleCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_vc_RoleCover);
                    holder.img_item_vc_RoleCover.setImageResource(R.drawable.femal_stand_half);
                }

                // Hidden only in this type. Every other branch sets the counter visible.
                holder.tv_item_LikeNum.setVisibility(View.GONE);//点赞

                if (StringUtil.isNotBlank(person.getAiWorldName())) {
                    // Example: A in W when the world name is set, otherwise just A.
                    holder.tv_item_findContent.setText(person.getVcName() + " in " + person.getAiWorldName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());   //仅vc名字
                }

                //封面
                if (StringUtil.isNotBlank(person.getSubImg())) {
                    // The cover comes from getSubImg, with the blank-white image as placeholder,
                    // error and blank-URL image.
                    Glide.with(mCtx).load(person.getSubImg()).placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff).into(holder.img_item_findCover);  //图片展示
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

                //用户头像
                if (StringUtil.isNotBlank(person.getHeadUrl())) {
                    Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.img_find_RoleHead);
                } else {
                    Glide.with(mCtx).clear(holder.img_find_RoleHead);
                    holder.img_find_RoleHead.setImageResource(R.drawable.icon_default_headicon);
                }

            }


            // Runs for every record and applies any margin change made in the branch. Types that
            // left imageParams alone just re-set the same object.
            holder.img_item_findCover.setLayoutParams(imageParams);


            // A new listener is set on every bind and replaces the one from the previous record on
            // this reused view. position and person are the values captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() { //条目点击
                @Override
                public void onClick(View v) {
                    if (Adapter_Fragment_Home_Find_List.this.listener != null) {
                        // actionType 0 marks a tap on the whole card, and the listener's return
                        // value is discarded.
                        Adapter_Fragment_Home_Find_List.this.listener.onItemSelected(position, 0, person, true);
                    }
                }
            });

            // The counter has its own listener, so a tap on it reports action 1 instead of the
            // card's 0. It is attached in every type, including 12 where the counter is hidden and
            // 4 where it shows a member count.
            holder.tv_item_LikeNum.setOnClickListener(new View.OnClickListener() { //点赞
                @Override
                public void onClick(View v) {
                    if (Adapter_Fragment_Home_Find_List.this.listener != null) {
                        Adapter_Fragment_Home_Find_List.this.listener.onItemSelected(position, 1, person, true);
                    }
                }
            });


        }
    }

    /**
     * Replaces any earlier listener, and null turns both tap callbacks off. It can be called
     * before or after setData, since the handlers read the field at tap time.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


}
