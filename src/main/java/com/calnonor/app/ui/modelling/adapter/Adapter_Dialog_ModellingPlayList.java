/*
 * Lists plays for a dialog. Each row shows a play name, a description, up to three tag labels, the
 * author's avatar and nickname, and an in-use marker on the focused entry. setData copies the
 * caller's list and refreshes all rows. Every row uses one layout, and its binding runs inside a
 * try block. A tap forwards the position, type 0, the entity and its focus state to the listener
 * set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingPlayList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;

    /**
     * Adapter-owned copy of the plays, refilled in place by setData.
     */
    private List<Entity_ModellingLive_NewPlay> roomSubjectListArrayList = new ArrayList<>();


    public Adapter_Dialog_ModellingPlayList(Context context) {
        this.mCtx = context;
    }


    /**
     * Old rows are always cleared. Only a non-null, non-empty argument is copied in, and every row
     * rebinds in both cases.
     */
    public void setData(List<Entity_ModellingLive_NewPlay> roomSubjectListList) {
        if (roomSubjectListArrayList == null) {
            roomSubjectListArrayList = new ArrayList<>();
        } else {
            roomSubjectListArrayList.clear();
        }

        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            roomSubjectListArrayList.addAll(roomSubjectListList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reports 0 for a null list as well as for an empty one.
        return (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) ? roomSubjectListArrayList.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates the same row layout.
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_live_play, parent, false);
        return new Adapter_Dialog_ModellingPlayList.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_item_live_TaibenName;
        private final AppCompatTextView item_tv_in_use;
        private final AppCompatTextView item_tv_play_Content;
        private final AppCompatTextView item_tv_play_ipName;
        private final AppCompatTextView item_tv_play_themeName;
        private final AppCompatTextView item_tv_play_themeNameEx;
        private final View_CustomRoundHeadView item_play_headImg;
        private final AppCompatTextView item_tv_play_userName;


        public ViewHolder(View itemView) {
            super(itemView);

            dialog_item_live_TaibenName = itemView.findViewById(R.id.dialog_item_live_TaibenName);
            item_tv_in_use = itemView.findViewById(R.id.item_tv_in_use);
            item_tv_play_Content = itemView.findViewById(R.id.item_tv_play_Content);
            item_tv_play_ipName = itemView.findViewById(R.id.item_tv_play_ipName);
            item_tv_play_themeName = itemView.findViewById(R.id.item_tv_play_themeName);
            item_tv_play_themeNameEx = itemView.findViewById(R.id.item_tv_play_themeNameEx);
            item_play_headImg = itemView.findViewById(R.id.item_play_headImg);
            item_tv_play_userName = itemView.findViewById(R.id.item_tv_play_userName);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, i, roomSubjectListArrayList.get(i));
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int i,
                                    final Entity_ModellingLive_NewPlay person) {

        Adapter_Dialog_ModellingPlayList.ViewHolder viewHolder = (Adapter_Dialog_ModellingPlayList.ViewHolder) holder;
        // Any exception inside, such as from a null entity or a tag view without a background, is
        // printed. The rest of this row's binding is then skipped.
        try {
            // An alpha of 26 out of 255 leaves each tag background about 10% opaque. It is
            // reapplied on every bind.
            viewHolder.item_tv_play_ipName.getBackground().setAlpha(26);
            viewHolder.item_tv_play_themeName.getBackground().setAlpha(26);
            viewHolder.item_tv_play_themeNameEx.getBackground().setAlpha(26);
            // Each tag is shown only when its text is non-blank and is set to GONE otherwise, so
            // missing tags take no space. The "" + prefix turns the value into a String for
            // setText.
            if (StringUtil.isNotBlank(person.getIpName())) {
                viewHolder.item_tv_play_ipName.setVisibility(View.VISIBLE);
                viewHolder.item_tv_play_ipName.setText("" + person.getIpName());
            } else {
                viewHolder.item_tv_play_ipName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(person.getSubjectName())) {
                viewHolder.item_tv_play_themeName.setVisibility(View.VISIBLE);
                viewHolder.item_tv_play_themeName.setText("" + person.getSubjectName());
            } else {
                viewHolder.item_tv_play_themeName.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(person.getSubjectNameEx())) {
                viewHolder.item_tv_play_themeNameEx.setVisibility(View.VISIBLE);
                viewHolder.item_tv_play_themeNameEx.setText("" + person.getSubjectNameEx());
            } else {
                viewHolder.item_tv_play_themeNameEx.setVisibility(View.GONE);
            }
            viewHolder.dialog_item_live_TaibenName.setText(person.getPlayName());
            // A room type of 12 selects the how-to-play text as the description, and every other
            // value shows the play content.
            if (person.getRoomTypeEx() == 12) {
                viewHolder.item_tv_play_Content.setText(person.getHowPlay());
            } else {
                viewHolder.item_tv_play_Content.setText(person.getPlayContent());
            }

            // With an avatar URL, Glide loads it and uses the default icon both while loading and
            // on error.
            if (StringUtil.isNotBlank(person.getHeadImg())) {
                Glide.with(mCtx).load(person.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.item_play_headImg);
            } else {
                // Without a URL, the pending load from an earlier bind is cleared first, so it
                // cannot later replace the default icon set next.
                Glide.with(mCtx).clear(viewHolder.item_play_headImg);
                viewHolder.item_play_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            viewHolder.item_tv_play_userName.setText(person.getNickName());
            // The in-use label shows only for the focused entry and is hidden again when a
            // recycled row binds an unfocused one.
            if (person.isOnFocus()) {
                viewHolder.item_tv_in_use.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_tv_in_use.setVisibility(View.GONE);
            }

            // The click captures the bind position i. Focus is read at tap time, the listener's
            // boolean result is ignored, and nothing happens without a listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(i, 0, person, person.isOnFocus());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single receiver for taps from every row, and null until setSelectedListener is called.
     */
    private Adapter_Dialog_ModellingPlayList.OnItemFocusListener listener;

    //暴露接口给别人用
    public void setSelectedListener(Adapter_Dialog_ModellingPlayList.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Row tap callback. This adapter always passes typeName as 0 and the entity as itemName.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int typeName, final Object itemName, boolean state);
    }


}
