/*
 * Shows a tappable list of entries in a RecyclerView, each labelled by its identity or, when that
 * is blank, by its skill, with focused entries drawn on a different background. setData copies the
 * given entries into the adapter's own list and rebinds every row. onBindViewHolder passes each
 * entry to dealWithViewHolder, which picks the background and the label text and attaches the
 * click handler. The adapter never changes an entry's focus flag, so the highlight moves only when
 * the entries change and the rows are bound again, for example through setData.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectPlaySkillList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Live_ScoringIdentity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list. setData clears and refills it instead of keeping the caller's list, so
     * later edits to the caller's list do not appear until setData runs again.
     */
    private List<Entity_SelectPlaySkillList> selectPlaySkillListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Live_ScoringIdentity(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument leaves the list empty, which gives zero rows.
     */
    public void setData(List<Entity_SelectPlaySkillList> playSkillLists) {
        if (selectPlaySkillListArrayList == null) {
            selectPlaySkillListArrayList = new ArrayList<>();
        } else {
            selectPlaySkillListArrayList.clear();
        }
        if (playSkillLists != null) {
            selectPlaySkillListArrayList.addAll(playSkillLists);
        }

        // Full refresh, because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_identity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount returns 0, so this guard only protects against a direct
        // call.
        if (selectPlaySkillListArrayList != null && selectPlaySkillListArrayList.size() > 0) {
            Entity_SelectPlaySkillList person = selectPlaySkillListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return (selectPlaySkillListArrayList != null && selectPlaySkillListArrayList.size() > 0) ? selectPlaySkillListArrayList.size() : 0;
    }

    /**
     * A null entry skips all binding, including the click handler.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectPlaySkillList person) {
        if (mHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                if (person.isOnFocus()) {
                    holder.dialog_item_bg.setBackgroundResource(R.drawable.bg_identity_e2e7ee_8dp_width_272e36_1dp);
                } else {
                    holder.dialog_item_bg.setBackgroundResource(R.drawable.bg_radio_f4f8fb_8dp);
                }
                // Identity wins when it is non-blank. Otherwise the skill is shown as it is, even
                // if it is blank too.
                if (StringUtil.isNotBlank(person.getIdentity())){
                    holder.item_tv_identity_Name.setText(person.getIdentity());
                }else{
                    holder.item_tv_identity_Name.setText(person.getSkill());
                }

                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. The focus value passed is the entry's flag at the moment of the
                // tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }
    public interface OnItemFocusListener {
        /**
         * The adapter ignores the returned boolean. Type is always 0 from this adapter.
         */
        boolean onItemSelected(final int position, final int type, final Object item, boolean isFocused);
    }

    public void setSelectedListener(final OnItemFocusListener requestSelectedListener) {
        this.listener = requestSelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_identity_Name;
        private final RelativeLayout dialog_item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_bg = (RelativeLayout) itemView.findViewById(R.id.dialog_item_bg);
            item_tv_identity_Name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_identity_Name);
        }
    }
}
