/*
 * Shows identity or skill entries for a dialog, one text label per row, on a background that marks
 * the focused entry. setData copies the caller's list and refreshes all rows. Each bind chooses
 * the background and label text. A tap forwards the position, type 0, the entity and its current
 * focus state to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectModellingPlaySkillList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingLive_ScoringIdentity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Adapter-owned copy of the entries. It is refilled in place by setData and never shares the
     * caller's list.
     */
    private List<Entity_SelectModellingPlaySkillList> selectPlaySkillListArrayList = new ArrayList<>();

    public Adapter_Dialog_ModellingLive_ScoringIdentity(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the old rows, or recreates the list if null, then copies the given entries and
     * rebinds everything. A null argument leaves the adapter empty.
     */
    public void setData(List<Entity_SelectModellingPlaySkillList> selectPlaySkillList) {
        if (this.selectPlaySkillListArrayList == null) {
            this.selectPlaySkillListArrayList = new ArrayList<>();
        } else {
            this.selectPlaySkillListArrayList.clear();
        }

        if (selectPlaySkillList != null) {
            this.selectPlaySkillListArrayList.addAll(selectPlaySkillList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reports 0 for a null list as well as for an empty one.
        return (selectPlaySkillListArrayList != null && selectPlaySkillListArrayList.size() > 0) ? selectPlaySkillListArrayList.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_identity_list, parent, false);
        return new Adapter_Dialog_ModellingLive_ScoringIdentity.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (selectPlaySkillListArrayList != null && selectPlaySkillListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, i, selectPlaySkillListArrayList.get(i));
        }
    }

    /**
     * Holders of another type and null entries are skipped, so such a row keeps whatever it showed
     * from its previous bind.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int i, final Entity_SelectModellingPlaySkillList person) {
        if (mHolder instanceof Adapter_Dialog_ModellingLive_ScoringIdentity.ViewHolder) {
            Adapter_Dialog_ModellingLive_ScoringIdentity.ViewHolder viewHolder = (Adapter_Dialog_ModellingLive_ScoringIdentity.ViewHolder) mHolder;

            if (person != null) {
                // The background is chosen on every bind because recycled holders keep the last
                // one set.
                if (person.isOnFocus()) {
                    viewHolder.dialog_item_bg.setBackgroundResource(R.drawable.bg_identity_e2e7ee_8dp_width_272e36_1dp);
                } else {
                    viewHolder.dialog_item_bg.setBackgroundResource(R.drawable.bg_radio_f4f8fb_8dp);
                }
                // A non-blank identity wins, and a blank identity falls back to the skill text.
                if (StringUtil.isNotBlank(person.getIdentity())) {
                    viewHolder.item_tv_identity_Name.setText(person.getIdentity());
                } else {
                    viewHolder.item_tv_identity_Name.setText(person.getSkill());
                }

                // The click captures the bind position i. Focus is read when tapped, the
                // listener's result is ignored, and nothing happens while no listener is set.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(i, 0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout dialog_item_bg;
        private final AppCompatTextView item_tv_identity_Name;


        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_bg = itemView.findViewById(R.id.dialog_item_bg);
            item_tv_identity_Name = itemView.findViewById(R.id.item_tv_identity_Name);
        }
    }

    private Adapter_Dialog_ModellingLive_ScoringIdentity.OnItemFocusListener listener;

    //暴露接口给别人用
    public void setSelectedListener(Adapter_Dialog_ModellingLive_ScoringIdentity.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Row tap callback. This adapter always passes typeName as 0 and the entity itself as
     * itemName.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int typeName, final Object itemName, boolean state);
    }


}
