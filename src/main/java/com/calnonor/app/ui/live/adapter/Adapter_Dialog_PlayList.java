/*
 * Shows a list of plays, each with its name, a content text, up to three labels, the author's
 * nickname and head image, and an in-use badge on the focused play. setData copies the entries
 * into the adapter's own list and refreshes every row. onBindViewHolder passes each entry to
 * dealWithViewHolder, which fills all fields and sets a click handler that reports the entry and
 * its focus flag to the listener. Focus is only read here, so the badge moves when the entries
 * change and are bound again.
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
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_PlayList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;
    private final Context mCtx;
    /**
     * Adapter-owned copy refilled by setData. Null and empty input both leave it empty, which
     * gives zero rows.
     */
    private List<Entity_Live_NewPlay> roomSubjectListArrayList = new ArrayList<>();;
    private OnItemFocusListener listener;

    public Adapter_Dialog_PlayList(Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_Live_NewPlay> roomSubjectListList) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_live_play, parent, false);
        return new Adapter_Dialog_PlayList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            Entity_Live_NewPlay person = roomSubjectListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) ? roomSubjectListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int position, final Entity_Live_NewPlay person) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        // Exceptions during binding, such as from a null entry, are caught and printed, so the
        // remaining rows still bind.
        try {
            // Each label background is set to alpha 26 on the 0 to 255 scale before its visibility
            // is decided.
            h.item_tv_play_ipName.getBackground().setAlpha(26);
            h.item_tv_play_themeName.getBackground().setAlpha(26);
            h.item_tv_play_themeNameEx.getBackground().setAlpha(26);
            // Each label is visible only when its value is non-blank. The "" + value concatenation
            // turns the value into a String before it is shown.
            if (StringUtil.isNotBlank(person.getIpName())){
                h.item_tv_play_ipName.setVisibility(View.VISIBLE);
                h.item_tv_play_ipName.setText("" + person.getIpName());
            }else{
                h.item_tv_play_ipName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(person.getSubjectName())){
                h.item_tv_play_themeName.setVisibility(View.VISIBLE);
                h.item_tv_play_themeName.setText("" + person.getSubjectName());
            }else{
                h.item_tv_play_themeName.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(person.getSubjectNameEx())){
                h.item_tv_play_themeNameEx.setVisibility(View.VISIBLE);
                h.item_tv_play_themeNameEx.setText("" + person.getSubjectNameEx());
            }else{
                h.item_tv_play_themeNameEx.setVisibility(View.GONE);
            }

            h.dialog_item_live_TaibenName.setText(person.getPlayName());
            // An entry whose roomTypeEx is 12 shows its getHowPlay text; every other value shows
            // getPlayContent.
            if (person.getRoomTypeEx() == 12){
                h.item_tv_play_Content.setText(person.getHowPlay());
            }else{
                h.item_tv_play_Content.setText(person.getPlayContent());
            }
            // Glide loads a non-blank URL with the default head icon as placeholder and as error
            // fallback.
            if (StringUtil.isNotBlank(person.getHeadImg())){
                Glide.with(mCtx).load(person.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(h.item_play_headImg);
            }else{
                // Clearing cancels any pending Glide load into this recycled view, so the previous
                // entry's image cannot arrive later. The default icon is then set directly.
                Glide.with(mCtx).clear(h.item_play_headImg);
                h.item_play_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            h.item_tv_play_userName.setText(person.getNickName());
            // The in-use badge is shown only for the focused entry.
            if (person.isOnFocus()){
                h.item_tv_in_use.setVisibility(View.VISIBLE);
            }else{
                h.item_tv_in_use.setVisibility(View.GONE);
            }

            // The handler is replaced on every bind, so a recycled row reports the entry it
            // currently shows. Type is always 0.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the returned boolean.
         */
        boolean onItemFocusSelected(final int position, final int type, final Object item, boolean isFocused);
    }

    public void setSelectedListener(final OnItemFocusListener requestSelectedListener) {
        this.listener = requestSelectedListener;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_item_live_TaibenName;
        private final AppCompatTextView item_tv_in_use;
        private final AppCompatTextView item_tv_play_Content;
        private final AppCompatTextView item_tv_play_ipName;
        private final AppCompatTextView item_tv_play_themeName;
        private final AppCompatTextView item_tv_play_themeNameEx;
        private final AppCompatTextView item_tv_play_userName;
        private final View_CustomRoundHeadView item_play_headImg;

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
}
