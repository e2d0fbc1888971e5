/*
 * Shows the text sections of one play followed by a single footer row about the play's author and
 * labels. setData stores a copy of the sections together with the play object used by the footer.
 * getItemCount adds one footer slot only when at least one section exists, getItemViewType places
 * that footer at the index equal to the section count, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then dispatches on the holder class to dealWithViewHolder for
 * sections or footViewHolder for the footer. For example, 3 sections give 4 rows: positions 0 to 2
 * are content and position 3 is the footer. With no sections nothing at all is shown, even when a
 * play object has been set.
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

public class Adapter_Dialog_PlayDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Number of rows appended after the content rows; getItemCount adds it only when content
     * exists.
     */
    private static final int FOOT_COUNT = 1;

    private final Context mCtx;
    /**
     * Section rows only; the footer has no entry here.
     */
    private List<PlayContentBean> roomSubjectListArrayList = new ArrayList<>();;
    private OnItemFocusListener listener;
    /**
     * Source of the footer's data. When it is null the footer row stays inflated but none of its
     * fields are bound.
     */
    private Entity_Live_NewPlay liveNewPlay;

    public Adapter_Dialog_PlayDetails(Context context) {
        mCtx = context;
    }

    /**
     * The sections and the play are replaced together, and then every row rebinds.
     */
    public void setData(List<PlayContentBean> roomSubjectListList, Entity_Live_NewPlay newPlay) {
        if (roomSubjectListArrayList == null) {
            roomSubjectListArrayList = new ArrayList<>();
        } else {
            roomSubjectListArrayList.clear();
        }
        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            roomSubjectListArrayList.addAll(roomSubjectListList);
        }
        liveNewPlay = newPlay;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CONTENT, in practice TYPE_FOOTER, inflates the author
        // layout.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_details_user, parent, false);
            return new FootHolder(view);
        }
    }

    /**
     * Counts section rows only, so it equals the footer's position.
     */
    public int getContentSize(){
        return roomSubjectListArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            // Dispatch uses the holder class rather than the position. A content holder is only
            // ever created for positions below the section count, so get(position) stays in range.
            if (holder instanceof ViewHolder) {
                PlayContentBean person = roomSubjectListArrayList.get(position);
                dealWithViewHolder((ViewHolder) holder, position, person);
            } else {
                footViewHolder((FootHolder) holder, liveNewPlay);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the position right after the content rows holds the author footer
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        }else{
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 sections give 2 + 1 = 3 rows, while 0 sections give 0 rows and no footer.
        return (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) ? roomSubjectListArrayList.size() + FOOT_COUNT : 0;
    }

    private void dealWithViewHolder(ViewHolder holder, final int position, final PlayContentBean person) {
        if (person != null) {

            // A non-blank title gets a colon appended, so "Rules" is shown as "Rules:". A blank
            // title hides the view.
            if (StringUtil.isNotBlank(person.getPlayTitle())){
                holder.dialog_item_tv_playTitle.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_playTitle.setText(person.getPlayTitle()+":");
            }else{
                holder.dialog_item_tv_playTitle.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(person.getPlayContent())){
                holder.dialog_item_tv_playContent.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_playContent.setText(person.getPlayContent());
            }else{
                holder.dialog_item_tv_playContent.setVisibility(View.GONE);
            }

            // The nested skill list is hidden for every section row.
            holder.dialog_item_rec_skillList.setVisibility(View.GONE);

        }
    }

    private void footViewHolder(FootHolder holder, Entity_Live_NewPlay liveNewPlay) {
        if (liveNewPlay != null){
            // Sets the ipName background alpha to 26 on the 0 to 255 scale. The ipName text is set
            // only when it is non-blank, and its visibility is never changed here.
            holder.item_tv_play_details_ipName.getBackground().setAlpha(26);
            if (StringUtil.isNotBlank(liveNewPlay.getIpName())){
                holder.item_tv_play_details_ipName.setText(liveNewPlay.getIpName());
            }
            // The two theme labels are shown only with non-blank text, and each gets the same
            // background alpha.
            if (StringUtil.isNotBlank(liveNewPlay.getSubjectName())){
                holder.item_tv_play_details_themeName.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeName.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeName.setText(liveNewPlay.getSubjectName());
            }else{
                holder.item_tv_play_details_themeName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(liveNewPlay.getSubjectNameEx())){
                holder.item_tv_play_details_themeNameEx.setVisibility(View.VISIBLE);
                holder.item_tv_play_details_themeNameEx.getBackground().setAlpha(26);
                holder.item_tv_play_details_themeNameEx.setText(liveNewPlay.getSubjectNameEx());
            }else{
                holder.item_tv_play_details_themeNameEx.setVisibility(View.GONE);
            }
            // The nickname is set without a blank check.
            holder.item_tv_play_userName.setText(liveNewPlay.getNickName());
            // Glide loads the head image only for a non-blank URL, showing the default head icon
            // while loading and again if the load fails.
            if (StringUtil.isNotBlank(liveNewPlay.getHeadImg())){
                Glide.with(mCtx).load(liveNewPlay.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_play_headImg);
            }

        }
    }


    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int type, final Object item, boolean isFocused);
    }

    public void setSelectedListener(final OnItemFocusListener requestSelectedListener) {
        this.listener = requestSelectedListener;
    }

    /**
     * Holds the footer's views, looked up once per inflated footer.
     */
    public class FootHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_play_details_ipName;
        private final AppCompatTextView item_tv_play_details_themeName;
        private final AppCompatTextView item_tv_play_details_themeNameEx;
        private final AppCompatTextView item_tv_play_userName;
        private final View_CustomRoundHeadView item_play_headImg;

        public FootHolder(View itemView) {
            super(itemView);
            item_tv_play_details_ipName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_ipName);
            item_tv_play_details_themeName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_themeName);
            item_tv_play_details_themeNameEx = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_details_themeNameEx);
            item_tv_play_userName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_play_userName);
            item_play_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_play_headImg);
        }
    }
    /**
     * Holds a section row's views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_item_tv_playTitle;
        private final AppCompatTextView dialog_item_tv_playContent;
        private final AppCompatTextView dialog_item_tv_OwnerContent;
        private final RecyclerView dialog_item_rec_skillList;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_tv_playTitle = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_tv_playTitle);
            dialog_item_tv_playContent = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_tv_playContent);
            dialog_item_tv_OwnerContent = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_tv_OwnerContent);
            dialog_item_rec_skillList = (RecyclerView) itemView.findViewById(R.id.dialog_item_rec_skillList);
        }
    }
}
