/*
 * Shows an accordion of action groups. Each row has a header with a title and an arrow, and a
 * child panel holding a nested list of that group's actions, driven by its own
 * Adapter_CustomAction. At most one row is expanded, tracked by expandedPosition, with -1 meaning
 * none. Binding compares each row's position with it to show or hide the panel and pick the up or
 * down arrow. Header taps change expandedPosition and ask for the old and new rows to rebind. Taps
 * in a nested list go up to this adapter's listener with the group's row and action type added.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CustomActionList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CustomActionTitle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Holder of the expanded row, or null when none is expanded or the first row is open by
     * default. The next click hides its child panel at once, before the rebinds run.
     */
    private ViewHolder mViewHolder;
    private List<Entity_CustomActionList> quickWordListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Starts at 0, so the first group is open after the first bind. -1 means every row is
     * collapsed.
     */
    private int expandedPosition = 0;

    public Adapter_CustomActionTitle(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_CustomActionList> quickWordList) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }

        if (quickWordList != null) {
            quickWordListArrayList.addAll(quickWordList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_custom_action_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }

    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position, Entity_CustomActionList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Captured on each bind. Every header tap calls notifyItemChanged on the tapped
                // row, so this value is refreshed before that row's next tap.
                final boolean isExpanded = position == expandedPosition;
                holder.rl_child_my.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                if (isExpanded) {
                    holder.item_img.setImageResource(R.drawable.pia_cutting_top);
                } else {
                    holder.item_img.setImageResource(R.drawable.pia_cutting_down);
                }

                holder.item_tv_actionTitle.setText(person.getActionTypeName());

                if (person.getActionList() != null && person.getActionList().size() > 0) {
                    // A new nested adapter is made on every bind, so the inner list starts from
                    // this group's actions rather than from whatever the recycled holder showed
                    // before.
                    Adapter_CustomAction adapter_customAction = new Adapter_CustomAction(mCtx);
                    holder.item_rec_action.setAdapter(adapter_customAction);
                    adapter_customAction.setData(person.getActionList());
                    adapter_customAction.setSelectedListener(new Adapter_CustomAction.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int positionItem, Object objItem, boolean isOnFocus) {
                            if (listener != null) {
                                // Adds this row's position and the group's action type to the
                                // nested tap. The nested adapter does not read the returned false.
                                listener.onItemSelected(position, positionItem, objItem, isOnFocus, person.getActionType());
                            }
                            return false;
                        }
                    });
                } else {
                    // Clears the nested list, so a recycled holder shows no actions from another
                    // group when this group has none.
                    holder.item_rec_action.setAdapter(null);
                }

                holder.rlChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Collapse the previously expanded item, then toggle this one
                        if (expandedPosition != -1) {
                            if (mViewHolder != null) {
                                mViewHolder.rl_child_my.setVisibility(View.GONE);
                            }
                            // The rebind is only requested here. It runs in a later layout pass,
                            // after expandedPosition is changed below, so the old row binds as
                            // collapsed.
                            notifyItemChanged(expandedPosition);
                        }
                        // Example: with row 0 open, a tap on row 2 refreshes row 0, sets
                        // expandedPosition to 2 and mViewHolder to row 2's holder, and row 2
                        // rebinds open. Tapping row 2 again finds isExpanded true, so
                        // expandedPosition becomes -1, mViewHolder becomes null, and row 2 rebinds
                        // closed.
                        expandedPosition = isExpanded ? -1 : holder.getAdapterPosition();
                        mViewHolder = isExpanded ? null : holder;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img;
        private final AppCompatTextView item_tv_actionTitle;
        private final RecyclerView item_rec_action;
        private final RelativeLayout rl_child_my;
        private  final RelativeLayout rlChild;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlChild = itemView.findViewById(R.id.rlChild);
            rl_child_my = itemView.findViewById(R.id.rl_child_my);
            item_img = itemView.findViewById(R.id.item_img);
            item_tv_actionTitle = itemView.findViewById(R.id.item_tv_actionTitle);
            item_rec_action = itemView.findViewById(R.id.item_rec_action);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * position is the group row, positionItem the index inside its nested list, objItem the
         * tapped CustomActionBean and action_type the group's getActionType value.
         */
        public abstract boolean onItemSelected(final int position, final int positionItem, final Object objItem, boolean isOnFocus, int action_type);
    }
}
