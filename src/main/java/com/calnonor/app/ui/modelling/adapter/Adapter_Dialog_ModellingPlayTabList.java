/*
 * Shows a list of play content entries, each a titled block of text, followed by one footer row
 * with the play's name, theme labels and the author's nickname and head image. setData copies the
 * entries, stores the play object and then refreshes the whole list. getItemCount adds the footer
 * only when there is at least one entry, and getItemViewType marks the position just past the
 * entries as the footer. onCreateViewHolder picks the layout from that type, and onBindViewHolder
 * sends content holders to dealWithViewHolder and the footer holder to footViewHolder.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayTabSkill_List;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingPlayTabList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries owned by the adapter; setData replaces its contents instead of keeping the caller's
     * list.
     */
    private List<PlayContentBean> roomSubjectListArrayList = new ArrayList<>();
    private final Context mCtx;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Number of trailing footer rows added to the count, applied only when the list is non-empty.
     */
    private static final int FOOT_COUNT = 1;
    /**
     * Play object shown in the footer; when it is null the footer is left as inflated.
     */
    private Entity_ModellingLive_NewPlay liveNewPlay;

    public Adapter_Dialog_ModellingPlayTabList(Context context) {
        this.mCtx = context;
    }


    /**
     * Clears the list and then copies the given entries, so later changes to the caller's list do
     * not reach the adapter. A null or empty argument leaves the list empty, which hides the
     * footer as well. The whole list is redrawn because any number of rows may have changed.
     */
    public void setData(List<PlayContentBean> roomSubjectListList, Entity_ModellingLive_NewPlay liveNewPlay) {
        if (this.roomSubjectListArrayList == null) {
            this.roomSubjectListArrayList = new ArrayList<>();
        } else {
            this.roomSubjectListArrayList.clear();
        }
        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            this.roomSubjectListArrayList.addAll(roomSubjectListList);
        }
        this.liveNewPlay = liveNewPlay;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // This choice depends on getItemViewType, where only the position equal to the content
        // size returns the footer type.
        if (viewType == TYPE_CONTENT) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_list, parent, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_details_user, parent, false);
            return new FootHolder(view);
        }
    }

    public int getContentSize() {
        return roomSubjectListArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no entries getItemCount returns 0, so binding happens only with at least one entry;
        // any holder that is not a content holder is the footer.
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            if (holder instanceof ViewHolder) {
                // Content positions run from 0 to size-1, so the position indexes the list
                // directly.
                dealWithViewHolder((ViewHolder) holder, position, roomSubjectListArrayList.get(position));
            } else {
                footViewHolder((FootHolder) holder, liveNewPlay);
            }
        }
    }

    // The position right after the content items holds the footer.
    @Override
    public int getItemViewType(int position) {
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries give 4 positions, with 0–2 as content and 3 as the footer; 0 entries
        // give 0 positions rather than a lone footer.
        return roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0 ? roomSubjectListArrayList.size() + FOOT_COUNT : 0;
    }


    /**
     * Every view is set visible or gone on each bind because holders are reused, so a row never
     * keeps the state of the entry it showed before.
     */
    private void dealWithViewHolder(Adapter_Dialog_ModellingPlayTabList.ViewHolder holder, final int position, final PlayContentBean person) {
        if (person != null) {
            if (StringUtil.isNotBlank(person.getPlayTitle())) {
                holder.dialog_item_tv_playTitle.setVisibility(View.VISIBLE);
                // A colon is appended so that the title reads as a label in front of the content
                // text.
                holder.dialog_item_tv_playTitle.setText(person.getPlayTitle() + ":");
            } else {
                holder.dialog_item_tv_playTitle.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(person.getPlayContent())) {
                holder.dialog_item_tv_playContent.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_playContent.setText(person.getPlayContent());
            } else {
                holder.dialog_item_tv_playContent.setVisibility(View.GONE);
            }
            // The owner-content view shows only for these two exact title strings; any other title
            // hides it.
            if ("隐藏信息".equals(person.getPlayTitle())) {
                holder.dialog_item_tv_OwnerContent.setVisibility(View.VISIBLE);
            } else if ("汤底".equals(person.getPlayTitle())) {
                holder.dialog_item_tv_OwnerContent.setVisibility(View.VISIBLE);
            } else {
                holder.dialog_item_tv_OwnerContent.setVisibility(View.GONE);
            }
            // The skill list appears only for this exact title with a non-empty skill list. A new
            // nested adapter is created, attached and then filled on every bind.
            if ("身份/技能".equals(person.getPlayTitle())) {
                if (person != null && person.getSkillList().size() > 0) {
                    holder.dialog_item_rec_skillList.setVisibility(View.VISIBLE);
                    Adapter_Dialog_PlayTabSkill_List adapter_Dialog_PlayTabSkill_List = new Adapter_Dialog_PlayTabSkill_List(mCtx);
                    holder.dialog_item_rec_skillList.setAdapter(adapter_Dialog_PlayTabSkill_List);
                    adapter_Dialog_PlayTabSkill_List.setData(person.getSkillList());
                } else {
                    holder.dialog_item_rec_skillList.setVisibility(View.GONE);
                }
            } else {
                holder.dialog_item_rec_skillList.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Fills the footer from the play object and changes nothing when it is null.
     */
    private void footViewHolder(FootHolder holder, Entity_ModellingLive_NewPlay liveNewPlay) {
        if (liveNewPlay != null) {
            // setAlpha takes 0–255, so 26 fades the label background to about 10% opacity; the
            // theme labels below use the same value.
            holder.item_tv_play_details_ipName.getBackground().setAlpha(26);
            // When the name is blank the text is left unchanged, so a reused footer keeps whatever
            // it showed before.
            if (StringUtil.isNotBlank(liveNewPlay.getIpName())) {
                holder.item_tv_play_details_ipName.setText(liveNewPlay.getIpName());
            }
            if (StringUtil.isNotBlank(liveNewPlay.getSubjectName())) {
                holder.item_tv_play_details_themeName.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeName.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeName.setText(liveNewPlay.getSubjectName());
            } else {
                holder.item_tv_play_details_themeName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(liveNewPlay.getSubjectNameEx())) {
                holder.item_tv_play_details_themeNameEx.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeNameEx.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeNameEx.setText(liveNewPlay.getSubjectNameEx());
            } else {
                holder.item_tv_play_details_themeNameEx.setVisibility(View.GONE);
            }
            // The nickname is set without the blank check that the other fields get.
            holder.item_tv_play_userName.setText(liveNewPlay.getNickName());
            // A blank URL skips loading altogether. Otherwise the default head icon serves as both
            // placeholder and error image, so it shows while loading and when loading fails.
            if (StringUtil.isNotBlank(liveNewPlay.getHeadImg())) {
                Glide.with(mCtx).load(liveNewPlay.getHeadImg()).
                        placeholder(R.drawable.icon_default_headicon).
                        error(R.drawable.icon_default_headicon).
                        into(holder.item_play_headImg);
            }
        }

    }


    /**
     * Holder for a content row: the title, the content text, the owner-content view and the nested
     * skill list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_item_tv_playTitle, dialog_item_tv_playContent, dialog_item_tv_OwnerContent;
        private final RecyclerView dialog_item_rec_skillList;


        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_tv_playTitle = itemView.findViewById(R.id.dialog_item_tv_playTitle);
            dialog_item_tv_playContent = itemView.findViewById(R.id.dialog_item_tv_playContent);
            dialog_item_tv_OwnerContent = itemView.findViewById(R.id.dialog_item_tv_OwnerContent);
            dialog_item_rec_skillList = itemView.findViewById(R.id.dialog_item_rec_skillList);


        }
    }


    /**
     * Holder for the footer row; its views are looked up once when the holder is created.
     */
    public class FootHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_play_details_ipName, item_tv_play_details_themeName, item_tv_play_details_themeNameEx, item_tv_play_userName;
        private final View_CustomRoundHeadView item_play_headImg;

        public FootHolder(View itemView) {
            super(itemView);
            item_tv_play_details_ipName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_ipName);
            item_tv_play_details_themeName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_themeName);
            item_tv_play_details_themeNameEx = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_themeNameEx);
            item_tv_play_userName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_userName);
            item_play_headImg = itemView.findViewById(R.id.item_play_headImg);
        }
    }


    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback taking a title position, an item position, the data object and a focus flag, and
     * returning a boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int titlePosition, final int position,
                                    final Object mData, boolean isOnFocus);
    }
}
