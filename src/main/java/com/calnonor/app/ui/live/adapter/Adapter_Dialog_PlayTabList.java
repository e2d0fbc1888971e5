/*
 * Feeds a dialog's RecyclerView with one row per play-content entry, followed by one footer that
 * describes the play itself. setData copies the entries and stores the play entity. getItemCount,
 * getItemViewType and onCreateViewHolder all agree that the footer sits at index getContentSize().
 * Content rows hide any title, body or extra view whose data is absent, and a row with the
 * identity/skill title hosts a nested Adapter_Dialog_PlayTabSkill_List. The footer reads only the
 * stored play entity, so the entity passed with the entries decides what it shows.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_PlayTabList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Extra rows appended after the content; getItemCount adds this only when at least one entry
     * exists.
     */
    private static final int FOOT_COUNT = 1;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private final Context mCtx;
    /**
     * The adapter's own copy of the entries. Indices 0 to size-1 are content rows and index size
     * is the footer.
     */
    private List<PlayContentBean> roomSubjectListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;//用于listview，recyclerview中item的选中回调

    /**
     * Play entity read only when the footer is bound. When it is null, footViewHolder leaves the
     * footer views as they are.
     */
    private Entity_Live_NewPlay liveNewPlay;

    public Adapter_Dialog_PlayTabList(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's list, so later
     * edits to the caller's list do not reach the rows until setData runs again. A null or empty
     * list gives zero items, with no footer either; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<PlayContentBean> roomSubjectListList, Entity_Live_NewPlay liveNewPlay) {
        if (roomSubjectListArrayList == null) {
            roomSubjectListArrayList = new ArrayList<>();
        } else {
            roomSubjectListArrayList.clear();
        }
        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            roomSubjectListArrayList.addAll(roomSubjectListList);
        }
        this.liveNewPlay = liveNewPlay;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_CONTENT gets the content layout; any other type, here TYPE_FOOTER, gets the
        // footer layout and a FootHolder.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_list, parent, false);
            return new Adapter_Dialog_PlayTabList.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_details_user, parent, false);
            return new Adapter_Dialog_PlayTabList.FootHolder(view);
        }
    }


    public int getContentSize() {
        return roomSubjectListArrayList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // When the list is empty, getItemCount is 0 and no row should bind; the check keeps
        // get(position) from running on an empty list.
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            // The holder's class picks the branch, so the footer position never reaches
            // get(position), which would be out of range at index size.
            if (viewHolder instanceof Adapter_Dialog_PlayTabList.ViewHolder) {
                dealWithViewHolder((Adapter_Dialog_PlayTabList.ViewHolder) viewHolder, position, roomSubjectListArrayList.get(position));
            } else {
                footViewHolder((Adapter_Dialog_PlayTabList.FootHolder) viewHolder, liveNewPlay);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: three entries give four items; positions 0 to 2 are content, and position 3
        // equals getContentSize() and becomes the footer.
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // Adds FOOT_COUNT only to a non-empty list. An empty list returns 0, so the footer never
        // appears alone.
        return roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0 ? roomSubjectListArrayList.size() + FOOT_COUNT : 0;
    }


    private void dealWithViewHolder(Adapter_Dialog_PlayTabList.ViewHolder holder, final int position, final PlayContentBean person) {
        if (person != null) {
            // A non-blank title gets a trailing colon. A blank title hides the view, so a recycled
            // holder does not keep showing an earlier row's title.
            if (StringUtil.isNotBlank(person.getPlayTitle())) {
                holder.dialog_item_tv_playTitle.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_playTitle.setText(person.getPlayTitle() + ":");
            } else {
                holder.dialog_item_tv_playTitle.setVisibility(View.GONE);
            }

            // The body follows the same rule: shown with its text when non-blank, otherwise
            // hidden.
            if (StringUtil.isNotBlank(person.getPlayContent())) {
                holder.dialog_item_tv_playContent.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_playContent.setText(person.getPlayContent());
            } else {
                holder.dialog_item_tv_playContent.setVisibility(View.GONE);
            }

            // The owner-content view appears only for the two literal titles compared here; any
            // other title hides it again on rebind.
            if ("隐藏信息".equals(person.getPlayTitle()) || "汤底".equals(person.getPlayTitle())) {
                holder.dialog_item_tv_OwnerContent.setVisibility(View.VISIBLE);
            } else {
                holder.dialog_item_tv_OwnerContent.setVisibility(View.GONE);
            }

            // Only the row whose title equals this literal shows the nested skill list. Every
            // other row hides it, because recycled holders may have shown it before.
            if ("身份/技能".equals(person.getPlayTitle())) {
                if (person != null && person.getSkillList().size() > 0) {
                    holder.dialog_item_rec_skillList.setVisibility(View.VISIBLE);
                    // Each bind attaches a fresh skill adapter, so rebinding this row also resets
                    // the nested list's expanded row back to its first item.
                    Adapter_Dialog_PlayTabSkill_List adapter_dialog_playTabSkill_list = new Adapter_Dialog_PlayTabSkill_List(mCtx);
                    holder.dialog_item_rec_skillList.setAdapter(adapter_dialog_playTabSkill_list);
                    adapter_dialog_playTabSkill_list.setData(person.getSkillList());
                } else {
                    holder.dialog_item_rec_skillList.setVisibility(View.GONE);
                }
            } else {
                holder.dialog_item_rec_skillList.setVisibility(View.GONE);
            }


        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_item_tv_playTitle;
        private final AppCompatTextView dialog_item_tv_playContent;
        private final RecyclerView dialog_item_rec_skillList;
        private final AppCompatTextView dialog_item_tv_OwnerContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_tv_playTitle = itemView.findViewById(R.id.dialog_item_tv_playTitle);
            dialog_item_tv_playContent = itemView.findViewById(R.id.dialog_item_tv_playContent);
            dialog_item_tv_OwnerContent = itemView.findViewById(R.id.dialog_item_tv_OwnerContent);
            dialog_item_rec_skillList = itemView.findViewById(R.id.dialog_item_rec_skillList);
        }
    }

    public class FootHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_play_details_ipName;
        private final AppCompatTextView item_tv_play_details_themeName;
        private final AppCompatTextView item_tv_play_details_themeNameEx;
        private final AppCompatTextView item_tv_play_userName;
        private final View_CustomRoundHeadView item_play_headImg;


        public FootHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_play_details_ipName = itemView.findViewById(R.id.item_tv_play_details_ipName);
            item_tv_play_details_themeName = itemView.findViewById(R.id.item_tv_play_details_themeName);
            item_tv_play_details_themeNameEx = itemView.findViewById(R.id.item_tv_play_details_themeNameEx);
            item_tv_play_userName = itemView.findViewById(R.id.item_tv_play_userName);
            item_play_headImg = itemView.findViewById(R.id.item_play_headImg);
        }
    }

    private void footViewHolder(FootHolder holder, Entity_Live_NewPlay entity) {
        if (entity != null) {
            // Drawable alpha ranges from 0 to 255, so 26 leaves the background about one tenth
            // opaque. This runs on every footer bind, even when the IP name is blank.
            holder.item_tv_play_details_ipName.getBackground().setAlpha(26);
            // With a blank IP name the text is not set, and the view keeps whatever text it
            // already held.
            if (StringUtil.isNotBlank(entity.getIpName())) {
                holder.item_tv_play_details_ipName.setText(entity.getIpName());
            }

            // Each subject name view shows, with its faint background, only when its value is
            // non-blank; otherwise it is hidden.
            if (StringUtil.isNotBlank(entity.getSubjectName())) {
                holder.item_tv_play_details_themeName.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeName.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeName.setText(entity.getSubjectName());
            } else {
                holder.item_tv_play_details_themeName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(entity.getSubjectNameEx())) {
                holder.item_tv_play_details_themeNameEx.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeNameEx.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeNameEx.setText(entity.getSubjectNameEx());
            } else {
                holder.item_tv_play_details_themeNameEx.setVisibility(View.GONE);
            }


            // The nickname is set without the blank check used for the other fields.
            holder.item_tv_play_userName.setText(entity.getNickName());

            // Glide shows the default head icon while loading and on failure. With a blank URL no
            // request is made, and the view keeps its current image.
            if (StringUtil.isNotBlank(entity.getHeadImg())) {
                Glide.with(mCtx).load(entity.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_play_headImg);
            }


        }
    }


    /**
     * Callback shape for item selection: position, an integer tag, the entity and its selected
     * flag.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int TAG, final Object entity, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

}
