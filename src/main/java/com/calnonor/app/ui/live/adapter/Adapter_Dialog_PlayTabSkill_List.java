/*
 * Shows identity and skill entries as an accordion in which at most one row is expanded.
 * expandedPosition holds the open row's index, or -1 when all rows are closed; it starts at 0, so
 * the first row opens on first display. onBindViewHolder fills the header and detail texts, shows
 * the detail block only for expandedPosition and attaches a click handler. The handler moves
 * expandedPosition and calls notifyItemChanged for the old and new rows, which rebinds them.
 * setData copies the entries and redraws the list without resetting expandedPosition.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.SkillListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_PlayTabSkill_List extends RecyclerView.Adapter<Adapter_Dialog_PlayTabSkill_List.ViewHolder> {
    private final Context mCtx;
    private List<SkillListBean> arrayList = new ArrayList<>();
    private View inflater;
    private OnItemFocusListener listener;
    /**
     * Index of the single expanded row, or -1 for none. The starting value 0 opens the first row
     * before any click.
     */
    private int expandedPosition = 0;
    private ViewHolder mViewHolder;

    public Adapter_Dialog_PlayTabSkill_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Copies the entries into the adapter's own list; a null argument just empties it before the
     * full redraw.
     */
    public void setData(List<SkillListBean> skillList) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        if (skillList != null) {
            arrayList.addAll(skillList);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row view is also kept in the inflater field, then wrapped by the holder.
        inflater = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_playtab_skill_listt, parent, false);
        return new Adapter_Dialog_PlayTabSkill_List.ViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A row with an identity uses it as the header and shows the extra skill block. A row
        // without one labels the header with the skill name instead and hides the block.
        if (StringUtil.isNotBlank(arrayList.get(position).getIdentity())) {//判断list，是否有身份
            holder.textview_parent.setText("身份:" + arrayList.get(position).getIdentity());
            holder.ll_item_Skill.setVisibility(View.VISIBLE);
        } else {
            holder.ll_item_Skill.setVisibility(View.GONE);
            holder.textview_parent.setText("技能:" + arrayList.get(position).getSkill());
        }
        holder.textView_childSkill.setText(arrayList.get(position).getSkill());
        // Concatenating with a string turns the value into a String, so the CharSequence form of
        // setText is used.
        holder.textView_childHp.setText(arrayList.get(position).getHp() + "");
        holder.textView_child_skillEffect.setText(arrayList.get(position).getSkillEffect());
        holder.textView_child_initiatingCondition.setText(arrayList.get(position).getInitiatingCondition());


        // Computed once per bind; the click handler below reads this snapshot. It stays in step
        // with expandedPosition because each click rebinds the tapped row.
        final boolean isExpanded = position == expandedPosition;

        holder.llChild.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        LogManager.i("isExpanded " + isExpanded);
        // The icon follows the same flag: the close icon on the open row and the open icon on the
        // others.
        if (isExpanded) {
            holder.imageview.setImageResource(R.drawable.icon_videodetail_close);
        } else {
            holder.imageview.setImageResource(R.drawable.icon_videodetail_open);
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int previousExpanded = expandedPosition;
                // Tapping the open row closes every row (-1); tapping a closed row opens it.
                // Example: with row 0 open, tapping row 2 sets 2 and refreshes rows 0 and 2.
                // Tapping row 2 again sets -1, and since the previous index equals the tapped one,
                // only row 2 is refreshed.
                expandedPosition = (isExpanded) ? -1 : holder.getAdapterPosition();
                // Refreshes the previously open row only when one existed, it differs from the
                // tapped row and it is still inside the list, so a list shortened by setData is
                // never asked to update a missing index.
                if (previousExpanded != -1 && previousExpanded != holder.getAdapterPosition()
                        && previousExpanded < getItemCount()) {
                    notifyItemChanged(previousExpanded);
                }
                mViewHolder = isExpanded ? null : holder;
                notifyItemChanged(holder.getAdapterPosition());  //展开或闭合的时候刷新item，会调用onBindViewHolder
            }
        });

    }


    @Override
    public int getItemCount() {

        return arrayList != null && arrayList.size() > 0 ? arrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlParent;
        LinearLayout llChild;
        TextView textview_parent;
        private final ImageView imageview;
        TextView textView_childSkill;
        TextView textView_childHp;
        TextView textView_child_skillEffect;
        TextView textView_child_initiatingCondition;
        private final LinearLayout ll_item_Skill;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent);
            llChild = itemView.findViewById(R.id.ll_child);
            textview_parent = itemView.findViewById(R.id.textView_parent);
            imageview = itemView.findViewById(R.id.imageview);
            textView_childSkill = itemView.findViewById(R.id.textView_childSkill);
            textView_childHp = itemView.findViewById(R.id.textView_childHp);
            textView_child_skillEffect = itemView.findViewById(R.id.textView_child_skillEffect);
            textView_child_initiatingCondition = itemView.findViewById(R.id.textView_child_initiatingCondition);
            ll_item_Skill = itemView.findViewById(R.id.ll_item_Skill);

        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int TAG, final Object entity, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

}
