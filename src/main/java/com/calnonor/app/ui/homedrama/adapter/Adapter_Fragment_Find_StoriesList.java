/*
 * Shows a RecyclerView list of find-page cards, one per AvatarFindDataResponse, where each card's
 * labels, texts and images depend on the item's dataType. setData copies the items into the
 * adapter's own list and asks for a full redraw, and getItemCount and onBindViewHolder read that
 * same list. onCreateViewHolder inflates one layout for every card, and ViewHolder caches its
 * child views. dealWithViewHolder fills those views through one branch per handled dataType,
 * loading images with Glide. Taps on a card or on its like count go to the listener set through
 * setSelectedListener, with the bind-time position, a click type and the item.
 */
package com.calnonor.app.ui.homedrama.adapter;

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
 * Uses a single view type for every card, so the differences between data types come only from
 * which views the bind step shows, hides and fills. Because holders are recycled, each branch has
 * to set every view it relies on, or that view keeps what an earlier item left in it.
 */
public class Adapter_Fragment_Find_StoriesList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for inflating rows, starting Glide requests and reading drawables; it is held
     * for the adapter's whole life.
     */
    private final Context mCtx;
    /**
     * Adapter-owned list of the current items. setData refills it in place, and the positions
     * handed to the bind step and to the listener index into it.
     */
    private List<AvatarFindDataResponse> piaDramaListArrayList = new ArrayList<>();
    /**
     * Receiver for card and like-count taps; null until setSelectedListener is called, and while
     * it is null the taps do nothing.
     */
    private OnItemFocusListener listener;

    public Adapter_Fragment_Find_StoriesList(Context context) {
        this.mCtx = context;
    }

    // 设置列表数据
    public void setData(List<AvatarFindDataResponse> piaDramaLists) {

        // A null field gets a fresh list; otherwise the old items are dropped first, so each call
        // replaces the contents rather than appending to them.
        if (this.piaDramaListArrayList == null) {
            this.piaDramaListArrayList = new ArrayList<>();
        } else {
            this.piaDramaListArrayList.clear();
        }
        // Elements are copied into the adapter's list, so later edits to the caller's list don't
        // show until setData runs again. A null argument leaves the list empty, and getItemCount
        // then returns 0.
        if (piaDramaLists != null) {
            this.piaDramaListArrayList.addAll(piaDramaLists);
        }

        // A full refresh rebinds every visible row, which also replaces the position and item
        // captured by each row's click listeners.
        notifyDataSetChanged();
    }


    // 创建 ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the root's layout size attributes resolve, while attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_find_stories_list, parent, false);
        // One holder class serves every dataType; the bind step decides per item what is shown.
        return new ViewHolder(view);
    }

    // 绑定 ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 获取对应位置的数据
        if (this.piaDramaListArrayList != null && this.piaDramaListArrayList.size() > 0) {
            // position comes from RecyclerView and stays below getItemCount, which reads this same
            // list, so get stays in range while the list is unchanged between the two calls.
            AvatarFindDataResponse person = this.piaDramaListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    // 返回条目数量
    @Override
    public int getItemCount() {
        // This count bounds the positions passed to onBindViewHolder; an empty list gives 0, and
        // no rows are bound.
        if (this.piaDramaListArrayList != null && this.piaDramaListArrayList.size() > 0) {
            return this.piaDramaListArrayList.size();
        }
        return 0;
    }


    /**
     * Caches the card's child views once per inflated row, so binding does no lookups. Every id
     * must exist in adapter_item_find_stories_list, because a missing one leaves its field null
     * and the bind step then throws when it calls into it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Main cover image whose source and margins change with the dataType.
         */
        private final AppCompatImageView img_item_findCover;
        private final AppCompatImageView img_item_vc_RoleCover;
        private final AppCompatTextView tv_item_eventName;
        private final View_CustomRoundHeadView img_find_RoleHead;
        private final ConstraintLayout cl_item_subWorldBg;
        private final AppCompatTextView tv_item_findContent;
        private final AppCompatTextView tv_item_roleName;
        private final AppCompatTextView tv_item_description;
        private final AppCompatTextView tv_item_LikeNum;
        private final AppCompatImageView img_item_label;
        private final AppCompatImageView img_item_play_icon;

        /**
         * The three right-hand slots and their head images below are filled only by the dataType 9
         * branch; every other handled branch hides head 1 and slots 2 and 3.
         */
        private RelativeLayout item_ll_rightInfo1;
        private RelativeLayout item_ll_rightInfo2;
        private RelativeLayout item_ll_rightInfo3;

        private AppCompatImageView item_Vc_head1;
        private AppCompatImageView item_Vc_head2;
        private AppCompatImageView item_Vc_head3;

        /**
         * Runs once per inflated row from onCreateViewHolder; the row is then reused for other
         * positions without another lookup.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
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

            item_ll_rightInfo1 = itemView.findViewById(R.id.item_ll_rightInfo1);
            item_ll_rightInfo2 = itemView.findViewById(R.id.item_ll_rightInfo2);
            item_ll_rightInfo3 = itemView.findViewById(R.id.item_ll_rightInfo3);

            item_Vc_head1 = itemView.findViewById(R.id.item_Vc_head1);
            item_Vc_head2 = itemView.findViewById(R.id.item_Vc_head2);
            item_Vc_head3 = itemView.findViewById(R.id.item_Vc_head3);
        }
    }

    //数据处理
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarFindDataResponse person) {

        // Only this adapter's own ViewHolder is handled; any other holder type is left unbound.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // Any non-blank tag makes the label visible. Only these two exact tag strings choose
            // an image. Any other non-blank tag clears the label image.
            if (StringUtil.isNotBlank(person.getTag())) {
                holder.img_item_label.setVisibility(View.VISIBLE);
                if("推荐故事".equals(person.getTag())){
                    holder.img_item_label.setImageResource(R.drawable.recommend_story_label);
                }else if("推荐AI".equals(person.getTag())){
                    holder.img_item_label.setImageResource(R.drawable.recommend_ai_label);
                }else{
                    holder.img_item_label.setImageDrawable(null);
                }
            } else {
                holder.img_item_label.setVisibility(View.GONE);
            }

            // A blank head URL first cancels any load still pending on this view through
            // Glide.clear, so a recycled row can't later receive the previous item's head, and
            // then shows the default icon. A non-blank URL shows that same icon while loading and
            // on failure.
            if (StringUtil.isNotBlank(person.getHeadUrl())) {
                Glide.with(mCtx)
                        .load(person.getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.img_find_RoleHead);
            } else {
                Glide.with(mCtx).clear(holder.img_find_RoleHead);
                holder.img_find_RoleHead.setImageResource(R.drawable.icon_default_headicon);
            }


            // The cover's params must be ConstraintLayout.LayoutParams, or this cast throws. The
            // branches change them in place, and they are applied once after the chain. A dataType
            // with no branch here, such as 0 or 8, changes none of the views, so a recycled row
            // keeps what its previous item showed.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.img_item_findCover.getLayoutParams();
            // Type 1 is the only branch that shows the half-body role image over the cover; every
            // other branch hides it.
            if (person.getDataType() == 1) {
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                // Clears all four cover margins. Types 2 and 5 skip this call and leave the
                // margins as the row already had them.
                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                // An alpha of 127 out of 255 makes the tag background about half opaque; the 178
                // used for the sub-world background below is about 70 percent.
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("连载故事");
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                holder.img_item_vc_RoleCover.setVisibility(View.VISIBLE);

                if (StringUtil.isNotBlank(person.getEventName())) {
                    // The event name is wrapped in book-title brackets, so "X" becomes "《X》"; a
                    // blank name shows the 暂未设定 text instead.
                    holder.tv_item_description.setText("《" + person.getEventName() + "》");
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                // Only an isLike value of exactly 1 picks the filled praise icon; 0 or any other
                // value gets the plain one. The icon sits left of the count text at its own
                // intrinsic size.
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                // The count text is NumberFormatUtils.formatW applied to the raw like number.
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                holder.tv_item_findContent.setText(person.getVcName());

                // Type 1 takes its cover from the background URL. A blank URL clears pending loads
                // first, as for the head image, and then shows the plain placeholder.
                if (StringUtil.isNotBlank(person.getBackground())) {
                    Glide.with(mCtx)
                            .load(person.getBackground())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
                // With a blank half-body URL no load starts, and the default half-body image is
                // shown.
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    Glide.with(mCtx)
                            .load(person.getHalfUrl())
                            .placeholder(R.drawable.femal_stand_half)
                            .error(R.drawable.femal_stand_half)
                            .into(holder.img_item_vc_RoleCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_vc_RoleCover);
                    holder.img_item_vc_RoleCover.setImageResource(R.drawable.femal_stand_half);
                }
            } else if (person.getDataType() == 2) {
                // Type 2 uses the introduction as its description and the screenshot as its cover,
                // and does not change the cover margins.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("AI回忆");

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                holder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 3) {//人设卡
                // Type 3 takes its description from the character-set text and its cover from the
                // role poster URL.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("VC人设");
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getCharacterSet())) {
                    holder.tv_item_description.setText(person.getCharacterSet());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getRolePosterCoverUrl())) {
                    Glide.with(mCtx)
                            .load(person.getRolePosterCoverUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 4) {//社团
                // Type 4 is the only type whose count shows members rather than likes, and whose
                // title and cover come from the world fields.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_roleName.setText(person.getName());
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("社团");

                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                // Passing four nulls removes any praise icon that a recycled row still carries
                // from another type.
                holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // The member count is joined with 人, so 12 becomes "12人"; isLike is not read for
                // this type.
                holder.tv_item_LikeNum.setText(person.getUserNum() + "人");
                // Unlike the other types, the description is set as it comes, with no fallback
                // text for a blank value.
                holder.tv_item_description.setText(person.getDescription());
                if (StringUtil.isNotBlank(person.getWorldName())) {
                    holder.tv_item_findContent.setText(person.getWorldName());
                } else {
                    // A blank world name shows the 名称未设定 text.
                    holder.tv_item_findContent.setText("名称未设定");
                }

                // Type 4 uses its own placeholder and error image for the world cover instead of
                // the plain one the other types use.
                if (StringUtil.isNotBlank(person.getWorldCover())) {
                    Glide.with(mCtx)
                            .load(person.getWorldCover())
                            .placeholder(R.drawable.zhiboroom_list_bg_default_s)
                            .error(R.drawable.zhiboroom_list_bg_default_s)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
                }
            } else if (person.getDataType() == 5) {//VC自拍
                // Type 5 shows the description, a screenshot cover and both VC names, and like
                // type 2 it leaves the cover margins untouched.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("VC自拍");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                // When an NPC name is present, the title joins both names, so "A" and "B" give "A
                // & B". String concatenation turns a null VC name into the text null in this case.
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 6) {//短视频
                // Type 6 fills the same views as type 5, except that its title is the VC name
                // alone and it clears the cover margins.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("短视频");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                holder.tv_item_findContent.setText(person.getVcName());

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 7) {//小剧场
                // Type 7 fills the views the same way as type 5, including the joined VC and NPC
                // title, but it also clears the cover margins.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);

                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("小剧场");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    holder.tv_item_description.setText(person.getDescription());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 9) {//剧本回忆
                // Type 9 is the only branch that uses the right-hand NPC slots; slot 1's params
                // must be ConstraintLayout.LayoutParams for this cast to hold.
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();

                // With an NPC 1 URL, slot 1 takes its width from dip2px of 100 and shows its head.
                // Without one, it takes the width from the 50 value and hides the head, while the
                // slot's own visibility is left unchanged.
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    layoutParams1.width = DisplayUtil.dip2px(mCtx, 100);
                    holder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person.getNpc1HalfUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.item_Vc_head1);
                } else {
                    layoutParams1.width = DisplayUtil.dip2px(mCtx, 50);
                    holder.item_Vc_head1.setVisibility(View.GONE);
                }

                // Setting the params back makes the new width take effect on the next layout pass.
                holder.item_ll_rightInfo1.setLayoutParams(layoutParams1);


                // Slots 2 and 3 are shown or hidden as whole containers, each by whether its own
                // NPC URL is blank. For example, URLs for NPC 1 and NPC 3 only show slot 2 hidden
                // and slot 3 visible.
                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person.getNpc2HalfUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.item_Vc_head2);
                } else {
                    holder.item_ll_rightInfo2.setVisibility(View.GONE);
                }
                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person.getNpc3HalfUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.item_Vc_head3);

                } else {
                    holder.item_ll_rightInfo3.setVisibility(View.GONE);
                }


                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("剧本回忆");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                // A non-blank script name is the title; otherwise the VC name is.
                if (StringUtil.isNotBlank(person.getScriptName())) {
                    holder.tv_item_findContent.setText(person.getScriptName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());
                }
                // Type 9's cover is the screenshot, as it is for types 2, 5, 6, 7, 10 and 11.
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 10) {//挑战回忆
                // Type 10 takes its description from the introduction, as type 2 does, builds its
                // title as type 5 does, and clears the cover margins.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("挑战回忆");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 11) {//探索回忆
                // Type 11 binds exactly like type 10 apart from its tag text.
                holder.item_Vc_head1.setVisibility(View.GONE);
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
                holder.item_ll_rightInfo3.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("探索回忆");

                holder.tv_item_roleName.setText(person.getName());

                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    holder.tv_item_description.setText(person.getIntroduction());
                } else {
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_play_icon.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);

                if (person.getIsLike() == 1) {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    holder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                holder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    holder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    holder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx)
                            .load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }
            // Reapplies the cover params once for every branch, so a margin change made above
            // reaches layout; for unhandled types the unchanged params are simply set back.
            holder.img_item_findCover.setLayoutParams(layoutParams);


            // 设置 item 的点击监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });

            // Click type 1 means a tap on the like count; it is set for every type, including type
            // 4, where the count shows members.
            holder.tv_item_LikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Rows already bound read the field at tap time, so the change
     * reaches them at once, and null turns click reporting off.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback for taps on a card: clickType is 0 for the card and 1 for the like count, item is
     * the AvatarFindDataResponse bound to that row, and both calls in this adapter pass true for
     * isSelected.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int clickType, final Object item, boolean isSelected);
    }
}
